/*
 * Toolbar navigation click handler that sends the click through the back-press dispatcher, so it
 * acts exactly like system back.
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.View;

class OrganizePagesAct$2 implements View.OnClickListener {
    public final OrganizePagesAct activity;

    public OrganizePagesAct$2(OrganizePagesAct activity) {
        this.activity = activity;
    }

    @Override  public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
