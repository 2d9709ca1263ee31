/*
 * Checks a password typed for an encrypted PDF by opening the document with PDFBox. It reads from
 * the content URI when the activity has one and from the file path otherwise. On success, it
 * closes that check copy, reloads the PDF with the password at the saved page, swipe direction and
 * fit policy, and dismisses the dialog.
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
import java.io.IOException;
import java.io.InputStream;

class PasswordClickListener implements View.OnClickListener {
    private final PDFViewerAct activity;
    private final EditText passwordInput;
    private final AlertDialog dialog;
    PasswordClickListener(PDFViewerAct activity, EditText passwordInput, AlertDialog dialog) {
        this.activity = activity;
        this.passwordInput = passwordInput;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        String logtag = this.activity.TAG;
        // The entered text is stored on the activity before it is validated, so loadPdf later
        // reads this same value.
        this.activity.password = this.passwordInput.getText().toString();
        if (TextUtils.isEmpty(this.activity.password)) {
            this.passwordInput.setError(this.activity.context.getString(R.string.invalid_password));
            Log.d(logtag, "Invalid Password");
            return;
        }
        try {
            Log.d(logtag, "This is a path "+ this.activity.pdfPath);
            // Opening the document with the password verifies it
            PDDocument paramUri = (this.activity.uri != null)
                    ? loadFromUri()
                    : PDDocument.load(new File(this.activity.pdfPath), this.activity.password);
            // This document serves only as a check and is closed before loadPdf runs.
            paramUri.close();
            this.activity.loadPdf(this.activity.password, this.activity.lastPage, this.activity.swipeHorizontal, this.activity.fitPolicy);
            this.dialog.dismiss();
        } catch (Exception ex) {
            // Only a rejected password is reported on the field; other load failures are printed
            // and leave the dialog open with no message.
            if (ex instanceof InvalidPasswordException) {
                this.passwordInput.setError(this.activity.context.getString(R.string.invalid_password));
                Log.d(logtag, "Invalid Password");
            } else {
                ex.printStackTrace();
            }
        }
    }

    private PDDocument loadFromUri() throws IOException {
        // The stream is closed when this method returns, while the returned document is closed by
        // the caller.
        try (InputStream in = this.activity.getContentResolver().openInputStream(this.activity.uri)) {
            return PDDocument.load(in, this.activity.password);
        }
    }
}
