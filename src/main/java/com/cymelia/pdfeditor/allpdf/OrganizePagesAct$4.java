/*
 * Click handler for the progress view's close icon; it hides the progress view and resets its
 * widgets to their starting state.
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.View;

class OrganizePagesAct$4 implements View.OnClickListener {
    public final OrganizePagesAct activity;

    public OrganizePagesAct$4(OrganizePagesAct activity) {
        this.activity = activity;
    }

    @Override  public final void onClick(View view) {
        activity.closeProgressView(activity.progressView);
    }
}
