/*
 * Share-button handler for the rate dialog that sets Glob's rate flags, dismisses the dialog and
 * opens a chooser for a plain-text SEND intent. The intent carries the app name as subject and a
 * store link built from the package name.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.whinc.widget.ratingbar.RatingBar;

class RateShareClickListener implements View.OnClickListener {
    public final PDFViewerAct activity;
    public final RatingBar ratingBar;

    public RateShareClickListener(PDFViewerAct activity, RatingBar ratingBar) {
        this.activity = activity;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onClick(View view) {
        // The bar is reset before anything that can throw, so the reset happens even if sharing
        // fails.
        this.ratingBar.setCount(5);
        // Any exception from the flags, the dismiss or the chooser start is swallowed, so the
        // click fails silently.
        try {
            Glob.rate_show = true;
            new Handler(Looper.getMainLooper()).postDelayed(new AppOpenDelayRunnable(), 500);
            Glob.rate_dialog = true;
            this.activity.rateDialog.dismiss();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", this.activity.getResources().getString(R.string.app_name));
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.activity.getString(R.string.chooser_title));
            stringBuilder.append("\n");
            stringBuilder.append("https://play.google.com/store/apps/details?id=");
            CharSequence packageName;
            try{
                packageName=MyApplication.getInstance().getApplicationContext().getPackageName();

            }catch (Exception e){
                // If the package-name lookup throws, appending null adds the text "null" after the
                // link prefix.
                packageName=null;
                e.printStackTrace();
            }
            stringBuilder.append(packageName);
            intent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
            this.activity.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception ignored) {
        }
    }
}
