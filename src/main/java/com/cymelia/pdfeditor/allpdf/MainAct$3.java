package com.cymelia.pdfeditor.allpdf;

import android.view.View;

class MainAct$3 implements View.OnClickListener {
    public MainAct$3()
    {
    }

        /**
         * Closes the drawers of the shared static drawer.
         */
        @Override
    public final void onClick(View v) {
        MainAct.drawerLayout.closeDrawers();
    }
}
