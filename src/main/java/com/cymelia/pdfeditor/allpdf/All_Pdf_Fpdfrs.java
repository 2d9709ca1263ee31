/*
 * Activity that sets light system bars and, for users without a purchase, places an adaptive
 * banner and requests an interstitial. It then starts loader 1001, whose cursor comes from
 * FileLopdfr. onLoadFinished walks that cursor and keeps rows whose file name ends in ".pdf",
 * case-insensitively. It turns each kept row into a Pdf record and groups the records into
 * Directory entries keyed by parent folder. The static helpers getParentPath and getFileName split
 * a path at its last '/' and produce each entry's path and name.
 */
package com.cymelia.pdfeditor.allpdf;

import android.database.Cursor;
import android.net.Uri;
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
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.cymelia.pdfeditor.AppUtils;
import com.cymelia.pdfeditor.CommonHelpers;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.FileBrowserApdfer;
import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;
import com.cymelia.pdfeditor.allpdf.ads.GoogleInterAds;
import com.cymelia.pdfeditor.allpdf.folderpierpdf.FileLopdfr;
import com.cymelia.pdfeditor.allpdf.modpdfls.Directory;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Activity that loads PDF rows through a loader created in onCreateLoader() and groups them by
 * parent folder in onLoadFinished().
 */
