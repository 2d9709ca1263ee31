/*
 * Sends toolbar navigation clicks through the back dispatcher, so they step back exactly like the
 * system back key.
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.View;

class FileBrowseAct$2 implements View.OnClickListener {
    public final FileBrowseAct activity;
    public FileBrowseAct$2(FileBrowseAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
