/*
 * Click handler for two settings-screen preferences, chosen by caseId. Value 0 shows the
 * default-app dialog for the fragment's activity, and any other value opens the store's
 * subscription-management page for this app. Both branches return true, which tells the preference
 * framework the click was handled.
 */
package com.cymelia.pdfeditor;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.preference.Preference;

import com.cymelia.pdfeditor.allpdf.fragmetspdf.SepdfngsFragment;
import com.cymelia.pdfeditor.allpdf.utipdfls.DefaultAppUtils;

public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final int caseId;
    public final SepdfngsFragment fragment;

    public PreferenceClickListener(SepdfngsFragment settingsPdfagument, int i) {
        this.caseId = i;
        this.fragment = settingsPdfagument;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.caseId) {
            case 0: {
                DefaultAppUtils.showDefaultAppDialog(this.fragment.requireActivity(), false);
                return true;
            }
            default: {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The query parameter is the running app's package name, so the page opens on
                    // this app's subscriptions.
                    intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions?package=" + this.fragment.requireContext().getPackageName()));
                    this.fragment.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this.fragment.getContext(), "Play Store not found", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }
    }
}
