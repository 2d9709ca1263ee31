/*
 * Closes the drawer and starts the PDF tools activity with a plain intent carrying no extras,
 * leaving the main screen's fragments as they were.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cymelia.pdfeditor.allpdf.updfi.PDFToolsActivity;

class PdfToolsClickListener implements View.OnClickListener {
    private final MainAct act;
    PdfToolsClickListener(MainAct act) { this.act = act; }

    @Override public void onClick(View v) {
        MainAct.drawerLayout.closeDrawers();
        Bundle bundle = new Bundle();
        Intent intent = new Intent(act, PDFToolsActivity.class);
        act.startActivity(intent);
    }
}
