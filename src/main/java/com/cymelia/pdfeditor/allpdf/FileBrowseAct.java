/*
 * Lets the user browse folders from a storage root given in the launch intent, and opens a chosen
 * file in the PDF viewer. openPath shows each folder as a FileListFragment page in one container.
 * Pages below the root are stacked on the fragment back stack, so back steps out one level. A file
 * starts PDFViewerAct and finishes this screen. The search bar is a static field so the listener
 * classes can reach it, and its text filters the list through FileListFragment.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.CommonHelpers;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.FileBrowserApdfer;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.FileListFragment;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;
import com.cymelia.pdfeditor.HelperUtils;
import com.cymelia.pdfeditor.AnalyticsLogger;

import java.io.File;

public class FileBrowseAct extends BaseActivity implements FileBrowserApdfer.OnPdfClickListener {


    /**
     * This is static so the listener classes can reach it without holding the activity. onDestroy
     * clears it only when its context is this activity, so a newer instance's view is kept.
     */
    public static MaterialSeaVew searchView;

    /**
     * This holds the root path from the launch intent. openPath compares paths against it to
     * decide whether a folder page goes on the back stack.
     */
    public String storageRoot;
    public final String tag = "FileBrowseAct";
    /**
     * This keeps this instance's ad listener, so onDestroy can tell whether the static slot still
     * points at it.
     */
    private Google_inter_ads.OnAdCloseListener interAdCloseListener;


    @Override
    public final void onPdfClick(Pdf pdf) {
        openPath(pdf.getAbsolutePath());
    }

    /**
     * Any path that is not a directory goes to the viewer, and that includes a path that does not
     * exist, because isDirectory returns false for it.
     */
    public final void openPath(String filePath) {
        File file = new File(filePath);
        if (file.isDirectory()) {

            Fragment fragment = new FileListFragment();
            Bundle args = new Bundle();
            args.putString("file_path", filePath);
            fragment.setArguments(args);
            // The root page replaces the container without a back-stack entry, so back at the root
            // finishes the activity. Each deeper folder adds one entry. For example, root → A → B
            // gives two entries, and back from B returns to A.
            if (TextUtils.equals(filePath, storageRoot)) {
                FragmentTransaction fragment2 = getSupportFragmentManager().beginTransaction();
                fragment2.replace(R.id.file_list_container, fragment, null);
                fragment2.commit();
            } else {
                FragmentTransaction fragment2 = getSupportFragmentManager().beginTransaction();
                fragment2.replace(R.id.file_list_container, fragment, null);
                fragment2.addToBackStack(storageRoot);
                fragment2.commit();
            }
        } else {

            // This flag is set before launching the viewer, and onResume clears it again.
            AppOpenManager.isInternalLaunch = true;
            Intent intent = new Intent(FileBrowseAct.this, PDFViewerAct.class);
            intent.putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", filePath);
            FileBrowseAct.this.startActivity(intent);
            // Finishing here means that backing out of the viewer does not return to this browser.
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // This callback steps back a folder page on back, and finishes the screen at the root.
        getOnBackPressedDispatcher().addCallback(this, new FileBrowseAct$1(this));
        setContentView(R.layout.activity_file_browser);

        int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(flags);


        // This call overrides the one just above and sets both the light status bar flag and the
        // light navigation bar flag.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        getWindow().setStatusBarColor(FileBrowseAct.this.getColor(R.color.white));
        getWindow().setNavigationBarColor(FileBrowseAct.this.getColor(R.color.nav_bar_color));


        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_file_browser));


        ((Toolbar) findViewById(R.id.toolbar_file_browser)).setNavigationOnClickListener(new FileBrowseAct$2(this));


        // Logs stack frames 1 to 5 at debug level. This expects the stack to hold at least six
        // frames.
        StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        for (int i = 1; i < 6; i++) {
            Log.d(">>>>>_..thread..", CommonHelpers.newBuilderWithInt(i, " : ").append(ste[i].toString()).toString());

        }


        searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(new FileBrowseAct$3());


        Intent fileIntent = getIntent();
        fileIntent.getStringExtra("com.cymelia.pdfeditor.allpdf.STORATE_ROOT");
        storageRoot = fileIntent.getStringExtra("com.cymelia.pdfeditor.allpdf.STORATE_ROOT");

        StringBuilder rootMessage = new StringBuilder("Root path ");
        HelperUtils.logAppended(storageRoot, tag, rootMessage);
        // The root extra must be present, because new File(null) throws NullPointerException.
        openPath(storageRoot);


        // The close button hides search and also drops every folder page, reopening the root.
        searchView.closeButton.setOnClickListener(new FileBrowseAct$4(this));

        Google_inter_ads.adCloseListener = interAdCloseListener = new FileBrowseAct$5(this);

        boolean isPurchased = Glob.getInstance().getPrefBool(FileBrowseAct.this, "myIspurchase");

        // Only non-purchasers get the interstitial. The pro dialog is shown from the close
        // listener registered just above.
        if (!isPurchased) Google_inter_ads.googleinter_show(FileBrowseAct.this, "Inter_ad_act_google");

        Log.e(Glob.Pdf_LOG, "FileBrowseAct_onCreate");
        AnalyticsLogger.logEvent(MyApplication.analytics, "FileBrowseAct_onCreate", "FileBrowseAct_onCreate");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.actionsearch_ber, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // After the search bar is shown, the item still goes on to super.
        if (item.getItemId() == R.id.action_search) {
            //Let's search for stuff
            searchView.showSearch();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This clears the internal-launch flag that openPath set when it started the viewer.
        AppOpenManager.isInternalLaunch = false;
        Glob.openAds = false;

        Glob.setLanguage(FileBrowseAct.this, Glob.getLanValue(FileBrowseAct.this, "en"));
        Log.e(Glob.Pdf_LOG, "FileBrowseAct_onResume");


        AnalyticsLogger.logEvent(MyApplication.analytics, "FileBrowseAct_onResume", "FileBrowseAct_onResume");
    }

    @Override
    public final void onDestroy() {
        // The slot is cleared only if it still holds this activity's listener, so one set by a
        // newer instance stays.
        if (Google_inter_ads.adCloseListener == interAdCloseListener) {
            Google_inter_ads.adCloseListener = null;
        }
        if (searchView != null && searchView.getContext() == this) {
            searchView = null;
        }
        super.onDestroy();
    }
}
