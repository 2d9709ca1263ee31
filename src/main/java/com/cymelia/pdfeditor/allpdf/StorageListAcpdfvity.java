/*
 * Lists the device's storage roots as equal-width tiles in a grid and opens FileBrowseApdfty with
 * the root path of whichever tile is tapped. onCreate does all the work in order: it styles the
 * system bars, sets up the ad area, wires the toolbar, and then builds one inflated tile per
 * directory from StorageUtil. When isPurchased() is false, an adaptive banner loads into
 * rel_banner and a shimmer placeholder is hidden once it loads or fails; otherwise the whole ad
 * area is hidden. The ad-click callback and onResume both set AppOpenManagerNew.wasAdShown after a
 * 500 ms delay.
 */
package com.cymelia.pdfeditor.allpdf;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.cymelia.pdfeditor.AppUtils;
import com.cymelia.pdfeditor.CommonHelpers;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;
import com.cymelia.pdfeditor.allpdf.ads.GoogleInterAds;
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;
import com.cymelia.pdfeditor.allpdf.utipdfls.StorageUtil;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.util.List;

/**
 * Close_IsAds from Glob.onAdsClose goes straight to the default back handling and skips this
 * class's onBackPressed event report.
 */
public class StorageListAcpdfvity extends AppCompatActivity implements Glob.onAdsClose {
    public GridLayout gridLayout;
    /**
     * Reassigned for every storage entry, so after onCreate it refers only to the last tile added.
     */
    public LinearLayout itemLayout;
    public RelativeLayout adsLayout, bannerLayout;
    public TextView bannerText;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout spaceLayout;

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        String adString;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_storage_list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The second call replaces the first flag set, so on O and above both the status
                // bar and the navigation bar get light icons.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
        // Both branches make the status bar white; only API 24 and above also make the navigation
        // bar white.
        if (Build.VERSION.SDK_INT > 23) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        } else {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }

        adsLayout = (RelativeLayout) findViewById(R.id.ads_layout);
        bannerLayout = (RelativeLayout) findViewById(R.id.rel_banner);
        bannerText = (TextView) findViewById(R.id.tv_banner);
        shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmerLayout);
        spaceLayout = (LinearLayout) findViewById(R.id.layspace);

        if (!MyApplication.instance.isPurchased()) {
            final RelativeLayout container = bannerLayout;
            adString = Glob.storage_list_banner;

            Log.e("banner","inline_banner_call");
            MyApplication.analytics.logEvent("inline_banner_call", new Bundle());
            YandexMetrica.reportEvent("inline_banner_call");
            // The view is attached to rel_banner before its size is set and the request is made.
            AdView adView = new AdView(this);
            adView.setAdUnitId(adString);
            container.addView(adView);


            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            adView.setAdSize(getAdSize());

            Bundle extras = new Bundle();
            adView.loadAd(AppUtils.buildAdRequest(extras, "max_ad_content_rating",
                    Glob.max_ad_content_rating, AdMobAdapter.class, extras));

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.e("banner","inline_banner_failed");
                    AppUtils.trackEvent(MyApplication.analytics,"inline_banner_failed","inline_banner_failed");
                    // A failed load reveals layspace and drops the shimmer but leaves the banner
                    // text as it was.
                    spaceLayout.setVisibility(View.VISIBLE);
                    shimmerLayout.setVisibility(View.GONE);

                }

                @Override
                public void onAdLoaded() {
                    Log.e("banner","inline_banner_load");
                    AppUtils.trackEvent(MyApplication.analytics,"inline_banner_load","inline_banner_load");
                    shimmerLayout.setVisibility(View.GONE);
                    // On success the placeholder text is cleared so only the ad shows.
                    bannerText.setText("");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // The click is logged at once, but wasAdShown is set only 500 ms later on the
                    // main thread.
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            AppOpenManagerNew.wasAdShown = true;
                        }
                    }, 500);
                    Log.e("banner","inline_banner_click");
                    AppUtils.trackEvent(MyApplication.analytics,"inline_banner_click","inline_banner_click");
                }
            });
            // The interstitial call sits inside the not-purchased branch, so it runs whatever the
            // banner's outcome.
            GoogleInterAds.INSTANCE.showInterstitial(StorageListAcpdfvity.this, "organizepdfImg_oncreate");

        } else {
            adsLayout.setVisibility(View.GONE);
        }
        YandexMetrica.reportEvent("storegeList_act_oncreate");
        gridLayout = (GridLayout) findViewById(R.id.grid_layout_storages);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_storage_list);
        setSupportActionBar(toolbar);
        // Stack frames 1 to 5 are handed to the trace logger
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // No increment here: i advances only by what logAndAdvance returns, so that value must
        // exceed i or the loop never ends. Reading indices 1 to 5 needs a stack at least six
        // frames deep.
        for (int i = 1; i < 6; ) {
            StringBuilder builder = CommonHelpers.newBuilderWithInt(i, " : ");
            i = AppUtils.logAndAdvance(stackTraceElements[i], builder, ">>>>>_..thread..", i, 1);
        }
        YandexMetrica.reportEvent("storegeList_act_oncreate");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        List<String> storageDirectories = StorageUtil.getStorageDirectories(this);

        try {
            // Moves the primary storage path to the front: remove returns false when the path is
            // absent, and add still inserts it, so the path is always listed first. If the list
            // refuses changes, the exception is printed and the order is kept as returned.
            storageDirectories.remove("/storage/emulated/0/");
            storageDirectories.add(0, "/storage/emulated/0/");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        for (String item : storageDirectories) {
            File file = new File(item);
            // This is the default label, e.g. "/storage/sdcard1" gives "sdcard1"; the switch below
            // can replace it.
            String storeName = file.getName();


            Drawable drawable;
            // Inflated with no parent, so the layout params are supplied below, before addView.
            itemLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.list_irage_device, null, false);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView path = (TextView) v.findViewById(R.id.storage_path);
                    Intent intent = new Intent(StorageListAcpdfvity.this, FileBrowseApdfty.class);
                    intent.putExtra("com.cymelia.pdfeditor.allpdf.STORATE_ROOT", path.getText().toString());
                    startActivity(intent);
                }
            });
            // Exact string match: only these two paths, trailing slash included, get the
            // internal-storage label and icon.
            switch (item) {
                case "/storage/emulated/0/":
                case "/storage/emulated/legacy/":
                    storeName = getResources().getString(R.string.txt_storages);
                    drawable = ContextCompat.getDrawable(this, R.drawable.ic_storage_device);
                    break;
                default:
                    if (item.contains("otg://")) {
                        storeName = "OTG";
                    }
                    drawable = ContextCompat.getDrawable(this, R.drawable.ic_storage_sd_card);
                    break;
            }
            ViewGroup parent = gridLayout;
            //setup layout
            TextView path = (TextView) itemLayout.findViewById(R.id.storage_path);
            AppCompatImageView icon = (AppCompatImageView) itemLayout.findViewById(R.id.storage_icon);
            TextView name = (TextView) itemLayout.findViewById(R.id.storage_name);
            name.setText(storeName);
            path.setText(item);
            icon.setImageDrawable(drawable);
            //add layout
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Integer.MIN_VALUE is GridLayout.UNDEFINED, so each tile is auto-placed in a
            // one-column span with weight 1. Together with width 0, this makes tiles share each
            // row's width equally.
            params.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1, GridLayout.FILL, 1f);
            params.width = 0;
            itemLayout.setLayoutParams(params);
            parent.addView(itemLayout);
        }
    }

    /**
     * Converts the screen width to dp for the anchored adaptive banner, truncating the fraction;
     * e.g. 1080 px at density 2.75 gives 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onBackPressed() {
        // The event name starts with a space, so it is reported as a separate key from any name
        // without one.
        YandexMetrica.reportEvent(" StorageListAct_onBackPressed");
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the same delayed wasAdShown flag as a banner click, every time the activity
        // resumes.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                AppOpenManagerNew.wasAdShown = true;
            }
        }, 500);
    }

    @Override
    public void Close_IsAds() {
        super.onBackPressed();
    }
}
