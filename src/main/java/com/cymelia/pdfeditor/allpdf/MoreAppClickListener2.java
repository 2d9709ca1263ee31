/*
 * Click handler for one promoted app entry that opens the link of the remote-config list item at
 * the index fixed at construction.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;
import android.view.View;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;

class MoreAppClickListener2 implements View.OnClickListener {
    private final PDFViewerAct activity;
    private final int index;
    MoreAppClickListener2(PDFViewerAct activity, int index) { this.activity = activity; this.index = index; }

    @Override
    public final void onClick(View view) {
        Log.e(Glob.Pdf_LOG, "moreapp_Banner_click");
        // The list is read at tap time, so it must still hold an entry at this index when the user
        // taps.
        activity.openAppLink(activity, RemoteConfigManager.moreapp_list.get(index).getAppLink());
    }
}
