/*
 * Shows the contents and bookmarks of the PDF whose path arrives in the intent, as two tabs over a
 * ViewPager. Tab taps and page swipes stay in sync both ways, and changing tabs ends any open
 * bookmark selection mode. For users without a purchase, creation shows an interstitial ad, and
 * closing that ad opens a pro dialog. Lifecycle and back events are reported to analytics.
 */
package com.cymelia.pdfeditor.allpdf;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cymelia.pdfeditor.AnalyticsLogger;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.BookmarksApdfer;
import com.cymelia.pdfeditor.allpdf.adaprspdf.ContentsApdfer;
import com.cymelia.pdfeditor.allpdf.adaprspdf.ContentsPagerAdapter;
import com.cymelia.pdfeditor.allpdf.utipdfls.ProReaderDialog;

import io.appmetrica.analytics.AppMetrica;

public class ContentsAct extends BaseActivity implements BookmarksApdfer.OnBookmarkClickedListener, ContentsApdfer.OnContentClickedListener, Glob.onAdsClose {

    /**
     * Set to 0 in the static block at the end.
     */
    public static final int initialTabIndex;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * This listener uses viewPager, which is assigned only in onCreate. It is therefore attached
     * after viewPager is set.
     */
    public final TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Kept so that onDestroy can tell whether the static slot in Google_inter_ads still holds this
     * activity's listener.
     */
    private Google_inter_ads.OnAdCloseListener interAdCloseListener;

    public ContentsAct() {
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                // Close any bookmark selection mode before switching tabs
                ActionMode mode = BookmarksApdfer.activeActionMode;
                // activeActionMode is static and shared. Clearing it after finish stops a later
                // tab switch from finishing a stale mode.
                if (mode != null) {
                    mode.finish();
                    BookmarksApdfer.activeActionMode = null;
                }
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
            }
        };
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A back press closes the screen and logs the event.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                ContentsAct.this.finish();
                Log.e(Glob.Pdf_LOG, "ContentsAct_onBackPressed");
                AnalyticsLogger.logEvent(MyApplication.analytics, "ContentsAct_onBackPressed", "ContentsAct_onBackPressed");
            }
        });
        setContentView(R.layout.acty_contents);

        // Light status bar and light navigation bar
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        getWindow().setStatusBarColor(getColor(R.color.white));
        getWindow().setNavigationBarColor(getColor(R.color.nav_bar_color));
        LinearLayout fixinglayouts = findViewById(R.id.main);
        // On Android 15 and later, the root layout is padded by the insets of type mask 519. Older
        // versions use WindowInsetsListener instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(fixinglayouts, (v, insets) -> {
                Insets systemBars = insets.getInsets(519);

                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

                return insets;
            });
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(fixinglayouts, new WindowInsetsListener());
        }

//        This is the path of the PDF file
        String stringExtra = getIntent().getStringExtra("com.cymelia.pdfeditor.allpdf.CONTENTS_PDF_PATH");

        tabLayout = findViewById(R.id.tab_layout_bookmark);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar__contents));

        Toolbar toolbar = findViewById(R.id.toolbar__contents);

        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

        // Logs stack frames 1 to 5. The stack needs at least six frames, or the indexing throws.
        for (int i = 1; i < 6; i++) {
            Log.d(">>>>>_..thread..", i + " : " + stackTraceElements[i].toString());
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        viewPager = findViewById(R.id.view_pager_contents);
        ContentsPagerAdapter adapter = new ContentsPagerAdapter(getSupportFragmentManager(), 0);
        // Assigned before setAdapter, because the pager can request pages as soon as the adapter
        // is attached.
        adapter.pdfPath = stringExtra;
        viewPager.setAdapter(adapter);
        // Tab positions map one to one onto pager pages through setCurrentItem, so this order must
        // match the adapter's page order.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.contents));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.bookmarks));

        //noinspection deprecation
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

//      This is for Interstitial Ads.....
        Google_inter_ads.adCloseListener = interAdCloseListener = new Google_inter_ads.OnAdCloseListener() {
            @Override
            public void onAdClosed() {
                Log.e(Glob.Pdf_LOG, "ContentsAct_show_pro_dialog");
                Bundle params = new Bundle();
                MyApplication.analytics.logEvent("ContentsAct_show_pro_dialog", params);
                AppMetrica.reportEvent("ContentsAct_show_pro_dialog");
                new ProReaderDialog().showProDialog(ContentsAct.this);
            }
        };
        // The ad is shown only when the purchase flag myIspurchase is false. The close listener
        // was installed above, so it is in place before the ad can close.
        if (!Glob.getInstance().getPrefBool(this, "myIspurchase")) {
            Google_inter_ads.googleinter_show(ContentsAct.this, "Inter_ad_act_google");
        }

        Log.e(Glob.Pdf_LOG, "ContentsAct_onCreate");
        AnalyticsLogger.logEvent(MyApplication.analytics, "ContentsAct_onCreate", "ContentsAct_onCreate");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the screen. It resets Glob.openAds and reapplies the stored
        // language, with en passed as the default.
        Glob.openAds = false;
        Glob.setLanguage(ContentsAct.this, Glob.getLanValue(ContentsAct.this, "en"));
        Log.e(Glob.Pdf_LOG, "ContentsAct_onResume");
        AnalyticsLogger.logEvent(MyApplication.analytics, "ContentsAct_onResume", "ContentsAct_onResume");
    }

    @Override
    protected void onDestroy() {
        // Clears the static slot only if it still holds this activity's listener, so a listener
        // set by another screen is left alone.
        if (Google_inter_ads.adCloseListener == interAdCloseListener) {
            Google_inter_ads.adCloseListener = null;
        }
        interAdCloseListener = null;
        super.onDestroy();
    }

    @Override
    public void Close_IsAds() {
        // Called through Glob.onAdsClose. It delegates to the superclass back handling.
        super.onBackPressed();
    }

    static {
        initialTabIndex = 0;
    }
}
