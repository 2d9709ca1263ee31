/*
 * Switches the save overlay to its finished state. It hides the bar and percent, shows the success
 * icon and the close and open buttons, and removes cancel. The path text becomes the saved-to
 * label followed by the given path. SaveOrganizedPages.onPostExecute posts it one second after a
 * successful save, and it uses the view fields that the task's constructor filled.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Context;
import android.view.View;

import com.cymelia.pdfeditor.R;

class OrganizeImagesActivity$6 implements Runnable {

    final String path;
    final Context context;
    final OrganizeImagesActivity organizeImagesActivity;

    OrganizeImagesActivity$6(OrganizeImagesActivity activity, Context context, String str) {
        this.organizeImagesActivity = activity;
        this.context = context;
        this.path = str;
    }

    @Override
    public void run() {
        organizeImagesActivity.percentText.setVisibility(View.INVISIBLE);
        organizeImagesActivity.saveProgressBar.setVisibility(View.INVISIBLE);
        organizeImagesActivity.successIcon.setVisibility(View.VISIBLE);
        organizeImagesActivity.closeProgressButton.setVisibility(View.VISIBLE);
        organizeImagesActivity.openFileButton.setVisibility(View.VISIBLE);
        organizeImagesActivity.cancelButton.setVisibility(View.GONE);
        organizeImagesActivity.savedPathText.setText(context.getString(R.string.saved_to) + " " + path);
    }
}
