/*
 * Handles a click on a cross-promotion native banner item by opening the app link stored at
 * position in RemoteConfigManager.moreapp_list and then logging it.
 */
package com.cymelia.pdfeditor.allpdf;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;

class LanguageActivity$8 implements View.OnClickListener {

    public final Activity activity;
    public final int position;

    public LanguageActivity$8(Activity activity, int position) {
        this.activity = activity;
        this.position = position;

    }

    @Override
    public void onClick(View view) {
        // The entry is looked up only when the click arrives, so moreapp_list must still contain
        // index position; the log line runs after openLink.
        String appLink = RemoteConfigManager.moreapp_list.get(position).getAppLink();
        LanguageActivity.openLink(activity, appLink);
        Log.e(Glob.Pdf_LOG, "moreapp_Native_banner_click");
    }
}
