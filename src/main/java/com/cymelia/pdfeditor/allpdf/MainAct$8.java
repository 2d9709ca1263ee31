/*
 * Drawer item handler. It closes the shared drawer, calls Utils.launchMarket with the bound
 * MainAct, and then calls AdsBlocker.block().
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.View;

import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;

class MainAct$8 implements View.OnClickListener {
    public final  MainAct activity;

    public MainAct$8(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public final  void onClick(View view) {
        MainAct.drawerLayout.closeDrawers();
        Utils.launchMarket(this.activity);
        AdsBlocker.block();
    }
}
