/*
 * Click handler for the file-name dialog's negative button; it only dismisses the dialog and saves
 * nothing.
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class OrganizeImagesActivity$10 implements View.OnClickListener {
    final AlertDialog dialog;

    OrganizeImagesActivity$10(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
