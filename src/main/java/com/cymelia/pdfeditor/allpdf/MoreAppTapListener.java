/*
 * Tap handler for a promoted app entry that opens the app link stored at its fixed index in the
 * remote-config list.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;
import android.view.View;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;

class MoreAppTapListener implements View.OnClickListener {
    private final PDFViewerAct activity;
    private final int index;
    MoreAppTapListener(PDFViewerAct activity, int index) { this.activity = activity; this.index = index; }

    @Override
    public final void onClick(View view) {
        Log.e(Glob.Pdf_LOG, "moreapp_Banner_click");
        // The index is looked up only when the tap happens, so the list must hold that many
        // entries by then.
        activity.openAppLink(activity, RemoteConfigManager.moreapp_list.get(index).getAppLink());
    }
}
