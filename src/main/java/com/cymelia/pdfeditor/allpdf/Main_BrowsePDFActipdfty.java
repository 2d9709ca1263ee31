/*
 * Main screen activity. It checks storage access in a different way for each Android version,
 * scans the media store on a background task to build a folder list, and swaps the content
 * fragment through a bottom navigation bar and a side drawer. Clicks from the pdf lists and the
 * tool grid all end in openDocument, which sends epub paths to FolioReader and every other path to
 * PDFViewerAcpdfity. A counter stored in the my_pref1 preferences decides when showRateDialog
 * appears. The permission, rating and file-picker flows come back through onActivityResult and
 * onRequestPermissionsResult, keyed by request code. Several fields are static, so other classes
 * read and change drawerLayout, fragmentManager, mainHandler and exitBlocked directly.
 */
package com.cymelia.pdfeditor.allpdf;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.folioreader.Config;
import com.folioreader.FolioReader;
import com.folioreader.model.locators.ReadLocator;
import com.folioreader.util.AppUtil;
import com.folioreader.util.OnHighlightListener;
import com.folioreader.util.ReadLocatorListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belsara.metaaiartgenerator.model.MessageEvent;
import com.cymelia.pdfeditor.AppUtils;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.DevicePdfsAdpdfer;
import com.cymelia.pdfeditor.allpdf.adaprspdf.RecentPdfsAdapter;
import com.cymelia.pdfeditor.allpdf.adaprspdf.StarredPDFApdfer;
import com.cymelia.pdfeditor.allpdf.adaprspdf.ToolsAdpdfer;
import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;
import com.cymelia.pdfeditor.allpdf.ads.GoogleInterAds;
import com.cymelia.pdfeditor.allpdf.folderpierpdf.NormalFilePickActivity;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.DevicePdfFragment;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.Document_frpdft;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.Ebookreader;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.RecentPdfFragment;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.SepdfngsFragment;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;
import com.cymelia.pdfeditor.allpdf.updfi.PDFToolsActivity;
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.TextBuilder;
import com.whinc.widget.ratingbar.RatingBar;
import com.yandex.metrica.YandexMetrica;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the click callbacks of the starred, device, recent and history pdf adapters and of
 * the tool grid, plus FolioReader's highlight, locator and close listeners and Glob.onAdsClose.
 * Each pdf callback in this class that opens a file does so through openDocument, so routing rules
 * live in one place.
 */
public class Main_BrowsePDFActipdfty extends AppCompatActivity implements OnHighlightListener, ReadLocatorListener, FolioReader.OnClosedListener, StarredPDFApdfer.OnStaredPdfClickListener, AllPdfPagerAdapter.OnPdfClickListener, ToolsAdpdfer.OnToolClickListener, RecentPdfFragment.OnRecentPdfClickListener, DevicePdfsAdpdfer.OnPdfClickListener, RecentPdfsAdapter.OnHistoryPdfClickListener, Glob.onAdsClose {
    public final String tag = "Main_BrowsePDFActipdfty";
    /**
     * Filled once, by the static block below, from SelectImpdfctivity.ImageTypeList.
     * isSupportedPdf compares file names against it with plain endsWith, which is case-sensitive,
     * so a suffix only matches when its case matches the file name exactly.
     */
    public static ArrayList<String> imageSuffixes;
    /**
     * These static fields are overwritten by every onCreate, so they always point at the views and
     * fragment manager of the most recently created instance, not necessarily the one currently
     * handling a call.
     */
    public static DrawerLayout drawerLayout;
    public static RelativeLayout smallNativeLayout;
    public static FragmentManager fragmentManager;
    /**
     * onBackPressed sets this while a tool's progress view shows its close control, and clears it
     * when the progress layout is not visible. While it is true, back never reaches
     * finishAffinity.
     */
    public static boolean exitBlocked;
    public static Handler mainHandler;
    public SharedPreferences sharedPreferences;
    public BottomNavigationView bottomNavigation;
    public FrameLayout fragmentContainer;
    public CardView fabButton;
    public LinearLayout adTextLayout;
    public ShimmerFrameLayout shimmerLayout;
    public FrameLayout frameLayout;
    public Toolbar toolbar;
    /**
     * Counts calls to openDocument. onResume resets it to 0 only when it equals exactly 16, so a
     * count that passes 16 between two resumes keeps growing.
     */
    public int openCount = 0;
    /**
     * Tab index set by the navigation listener: 1 Documents, 2 Toolset, 3 Office, 4 Setting. It
     * stays 0 until the first selection. onResume only acts when it is 1.
     */
    public int selectedTab = 0;
    public Dialog permissionDialog;
    public Dialog rateDialogContent;
    public SharedPreferences.Editor sharedPreferencesEditor;
    public SharedPreferences secondPreferences;
    /**
     * star_count is replaced by the rating bar's count on submit. rateCount and ratestatus mirror
     * int_value and booll_value in my_pref1, and are reloaded before each use.
     */
    public int star_count = 4;
    public int rateCount = 1;
    public boolean ratestatus = true;
    /**
     * True after showFragment puts a tab fragment in place. onBackPressed reads it to pop back to
     * Documents instead of finishing, then clears it.
     */
    public boolean toolsfragment = false;
    public FolioReader folioReader;
    /**
     * Parent folders already recorded by JsonTask in the current scan. It is cleared at the start
     * of each doInBackground and keeps the folder list to one entry per folder.
     */
    public ArrayList<String> path_Directrory = new ArrayList<>();

    static {
        imageSuffixes = new SelectImpdfctivity.ImageTypeList();
    }

