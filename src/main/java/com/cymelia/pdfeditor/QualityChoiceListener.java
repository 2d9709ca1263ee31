package com.cymelia.pdfeditor;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Single-choice row of the quality dialogs: stages the picked index in the editor and writes the
 * matching JPEG quality into quality[0]. Kind 0 is compression (0→70, 1→50, 2→20), kind 1 image
 * extraction (0→30, 1→65, 2→100), as in PDFToolsActivity.
 */
public final class QualityChoiceListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor editor;
    public final int[] quality;
    public final int kind;

    public QualityChoiceListener(SharedPreferences.Editor editor, int[] quality, int kind) {
        this.editor = editor;
        this.quality = quality;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            editor.putInt("prefs_checked_compression_quality", which);
            quality[0] = which == 0 ? 70 : which == 1 ? 50 : which == 2 ? 20 : quality[0];
        } else {
            editor.putInt("prefs_checked_img_quality", which);
            quality[0] = which == 0 ? 30 : which == 1 ? 65 : which == 2 ? 100 : quality[0];
        }
    }
}
