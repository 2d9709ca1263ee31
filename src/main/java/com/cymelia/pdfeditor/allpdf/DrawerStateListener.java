/*
 * Keeps app state in step with the navigation drawer: opening and closing set
 * AppOpenManager.isDrawerOpen and the navigation bar style.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cymelia.pdfeditor.newUtils.AppOpenManager;

class DrawerStateListener implements DrawerLayout.DrawerListener {
    private final MainAct act;
    DrawerStateListener(MainAct act) { this.act = act; }

    /**
     * Every state change, including the start of a drag, ends open action modes, so they close
     * before the drawer is fully open.
     */
    @Override public void onDrawerStateChanged(int newState) { MainAct.finishActionModes(); }


    @Override public void onDrawerClosed(View drawerView) {
        AppOpenManager.isDrawerOpen = false;
        act.applyNavigationBarStyle(false);
        Log.d("Drawer", "Closed");
    }
    @Override public void onDrawerSlide(View drawerView, float slideOffset) {}

    @Override
    public void onDrawerOpened(View drawerView) {
        AppOpenManager.isDrawerOpen = true;
        act.applyNavigationBarStyle(true);
        MainAct.finishActionModes();
    }
}
