/*
 * Click handler for the save button. With no pages it only shows a toast. Otherwise it opens a
 * dialog with a single-line name field, prefilled with "Image_PDF_" plus the current time in
 * milliseconds. The dialog's buttons get their own listeners after show(), so the positive one can
 * check the name before anything is saved.
 */
package com.cymelia.pdfeditor.allpdf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.FocusKeyboardRunnable;

class OrganizeImagesActivity$4 implements View.OnClickListener {
    final OrganizeImagesActivity organizeImagesActivity;


    OrganizeImagesActivity$4(OrganizeImagesActivity activity) {
        this.organizeImagesActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (organizeImagesActivity.pages.size() < 1) {
            OrganizeImagesActivity.instance.runOnUiThread(new OrganizeImagesActivity$4$1());
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(OrganizeImagesActivity.instance);
            String defaultFilename = "Image_PDF_" + System.currentTimeMillis();
            float f = OrganizeImagesActivity.instance.getResources().getDisplayMetrics().density;
            EditText editText = new EditText(OrganizeImagesActivity.instance);
            EditText nameInput = editText;
            nameInput.setText(defaultFilename);
            nameInput.setSelectAllOnFocus(true);
            // The focus runnable is posted 100 ms later, so it runs after show() below has put the
            // field on screen.
            new Handler(Looper.getMainLooper()).postDelayed(new FocusKeyboardRunnable(editText, 0),100);
            // 6 is EditorInfo.IME_ACTION_DONE, so the keyboard offers a done action for this
            // one-line field.
            nameInput.setImeOptions(6);
            nameInput.setSingleLine(true);
            builder.setTitle(R.string.enter_file_name);
            // Null here; the real listeners are set on the buttons after show(). getButton returns
            // null before the dialog is shown, and a listener set on the button itself skips the
            // automatic dismiss, so an invalid name keeps the dialog open.
            builder.setPositiveButton(R.string.ok, null);
            builder.setNegativeButton(R.string.cancel, null);
            AlertDialog dialog = builder.create();
            // Padding is given in dp scaled by density: at density 2.0 the field gets 48, 16, 48
            // and 10 px on the left, top, right and bottom.
            dialog.setView(nameInput, (int) (24.0F * f), (int) (8.0F * f), (int) (24.0F * f), (int) (f * 5.0F));
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new OrganizeImagesActivity$9(organizeImagesActivity, nameInput, dialog));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new OrganizeImagesActivity$10(dialog));
            dialog.setOnCancelListener(new OrganizeImagesActivity$11());
        }
    }
}
