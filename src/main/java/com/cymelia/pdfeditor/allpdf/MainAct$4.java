/*
 * Drawer item handler. It closes the shared static drawer first, then starts SettingsAct from the
 * bound MainAct, so the drawer is already shut on return.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class MainAct$4 implements View.OnClickListener {
    public final   MainAct activity;

    public MainAct$4(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public final  void onClick(View view) {
        MainAct.drawerLayout.closeDrawers();
        this.activity.startActivity(new Intent((Context) this.activity, SettingsAct.class));
    }
}
