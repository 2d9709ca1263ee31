/*
 * Click handler for the password dialog of an encrypted PDF. It stores the typed password on the
 * activity and first checks it by opening the document with PDFBox. Only if that succeeds does it
 * ask the activity to load the PDF, keeping its last page, swipe direction and fit policy.
 */
package com.cymelia.pdfeditor.allpdf;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cymelia.pdfeditor.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.InputStream;

class PDFViewerAcpdfity$33 implements View.OnClickListener {
    public final PDFViewerAcpdfity activity;
    public final EditText editText;
    public final AlertDialog dialog;

    public PDFViewerAcpdfity$33(PDFViewerAcpdfity activity, EditText editText, AlertDialog alertDialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        PDDocument pDDocument;
        // The password is stored on the activity before any check, so even an empty or wrong value
        // is kept there.
        this.activity.password = this.editText.getText().toString();
        if (TextUtils.isEmpty(this.activity.password)) {
            this.editText.setError(this.activity.activity.getString(R.string.invalid_password));
            Log.d(this.activity.TAG, "Invalid Password");
            return;
        }
        try {
            Log.d(this.activity.TAG, new StringBuilder("This is a path ").append(this.activity.pdfPath).toString());
            // A content URI, when present, takes priority over the file path.
            if (this.activity.uri != null) {
                // try-with-resources closes the stream once PDFBox has read it, whether or not
                // loading succeeds.
                try (InputStream inputStream = this.activity.getContentResolver().openInputStream(this.activity.uri)) {
                    pDDocument = PDDocument.load(inputStream, this.activity.password);
                }
            } else {
                pDDocument = PDDocument.load(new File(this.activity.pdfPath), this.activity.password);
            }
            // This document is opened only to test the password and is closed at once; loadPdf
            // opens the file again for display.
            pDDocument.close();
            this.activity.loadPdf(this.activity.password, this.activity.lastPage, this.activity.swipeHorizontal, this.activity.fitPolicy);
            // The dialog is dismissed only after loadPdf has been called without throwing.
            this.dialog.dismiss();
        } catch (Exception e) {
            // A wrong password marks the field and keeps the dialog open for another try.
            if (e instanceof InvalidPasswordException) {
                this.editText.setError(this.activity.activity.getString(R.string.invalid_password));
                Log.d(this.activity.TAG, "Invalid Password");
                return;
            }
            // Any other failure, such as an unreadable file, is only printed, and the dialog stays
            // open with no message to the user.
            e.printStackTrace();
        }
    }
}
