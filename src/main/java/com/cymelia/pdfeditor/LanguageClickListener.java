/*
 * Click listener for LanguageActivity whose mode picks the action. Mode 0 confirms the selected
 * language: it logs an event, saves the check flag and the language through Glob, leaves for the
 * main screen and hides the bottom container. Any other mode forwards a back press to the
 * activity's dispatcher.
 */
package com.cymelia.pdfeditor;

import android.content.Intent;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.allpdf.AnalyticsEventTracker;
import com.cymelia.pdfeditor.allpdf.LanguageActivity;
import com.cymelia.pdfeditor.allpdf.MainAct;

public final class LanguageClickListener implements View.OnClickListener {
    public final int mode;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity languageActivity, int i) {
        this.mode = i;
        this.activity = languageActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        LanguageActivity act = this.activity;
        switch (i) {
            case 0:
                ShimmerFrameLayout shimmerFrameLayout = LanguageActivity.bigShimmerLayout;
                AnalyticsEventTracker.logEvent("LangAct_langDoneClicked");
                Glob.getInstance().SetBoolean(act, "check_languagee", true);
                Glob.setValueee(act);
                Glob.LansetValue(act, act.selectedLanguage);
                // s_lun is cleared here, together with rate_show_main, so a later confirm goes
                // through navigateToMain unless s_lun is set again.
                if (Glob.s_lun) {
                    Glob.s_lun = false;
                    Glob.rate_show_main = false;
                    Intent intent = new Intent(act, (Class<?>) MainAct.class);
                    // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP (0x10000000 +
                    // 0x04000000).
                    intent.addFlags(335544320);
                    act.startActivity(intent);
                    act.finish();
                } else {
                    act.navigateToMain();
                }
                // Runs on both paths; in the first it runs after finish().
                act.hideBottomContainer();
                return;
            default:
                ShimmerFrameLayout shimmerFrameLayout2 = LanguageActivity.bigShimmerLayout;
                // Back is routed through the dispatcher's onBackPressed rather than handled here.
                act.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
