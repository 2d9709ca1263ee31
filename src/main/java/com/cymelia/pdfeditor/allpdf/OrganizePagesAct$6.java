/*
 * Runnable that SaveOrganizedPages.onPostExecute posts to the main thread one second after a save
 * succeeds. It switches the shared progress widgets to the finished state: percent text and bar
 * hidden, success icon, close icon and open-file button shown, cancel button removed. The saved-to
 * string is then followed by outputPath.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Context;
import android.view.View;

import com.cymelia.pdfeditor.R;

class OrganizePagesAct$6 implements Runnable {
    public final OrganizePagesAct activity;
    public final Context context;
    public final String outputPath;

    public OrganizePagesAct$6(OrganizePagesAct activity, OrganizePagesAct context, String outputPath) {
        this.activity = activity;
        this.context = context;
        this.outputPath = outputPath;
    }

    @Override  public final void run() {

        activity.percentText.setVisibility(View.INVISIBLE);
        activity.progressBar.setVisibility(View.INVISIBLE);

        activity.successIcon.setVisibility(View.VISIBLE);
        activity.closeProgressIcon.setVisibility(View.VISIBLE);
        activity.openFileButton.setVisibility(View.VISIBLE);
        activity.cancelButton.setVisibility(View.GONE);

        activity.savedPathText.setText(context.getString(R.string.saved_to) + " " + outputPath);
    }
}
