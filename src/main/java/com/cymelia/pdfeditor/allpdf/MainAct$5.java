/*
 * Drawer item handler. It closes the shared drawer, applies the language value that
 * Glob.getLanValue returns for this activity (given "en"), then opens FeedbackActivity.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Intent;
import android.view.View;

import com.cymelia.pdfeditor.My_Ads.Glob;

class MainAct$5 implements View.OnClickListener {
    public final  MainAct activity;

    public MainAct$5(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public final  void onClick(View view) {
        MainAct.drawerLayout.closeDrawers();
        // This runs before startActivity, so whatever it sets is already done when
        // FeedbackActivity is created.
        Glob.setLanguage(this.activity, Glob.getLanValue(this.activity, "en"));
        this.activity.startActivity(new Intent(this.activity, FeedbackActivity.class));
    }
}
