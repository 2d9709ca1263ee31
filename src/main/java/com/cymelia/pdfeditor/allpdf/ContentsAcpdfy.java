/*
 * Activity that shows a PDF's table of contents and its bookmarks as two tabs over a view pager,
 * whose adapter gets the PDF path from the starting intent. Clicking an entry in either list
 * returns a page number to the caller as a result and closes the activity. Selecting a tab moves
 * the pager to the page at the same index.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cymelia.pdfeditor.AppUtils;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.BookmarksApdfer;
import com.cymelia.pdfeditor.allpdf.adaprspdf.ContentsApdfer;
import com.cymelia.pdfeditor.allpdf.adaprspdf.ContentsPagerAdapter;
import com.cymelia.pdfeditor.allpdf.ads.GoogleInterAds;
import com.cymelia.pdfeditor.allpdf.modpdfls.Bookmpdfrk;
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;
import com.shockwave.pdfium.PdfDocument;
import com.yandex.metrica.YandexMetrica;

public class ContentsAcpdfy extends AppCompatActivity implements BookmarksApdfer.OnBookmarkClickedListener, ContentsApdfer.OnContentClickedListener, Glob.onAdsClose {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Tab positions are used directly as pager indexes, so the order of the addTab calls in
     * onCreate must match the adapter's page order.
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabReselected(final TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(final TabLayout.Tab tab) {
        }
    };

    @Override
    public void onBookmarkClicked(final Bookmpdfrk bookmark) {
        final Intent intent = new Intent();
        intent.putExtra("com.cymelia.pdfeditor.allpdf.PAGE_NUMBER", bookmark.pageNumber);
        // -1 is RESULT_OK. The caller reads the page from the PAGE_NUMBER extra.
        this.setResult(-1, intent);
        this.finish();
    }

    @Override
    public void onContentClicked(final PdfDocument.Bookmark bookmark) {
        final Intent intent = new Intent();
        // The cast applies to getPageIdx() before the addition, turning the zero-based index into
        // a one-based page; index 4 gives page 5.
        intent.putExtra("com.cymelia.pdfeditor.allpdf.PAGE_NUMBER", (int) bookmark.getPageIdx() + 1);
        this.setResult(-1, intent);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        YandexMetrica.reportEvent("ContentsAcpdfy_onBackPressed");
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no page.
        this.finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.acty_contents);
        final int sdk = Build.VERSION.SDK_INT;

        if (sdk >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // The second call replaces the first flag set and carries both light-bar flags, so API
            // 26+ gets dark icons on both bars.
            if (sdk >= Build.VERSION_CODES.O)
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        if (sdk > 23) {
            getWindow().setStatusBarColor(ContextCompat.getColor(ContentsAcpdfy.this, R.color.white));
            getWindow().setNavigationBarColor(ContextCompat.getColor(ContentsAcpdfy.this, R.color.white));
        } else
            getWindow().setStatusBarColor(ContextCompat.getColor(ContentsAcpdfy.this, R.color.white));

        GoogleInterAds.showInterstitial(this, "ContentsAcpdfy_oncreate");

        // The extra may be null if the starter did not supply it, and it is passed to the adapter
        // unchanged.
        final String stringExtra = this.getIntent().getStringExtra("com.cymelia.pdfeditor.allpdf.CONTENTS_PDF_PATH");
        this.tabLayout = findViewById(R.id.tab_layout_bookmark);
        this.setSupportActionBar((Toolbar) findViewById(R.id.toolbar__contents));
        final Toolbar toolbar__contents = findViewById(R.id.toolbar__contents);

        // Logs the calling stack frames
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        StringBuilder methodnm;
        // The index advances through logStackFrame's return value. Entries 1 to 5 are read, so ste
        // needs at least six entries.
        for (int in = 1; in < 6; in = AppUtils.logStackFrame(ste[in], methodnm, ">>>>>_..thread..", in, 1)) {
            methodnm = AppUtils.frameLabel(in, " : ");
        }
        YandexMetrica.reportEvent("ContentsAcpdfy_oncreate");

        toolbar__contents.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                ContentsAcpdfy.this.finish();
            }
        });
        this.viewPager = findViewById(R.id.view_pager_contents);
        this.viewPager.setAdapter(new ContentsPagerAdapter(this.H(), stringExtra));
        TabLayout tabLayout = this.tabLayout;
        tabLayout.addTab(tabLayout.newTab().setText(R.string.contents));
        TabLayout tabLayout2 = this.tabLayout;
        tabLayout2.addTab(tabLayout2.newTab().setText(R.string.bookmarks));
        this.viewPager.b(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.addOnTabSelectedListener(this.tabSelectedListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared each time this activity returns to the foreground.
        Glob.openAds = false;
    }

    @Override
    public void Close_IsAds() {
        // This calls the parent's back handling directly, which skips this class's onBackPressed
        // override and its analytics event.
        super.onBackPressed();
    }
}
