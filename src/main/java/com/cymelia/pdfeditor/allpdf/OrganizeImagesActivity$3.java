/*
 * Click handler for the overlay's close icon; closeProgressView hides the overlay and resets its
 * bar, percent and path text.
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.View;

class OrganizeImagesActivity$3 implements View.OnClickListener {

    final OrganizeImagesActivity organizeImagesActivity;

    OrganizeImagesActivity$3(OrganizeImagesActivity activity) {
        this.organizeImagesActivity = activity;
    }

    @Override
    public void onClick(View view) {
        organizeImagesActivity.closeProgressView(organizeImagesActivity.progressView);
    }
}
