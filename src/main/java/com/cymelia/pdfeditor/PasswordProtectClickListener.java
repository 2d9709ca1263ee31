/*
 * Handles the confirm button of a password-protect dialog. It reads two password fields and
 * refuses when both are empty; otherwise it starts a PDFTpdfols.PasswordProtectPDF task on the
 * file named by fileName, with the seven checkbox states and the shared progress layout.
 * Everything is read at click time, so the dialog's views must still exist when the button is
 * pressed.
 */
package com.cymelia.pdfeditor;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.textfield.TextInputEditText;
import com.cymelia.pdfeditor.allpdf.PDFToolsAcpdfity_Fragment;
import com.cymelia.pdfeditor.allpdf.utipdfls.PDFTpdfols;

public final class PasswordProtectClickListener implements DialogInterface.OnClickListener {
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final PDFToolsAcpdfity_Fragment fragment;
    public final String fileName;
    /**
     * The seven option boxes are handed to the task in this order, so their order here must match
     * its parameters.
     */
    public final AppCompatCheckBox optionBox1;
    public final AppCompatCheckBox optionBox2;
    public final AppCompatCheckBox optionBox3;
    public final AppCompatCheckBox optionBox4;
    public final AppCompatCheckBox optionBox5;
    public final AppCompatCheckBox optionBox6;
    public final AppCompatCheckBox optionBox7;

    public PasswordProtectClickListener(TextInputEditText firstInput, TextInputEditText secondInput, PDFToolsAcpdfity_Fragment fragment, String fileName, AppCompatCheckBox optionBox1, AppCompatCheckBox optionBox2, AppCompatCheckBox optionBox3, AppCompatCheckBox optionBox4, AppCompatCheckBox optionBox5, AppCompatCheckBox optionBox6, AppCompatCheckBox optionBox7) {
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.fragment = fragment;
        this.fileName = fileName;
        this.optionBox1 = optionBox1;
        this.optionBox2 = optionBox2;
        this.optionBox3 = optionBox3;
        this.optionBox4 = optionBox4;
        this.optionBox5 = optionBox5;
        this.optionBox6 = optionBox6;
        this.optionBox7 = optionBox7;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final Editable text = this.firstInput.getText();
        String secondText = null;
        String firstText;
        if (text != null) {
            firstText = text.toString();
        }
        else {
            firstText = null;
        }
        final Editable text2 = this.secondInput.getText();
        if (text2 != null) {
            secondText = text2.toString();
        }
        // A field counts as filled only when its text is non-empty and is not the literal "null".
        // If the other field is filled, the literal still passes on unchanged: first "null" with
        // second "x" proceeds with both strings as they are.
        final boolean hasFirst = firstText != null && firstText.length() != 0 && !firstText.equals("null");
        final boolean hasSecond = secondText != null && secondText.length() != 0 && !secondText.equals("null");
        if (!hasFirst && !hasSecond) {
            Toast.makeText(this.fragment.requireContext(), R.string.please_enter_password, 0).show();
            return;
        }
        final PDFTpdfols pdfTools = new PDFTpdfols();
        final Context requireContext = this.fragment.requireContext();
        // Missing texts become empty strings so the task never receives null. For example, first
        // "abc" with an empty second field is sent on as ("", "abc").
        if (secondText == null) {
            secondText = "";
        }
        if (firstText == null) {
            firstText = "";
        }
        // The second field's text is passed before the first's, the reverse of the order they are
        // read in. execute runs the task on AsyncTask's default serial executor.
        pdfTools.new PasswordProtectPDF(requireContext, this.fileName, secondText, firstText, PDFToolsAcpdfity_Fragment.progressLayout, this.optionBox1, this.optionBox2, this.optionBox3, this.optionBox4, this.optionBox5, this.optionBox6, this.optionBox7).execute(new Void[0]);
    }
}
