/*
 * Handles a click on a cross-promotion native ad item by logging it and then opening the app link
 * stored at position in RemoteConfigManager.moreapp_list.
 */
package com.cymelia.pdfeditor.allpdf;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;

class LanguageActivity$11 implements View.OnClickListener {
    public final Activity activity;
    public final int position;
    public LanguageActivity$11(Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Log.e(Glob.Pdf_LOG, "moreapp_Native_click");
        // The entry is looked up only when the click arrives, so moreapp_list must still contain
        // index position at that moment.
        String appLink = RemoteConfigManager.moreapp_list.get(position).getAppLink();
        LanguageActivity.openLink(activity, appLink);
    }
}
