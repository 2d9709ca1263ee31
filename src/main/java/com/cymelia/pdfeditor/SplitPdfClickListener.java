/*
 * Handles the confirm click of a split-PDF dialog. selection[0] picks the split mode, the page
 * fields are parsed and range-checked against maxPage, and a valid request starts a SplitPDF task
 * on filePath and then cancels the dialog. Invalid input leaves the dialog open and sets an error
 * on the offending field. The one-element selection array is read on each click, so a mode change
 * made after construction is seen.
 */
package com.cymelia.pdfeditor;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.cymelia.pdfeditor.allpdf.PDFToolsAcpdfity_Fragment;
import com.cymelia.pdfeditor.allpdf.utipdfls.PDFTpdfols;

import kotlin.text.StringsKt;

public final class SplitPdfClickListener implements View.OnClickListener {
    public final PDFToolsAcpdfity_Fragment fragment;
    public final String filePath;
    public final AlertDialog dialog;
    public final AppCompatEditText startField;
    public final AppCompatEditText endField;
    public final int maxPage;
    /**
     * Element 0 holds the split mode: 0 splits without page numbers, 1 uses one page and 2 uses a
     * range; any other value makes a click do nothing.
     */
    public final int[] selection;

    public SplitPdfClickListener(int[] selection, PDFToolsAcpdfity_Fragment fragment, String filePath,
                                  AlertDialog dialog, AppCompatEditText startField, int maxPage,
                                  AppCompatEditText endField) {
        this.selection = selection;
        this.fragment = fragment;
        this.filePath = filePath;
        this.dialog = dialog;
        this.startField = startField;
        this.maxPage = maxPage;
        this.endField = endField;
    }

    @Override
    public void onClick(View view) {
        // A new PDFTpdfols is created on each click because SplitPDF is an inner class and needs
        // an enclosing instance.
        PDFTpdfols utils = new PDFTpdfols();
        int mode = selection[0];

        if (mode == 0) {
            // No page numbers
            utils.new SplitPDF(fragment.requireContext(), filePath, PDFToolsAcpdfity_Fragment.progressLayout)
                    .execute();
            // The dialog is cancelled as soon as execute() returns, whether or not the split has
            // finished.
            dialog.cancel();
            return;
        }

        if (mode == 1) {
            // One page number
            int page = 0;
            if (startField != null) {
                Editable text = startField.getText();
                if (text != null) {
                    String str = text.toString();
                    if (str != null) {
                        Integer n = StringsKt.toIntOrNull(str);
                        if (n != null) page = n;
                    }
                }
            }
            // Pages are 1-based and inclusive: with maxPage 10, input 10 is accepted and 0 or 11
            // is rejected.
            if (1 <= page && page <= maxPage) {
                utils.new SplitPDF(fragment.requireContext(), filePath,
                        PDFToolsAcpdfity_Fragment.progressLayout, page).execute();
                dialog.cancel();
                return;
            }
            // A rejected page with no start field gives no feedback at all.
            if (startField != null) {
                startField.setError(fragment.getString(R.string.invalid_value));
                return;
            }
            return;
        }

        if (mode == 2) {
            // Page range
            int start = 0;
            if (startField != null) {
                Editable text = startField.getText();
                if (text != null) {
                    String str = text.toString();
                    if (str != null) {
                        Integer n = StringsKt.toIntOrNull(str);
                        if (n != null) start = n;
                    }
                }
            }
            int end = 0;
            if (endField != null) {
                Editable text = endField.getText();
                if (text != null) {
                    String str = text.toString();
                    if (str != null) {
                        Integer n = StringsKt.toIntOrNull(str);
                        if (n != null) end = n;
                    }
                }
            }
            // start is checked first, so a bad start marks only the start field even when end is
            // also bad, and a bad end is reported only once start passes.
            if (1 <= start && start <= maxPage) {
                // end must be strictly greater than start, so 3 to 3 is rejected; with maxPage 10,
                // 2 to 5 passes and 2 to 11 fails.
                if (1 <= end && end <= maxPage && end > start) {
                    utils.new SplitPDF(fragment.requireContext(), filePath,
                            PDFToolsAcpdfity_Fragment.progressLayout, start, end).execute();
                    dialog.cancel();
                    return;
                }
                if (endField != null) {
                    endField.setError(fragment.getString(R.string.invalid_value));
                    return;
                }
                return;
            }
            if (startField != null) {
                startField.setError(fragment.getString(R.string.invalid_value));
            }
        }
    }
}
