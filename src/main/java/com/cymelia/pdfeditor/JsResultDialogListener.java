/*
 * Click handler for a JavaScript dialog shown by a WebView. It hands the pending JsResult, the
 * dialog and the pressed button to one of three Kh methods chosen by mode.
 */
package com.cymelia.pdfeditor;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Kh;

public final class JsResultDialogListener implements DialogInterface.OnClickListener {
    public JsResultDialogListener(JsResult jsResult, int mode) {
        this.mode = mode;
        this.result = jsResult;
    }

    private final int mode;
    private final JsResult result;
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // 0 goes to Kh.b, 1 to Kh.c, and any other mode to Kh.a; the JsResult itself is not
        // touched here.
        switch (mode) {
            case 0:
                Kh.b(result, dialogInterface, which);
                return;
            case 1:
                Kh.c(result, dialogInterface, which);
                return;
            default:
                Kh.a(result, dialogInterface, which);
        }
    }
}
