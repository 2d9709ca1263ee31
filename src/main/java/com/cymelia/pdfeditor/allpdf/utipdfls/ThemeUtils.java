/*
 * Applies the night-mode preference stored under prefs_night_mode_enabled. On API 29 and later it
 * sets the app-wide AppCompat default mode; on older releases it sets the mode through the system
 * UiModeManager instead.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

public class ThemeUtils {

    public static void setTheme(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Only an explicit true selects night mode; a missing key reads as false and forces
            // day mode instead of following the system setting.
            if (prefs.getBoolean("prefs_night_mode_enabled", false)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        } else {
            UiModeManager uiManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (prefs.getBoolean("prefs_night_mode_enabled", false)) {
                uiManager.setNightMode(UiModeManager.MODE_NIGHT_YES);
            } else {
                uiManager.setNightMode(UiModeManager.MODE_NIGHT_NO);
            }
        }
    }

}