    /**
     * Any entry that is not a regular file, such as a directory, returns true at once. A regular
     * file is rejected when its name starts with a dot or its length is zero. Otherwise it passes
     * only if its name ends with one of imageSuffixes. Example: a zero-byte photo.jpg is rejected
     * before the suffix loop runs.
     */
    public static boolean isSupportedPdf(File file) {
        String name;
        if (!file.isFile()) {
            return true;
        }
        name = file.getName();
        if (name.startsWith(".") || file.length() == 0) {
            return false;
        }

        for (int pos = 0; pos < imageSuffixes.size(); ++pos) {
            if (name.endsWith((String) imageSuffixes.get(pos))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Logs the clicked path, then opens it through openDocument like the other pdf callbacks.
     */
    @Override
    public void onPdfClicked(Pdf pdf) {
        TextBuilder.appendAndLog(TextBuilder.builderOf("str:::::::33333333:::onPdfClicked:::::"), pdf.path, "llllllllllllll");
        openDocument(pdf.path);
    }

    @Override
    public void onPdfSelected(Pdf pdf) {
        openDocument(pdf.path);
    }

    /**
     * Runs a transaction on the static fragmentManager against the replace_fragment container,
     * always with the tag PDFToolsActivity whatever the fragment's class. onActivityResult and
     * onBackPressed look up that same tag string. Setting toolsfragment afterwards is what lets
     * onBackPressed return to the Documents tab.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.d();
        transaction.l(R.id.replace_fragment, fragment, "PDFToolsActivity");
        transaction.c("PDFToolsActivity");
        transaction.f();
        toolsfragment = true;

    }

    /**
     * Reads one fixed bundled asset line by line. Lines are rejoined with a newline between them
     * but none at the end, so the lines "{" and "}" become "{\n}". An IOException only logs and
     * leaves the string null. ReadLocator.a receives the string either way, and any exception it
     * throws gives null, so callers must handle a null locator.
     */
    public ReadLocator readLastLocator() {
        String jsonString = null;
        InputStream inputStream;
        BufferedReader reader = null;
        String text;
        try {
            inputStream = getAssets().open("Locators/LastReadLocators/last_read_locator_1.json");
            reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder jsonBuilder = new StringBuilder();
            boolean isFirstLine = true;

            while ((text = reader.readLine()) != null) {

                // The flag puts the separator before every line but the first, so no trailing
                // newline is ever added.
                if (isFirstLine) {
                    isFirstLine = false;

                } else {
                    jsonBuilder.append('\n');
                }
                jsonBuilder.append(text);
            }
            jsonString = jsonBuilder.toString();
        } catch (IOException e) {
            Log.e("HomeActivity", "Error opening asset Locators/LastReadLocators/last_read_locator_1.json");
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("HomeActivity", "Error closing asset Locators/LastReadLocators/last_read_locator_1.json");
                }
            }
        }

        try {
            return ReadLocator.a(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Chooses the route by substring, not by extension. Any path containing ".epub", even
     * /books/a.epub.pdf, goes to FolioReader. Everything else starts PDFViewerAcpdfity with the
     * path under the extra key com.cymelia.pdfeditor.allpdf.PDF_LOCATION. openCount is bumped
     * first, on every call.
     */
    public void openDocument(String fileLocationPath) {
        ++openCount;
        if (fileLocationPath.contains(".epub")) {
            // The config comes from AppUtil.Companion.a, or is a new Config when that returns
            // null. It goes through c with VERTICAL_AND_HORIZONTAL and is stored on folioReader
            // together with the last-read locator, before FolioReader.n.b gets the path.
            // folioReader is assigned in onCreate, so this branch depends on onCreate having run.
            ReadLocator readLocator = readLastLocator();
            Config config = AppUtil.Companion.a(getApplicationContext());
            if (config == null) {
                config = new Config();
            }

            config.c(Config.AllowedDirection.VERTICAL_AND_HORIZONTAL);
            folioReader.h = readLocator;
            folioReader.b = config;
            folioReader.c = true;
            FolioReader.n.b(fileLocationPath);
        } else {
            Log.d("uuuuuuuuuu", "====intentttt====");
            // Non-epub paths, including null-free paths of any other type, are handed to the
            // viewer activity. The viewer receives the path as a plain string extra.
            Intent intent = new Intent(Main_BrowsePDFActipdfty.this, PDFViewerAcpdfity.class);
            intent.putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", fileLocationPath);
            Log.d(tag, "Pdf location " + fileLocationPath);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * On API 30 and up only all-files access counts. Below that, read and write must both be
     * granted, so granting only one of them still returns false.
     */
    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // if sdk30 or more than 30
            if (Environment.isExternalStorageManager()) {
                return true;
            }

        } else {
            int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }

        return false;
    }

    /**
     * Raises both AppOpenManagerNew flags before the system prompt, then requests
     * POST_NOTIFICATIONS with request code 1011, which onRequestPermissionsResult handles. That
     * permission constant exists only from API 33. The callers here reach this method only at that
     * level or after an earlier 1011 request.
     */
    public void requestNotificationPermission() {
        AppOpenManagerNew.blockAppOpen = true;
        AppOpenManagerNew.skipAppOpen = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 500);
        String pre_Perm = Manifest.permission.POST_NOTIFICATIONS;
        ActivityCompat.shouldShowRequestPermissionRationale(this, pre_Perm);
        ActivityCompat.requestPermissions(this, new String[]{pre_Perm}, 1011);
    }

    /**
     * Both branches use request code 1, so onRequestPermissionsResult treats them the same way. On
     * API 30 and up the request names MANAGE_EXTERNAL_STORAGE. Below that, write and read are
     * asked for together, with write first in the array.
     */
    public void requestStoragePermission() {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // sdk 30 and above asks for all-files access
            String all_Permission = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
            ActivityCompat.shouldShowRequestPermissionRationale(this, all_Permission);
            ActivityCompat.requestPermissions(this, new String[]{all_Permission}, 1);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }

    }

    /**
     * Does nothing below API 33. Without notification permission it only asks for it, and the
     * counter is touched only once that permission is granted and Glob.rate_show_main is set.
     * Trace from an empty my_pref1: int_value reads 1, no dialog, and 2 is stored. The next call
     * reads 2 with booll_value false, so booll_value becomes true, the dialog may show, and 3 is
     * stored because ratestatus was read before the write. After that nothing changes.
     */
    public void showRatingIfDue() {
        if (Build.VERSION.SDK_INT >= 33) {
            boolean hasPermission = ContextCompat.checkSelfPermission(Main_BrowsePDFActipdfty.this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                requestNotificationPermission();
            } else {
                sharedPreferences = getSharedPreferences("my_pref1", 0);
                sharedPreferencesEditor = sharedPreferences.edit();
                rateCount = sharedPreferences.getInt("int_value", 1);
                ratestatus = sharedPreferences.getBoolean("booll_value", false);
                secondPreferences = getSharedPreferences("my_pref_second", 0);
                // Besides count 2, the dialog needs pdfExitFStatus false. While rateOnetPdf is
                // still false it also needs Glob.rate_flag1 false, and the dialog's close button
                // sets that flag.
                if (Glob.rate_show_main) {
                    if (rateCount == 2 && !ratestatus) {
                        sharedPreferencesEditor.putBoolean("booll_value", true);
                        sharedPreferencesEditor.apply();
                        if (PreferenceManager.getDefaultSharedPreferences(MyApplication.instance.getApplicationContext()).getBoolean("rateOnetPdf", false)) {
                            if (!PreferenceManager.getDefaultSharedPreferences(MyApplication.instance.getApplicationContext()).getBoolean("pdfExitFStatus", false))
                                showRateDialog();
                        } else if (!Glob.rate_flag1) {
                            if (!PreferenceManager.getDefaultSharedPreferences(MyApplication.instance.getApplicationContext()).getBoolean("pdfExitFStatus", false))
                                showRateDialog();
                        }
                    }
                    // Uses the ratestatus value read at the top of the method, so the call that
                    // sets booll_value to true still increments the count once more.
                    if (!ratestatus) {
                        rateCount++;
                        sharedPreferencesEditor.putInt("int_value", rateCount);
                        sharedPreferencesEditor.apply();
                    }
                }
            }
        }
    }

    /**
     * Builds a new Dialog on each call and stores it in rateDialogContent, which the click
     * handlers below dismiss. Every way out sets Glob.rate_show to true: share, rate, close and
     * the dismiss listener.
     */
    public void showRateDialog() {
        rateDialogContent = new Dialog(this);
        rateDialogContent.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateDialogContent.setContentView(R.layout.dialog_rate);
        rateDialogContent.setCanceledOnTouchOutside(false);
        rateDialogContent.setCancelable(true);
        rateDialogContent.getWindow().setLayout(-1, -1);
        rateDialogContent.getWindow().getAttributes().windowAnimations = R.style.dialog_theme1;
        rateDialogContent.getWindow().addFlags(67108864);
        rateDialogContent.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Glob.rate_show = true;


            }


        });