public class All_Pdf_Fpdfrs extends AppCompatActivity implements FileBrowserApdfer.OnPdfClickListener, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Container into which the AdView is added at runtime.
     */
    public RelativeLayout bannerLayout;
    public RelativeLayout adsLayout;

    private List<Pdf> pdfFiles = new ArrayList<>();
    private List<Pdf> pdfFiles2 = new ArrayList<>();
    private List<File> fileList = new ArrayList<>();

    /**
     * Placeholder text that is cleared once the banner loads.
     */
    public TextView bannerText;
    /**
     * Loading shimmer that is hidden when the banner either loads or fails.
     */
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Spacer shown in place of the shimmer when the banner fails to load.
     */
    public LinearLayout spaceLayout;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.actitdf__folders);

        Objects.toString(getCacheDir());

        int i = Build.VERSION.SDK_INT;
        if (i >= 23) {
            // setSystemUiVisibility replaces the whole flag set rather than adding to it, so on
            // API 26+ only the second value stays in effect.
            getWindow().getDecorView().setSystemUiVisibility(8192);
            if (i >= 26) {
                getWindow().getDecorView().setSystemUiVisibility(8208);
            }
        }
        // The test is strictly greater than 23, so API 23 itself colors only the status bar and
        // API 24+ also colors the navigation bar.
        if (i > 23) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        } else {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }

        adsLayout = findViewById(R.id.ads_layout);

        bannerLayout = findViewById(R.id.rel_banner);
        bannerText = findViewById(R.id.tv_banner);
        shimmerLayout = findViewById(R.id.shimmerLayout);
        spaceLayout = findViewById(R.id.layspace);

        // Purchased users get the whole ad area hidden, and no banner or interstitial is
        // requested.
        if (MyApplication.instance.isPurchased()) {
            adsLayout.setVisibility(View.GONE);
        } else {
            ViewGroup adContainerView = bannerLayout;

            String linearAdvOne = Glob.all_pdf_banner;
            Log.e("banner", "inline_banner_call");
            MyApplication.analytics.logEvent("inline_banner_call", new Bundle());
            YandexMetrica.reportEvent("inline_banner_call");
            AdView mAdView = new AdView(this);
            mAdView.setAdUnitId(linearAdvOne);
            adContainerView.addView(mAdView);
            DisplayMetrics displayMetrics1 = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics1);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Banner width is given in dp, computed as pixels over density; for example, 1080 px
            // at density 2.75 gives 392.7, truncated to 392 dp.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
            mAdView.setAdSize(adSize);
            Bundle bsundle = new Bundle();
            mAdView.loadAd(AppUtils.buildAdRequest(bsundle, "max_ad_content_rating", Glob.max_ad_content_rating, AdMobAdapter.class, bsundle));
            mAdView.setAdListener(new AdListener() {

                @Override
                public final void onAdClicked() {
                    super.onAdClicked();
                    // The flag is set on the main thread half a second after the click, not at
                    // once.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            AppOpenManagerNew.wasAdShown = true;
                        }
                    }, 500L);
                    Log.e("banner", "inline_banner_click");
                    AppUtils.logEvent(MyApplication.analytics, "inline_banner_click", "inline_banner_click");
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("banner", "inline_banner_failed");
                    AppUtils.logEvent(MyApplication.analytics, "inline_banner_failed", "inline_banner_failed");
                    // On failure, the spacer replaces the shimmer so the layout keeps its space
                    // without a banner.
                    spaceLayout.setVisibility(View.VISIBLE);
                    shimmerLayout.setVisibility(View.GONE);
                }

                @Override
                public final void onAdLoaded() {
                    Log.e("banner", "inline_banner_load");
                    AppUtils.logEvent(MyApplication.analytics, "inline_banner_load", "inline_banner_load");
                    shimmerLayout.setVisibility(View.GONE);
                    bannerText.setText("");
                }
            });

            GoogleInterAds.INSTANCE.showInterstitial(this, "file_folder_act_oncreate");
        }

        // Logs the calling stack frames
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        StringBuilder methodnm;
        // The loop index comes from logAndAdvance's return value, so the loop ends only once that
        // reaches 7. Indexes 1 to 6 are read, so ste needs at least 7 entries.
        for (int in = 1; in < 7; in = AppUtils.logAndAdvance(ste[in], methodnm, ">>>>>_..thread..", in, 1)) {
            // The for-update expression runs after the body, so methodnm is always built before
            // logAndAdvance first receives it.
            methodnm = CommonHelpers.newBuilderWithInt(in, " : ");
        }
        new Bundle();
        YandexMetrica.reportEvent("view_app_pdf_act_oncreate");
        // initLoader reuses a loader already registered under id 1001, for example after a
        // configuration change, and only otherwise calls onCreateLoader. Results arrive in
        // onLoadFinished.
        LoaderManager.getInstance(this).initLoader(1001, null, this);
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        Cursor cursor = (Cursor) data;
        List<Directory> directories = new ArrayList<>();
        // A redelivered cursor can sit past its start, so it is rewound to -1 and moveToNext then
        // begins at the first row.
        if (cursor.getPosition() != -1) {
            cursor.moveToPosition(-1);
        }
        Log.e("aaaaaaaaaaaaa", "cursor::data:::" + cursor);
        while (cursor.moveToNext()) {
            // The "_data" column holds the file's full path, and rows with a null path are
            // skipped.
            String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            if (string != null) {
                // For example, "/storage/emulated/0/Download/a.pdf" gives "a.pdf".
                String fileName = string.substring(string.lastIndexOf("/") + 1);
                // Flag 2 is CASE_INSENSITIVE, and matches() needs the whole name to match, so
                // "All.pdf" and "report.PDF" pass but "all" does not.
                if (Pattern.compile(".*\\.pdf", 2).matcher(fileName).matches()) {
                    Pdf pdf = new Pdf();
                    File file = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                    pdf.setName(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                    pdf.setAbsolutePath(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                    pdf.setPdfUri(Uri.fromFile(new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")))));
                    pdf.setLength(cursor.getLong(cursor.getColumnIndexOrThrow("_size")));
                    pdf.setDirectory(file.isDirectory());
                    pdf.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added"));
                    // Unlike pdfUri, which Uri.fromFile gives a file scheme, pathUri is parsed
                    // from the raw path and so has no scheme.
                    pdf.pathUri = Uri.parse(string);
                    Directory<Pdf> directory = new Directory<>();
                    Log.e("aaaaaaaaaaaaa", "cursor:::arator(file.getAbsolutePath())):::" + getFileName(getParentPath(pdf.getAbsolutePath())));
                    // For "/sdcard/Docs/a.pdf" the parent path is "/sdcard/Docs" and the name is
                    // "Docs".
                    directory.name = getFileName(getParentPath(pdf.getAbsolutePath()));
                    directory.path = getParentPath(pdf.getAbsolutePath());
                    // contains and indexOf compare through Directory's equals, so rows share one
                    // entry only as that method decides. The first file of a folder creates its
                    // entry, later files are appended to it, and entries keep the order in which
                    // their folders first appear in the cursor.
                    if (!directories.contains(directory)) {
                        directory.files.add(pdf);
                        directories.add(directory);
                    } else {
                        directories.get(directories.indexOf(directory)).files.add(pdf);
                    }
                }
            }
        }
        Log.e("aaaaaaaaaaaaa", "cursor:::directories:::" + directories);
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public final void onPdfClick(Pdf pdf) {

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * For "/a/b.pdf" this returns "/a". A path with no '/' makes substring(0, -1) throw, and null
     * input throws too. Both are caught and give the four-letter string "null", not a null
     * reference.
     */
    public static String getParentPath(String str) {
        try {
            return str.substring(0, str.lastIndexOf("/"));
        } catch (Exception e) {
            e.printStackTrace();
            return "null";
        }
    }

    /**
     * With no '/' in the string, lastIndexOf gives -1, the start becomes 0, and the whole string
     * is returned. Null input throws and is not caught here.
     */
    public static String getFileName(String str) {
        return str.substring(str.lastIndexOf("/") + 1);
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new FileLopdfr(this);
    }
}
