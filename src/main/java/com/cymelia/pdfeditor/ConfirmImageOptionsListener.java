/*
 * Runs the chosen PDF task once the user confirms a quality dialog. The editor holds changes
 * staged before the click, and apply() commits them before the work starts. quality is read only
 * at click time, so a value written into quality[0] after construction is the one used.
 */
package com.cymelia.pdfeditor;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.cymelia.pdfeditor.allpdf.PDFToolsAcpdfity_Fragment;
import com.cymelia.pdfeditor.allpdf.utipdfls.PDFTpdfols;

/**
 * Positive button of the quality dialogs: saves the staged choice, then kind 0 compresses the PDF
 * and kind 1 extracts its images at quality[0], as in PDFToolsActivity.
 */
public final class ConfirmImageOptionsListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor editor;
    public final Fragment fragment;
    public final String pdfPath;
    public final int[] quality;
    public final int kind;

    public ConfirmImageOptionsListener(SharedPreferences.Editor editor, Fragment fragment, String pdfPath, int[] quality, int kind) {
        this.editor = editor;
        this.fragment = fragment;
        this.pdfPath = pdfPath;
        this.quality = quality;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.apply();
        // Every kind other than 0 extracts images.
        if (kind == 0) {
            // requireContext throws IllegalStateException when the fragment is no longer attached;
            // progressLayout is read from the static field at click time.
            new PDFTpdfols().new CompressPDFImproved(fragment.requireContext(), pdfPath, quality[0], PDFToolsAcpdfity_Fragment.progressLayout).execute();
        } else {
            new PDFTpdfols().new ExtractImages(fragment.requireContext(), pdfPath, quality[0], PDFToolsAcpdfity_Fragment.progressLayout).execute();
        }
    }
}
