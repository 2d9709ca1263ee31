/*
 * Shows the text passed in the EXTRACTED_TEXTS intent extra, or the noviewer placeholder when the
 * text is missing or blank. An interstitial is requested in onCreate unless isAdFree() is true,
 * and every onResume resets Glob.openAds to false.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cymelia.pdfeditor.AppUtils;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.ads.GoogleInterAds;
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;
import com.yandex.metrica.YandexMetrica;

public class TextViewApdfivity extends AppCompatActivity
        implements Glob.onAdsClose {
    /**
     * Null when the launching intent carried no EXTRACTED_TEXTS extra.
     */
    public String extractedText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actiext_viewer);
        YandexMetrica.reportEvent("text_viwe_act_oncreate");
        TextView tvTextView = (TextView) findViewById(R.id.text_viewer);
        TextView noViewer = (TextView) findViewById(R.id.noviewer);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_text_viewer);
        setSupportActionBar(toolbar);
        // setSupportActionBar above is what makes getSupportActionBar non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        // Stack frames 1 to 5 are handed to the trace logger
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // i moves only by logTraceFrame's return value, and indices 1 to 5 must exist in the
        // captured stack.
        for (int i = 1; i < 6; ) {
            StringBuilder builder = AppUtils.traceBuilder(i, " : ");
            i = AppUtils.logTraceFrame(stackTraceElements[i], builder, ">>>>>_..thread..", i, 1);
        }
        YandexMetrica.reportEvent("TextViewApdfivity_oncreate");


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        extractedText = intent.getStringExtra("com.cymelia.pdfeditor.allpdf.EXTRACTED_TEXTS");

        if (!MyApplication.instance.isAdFree()) {
            GoogleInterAds.showInterstitial(TextViewApdfivity.this, "Txtact_oncreate");
        }
        // The trim check alone rejects whitespace-only text, so "   " shows the placeholder; the
        // null check must come first to avoid calling methods on null.
        if (extractedText != null && !extractedText.isEmpty() && extractedText.trim().length() > 0) {
            noViewer.setVisibility(View.GONE);
            tvTextView.setVisibility(View.VISIBLE);
            tvTextView.setText(extractedText);
        } else {
            noViewer.setVisibility(View.VISIBLE);
            tvTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        YandexMetrica.reportEvent("TextViewApdfivity_onBackPressed");
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume, including returning from the interstitial.
        Glob.openAds = false;
    }

    @Override
    public void Close_IsAds() {
        super.onBackPressed();
    }
}
