/*
 * Click handler for the jump-to-page dialog. It checks that the typed text is a whole number from
 * 1 to the document's page count. It then closes the dialog and moves the viewer, or otherwise
 * marks the field with an error.
 */
package com.cymelia.pdfeditor.allpdf;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cymelia.pdfeditor.R;

class PDFViewerAcpdfity$31 implements View.OnClickListener {
    public final PDFViewerAcpdfity activity;
    public final EditText editText;
    public final AlertDialog dialog;

    public PDFViewerAcpdfity$31(PDFViewerAcpdfity activity, EditText editText, AlertDialog alertDialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Acts as a flag: 0 means invalid input, 1 means a page number in range.
        int i = 0;
        String text = this.editText.getText().toString();
        StringBuilder stringBuilder = new StringBuilder("jump-pge---  ");
        stringBuilder.append(text);
        Log.e("sam---------", stringBuilder.toString());
        // The digits-only test rejects signs, spaces and decimals before parsing. For example "-2"
        // and "3.5" never reach the range check.
        if (!(TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text))) {
            int pageCount = this.activity.pdfView.getPageCount();
            try {
                // A digit string too large for an int throws here. It is caught below and leaves
                // the flag at 0, so the error is shown.
                int intValue = Integer.valueOf(text).intValue();
                // Valid pages run from 1 to pageCount inclusive. With 10 pages, 10 is accepted and
                // 11 or 0 is rejected.
                if (intValue > 0 && intValue <= pageCount) {
                    i = 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (i != 0) {
            this.dialog.dismiss();
            StringBuilder stringBuilder2 = new StringBuilder("jump-pge-111--  ");
            stringBuilder2.append(Integer.valueOf(text).intValue());
            Log.e("sam---------", stringBuilder2.toString());
            // Passes the typed number minus one, so typing 5 passes 4, along with true.
            this.activity.pdfView.m(Integer.valueOf(text).intValue() - 1, true);
            return;
        }
        // The dialog stays open so the user can correct the entry.
        this.editText.setError(this.activity.getString(R.string.invalid_page_number));
    }
}
