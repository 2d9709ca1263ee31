package com.cymelia.pdfeditor.allpdf;

import android.view.View;

class OrganizePagesAct$3 implements View.OnClickListener {
    public final OrganizePagesAct activity;

    public OrganizePagesAct$3(OrganizePagesAct activity) {
        this.activity = activity;
    }

    @Override  public final void onClick(View view) {

        // While the adapter has an action mode, the button finishes it instead of saving.
        // Otherwise it saves the pages in their current order.
        if (activity.adapter != null && activity.adapter.actionMode != null){

            activity.adapter.actionMode.finish();

        } else {

            activity.new SaveOrganizedPages(activity.getPageNumbers(activity.pages), activity.progressView).execute();
        }
    }
}
