/*
 * Click handler for the whole more-apps banner card: it logs the click and opens the link of the
 * app at the captured index through the activity's openLink.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;
import android.view.View;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;

class OrganizeImagesActivity$12 implements View.OnClickListener {

    final OrganizeImagesActivity activity;
    /**
     * Fixed when the card is built, so later moves of the shared rotation counter don't change
     * which app this click opens.
     */
    final int appIndex;

    OrganizeImagesActivity$12(OrganizeImagesActivity activity, int appIndex) {
        this.activity = activity;
        this.appIndex = appIndex;
    }

    @Override
    public void onClick(View view) {
        Log.e(Glob.Pdf_LOG, "moreapp_Banner_click");
        String appLink = RemoteConfigManager.moreapp_list.get(appIndex).getAppLink();
        this.activity.openLink(this.activity, appLink);
    }


}
