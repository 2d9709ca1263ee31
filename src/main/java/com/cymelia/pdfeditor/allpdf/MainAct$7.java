/*
 * Drawer item handler. It closes the shared drawer, passes the bound MainAct to
 * SepdfngsFragment.shareApp, and then calls AdsBlocker.block().
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.View;

import com.cymelia.pdfeditor.allpdf.fragmetspdf.SepdfngsFragment;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;

class MainAct$7 implements View.OnClickListener {
    public final  MainAct activity;

    public MainAct$7(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public final  void onClick(View view) {
        MainAct.drawerLayout.closeDrawers();
        SepdfngsFragment.shareApp(this.activity);
        // This runs after shareApp returns, in the same order as the rate handler.
        AdsBlocker.block();
    }
}
