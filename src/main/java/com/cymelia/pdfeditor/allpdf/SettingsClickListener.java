/*
 * Closes the drawer and opens the language screen with the "settingIntent" marker, setting
 * Glob.s_lun to true before that screen starts.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Intent;
import android.view.View;

import com.cymelia.pdfeditor.My_Ads.Glob;

class SettingsClickListener implements View.OnClickListener {
    private final MainAct act;
    SettingsClickListener(MainAct act) { this.act = act; }

    @Override public void onClick(View v) {
        MainAct.drawerLayout.closeDrawers();
        Glob.s_lun = true;
        Intent i = new Intent(act, LanguageActivity.class);
        i.putExtra("setVal", "settingIntent");
        act.startActivity(i);
    }
}
