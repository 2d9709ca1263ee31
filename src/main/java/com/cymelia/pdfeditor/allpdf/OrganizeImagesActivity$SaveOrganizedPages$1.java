/*
 * Click handler for the overlay's cancel button: it asks the save task to stop, interrupting it if
 * it is running, and resets the overlay through showSavingProgress.
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.View;

class OrganizeImagesActivity$SaveOrganizedPages$1 implements View.OnClickListener {
    final OrganizeImagesActivity.SaveOrganizedPages task;

    OrganizeImagesActivity$SaveOrganizedPages$1(OrganizeImagesActivity.SaveOrganizedPages saveOrganizedPages) {
        this.task = saveOrganizedPages;
    }

    @Override
    public void onClick(View view) {
        this.task.cancel(true);
        this.task.outer.showSavingProgress(OrganizeImagesActivity.instance);
    }
}
