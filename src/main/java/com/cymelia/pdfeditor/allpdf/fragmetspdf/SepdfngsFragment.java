/*
 * Builds the settings screen from R.xml.settings_preferences and wires each row by key. The two
 * switches write their new value themselves before acting on it, language opens LanguageActivity,
 * the default-reader and subscription rows share PreferenceClickListener with different codes, and
 * share opens a text chooser. findPreference returns null for a key that the XML lacks, so every
 * key used here must exist there.
 */
package com.cymelia.pdfeditor.allpdf.fragmetspdf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.PreferenceClickListener;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.DataUpdatedEpdfvent;
import com.cymelia.pdfeditor.allpdf.LanguageActivity;
import com.cymelia.pdfeditor.allpdf.utipdfls.ThemeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The settings list shown by SettingsAct: night mode, grid view, language, default PDF reader,
 * subscription and sharing the app. The switches keep their values under the preference keys the
 * lists and screens read.
 */
public class SepdfngsFragment extends PreferenceFragmentCompat {

    /**
     * Builds a plain-text send intent whose text is share_app_text formatted with
     * Glob.playstore_link followed by this app's package name. The intent is shown through a
     * chooser titled pref_share_app.
     */
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text,
                Glob.playstore_link + activity.getPackageName()));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.pref_share_app)));
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_preferences, rootKey);
        findPreference("prefs_night_mode_enabled").setOnPreferenceChangeListener((preference, newValue) -> {
            // The value is written with commit(), which is synchronous, before ThemeUtils.setTheme
            // runs, so the theme code reads the new value rather than the old one. Returning true
            // then lets the preference store it as well.
            preference.getSharedPreferences().edit().putBoolean(preference.getKey(), (Boolean) newValue).commit();
            ThemeUtils.setTheme(requireContext());
            return true;
        });
        findPreference("prefs_grid_view_enabled").setOnPreferenceChangeListener((preference, newValue) -> {
            preference.getSharedPreferences().edit().putBoolean(preference.getKey(), (Boolean) newValue).commit();
            // Posted sticky, so a subscriber that registers later still receives the last toggle.
            // The empty braces make an anonymous subclass of the event.
            EventBus.getDefault().postSticky(new DataUpdatedEpdfvent.ToggleGridViewEvent() {
            });
            return true;
        });
        findPreference("prefs_language").setOnPreferenceClickListener(preference -> {
            // Glob.s_lun is set before LanguageActivity starts, and the launch is marked with
            // setVal = settingIntent.
            Glob.s_lun = true;
            Intent intent = new Intent(requireActivity(), LanguageActivity.class);
            intent.putExtra("setVal", "settingIntent");
            startActivity(intent);
            return true;
        });
        // Both rows use one listener class, and the int passed (0 or 1) tells the two apart.
        findPreference("prefs_default_app").setOnPreferenceClickListener(new PreferenceClickListener(this, 0));
        findPreference("prefs_manage_subscription").setOnPreferenceClickListener(new PreferenceClickListener(this, 1));
        findPreference("prefs_share_app").setOnPreferenceClickListener(preference -> {
            shareApp(requireActivity());
            return true;
        });
    }
}
