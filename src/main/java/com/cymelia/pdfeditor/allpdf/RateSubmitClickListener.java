/*
 * Handles the submit tap of the rating dialog in PDFViewerAct: the dialog closes, the global rate
 * flags are set, and the star count picks the path. Four or five stars are recorded in the default
 * shared preferences and send the user to the app's store page. Three or fewer are stored in
 * Glob.send_star, and FeedbackRateActivity is opened.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.whinc.widget.ratingbar.RatingBar;

class RateSubmitClickListener implements View.OnClickListener {
    public final PDFViewerAct activity;
    public final RatingBar ratingBar;

    public RateSubmitClickListener(PDFViewerAct activity, RatingBar ratingBar) {
        this.activity = activity;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onClick(View view) {
        this.activity.rateDialog.dismiss();
        Glob.rate_show = true;
        Glob.rate_dialog = true;
        int count = this.ratingBar.getCount();
        // Example: with 4 stars this branch runs and returns on every path, so the feedback screen
        // below is reached only for counts of 3 or less.
        if (count > 3) {
            SharedPreferences.Editor edit;
            // The first high rating only records rateOnetPdf. A later one, with the flag already
            // set, also sets rate_flag1 and writes pdfExitFStatus.
            if ( PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance().getApplicationContext()).getBoolean("rateOnetPdf", false)) {
                Glob.rate_flag1 = true;
                edit =  PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext()).edit();
                edit.putBoolean("pdfExitFStatus", true);
                edit.apply();
            } else {
                edit =  PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext()).edit();
                edit.putBoolean("rateOnetPdf", true);
                edit.apply();
            }
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.rate_toast), Toast.LENGTH_SHORT).show();
            try {
                String packageName = MyApplication.getInstance().getApplicationContext().getPackageName();
                try {
                    // The market: scheme opens an installed store app. If no activity handles it,
                    // the https store page is opened instead, and any other failure is printed and
                    // ends the tap.
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("market://details?id=").append(packageName).toString())));
                    return;
                } catch (ActivityNotFoundException e2) {
                    e2.printStackTrace();
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(packageName).toString())));
                    return;
                }
            } catch (Exception e3) {
                e3.printStackTrace();
                return;
            }
        }
        Glob.send_star = count;
        this.activity.startActivity(new Intent(this.activity, FeedbackRateActivity.class));
    }
}
