/*
 * Positive-button handler of the file-name dialog: it checks the typed name, refuses a name whose
 * PDF already exists in the output folder, and otherwise closes the dialog and starts
 * SaveOrganizedPages with the current page order and the overlay.
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.CommonHelpers;

import java.io.File;

class OrganizeImagesActivity$9 implements View.OnClickListener {

    final EditText nameInput;
    final AlertDialog dialog;
    final OrganizeImagesActivity organizeImagesActivity;

    OrganizeImagesActivity$9(OrganizeImagesActivity activity, EditText editText, AlertDialog alertDialog) {
        this.organizeImagesActivity = activity;
        this.nameInput = editText;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        String fileName = nameInput.getText().toString();
        // An invalid name puts an error on the field and leaves the dialog open for another try.
        if (Utils.isFileNameValid(fileName)) {
            File outputPdf = new File(organizeImagesActivity.outputDir, CommonHelpers.concat(fileName, ".pdf"));
            // An existing file only shows a toast, and the dialog stays open, so that file is not
            // written over.
            if (outputPdf.exists()) {
                Toast.makeText(OrganizeImagesActivity.instance, OrganizeImagesActivity.instance.getString(R.string.file_already_exists), Toast.LENGTH_SHORT).show();
            } else {
                // The name goes to the task without the extension, because createPdf appends
                // ".pdf" itself; for example, "Scan" is written as Scan.pdf in outputDir.
                dialog.dismiss();
                (organizeImagesActivity.new SaveOrganizedPages(organizeImagesActivity.getPageOrder(organizeImagesActivity.pages), fileName, organizeImagesActivity.progressView)).execute(new Void[0]);

            }
        } else {
            nameInput.setError(organizeImagesActivity.getString(R.string.invalid_file_name));
        }
    }
}
