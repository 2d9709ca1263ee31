/*
 * Opens in a browser the link of the promoted app at the fixed index in the remote more-app list,
 * and logs the click under Glob.Pdf_LOG. The entry is read only at click time, so the list must
 * still hold that index when the view is tapped.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;
import android.view.View;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;

class MoreAppExitClickListener implements View.OnClickListener {
    private final MainAct act;
    private final int index;
    MoreAppExitClickListener(MainAct act, int index) { this.act = act; this.index = index; }

    @Override public void onClick(View v) {
        Log.e(Glob.Pdf_LOG, "moreapp_exit_native_click");
        String link = RemoteConfigManager.moreapp_list.get(index).getAppLink();
        act.openUrlInBrowser(act, link);
    }
}
