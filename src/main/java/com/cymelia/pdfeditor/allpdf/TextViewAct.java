/*
 * Shows text passed in through an intent extra, or a placeholder view when that text is missing or
 * blank. onCreate sets up the toolbar and reads the extra, then shows one of the two views and
 * hides the other. It also installs a shared ad-close listener that opens the pro dialog and
 * requests an interstitial unless the purchase flag is set. onResume resets Glob.openAds and
 * applies the language again, and onDestroy clears the shared listener only when it still belongs
 * to this screen.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;

import com.cymelia.pdfeditor.AnalyticsLogger;
import com.cymelia.pdfeditor.ClickDispatcher;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.utipdfls.ProReaderDialog;

import io.appmetrica.analytics.AppMetrica;

public class TextViewAct extends BaseActivity {

    /**
     * Holds the text from the EXTRACTED_TEXTS extra; null when the intent carried none.
     */
    public String extractedText;
    public static final int zeroValue = 0;
    private Google_inter_ads.OnAdCloseListener closeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                Log.e(Glob.Pdf_LOG, "TextViewAct_onBackPressed");
                AnalyticsLogger.logEvent(MyApplication.analytics, "TextViewAct_onBackPressed", "TextViewAct_onBackPressed");
            }
        });

        setContentView(R.layout.actiext_viewer);

        View rl_main = findViewById(R.id.mainlineartxt);
        // Pads the root by the insets for the type mask passed to getInsets and returns the insets
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(rl_main, (view, windowInsets) -> {
            Insets insets = windowInsets.getInsets(519);
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return windowInsets;
        });

        TextView textViewer = findViewById(R.id.text_viewer);
        TextView noviewer_tv = findViewById(R.id.noviewer);
        Toolbar toolbar = findViewById(R.id.toolbar_text_viewer);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The navigation arrow is handled by a ClickDispatcher given this activity and the value
        // 21, not by the back callback above.
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, zeroValue + 21));
        Intent intent = getIntent();
        extractedText = intent.getStringExtra("com.cymelia.pdfeditor.allpdf.EXTRACTED_TEXTS");

        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int i = zeroValue + 1; i < 6; i++) {
            Log.d(">>>>>_..thread..", i + " : " + stackTraceElements[i].toString());
        }

        // Text is shown only if it has a non-whitespace character: null, "" and "  \n" (which
        // trims to empty) all show the placeholder instead.
        if (extractedText != null && !extractedText.isEmpty() && !extractedText.trim().isEmpty()) {
            noviewer_tv.setVisibility(View.GONE);
            textViewer.setVisibility(View.VISIBLE);
            textViewer.setText(extractedText);
        } else {
            noviewer_tv.setVisibility(View.VISIBLE);
            textViewer.setVisibility(View.GONE);
        }

        // Stored in the static field and kept in closeListener for the check in onDestroy; on ad
        // close it logs the event to MyApplication.analytics and AppMetrica and opens the pro
        // dialog here.
        Google_inter_ads.adCloseListener = closeListener = new Google_inter_ads.OnAdCloseListener() {

            @Override
            public void onAdClosed() {

                String name = "TextViewAct_show_pro_dialog";

                Log.e(Glob.Pdf_LOG, name);
                MyApplication.analytics.logEvent(name, new Bundle());
                AppMetrica.reportEvent(name);

                ProReaderDialog proReaderDialog = new ProReaderDialog();
                proReaderDialog.showProDialog(TextViewAct.this);

            }
        };
        // Users whose stored myIspurchase flag is set get no interstitial.
        if (!Glob.getInstance().getPrefBool(this, "myIspurchase")) {
            Google_inter_ads.googleinter_show(this, "Inter_ad_act_google");
        }


        String name = "TextViewAct_onCreate";

        Log.e(Glob.Pdf_LOG, name);
        AnalyticsLogger.logEvent(MyApplication.analytics, name, name);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, before the language is applied again.
        Glob.openAds = false;

        Glob.setLanguage(this, Glob.getLanValue(this, "en"));


        String name = "TextViewAct_onResume";

        Log.e(Glob.Pdf_LOG, name);
        AnalyticsLogger.logEvent(MyApplication.analytics, name, name);
    }

    @Override
    protected void onDestroy() {
        // Only this activity's own listener is cleared, so a listener installed later by another
        // screen keeps working.
        if (Google_inter_ads.adCloseListener == closeListener) {
            Google_inter_ads.adCloseListener = null;
        }
        super.onDestroy();
    }

}
