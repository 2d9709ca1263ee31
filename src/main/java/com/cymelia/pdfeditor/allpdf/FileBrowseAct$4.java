package com.cymelia.pdfeditor.allpdf;

import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * Hides the search box and reloads the root folder as a fresh base page with no back-stack entry.
 */
class FileBrowseAct$4 implements View.OnClickListener {
    public final FileBrowseAct activity;
    public FileBrowseAct$4(FileBrowseAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FileBrowseAct.searchView.closeSearch();
        // go back to the root folder, dropping the folder pages stacked above it
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        activity.openPath(activity.storageRoot);
    }
}
