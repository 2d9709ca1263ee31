package com.cymelia.pdfeditor;

import android.widget.EditText;

import com.google.android.gms.ads.AdView;
import com.cymelia.pdfeditor.allpdf.PDFViewerAct;

public final class ShowKeyboardRunnable implements Runnable {
    public final int kind;
    public final PDFViewerAct activity;
    public final EditText editText;

    public ShowKeyboardRunnable(PDFViewerAct pDFViewerAct, EditText editText, int i) {
        this.kind = i;
        this.activity = pDFViewerAct;
        this.editText = editText;
    }

    @Override
    public final void run() {
        int i = this.kind;
        EditText editText = this.editText;
        PDFViewerAct pDFViewerAct = this.activity;
        switch (i) {
            case 0:
                AdView adView = PDFViewerAct.adView;
                // Focus comes first, so the field already has focus when showSoftKeyboard receives
                // it.
                editText.requestFocus();
                pDFViewerAct.showSoftKeyboard(editText);
                return;
            default:
                AdView adView2 = PDFViewerAct.adView;
                editText.requestFocus();
                pDFViewerAct.showSoftKeyboard(editText);
                return;
        }
    }
}
