/*
 * Click handler for the cancel button during a save. It cancels the save task with interruption,
 * then resets the progress widgets through showSavingProgress.
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.View;

class OrganizePagesAct$SaveOrganizedPages$1 implements View.OnClickListener {
    public final OrganizePagesAct.SaveOrganizedPages task;

    public OrganizePagesAct$SaveOrganizedPages$1(OrganizePagesAct.SaveOrganizedPages task) {
        this.task = task;
    }

    @Override  public final void onClick(View view) {
        // Cancel the operation
        task.cancel(true);

        // Show progress in default state
        OrganizePagesAct activity = task.getActivity();
        activity.showSavingProgress(activity.mActivity);
    }
}