        TextView tv_rate = (TextView) rateDialogContent.findViewById(R.id.rate_us);
        TextView tv_share = (TextView) rateDialogContent.findViewById(R.id.shareapp);
        ImageView dismiss = (ImageView) rateDialogContent.findViewById(R.id.img_close);
        // The bar allows up to five stars and accepts both touch and click. getCount at submit
        // time is the only value used, so the empty change listener below has no effect on the
        // result.
        final RatingBar ratingBar = rateDialogContent.findViewById(R.id.dialogRatingBar);
        ratingBar.setMaxCount(5);
        ratingBar.setFillDrawableRes(R.drawable.fr_ic_star_selected);
        ratingBar.setEmptyDrawableRes(R.drawable.fr_ic_star_unselected);
        ratingBar.setSpace(20);
        ratingBar.setTouchRating(true);
        ratingBar.setClickRating(true);

        // Dismisses first, then shares plain text made of the chooser title, a newline and the
        // store listing for this package. If the package lookup throws, the text ends with the
        // literal word null. Any exception in the handler is swallowed, so a failed share shows
        // nothing.
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    Glob.rate_show = true;
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, 500);
                    rateDialogContent.dismiss();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    String shareMessage = getString(R.string.chooser_title)+"\n";
                    String packageId = null;
                    try
                    {
                        packageId = MyApplication.instance.getApplicationContext().getPackageName();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    shareMessage = shareMessage+ "https://play.google.com/store/apps/details?id=" + packageId;
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(intent, "choose one"));
                }
                catch(Exception e)
                {
                }
            }
        });


        // Reads the star count after dismissing. Above 3 stars, the first such rating only sets
        // rateOnetPdf. A later one also sets pdfExitFStatus and Glob.rate_flag1, and
        // pdfExitFStatus stops all future prompts. Example: 4 stars, then 5 stars on a later
        // prompt, ends the prompts. In both cases the market uri opens, with the web listing as
        // fallback. Three or fewer stars go to FeedbackRateActivity, with the count in
        // Glob.send_star.
        tv_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateDialogContent.dismiss();
                Glob.rate_show = true;
                star_count = ratingBar.getCount();
                if (star_count > 3) {
                    if (PreferenceManager.getDefaultSharedPreferences(MyApplication.instance.getApplicationContext()).getBoolean("rateOnetPdf", false)) {
                        Glob.rate_flag1 = true;
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                        editor.putBoolean("pdfExitFStatus", true);
                        editor.apply();
                    } else {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                        editor.putBoolean("rateOnetPdf", true);
                        editor.apply();
                    }


                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.rate_toast), Toast.LENGTH_SHORT).show();

                    try {
                        String packageName = MyApplication.instance.getApplicationContext().getPackageName();

                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException ignored) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                    }
                    catch (Exception e)
                    {
                    }
                } else {
                    Glob.send_star = star_count;
                    startActivity(new Intent(Main_BrowsePDFActipdfty.this, FeedbackRateActivity.class));
                }
            }
        });
        // Sets Glob.ratecancle and Glob.rate_flag1. The second flag keeps showRatingIfDue from
        // showing the dialog while rateOnetPdf is still false.
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateDialogContent.dismiss();
                Glob.rate_show = true;
                Glob.ratecancle = true;
                Glob.rate_flag1 = true;
            }
        });
        rateDialogContent.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        // The AppOpenManagerNew flags are raised before the dialog is shown, the same order the
        // permission flows use.
        AppOpenManagerNew.blockAppOpen = true;
        AppOpenManagerNew.skipAppOpen = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 500);
        rateDialogContent.show();
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(RatingBar ratingBar, int count, boolean fromUser) {

            }
        });
    }

    /**
     * Shows the shared permissionDialog, so onCreate must build it before any caller runs. Its
     * button opens the all-files-access screen for this package, or the app details screen if that
     * activity is missing, both with request code 333. onActivityResult then either dismisses the
     * dialog and starts a scan, or calls this method again. The dialog cannot be cancelled, so it
     * stays until access is granted. Each call reattaches the listeners, replacing the old ones.
     */
    public void showAllFilesDialog() {

        AppOpenManagerNew.blockAppOpen = true;
        AppOpenManagerNew.skipAppOpen = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 500);
        permissionDialog.show();
        permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }


        });

        ((TextView) this.permissionDialog.findViewById(R.id.btn_mdata)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 500);
                try {
                    // Both intents carry this package as a package: uri, so each settings screen
                    // opens on this app directly.
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 333);
                } catch (ActivityNotFoundException ignored) {
                    Intent intent2 = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent2.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent2, 333);
                }
            }
        });
    }

    /**
     * Logs, reports the Remove_ADS_float_btn event and opens Remove_Ads_Activity. Nothing in this
     * method browses files. The empty bundle is not passed anywhere.
     */
    public void browsePDF(View view) {

        Log.d(">>>>hhllll............", "share_app_float_btn------   ");
        Bundle extraBundle = new Bundle();
        YandexMetrica.reportEvent("Remove_ADS_float_btn");
        startActivity(new Intent(Main_BrowsePDFActipdfty.this, Remove_Ads_Activity.class));
    }

    /**
     * Sends the tool index to the static toolHandler of PDFToolsAcpdfity_Fragment, which must be
     * non-null when this runs. obtainMessage first puts the index into what, but what is then
     * overwritten with 1, so the receiver finds the index only under the bundle key int. Example:
     * position 4 arrives as what 1 with int 4.
     */
    @Override
    public void onToolClicked(int position) {

        Message msg = PDFToolsAcpdfity_Fragment.toolHandler.obtainMessage(position);
        Bundle data = new Bundle();
        data.putInt("int", position);
        msg.setData(data);
        msg.what = 1;
        PDFToolsAcpdfity_Fragment.toolHandler.sendMessage(msg);


    }

    /**
     * Opens PDFToolsActivity as a separate activity, unlike the Toolset tab, which shows a
     * fragment inside this screen.
     */
    public void toolsPDF(View view) {
        Intent intent = new Intent(Main_BrowsePDFActipdfty.this, PDFToolsActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the file only when isClickable is false. A true flag makes this call do nothing.
     */
    @Override
    public void onPdfOpenRequested(Pdf pdf, boolean isClickable) {

        if (!isClickable) {
            openDocument(pdf.path);
        }
    }

    /**
     * Any result that carries data is first handed to the fragment tagged PDFToolsActivity, if one
     * exists, before the request codes are checked. So code 1024 from the folder picker reaches
     * only that fragment, because no branch below handles it.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Fragment toolsFragment = getSupportFragmentManager().C("PDFToolsActivity");
        if (toolsFragment != null && data != null) {
            toolsFragment.onActivityResult(requestCode, resultCode, data);
        }
        // Request 101 comes back from the settings screen opened by the denial dialog. If access
        // is still missing it asks again. Otherwise it runs the rating check on API 33 and up,
        // reports the grant and returns.
        if (requestCode == 101) {
            if (!hasStoragePermission()) {
                requestStoragePermission();
            } else {
                if (Build.VERSION.SDK_INT >= 33) {
                    showRatingIfDue();
                }
                Log.d("pdff_EVENT-", "Permission_Act_per_alllow");
                YandexMetrica.reportEvent("Permission_Act_per_alllow");
                return;
            }
        }

        // Treats the returned uri path as a file path. Only the part after the first colon, up to
        // any second colon, is kept. For example, /tree/primary:Documents/a.pdf becomes
        // Documents/a.pdf. getAbsolutePath then resolves that relative path against the process's
        // working directory before openDocument receives it.
        if ((requestCode == 1) && (resultCode == -1)) {
            Uri treeUri = data.getData();
            if (treeUri != null) {
                String path = treeUri.getPath();
                String absPath = path.contains(":") ? path.split(":")[1] : path;
                File file = new File(absPath);
                String pdfFolderPathString = file.getAbsolutePath();
                openDocument(pdfFolderPathString);
                return;
            } else {
                Log.d(tag, "Uri is null");
            }
        }

        // Handled only on API 30 and up. Granted access dismisses permissionDialog if it is
        // showing, starts a JsonTask scan, and on API 33 and up runs the rating check. Otherwise
        // the dialog is shown again, which keeps the request loop going.
        if (requestCode == 333) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    if (permissionDialog.isShowing()) {
                        permissionDialog.dismiss();
                    }
                    new JsonTask().execute(new String[0]);
                    if (Build.VERSION.SDK_INT >= 33) {
                        showRatingIfDue();
                    }
                } else {
                    showAllFilesDialog();
                }
            }
        }


    }

    /**
     * Checks run in priority order. An open search in Document_frpdft is closed and the drawer
     * unlocked. Otherwise, if drawerLayout.e(3) gives a view that passes DrawerLayout.n, only
     * drawerLayout.d(false) is called. Failing that, the tool progress view sets exitBlocked, a
     * tools tab is popped back to Documents, and finishAffinity runs only when no tools tab is
     * active and exitBlocked is false.
     */
    @Override
    public void onBackPressed() {
        if (Document_frpdft.searchView.isSearchOpen()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            Document_frpdft.searchView.closeSearch();


        } else {
            DrawerLayout drawerLayout2 = drawerLayout;
            View startDrawer = drawerLayout2 != null ? drawerLayout2.e(3) : null;
            if (startDrawer == null || !DrawerLayout.n(startDrawer)) {
                // A close control with visibility 0 cancels the running tool progress and sets
                // exitBlocked. A progress layout that is not visible clears it. When the progress
                // view is null, exitBlocked keeps its old value, so a true left from earlier still
                // prevents exit.
                View progressView = PDFToolsAcpdfity_Fragment.progressLayout;
                if (progressView != null) {
                    if (progressView.findViewById(R.id.close_progress_view).getVisibility() == 0) {
                        exitBlocked = true;
                        PDFToolsAcpdfity_Fragment.cancelProgress();

                    } else if (PDFToolsAcpdfity_Fragment.progressLayout.getVisibility() != View.VISIBLE) {
                        exitBlocked = false;
                    }
                }

                // If toolsfragment is set but no fragment carries the tag, the press does nothing
                // at all, because the finish branch sits under the else of toolsfragment.
                Fragment mainFragment = fragmentManager.C("PDFToolsActivity");
                if (toolsfragment) {
                    if (mainFragment != null) {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fragmentManager.N();
                        bottomNavigation.setSelectedItemId(R.id.Documents);
                        toolsfragment = false;
                    }
                } else if (!exitBlocked) {
                    finishAffinity();
                }
            } else {
                drawerLayout.d(false);
            }
        }
    }

    /**
     * Order matters here. The language is applied before setContentView, the static views and
     * fragmentManager are set before the permission branches, and permissionDialog is built before
     * showAllFilesDialog can run. folioReader is assigned only after the permission branches, and
     * openDocument's epub path depends on it.
     */
    @SuppressLint({"ResourceAsColor", "ResourceType"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glob.setLanguage(this, Glob.getLanValue(this, "en"));
        // On API 26 and up the second call replaces the first and sets both light flags. From 23
        // to 25 only the light status bar flag is set.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            if (Build.VERSION.SDK_INT >= 26) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

            }
        }
        // API 23 itself takes the else branch, which colours only the status bar. Above 23 the
        // navigation bar is also white.
        if (Build.VERSION.SDK_INT > 23) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        } else {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
        // Log the first caller frames of the current stack
        int x = 1;
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // Logs stack frames 1 to 6. The loop relies on logAndAdvance returning the next
        // index (x plus the step of 1); otherwise it never ends. The stack must also hold at least
        // 7 frames.
        for (; x < 7; ) {
            StringBuilder strBuild = CommonHelpers.newBuilderWithInt(x, " : ");
            x = AppUtils.logAndAdvance(stackTraceElements[x], strBuild, ">>>>>_..thread..", x, 1);
        }
        setContentView(R.layout.actbrowse_pdf);
        YandexMetrica.reportEvent("main_act_oncreate");
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);


        SharedPreferences SP = getApplicationContext().getSharedPreferences("MyPref", 0);

        // This read uses 0 as the default for int_value, while the granted branches below read
        // again with default 1. On those paths these field values are overwritten before the
        // counter logic uses them.
        sharedPreferences = getSharedPreferences("my_pref1", Context.MODE_PRIVATE);
        sharedPreferencesEditor = sharedPreferences.edit();
        rateCount = sharedPreferences.getInt("int_value", 0);
        ratestatus = sharedPreferences.getBoolean("booll_value", false);
        secondPreferences = getSharedPreferences("my_pref_second", Context.MODE_PRIVATE);


        toolbar = findViewById(R.id.toolbar_browse_pdf);
        ViewPager viewpager = findViewById(R.id.view_pager_browse_pdf);
        MaterialSeaVew searcview = findViewById(R.id.search_view);
        bottomNavigation = findViewById(R.id.navigationView);
        fragmentContainer = findViewById(R.id.replace_fragment);
        fabButton = findViewById(R.id.fab);
        smallNativeLayout = findViewById(R.id.small_native_rel);
        frameLayout = findViewById(R.id.native_small_frame);
        adTextLayout = findViewById(R.id.ll_adstext);
        shimmerLayout = findViewById(R.id.shimmerLayout);


        // When ads are not removed, a native ad is requested for Glob.home_google_native. A loaded
        // ad only hides the shimmer placeholder, and a failure hides the whole small native row.
        // AppUtils.buildAdRequest receives an extras bundle with max_ad_content_rating and the
        // AdMob adapter class.
        if (!MyApplication.instance.isAdsRemoved()) {
            final String adUnitId = Glob.home_google_native;
            Log.e("nativebannerads----", "nativebanner_call");
            Bundle bundle = new Bundle();
            MyApplication.analytics.a(bundle,"nativebanner_call");
            YandexMetrica.reportEvent("nativebanner_call");
            AdLoader adLoader = new AdLoader.Builder(this, adUnitId)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull NativeAd ad) {
                            shimmerLayout.setVisibility(View.GONE);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            smallNativeLayout.setVisibility(View.GONE);
                        }
                    })
                    .build();
            Bundle extras = new Bundle();
            adLoader.loadAd(AppUtils.buildAdRequest(extras, "max_ad_content_rating", Glob.max_ad_content_rating, AdMobAdapter.class, extras));

            // An AppOpenManagerNew is created only when none exists and MyApplication.instance is
            // set. An interstitial is preloaded unless Glob.issplash_intercall is true.
            if (AppOpenManagerNew.instance == null) {
                if (MyApplication.instance != null) {
                    new AppOpenManagerNew(MyApplication.instance);
                }
            }
            if (!Glob.issplash_intercall) {
                GoogleInterAds.loadInterstitial(Main_BrowsePDFActipdfty.this);
            }

        } else {
            smallNativeLayout.setVisibility(View.GONE);
        }
        // The toggle is attached by hand. The list drawerLayout.t is created if missing, because
        // the add needs it to exist. Then e receives 1.0f or 0.0f depending on whether the view
        // from b.e(8388611) passes DrawerLayout.n.
        drawerLayout = findViewById(R.id.drawer_layout);
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar);
        if (drawerLayout.t == null) {
            drawerLayout.t = new ArrayList<>();
        }
        drawerLayout.t.add(actionBarDrawerToggle);
        View startDrawer = actionBarDrawerToggle.b.e(8388611);
        if (startDrawer != null && DrawerLayout.n(startDrawer)) {
            actionBarDrawerToggle.e(1.0f);
        } else {
            actionBarDrawerToggle.e(0.0f);
        }
        DrawerArrowDrawable arrowDrawable = actionBarDrawerToggle.c;
        View startDrawerAgain = actionBarDrawerToggle.b.e(8388611);
        int contentDescription = (startDrawerAgain != null && DrawerLayout.n(startDrawerAgain)) ? actionBarDrawerToggle.e : actionBarDrawerToggle.d;
        // f is set right after the warning, so it is logged at most once for this toggle.
        if (!actionBarDrawerToggle.f && !actionBarDrawerToggle.a.a()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            actionBarDrawerToggle.f = true;
        }
        // The drawable from c and the content description chosen above go to a.b. Then c.a
        // receives the black colour resource.
        actionBarDrawerToggle.a.b(arrowDrawable, contentDescription);
        actionBarDrawerToggle.c.a(getResources().getColor(R.color.black));
        // Assigned before any transaction below, and the static showFragment relies on it.
        fragmentManager = getSupportFragmentManager();
        // A full-window permission dialog built once per onCreate. It is not cancellable, so it
        // closes only through the dismiss in onActivityResult.
        this.permissionDialog = new Dialog(this, R.style.Exi_diolog_theme);
        this.permissionDialog.setContentView(R.layout.v_dialog_permission);
        this.permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.permissionDialog.getWindow().setLayout(-1, -1);
        this.permissionDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_theme1;
        this.permissionDialog.getWindow().addFlags(67108864);
        this.permissionDialog.setCancelable(false);
        // Storage access is checked per version. From API 30 up, all-files access is required, and
        // without it the dialog is shown. Older versions use the read and write runtime
        // permissions with request code 1. Each granted path starts a JsonTask and runs the rating
        // counter.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!Environment.isExternalStorageManager()) {
                showAllFilesDialog();
            } else {
                // onCreate already runs on the UI thread, so runOnUiThread starts the task at
                // once. AsyncTask.execute must be called from that thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new JsonTask().execute(new String[0]);


                    }
                });
                // On API 33 and up, showRatingIfDue first asks for notification permission and
                // skips the counter until it is granted.
                showRatingIfDue();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                showAllFilesDialog();
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new JsonTask().execute(new String[0]);
                    }
                });
                // showRatingIfDue does nothing below API 33, so the same counter steps appear
                // here. One difference: the stored value is rateCount + 1, while the field keeps
                // the old count.
                sharedPreferences = getSharedPreferences("my_pref1", Context.MODE_PRIVATE);
                sharedPreferencesEditor = sharedPreferences.edit();
                rateCount = sharedPreferences.getInt("int_value", 1);
                ratestatus = sharedPreferences.getBoolean("booll_value", false);
                secondPreferences = getSharedPreferences("my_pref_second", Context.MODE_PRIVATE);
                if (Glob.rate_show_main) {
                    if (rateCount == 2 && !ratestatus) {
                        sharedPreferencesEditor.putBoolean("booll_value", true);
                        sharedPreferencesEditor.apply();
                        if (PreferenceManager.getDefaultSharedPreferences(MyApplication.instance.getApplicationContext()).getBoolean("rateOnetPdf", false)) {

                            if (!PreferenceManager.getDefaultSharedPreferences(MyApplication.instance.getApplicationContext()).getBoolean("pdfExitFStatus", false))
                                showRateDialog();
                        } else if (!Glob.rate_flag1) {
                            if (!PreferenceManager.getDefaultSharedPreferences(MyApplication.instance.getApplicationContext()).getBoolean("pdfExitFStatus", false))
                                showRateDialog();
                        }
                    }
                    if (!ratestatus) {
                        sharedPreferencesEditor.putInt("int_value", rateCount + 1);
                        sharedPreferencesEditor.apply();
                    }
                }
            }
        } else if (!hasStoragePermission()) {
            requestStoragePermission();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new JsonTask().execute(new String[0]);
                }
            });
            // This path opens my_pref1 through secondPreferences and its editor, so the keys match
            // the other branches. my_pref_second is not loaded on this path.
            secondPreferences = getSharedPreferences("my_pref1", Context.MODE_PRIVATE);
            sharedPreferencesEditor = secondPreferences.edit();
            rateCount = secondPreferences.getInt("int_value", 1);
            ratestatus = secondPreferences.getBoolean("booll_value", false);
            if (Glob.rate_show_main) {
                if (rateCount == 2 && !ratestatus) {
                    sharedPreferencesEditor.putBoolean("booll_value", true);
                    sharedPreferencesEditor.apply();
                    if (PreferenceManager.getDefaultSharedPreferences(MyApplication.instance.getApplicationContext()).getBoolean("rateOnetPdf", false)) {

                        if (!PreferenceManager.getDefaultSharedPreferences(MyApplication.instance.getApplicationContext()).getBoolean("pdfExitFStatus", false))
                            showRateDialog();
                    } else if (!Glob.rate_flag1) {
                        if (!PreferenceManager.getDefaultSharedPreferences(MyApplication.instance.getApplicationContext()).getBoolean("pdfExitFStatus", false))
                            showRateDialog();
                    }
                }
                if (!ratestatus) {
                    rateCount++;
                    sharedPreferencesEditor.putInt("int_value", rateCount);
                    sharedPreferencesEditor.apply();
                }
            }
        }

        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator_layout_browse_pdf);
        // From here on sharedPreferences holds the default preferences, not my_pref1.
        // showRatingIfDue reloads my_pref1 for itself.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (sharedPreferences.getBoolean("prefs_grid_view_enabled", false)) {
            // Thumbnail generation runs on the shared thread-pool executor only when grid view is
            // enabled in the default preferences.
            new Utils.BackgroundGenerateThumbnails(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        // The activity is stored in fields of FolioReader.a() and FolioReader.n, and folioReader
        // keeps FolioReader.n. openDocument and the view-intent path below configure that same
        // object, so this must run before either one.
        FolioReader.a().e = Main_BrowsePDFActipdfty.this;
        FolioReader folioReader1 = FolioReader.n;
        folioReader1.f = Main_BrowsePDFActipdfty.this;
        folioReader1.g = Main_BrowsePDFActipdfty.this;


        folioReader = folioReader1;

        // The first content fragment uses the tag Document_fragment, so the PDFToolsActivity
        // lookups in onBackPressed do not find it.
        FragmentTransaction transaction = fragmentManager.d();
        transaction.l(R.id.replace_fragment, new Document_frpdft(), "Document_fragment");
        transaction.c("Document_fragment");
        transaction.f();

        // Created on the main thread without a looper argument, so it uses that thread's looper. A
        // message with what 1 clicks the Documents item view. Returning false lets the Handler's
        // own handleMessage run as well.
        mainHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                int i = message.what;
                if (i == 1) {
                    bottomNavigation.findViewById(R.id.Documents).performClick();
                    message.what = 0;
                }
                return false;
            }
        });

        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Documents installs a new Document_frpdft directly and leaves toolsfragment as it
                // is. The other three tabs go through showFragment, which sets the flag, so back
                // from any of them returns to Documents.
                if (menuItem.getItemId() == R.id.Documents) {
                    selectedTab = 1;
                    FragmentTransaction transaction = fragmentManager.d();
                    transaction.l(R.id.replace_fragment, new Document_frpdft(), "Document_fragment");
                    transaction.c("Document_fragment");
                    transaction.f();

                } else if (menuItem.getItemId() == R.id.Toolset) {

                    selectedTab = 2;

                    showFragment(new PDFToolsAcpdfity_Fragment());
                } else if (menuItem.getItemId() == R.id.Office) {
                    selectedTab = 3;

                    showFragment(new MyCreatinFIleFragemtn());
                } else if (menuItem.getItemId() == R.id.Setting) {

                    selectedTab = 4;

                    showFragment(new Ebookreader());
                }
                return true;
            }
        });
        LinearLayout splashLayout = findViewById(R.id.splashscreen);

        // A launch that carries data shows the splash layout for 2000 ms and then opens the data
        // through FolioReader, whatever the file type. The path is taken from getPathFromURI when
        // the resolver returns one, otherwise from the raw uri path.
        final Intent i = getIntent();
        if (i != null) {
            apputilsmyapp.log(" ebook pdf view 1");
            if (i.getData() != null) {
                apputilsmyapp.log(" ebook pdf view 3");
                splashLayout.setVisibility(View.VISIBLE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        splashLayout.setVisibility(View.GONE);

                        Log.d(">>>>>>>kkkk", "........intent.getData()......" + i.getDataString());
                        File file1 = null;
                        String path = getIntent().getData().getPath();
                        Log.d(">>>>>>>kkkk", ".......path......" + path);
                        File file = new File(path);

                        String path1 = getPathFromURI(getIntent().getData());
                        Log.d(">>>>>>>kkkk", ".......dataPath......" + path1);
                        if (path1 != null) {
                            file1 = new File(path1);
                        }


                        ReadLocator readLocator = readLastLocator();
                        Config config = AppUtil.Companion.a(
                                getApplicationContext());
                        if (config == null) {
                            config = new Config();
                        }
                        config.c(Config.AllowedDirection.VERTICAL_AND_HORIZONTAL);
                        folioReader.h = readLocator;

                        // Both branches pass the same config. Only the path differs, with the
                        // resolver path preferred over the uri path.
                        if (path1 == null) {
                            folioReader.b = config;
                            folioReader.c = true;
                            FolioReader.n.b(path);
                        } else {
                            folioReader.b = config;
                            folioReader.c = true;
                            FolioReader.n.b(path1);
                        }


                    }
                }, 2000);
            } else {
                apputilsmyapp.log("  pdf view 4");


            }
        }
        // Both branches select Documents, so the night-mode preference does not change the
        // starting tab.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_night_mode_enabled", false)) {
            bottomNavigation.setSelectedItemId(R.id.Documents);
        } else {
            bottomNavigation.setSelectedItemId(R.id.Documents);

        }

        LinearLayout menu_Setting = findViewById(R.id.menu_Setting);
        LinearLayout menuFeedBack = findViewById(R.id.menu_f_feedback);
        LinearLayout menu_shareapp = findViewById(R.id.menu_shareapp);
        LinearLayout menu_rateus = findViewById(R.id.menu_rateus);
        LinearLayout menu_languagee = findViewById(R.id.menu_languagee);
        LinearLayout menu_adsremove = findViewById(R.id.menu_adsremove);
        LinearLayout menu_Favourite_file = findViewById(R.id.menu_Favourite_file);
        LinearLayout lll_all_file = findViewById(R.id.menu_folders);
        LinearLayout lll_filemanager = findViewById(R.id.menu_filemanager);
        LinearLayout lll_all_images = findViewById(R.id.menu_imagesall);
        LinearLayout menu_md_tools = findViewById(R.id.menu_nav_tools);

        // Removing ads hides both the floating button and the drawer's remove-ads entry. Otherwise
        // both are shown.
        if (MyApplication.instance.isAdsRemoved()) {
            fabButton.setVisibility(View.GONE);
            menu_adsremove.setVisibility(View.GONE);
        } else {
            fabButton.setVisibility(View.VISIBLE);
            menu_adsremove.setVisibility(View.VISIBLE);
        }

        // Every drawer handler below calls drawerLayout.c() before it does anything else.
        menu_Setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.c();
                YandexMetrica.reportEvent("navigat_drawer_setting");
                (Main_BrowsePDFActipdfty.this).startActivity(new Intent(Main_BrowsePDFActipdfty.this, SettingsAcpdfty.class));

            }
        });

        menuFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.c();
                (Main_BrowsePDFActipdfty.this).startActivity(new Intent(Main_BrowsePDFActipdfty.this, FeedbackActivity.class));

            }
        });

        menu_shareapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.c();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 500);
                SepdfngsFragment.shareApp(Main_BrowsePDFActipdfty.this);
                YandexMetrica.reportEvent("share_app_naviget_drawer");
            }
        });

        menu_rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.c();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 500);
                YandexMetrica.reportEvent("navigat_drawer_rateuse");
                Utils.launchMarket(Main_BrowsePDFActipdfty.this);
            }
        });

        lll_all_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.c();
                Intent i = new Intent(Main_BrowsePDFActipdfty.this, ViewImagesApdfty.class);
                // Passes the AllPdf folder inside the public Pictures directory as the Allimages
                // extra, with a trailing slash.
                i.putExtra("Allimages", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/AllPdf/");
                Main_BrowsePDFActipdfty.this.startActivity(i);
            }
        });

        menu_languagee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.c();
                // Glob.s_lun is set before LanguageActivity opens, so that activity can tell it
                // was opened from this drawer.
                Glob.s_lun = true;
                Intent i = new Intent(Main_BrowsePDFActipdfty.this, LanguageActivity.class);
                Main_BrowsePDFActipdfty.this.startActivity(i);

            }
        });
        menu_adsremove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.c();
                Intent i = new Intent(Main_BrowsePDFActipdfty.this, Remove_Ads_Activity.class);
                Main_BrowsePDFActipdfty.this.startActivity(i);

            }
        });

        menu_Favourite_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.c();
                Bundle bundle = new Bundle();
                YandexMetrica.reportEvent("navigat_drawer_All_file");
                FragmentTransaction transaction = fragmentManager.d();
                transaction.l(R.id.replace_fragment, new Document_frpdft(), "Document_fragment");
                transaction.c("Document_fragment");
                transaction.f();
                ((Main_BrowsePDFActipdfty) Main_BrowsePDFActipdfty.this).bottomNavigation.setSelectedItemId(R.id.Documents);

            }
        });
        // Opens NormalFilePickActivity with its folder list for up to 9 pdf files, using request
        // code 1024. onActivityResult has no branch for 1024, so a result with data reaches only a
        // fragment tagged PDFToolsActivity, if one exists.
        lll_all_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.c();
                YandexMetrica.reportEvent("navigat_drawer_folders_pdf");
                Intent i = new Intent(Main_BrowsePDFActipdfty.this, NormalFilePickActivity.class);
                i.putExtra("MaxNumber", 9);
                i.putExtra("Suffix",
                        new String[]{"pdf"});
                i.putExtra("isNeedFolderList", true);
                (Main_BrowsePDFActipdfty.this).startActivityForResult(i, 1024);

            }
        });
        lll_filemanager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.c();
                Bundle bundle = new Bundle();
                YandexMetrica.reportEvent("navigat_drawer_filemanager");
                Intent i = new Intent(Main_BrowsePDFActipdfty.this, StorageListAcpdfvity.class);
                Main_BrowsePDFActipdfty.this.startActivity(i);

            }
        });

        menu_md_tools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.c();
                Bundle bundle = new Bundle();
                YandexMetrica.reportEvent("navigat_drawer_tools");
                Intent i = new Intent(Main_BrowsePDFActipdfty.this, PDFToolsActivity.class);
                Main_BrowsePDFActipdfty.this.startActivity(i);


            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); // Unregister your activity from EventBus
    }

    // Resolves the file system path behind the opened content uri
    String getPathFromURI(Uri contentUri) {
        // Asks the resolver for the DATA column and returns the first column of the first row. A
        // null cursor, an empty result or any other failure ends in the outer catch and returns
        // null. The finally block still closes a cursor that was opened.
        Cursor cursor = null;
        try {
            String dataPath;
            try {
                String[] proj = {MediaStore.Files.FileColumns.DATA};
                cursor = getContentResolver().query(contentUri, proj, null, null, null);
                cursor.moveToFirst();
                dataPath = cursor.getColumnCount() > 0 ? cursor.getString(0) : null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return dataPath;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A background scan of media store images, newest first, that rebuilds Glob.arrayList_1 with
     * one VideoApdfnfo per parent folder, holding its bucket name. It is started on the UI thread
     * by onCreate and onActivityResult. onPostExecute then sets ad visibility from the number of
     * folders found.
     */
    public class JsonTask extends AsyncTask<String, String, String> {
        public ProgressDialog progressDialog;


        /**
         * Only creates the progress dialog. A failure here is ignored and leaves progressDialog
         * null.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                this.progressDialog = new ProgressDialog(Main_BrowsePDFActipdfty.this);
                this.progressDialog.setMessage("Please wait");
                this.progressDialog.setCancelable(false);
            } catch (Exception ignored) {
            }
        }

        @Override
        public String doInBackground(String... params) {
            // The shared list and the folder set are reset before the query, so each scan starts
            // empty.
            Glob.arrayList_1 = new ArrayList<>();
            Main_BrowsePDFActipdfty.this.path_Directrory.clear();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver = getContentResolver();
            String[] projection = {"_data", "bucket_display_name", "date_modified"};
            // Sorting by date_modified DESC records each folder at its newest image, and folders
            // appear in order of their latest change. For example, if A/1.jpg is newer than
            // B/2.jpg, A comes first.
            Cursor query = contentResolver.query(uri, projection, (String) null, (String[]) null, "date_modified DESC");
            if (query != null) {
                while (true) {
                    String absoluteFile;
                    String bucketName;
                    try {
                        // A missing column throws IllegalArgumentException from
                        // getColumnIndexOrThrow and ends the whole scan, not just that row.
                        // Failures for a single file below are ignored, and the loop moves on.
                        if (!query.moveToNext()) {
                            break;
                        }
                        absoluteFile = query.getString(query.getColumnIndexOrThrow("_data"));
                        bucketName = query.getString(query.getColumnIndexOrThrow("bucket_display_name"));
                    } catch (IllegalArgumentException ignored) {
                        break;
                    }
                    try {
                        File file = new File(absoluteFile);
                        if (file.exists()) {
                            boolean isSupportedPdf = isSupportedPdf(file);
                            String parent = file.getParent();
                            ArrayList<String> arrayList = Main_BrowsePDFActipdfty.this.path_Directrory;
                            // A folder is added once, at its first qualifying file. A file
                            // rejected by isSupportedPdf does not mark its folder, so a later
                            // matching file in the same folder can still add it.
                            boolean alreadyListed = !arrayList.isEmpty() && arrayList.contains(parent);
                            if (!alreadyListed && isSupportedPdf) {
                                Main_BrowsePDFActipdfty.this.path_Directrory.add(file.getParent());
                                VideoApdfnfo videoApdfnfo = new VideoApdfnfo();
                                videoApdfnfo.folderName = bucketName;
                                Glob.arrayList_1.add(videoApdfnfo);
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                query.close();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            try {
                if (Document_frpdft.adLayout != null) {
                    if (MyApplication.instance.isAdsRemoved()) {
                        Document_frpdft.adLayout.setVisibility(View.GONE);
                        smallNativeLayout.setVisibility(View.GONE);
                    } else if (Glob.arrayList_1.size() == 0) {
                        Document_frpdft.adLayout.setVisibility(View.GONE);
                        smallNativeLayout.setVisibility(View.GONE);
                    } else {
                        Document_frpdft.adLayout.setVisibility(View.VISIBLE);
                        smallNativeLayout.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Runs before super.onResume. Glob.openAds is cleared, and openCount is reset only at exactly
     * 16.
     */
    @Override
    public void onResume() {
        Glob.openAds = false;
        if (openCount == 16) {
            openCount = 0;
        }
        // The static recreateMain flag is cleared before recreate. Without that, the recreated
        // activity would find it still set on its next resume and recreate again.
        if (selectedTab == 1) {
            if (PDFViewerAcpdfity.recreateMain) {
                PDFViewerAcpdfity.recreateMain = false;
                recreate();
            }
            bottomNavigation.setSelectedItemId(R.id.Documents);
        }
        super.onResume();
    }

    /**
     * Registration in onStart and removal in onStop mean events arrive only while the activity is
     * started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * For code 1, only grantResults[0] decides the result, and that is write in the request made
     * before API 30. When refused: if the system would show a rationale for either permission, an
     * OK dialog asks again. Otherwise the user is sent to app details with request 101, which
     * onActivityResult checks again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                boolean shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                boolean shouldShowRequestPermissionRationale2 = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (shouldShowRequestPermissionRationale || shouldShowRequestPermissionRationale2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Required Permission");
                    builder.setCancelable(false);
                    builder.setMessage("Give permission to access storage file").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                            requestStoragePermission();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.setTitle("Required Permission");
                    alertDialog.show();
                    return;
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                builder2.setTitle("Required Permissions");
                builder2.setCancelable(false);
                builder2.setMessage("This app require permission to use awesome feature. Grant them in app settings.");
                builder2.setPositiveButton("Take Me To SETTINGS", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, 101);
                    }
                });
                builder2.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                builder2.create().show();
                return;
            }
            // After 20 ms, a message with what 1 and obj 0 goes to
            // DevicePdfFragment.refreshHandler, but only if that handler exists at that moment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d("pdf_EVENT-", "Permission_Act_per_Allow");
                    YandexMetrica.reportEvent("Permission_Act_per_Allow");
                    if (DevicePdfFragment.refreshHandler != null) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = 0;
                        DevicePdfFragment.refreshHandler.sendMessage(message);
                    }
                }
            }, 20);
        }

        // A grant clears AppOpenManagerNew.blockAppOpen. A refusal asks again only while the
        // system still offers a rationale, so a permanent refusal leaves the flag as
        // requestNotificationPermission set it.
        if (requestCode == 1011) {
            try {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Notification permission was granted
                    AppOpenManagerNew.blockAppOpen = false;
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                    )) {
                        requestNotificationPermission();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

                Log.e("Avii-----", "catch---------: " + e.getMessage());
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this); // Unregister your activity from EventBus
    }

    /**
     * The Glob.onAdsClose callback is accepted and ignored, so closing an ad causes no action on
     * this screen.
     */
    @Override
    public void Close_IsAds() {
    }

}
