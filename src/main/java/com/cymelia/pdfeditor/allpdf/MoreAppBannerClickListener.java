/*
 * Click handler for the body of the promoted-app card built by loadMoreAppBanner. It logs the
 * click, then opens in a browser, through the fragment, the app link of the moreapp_list entry at
 * the index captured when the card was built.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;

class MoreAppBannerClickListener implements View.OnClickListener {
    private final MyCreatinFIleFragemtn fragment;
    private final int index;

    public MoreAppBannerClickListener(MyCreatinFIleFragemtn fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Log.e(Glob.Pdf_LOG, "moreapp_Banner_click");
        FragmentActivity activity = MyCreatinFIleFragemtn.activity;
        fragment.openUrlInBrowser(activity, RemoteConfigManager.moreapp_list.get(index).getAppLink());
    }
}
