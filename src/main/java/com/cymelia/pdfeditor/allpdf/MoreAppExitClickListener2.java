/*
 * Opens in a browser the link of the more-app list entry at the stored index and logs the click
 * under Glob.Pdf_LOG. The list is read at click time, so the index must still be valid when the
 * view is tapped.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;
import android.view.View;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;

class MoreAppExitClickListener2 implements View.OnClickListener {
    private final MainAct act;
    private final int index;
    MoreAppExitClickListener2(MainAct act, int index) { this.act = act; this.index = index; }

    @Override public void onClick(View v) {
        Log.e(Glob.Pdf_LOG, "moreapp_exit_native_click");
        String link = RemoteConfigManager.moreapp_list.get(index).getAppLink();
        act.openUrlInBrowser(act, link);
    }
}
