/*
 * Sets up the settings screen: it tints the system bars, picks a white or black background from
 * the stored night-mode preference, logs stack frames and a metrics event, makes the toolbar arrow
 * go back, and hosts a SepdfngsFragment in the container view.
 */
package com.cymelia.pdfeditor.allpdf;

import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.SepdfngsFragment;
import com.yandex.metrica.YandexMetrica;

public class SettingsAcpdfty extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.act_settings);
        // On API 26 and up the second call replaces the first flag value entirely, because
        // setSystemUiVisibility sets the whole value rather than adding to it, so only 8208 stays
        // in effect.
        if (Build.VERSION.SDK_INT >= 23) {
            this.getWindow().getDecorView().setSystemUiVisibility(8192);
            if (Build.VERSION.SDK_INT >= 26) {
                this.getWindow().getDecorView().setSystemUiVisibility(8208);
            }
        }

        // API 23 itself takes the else branch, so the navigation bar is tinted only from API 24
        // up, while the status bar is white either way.
        if (Build.VERSION.SDK_INT > 23) {
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        } else {
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }

        RelativeLayout relativeLayout = findViewById(R.id.activity_settings);
        // Log the frames of the current call stack
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Logs frames 1 through 6 of the captured stack, skipping index 0.
        for (int i = 1; i < 7; i++) {
            Log.d(">>>>>_..thread..", i + " : " + stackTrace[i]);
        }
        Bundle params = new Bundle();
        params.putString("activtiy", "setting");
        YandexMetrica.reportEvent("seting_act_oncreate");
        // A preference that was never stored reads as false, which gives the white background.
        if (!PreferenceManager.getDefaultSharedPreferences(SettingsAcpdfty.this).getBoolean("prefs_night_mode_enabled", false)) {
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.black));

        }
        Toolbar toolbar = findViewById(R.id.toolbar_tools);
        // The toolbar's navigation icon behaves the same as the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsAcpdfty.this.onBackPressed();
            }
        });
        FragmentManager mFragmentManager = getSupportFragmentManager();
        // A null bundle means a first creation; on recreation the fragment manager restores the
        // fragment tagged SettingsFragment, so adding it again would stack a duplicate.
        if (b == null) {
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            SepdfngsFragment mSepdfngsFragment = new SepdfngsFragment();
            mFragmentTransaction.add(R.id.container, mSepdfngsFragment, "SettingsFragment");
            mFragmentTransaction.commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
