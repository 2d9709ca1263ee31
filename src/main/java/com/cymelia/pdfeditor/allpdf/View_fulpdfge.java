/*
 * Displays one image full screen from a Uri string passed as the imageuri extra, under a toolbar
 * whose back arrow and the system back button both close the screen. Unless the app is ad-free, it
 * creates an adaptive banner with a shimmer placeholder, a spacer on failure and a delayed click
 * flag for AppOpenManagerNew, then requests an interstitial. Each resume clears the static
 * Glob.openAds flag.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.AppUtils;
import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;
import com.cymelia.pdfeditor.allpdf.ads.GoogleInterAds;
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;
import com.yandex.metrica.YandexMetrica;

import java.util.Random;

public class View_fulpdfge extends AppCompatActivity {

    public String imageuri;
    public TextView bannerTextView;
    public RelativeLayout bannerContainer;
    public LinearLayout spaceLayout;
    public RelativeLayout adsLayout;
    public ShimmerFrameLayout shimmerLayout;


    @Override
    public final void onBackPressed() {
        // Reports an analytics event before the default back handling runs.
        YandexMetrica.reportEvent("View_fulpdfge_onBackPressed");

        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actiew_full_image);
        YandexMetrica.reportEvent("view_fulpdf_act_oncreate");

        Toolbar toolbar = findViewById(R.id.toolbar);
        M(toolbar);
        // The overflow icon is tinted white with SRC_ATOP, which keeps the icon's shape and
        // replaces its colour.
        toolbar.getOverflowIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        // The extra is the string form of a Uri; Uri.parse rebuilds it, and setImageURI decodes
        // the image on the UI thread.
        imageuri = intent.getStringExtra("imageuri");
        ImageView imageView = (ImageView) findViewById(R.id.imageview);
        imageView.setImageURI(Uri.parse(imageuri));


        StackTraceElement[] stacktaces = Thread.currentThread().getStackTrace();
        StringBuilder builder;
        // Logs stack frames 1 to 6; i advances to whatever logStackElement returns and the loop
        // ends once that reaches 7.
        for (int i = 1; i < 6 + 1; i = AppUtils.logStackElement(stacktaces[i], builder, ">>>>>_..thread..", i, 1)) {
            builder = AppUtils.prefixBuilder(i, " : ");
        }


        YandexMetrica.reportEvent("fullsreenImg_oncreate");


        Random rand = new Random();
        int number = rand.nextInt(3);


        adsLayout = findViewById(R.id.ads_layout);
        bannerContainer = findViewById(R.id.rel_banner);
        bannerTextView = findViewById(R.id.tv_banner);
        shimmerLayout = findViewById(R.id.shimmerLayout);
        spaceLayout = findViewById(R.id.layspace);

        // Ad-free hides the ad area, and no banner or interstitial is requested.
        if (MyApplication.instance.isAdFree()) {
            adsLayout.setVisibility(View.GONE);
        }
        else {

            String adUnitId = Glob.viewfull_page_banner;
            Log.e("banner", "inline_banner_call");
            MyApplication.eventLogger.logEvent(new Bundle(), "inline_banner_call");
            YandexMetrica.reportEvent("inline_banner_call");
            AdView adView = new AdView(this);
            adView.setAdUnitId(adUnitId);
            bannerContainer.addView(adView);
            getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            // The metrics give the dp width passed to the adaptive size below: a 720 px wide
            // screen at density 2.0 gives 360 dp.
            display.getMetrics(outMetrics);
            // Adaptive banner sized to the screen width in dp
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                    (int) (outMetrics.widthPixels / outMetrics.density)));
            Bundle adExtras = new Bundle();
            // The ad request carries the Glob max_ad_content_rating value under that key, built
            // with the AdMobAdapter class through AppUtils.
            adView.loadAd(AppUtils.buildAdRequest(adExtras, "max_ad_content_rating", Glob.max_ad_content_rating, AdMobAdapter.class, adExtras));
            adView.setAdListener(new AdListener() {
                @Override
                public final void onAdClicked() {
                    super.onAdClicked();
                    // The static AppOpenManagerNew.adClicked flag is raised 500 ms after the
                    // click, through a post to the main looper.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            AppOpenManagerNew.adClicked = true;
                        }
                    }, 500L);
                    Log.e("banner", "inline_banner_click");
                    AppUtils.logEvent(MyApplication.eventLogger, "inline_banner_click", "inline_banner_click");
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("banner", "inline_banner_failed");
                    AppUtils.logEvent(MyApplication.eventLogger, "inline_banner_failed", "inline_banner_failed");
                    // Failure swaps the shimmer placeholder for the layspace spacer view.
                    spaceLayout.setVisibility(View.VISIBLE);
                    shimmerLayout.setVisibility(View.GONE);
                }

                @Override
                public final void onAdLoaded() {
                    Log.e("banner", "inline_banner_load");
                    AppUtils.logEvent(MyApplication.eventLogger, "inline_banner_load", "inline_banner_load");
                    // Success hides the shimmer and clears the banner label, leaving the loaded
                    // AdView in rel_banner.
                    shimmerLayout.setVisibility(View.GONE);
                    bannerTextView.setText("");
                }
            });
            // Interstitial request tagged with this screen's placement name, reached only when ads
            // are enabled.
            GoogleInterAds.showInterstitial(this, "view_ful_oncreate");
        }


    }
    @Override
    public final void onResume() {
        super.onResume();
        // Glob.openAds is static, so this reset reaches the ad code app-wide each time this screen
        // resumes.
        Glob.openAds = false;
    }
}
