/*
 * Checks a 1-based page number typed into a dialog. If the number is within the open PDF's page
 * count, it closes the dialog and jumps there; otherwise it marks the field with an error and
 * keeps the dialog open.
 */
package com.cymelia.pdfeditor.allpdf;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cymelia.pdfeditor.R;

class GoToPageClickListener implements View.OnClickListener {
    private final PDFViewerAct activity;
    private final EditText pageInput;
    private final AlertDialog dialog;
    GoToPageClickListener(PDFViewerAct activity, EditText pageInput, AlertDialog dialog) {
        this.activity = activity;
        this.pageInput = pageInput;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        String pageText = pageInput.getText().toString();
        // isDigitsOnly rejects signs and decimals, so input like "-3" or "2.5" fails here before
        // any parsing.
        if (TextUtils.isEmpty(pageText) || !TextUtils.isDigitsOnly(pageText)) {
            pageInput.setError(activity.getString(R.string.invalid_page_number));
            return;
        }
        // Determine number of pages in the PDF
        int pageCount = activity.pdfView.getPageCount();
        int userPage;
        // Digit-only text can still overflow an int, for example "99999999999", so the parse stays
        // guarded and shows the same error.
        try {
            userPage = Integer.valueOf(pageText);
        } catch (Exception ex) {
            ex.printStackTrace();
            pageInput.setError(activity.getString(R.string.invalid_page_number));
            return;
        }
        // Pages are 1-based for the user but 0-based for jumpTo: with 10 pages, input 10 jumps to
        // index 9, while 0 or 11 is rejected.
        if (userPage > 0 && userPage <= pageCount) {
            dialog.dismiss();
            activity.pdfView.jumpTo(Integer.valueOf(pageText) - 1, false);
        } else {
            pageInput.setError(activity.getString(R.string.invalid_page_number));
        }
    }
}
