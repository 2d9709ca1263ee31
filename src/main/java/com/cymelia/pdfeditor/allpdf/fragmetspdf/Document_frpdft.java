/*
 * Hosts a three-page pager of PDF lists (device files at index 0, recent at 1, starred at 2)
 * together with a search bar, a sort popup, share, drawer and pro buttons. onCreateView wires
 * every control. The pager's current index then decides which static list class
 * (DevicePdfFragment, RecentPdfFragment or StarredPDF) receives filter text and sort calls. State
 * is shared through statics: the search view and the query held here, and the selection action
 * modes held by the adapters, which are finished on drawer opens and page changes and checked
 * before search opens. Each document-opening path here ends in openPdfViewer.
 */
package com.cymelia.pdfeditor.allpdf.fragmetspdf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.cymelia.pdfeditor.AnalyticsLogger;
import com.cymelia.pdfeditor.ByteSizeUtils;
import com.cymelia.pdfeditor.ClickDispatcher;
import com.cymelia.pdfeditor.ClickHandler;
import com.cymelia.pdfeditor.HelperUtils;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.SortMenuClickListener;
import com.cymelia.pdfeditor.allpdf.AllPdfPagerAdapter;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.PDFViewerAct;
import com.cymelia.pdfeditor.allpdf.StarredPDF;
import com.cymelia.pdfeditor.allpdf.adaprspdf.BrowsePdfPagerApdfer;
import com.cymelia.pdfeditor.allpdf.adaprspdf.DevicePdfsAdpdfer;
import com.cymelia.pdfeditor.allpdf.adaprspdf.RecentPdfsAdapter;
import com.cymelia.pdfeditor.allpdf.adaprspdf.StarredPDFApdfer;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;
import com.cymelia.pdfeditor.revenucat.SharedPreferenceHelper;
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionController;

import java.io.File;
import java.util.Objects;

/**
 * Listens for clicks from the list classes in the implements clause and for search text changes.
 * The two PDF callbacks below both lead to openPdfViewer, and query text is routed by page index.
 */
public class Document_frpdft extends Fragment implements
        RecentPdfFragment.OnRecentPdfClickListener,
        DevicePdfsAdpdfer.OnPdfClickListener,
        RecentPdfsAdapter.OnHistoryPdfClickListener,
        MaterialSeaVew.OnQueryTextListener {
    /**
     * Incremented by openPdfViewer. Within this class only onResume reads it, setting it back to 0
     * when it equals 16.
     */
    public int openedPdfCount = 0;
    /**
     * Built in onCreateView from R.menu.main and anchored to sortIcon. sortByDateModified does
     * nothing while this is still null, that is, before the view is created.
     */
    public PopupMenu sortMenu;
    public final String logTag = Document_frpdft.class.getSimpleName();

    /**
     * Static, so other code reaches the search bar of the most recently created view; each
     * onCreateView overwrites it.
     */
    public static MaterialSeaVew searchView;
    public TextView fileText;
    public TextView recentText;
    public TextView favText;
    /**
     * Read from prefs_grid_view_enabled in onCreateView. When true, background thumbnail
     * generation starts as the view is built.
     */
    public boolean gridViewEnabled;

    public ImageView fileAllIcon;

    public ImageView sortIcon;
    public ImageView recentFileIcon;
    public ImageView favouriteFileIcon;
    public ImageView filterIcon;
    /**
     * Set from requireActivity in onCreateView and used as the context for toasts, intents and
     * colours, so those calls assume the view has been created.
     */
    public FragmentActivity hostActivity;
    /**
     * Its current item (0 device, 1 recent, 2 starred) picks the target of filtering, sorting and
     * the empty-list check.
     */
    public ViewPager viewPager;
    public LottieAnimationView proIcon;
    /**
     * Created anew with each view. The pro badge uses it to open the paywall.
     */
    public SubscriptionController subscriptionController;

    /**
     * Last text passed to onQueryTextChange. It is static, so it outlives this fragment's view.
     */
    public static String currentQuery = "";

    /** Argument: open on the starred page, as the drawer's Favourites item asks. */
    public static final String OPEN_STARRED = "open_starred";

    /**
     * Default shared preferences, holding prefs_sort_by and prefs_grid_view_enabled. Night mode is
     * read from the same store through fresh lookups.
     */
    public SharedPreferences prefs;

    /**
     * Finishes each selection action mode held statically by the three list adapters and the pager
     * adapter. Every one is null-checked, so a call with none active does nothing. It is called
     * before the drawer opens and on every page change, so a selection never carries over to
     * another list.
     */
    public static void clearActionModes() {
        if (DevicePdfsAdpdfer.activeActionMode != null) {
            DevicePdfsAdpdfer.activeActionMode.finish();
        }

        if (RecentPdfsAdapter.actionMode != null) {
            RecentPdfsAdapter.actionMode.finish();
        }

        if (StarredPDFApdfer.actionMode != null) {
            StarredPDFApdfer.actionMode.finish();

        }

        if (AllPdfPagerAdapter.currentActionMode != null) {
            AllPdfPagerAdapter.currentActionMode.finish();
        }
    }

    /**
     * Acts only while the search bar exists and is open. It unlocks the drawer that the filter
     * icon locked, closes search and shows the sort icon again. It runs on tab taps and whenever a
     * page drag starts.
     */
    public final void closeSearchView() {
        if (searchView != null && searchView.isSearchOpen()) {
            MainAct.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            searchView.closeSearch();
            sortIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A plain tap on a list item opens it directly by its absolute path.
     */
    @Override
    public final void onPdfClick(Pdf pdf) {
        openPdfViewer(pdf.getAbsolutePath());
    }

    /**
     * Opens the document only when the reported state is unchecked; a true isChecked opens
     * nothing.
     */
    @Override
    public final void onPdfSelectionChanged(Pdf pdf, boolean isChecked) {
        if (!isChecked) {
            openPdfViewer(pdf.getAbsolutePath());
        }
    }

    /**
     * Records the query, then forwards it only to the filter of the visible page. For example,
     * typing "inv" on page 1 calls RecentPdfFragment.filterRecentPdfs("inv") and neither of the
     * other filters. Returns true in every case.
     */
    @Override
    public final boolean onQueryTextChange(String newText) {
        currentQuery = newText;

        Log.d(logTag, newText);
        // The ladder covers indexes 0, 1 and 2. Any other index filters nothing, though the query
        // has already been stored.
        if (viewPager.getCurrentItem() == 1) {
            RecentPdfFragment.filterRecentPdfs(newText);
        } else if (viewPager.getCurrentItem() == 0) {
            DevicePdfFragment.filterPdfs(newText);
        } else if (viewPager.getCurrentItem() == 2) {
            StarredPDF.filterPdfs(newText);
        }

        return true;
    }

    /**
     * Clearing the text only unlocks the drawer; it neither closes the search bar nor calls any
     * page filter.
     */
    @Override
    public final boolean onQueryTextCleared() {
        MainAct.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        return false;
    }

    /**
     * Decides whether search may open. It returns true, after a toast, when any selection mode is
     * active or when the current page's list is non-null and empty; the caller then aborts. A null
     * list does not block: on page 2 with StarredPDF.pdfs null the result is false. The return is
     * a boxed Boolean but is never null.
     */
    public final Boolean showEmptyOrSelectionToast() {
        if (DevicePdfsAdpdfer.activeActionMode != null
                || RecentPdfsAdapter.actionMode != null
                || StarredPDFApdfer.actionMode != null
                || AllPdfPagerAdapter.currentActionMode != null) {
            Toast.makeText(hostActivity, getResources().getString(R.string.exit_selection), Toast.LENGTH_SHORT).show();
            return true;
        } else {
            if (viewPager.getCurrentItem() == 0) {
                if (DevicePdfFragment.pdfList != null) {
                    if (DevicePdfFragment.pdfList.isEmpty()) {
                        Toast.makeText(hostActivity, getResources().getString(R.string.list_empty), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            }
            if (viewPager.getCurrentItem() == 1) {
                if (RecentPdfFragment.recentPdfs != null) {
                    if (RecentPdfFragment.recentPdfs.isEmpty()) {
                        Toast.makeText(hostActivity, getResources().getString(R.string.list_empty), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            }
            if (viewPager.getCurrentItem() == 2) {
                if (StarredPDF.pdfs != null) {
                    if (StarredPDF.pdfs.isEmpty()) {
                        Toast.makeText(hostActivity, getResources().getString(R.string.list_empty), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Starts PDFViewerAct with the path as a string extra under the fully qualified key below. All
     * document opens in this class pass through here.
     */
    public final void openPdfViewer(String pdfPath) {
        // The static flag is raised before the activity starts, so it is already set when this
        // screen goes to the background.
        AppOpenManager.skipNextAppOpen = true;
        openedPdfCount++;
        Log.d(logTag, "Pdf location " + pdfPath);
        Intent intent = new Intent(hostActivity, PDFViewerAct.class);
        intent.putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", pdfPath);
        startActivity(intent);
    }

    /**
     * Checks the date-modified menu item, stores the choice and then re-sorts only the visible
     * page's list.
     */
    public final void sortByDateModified() {
        if (sortMenu != null) {
            sortMenu.getMenu().findItem(R.id.action_by_date_modified).setChecked(true);

            // When prefs is null, this call does not write the preference; it only loads prefs for
            // later calls.
            if (prefs != null) {
                ByteSizeUtils.putPreferenceString(prefs, "prefs_sort_by", "date modified");
            } else {
                prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity());
            }
            // Only the visible page's sort method is called.
            if (viewPager.getCurrentItem() == 1) {
                RecentPdfFragment.sortRecentPdfs();
            } else if (viewPager.getCurrentItem() == 0) {
                DevicePdfFragment.sortPdfs();
            } else if (viewPager.getCurrentItem() == 2) {
                StarredPDF.sortPdfs();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Only request 1 with RESULT_OK is handled, and a null URI or path is ignored. For example,
        // a path "/document/primary:Download/a.pdf" becomes "Download/a.pdf" under the primary
        // external storage directory before it is turned into a File; a "raw:" path is used as is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Open the returned document; resolve the part after ':' against its storage volume
            Uri uri = resultData.getData();
            if (uri != null && uri.getPath() != null) {
                String path = uri.getPath();
                if (path.contains(":")) {
                    // The limit of 2 keeps any later ':' inside the relative part, so "x:a:b.pdf"
                    // yields "a:b.pdf".
                    String[] split = path.split(":", 2);
                    // The volume id is the text between the last '/' and the first ':'. For
                    // example, "/document/1A2B-3C4D:Docs/b.pdf" gives the volume "1A2B-3C4D" and
                    // the path "/storage/1A2B-3C4D/Docs/b.pdf".
                    String volume = split[0].substring(split[0].lastIndexOf('/') + 1);
                    if ("raw".equalsIgnoreCase(volume)) {
                        path = split[1];
                    } else {
                        path = ("primary".equalsIgnoreCase(volume)
                                ? Environment.getExternalStorageDirectory().getPath()
                                : "/storage/" + volume) + "/" + split[1];
                    }
                }

                // A path without ':' passes through unchanged. getAbsolutePath resolves a relative
                // result against the process working directory.
                openPdfViewer(new File(path).getAbsolutePath());
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this fragment as a contributor to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.document_fragment, container, false);
        // Captured first because every listener below uses hostActivity.
        hostActivity = requireActivity();

        subscriptionController = new SubscriptionController(requireActivity());
        SharedPreferenceHelper.Companion.getInstance(requireActivity());
        // Resets two static flags held by other classes each time the view is built, so they do
        // not keep values from an earlier view.
        Ebookreader.initialized = false;


        StarredPDF.refreshPending = false;

        TabLayout tabLayout = view.findViewById(R.id.tab_layout_browse_pdf);
        viewPager = view.findViewById(R.id.view_pager_browse_pdf);
        searchView = view.findViewById(R.id.search_view);

        recentText = view.findViewById(R.id.recent_text);
        fileText = view.findViewById(R.id.file_text);
        favText = view.findViewById(R.id.fav_text);
        fileAllIcon = view.findViewById(R.id.file_all);
        sortIcon = view.findViewById(R.id.actio_sort);
        recentFileIcon = view.findViewById(R.id.recent_file);
        favouriteFileIcon = view.findViewById(R.id.Favourite_file);
        filterIcon = view.findViewById(R.id.filter);
        proIcon = view.findViewById(R.id.iv_pro);
        // Hides the badge when the stored myIspurchase flag is set. onResume repeats this check,
        // so a change to the flag while away shows on return.
        boolean isPro = Glob.getInstance().getPrefBool(requireActivity(), "myIspurchase");
        if (proIcon != null)
            proIcon.setVisibility(isPro ? View.GONE : View.VISIBLE);

        // However search closes, the sort icon returns, and a MainAct host refreshes its
        // navigation bar.
        searchView.setOnSearchCloseListener(() -> {
            sortIcon.setVisibility(View.VISIBLE);

            // Update navigation bar visibility
            if (getActivity() instanceof MainAct) {
                ((MainAct) getActivity()).updateNavigationBarForState();
            }
        });
        LinearLayout tablayout = view.findViewById(R.id.tablayut);
        ImageView navigationview_icon = view.findViewById(R.id.navigationview_icon);

        // The drawer opens only while the permission layout is hidden, and open selection modes
        // are finished first. Otherwise a toast asks for permission.
        navigationview_icon.setOnClickListener(v -> {
                    if (MainAct.permissionLayout.getVisibility() != View.VISIBLE) {
                        clearActionModes();
                        MainAct.drawerLayout.openDrawer(8388611);
                    } else {
                        Toast.makeText(hostActivity, getString(R.string.txt_allow_per_first), Toast.LENGTH_SHORT).show();
                    }
                }
        );
        //share app button click
        ImageView shareapp =view.findViewById(R.id.shareapp);
        // Shares plain text made of the chooser title plus a store listing link built from the
        // package name. If the name lookup throws, id stays null and is appended as the text
        // "null". The chooser starts only if some app resolves the send intent.
        shareapp.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            String sAux = hostActivity.getString(R.string.chooser_title) + "\n";
            String id = null;
            try {
                id = Objects.requireNonNull(MyApplication.Companion.getInstance().getApplicationContext()).getPackageName();
            } catch (Exception e) {
                e.printStackTrace();
            }
            sAux = sAux + "https://play.google.com/store/apps/details?id=" + id;
            intent.putExtra(Intent.EXTRA_TEXT, sAux);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, hostActivity.getResources().getString(R.string.app_name));
            Intent chooser = Intent.createChooser(intent, hostActivity.getResources().getString(R.string.chooser_title));
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(hostActivity.getPackageManager()) != null) {
                hostActivity.startActivity(new Intent(chooser));
            }

        });

        // The initial styling matches page 0 being selected, in a dark or a light form. The same
        // three-icon pattern is repeated in onPageSelected and in the tab click handlers, so a
        // colour change has to be made in every copy.
        if (getActivity() != null && PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("prefs_night_mode_enabled", false)) {
            tablayout.setBackgroundColor(hostActivity.getColor(R.color.black));
            fileAllIcon.setImageResource(R.drawable.select_bg_new);
            favouriteFileIcon.setImageResource(R.drawable.unselecttt_bg);
            recentFileIcon.setImageResource(R.drawable.unselecttt_bg);
            recentText.setTextColor(Color.WHITE);
            fileText.setTextColor(Color.WHITE);
            favText.setTextColor(Color.WHITE);
            favouriteFileIcon.setImageTintList(ColorStateList.valueOf(hostActivity.getColor(R.color.white)));
            recentFileIcon.setImageTintList(ColorStateList.valueOf(hostActivity.getColor(R.color.white)));

        } else {
            tablayout.setBackgroundColor(hostActivity.getColor(R.color.white));
            fileAllIcon.setImageResource(R.drawable.select_bg_new);
            favouriteFileIcon.setImageResource(R.drawable.unselecttt_bg);
            recentFileIcon.setImageResource(R.drawable.unselecttt_bg);
            recentText.setTextColor(Color.WHITE);
            fileText.setTextColor(Color.BLACK);
            favText.setTextColor(Color.BLACK);
            favouriteFileIcon.setImageTintList(ColorStateList.valueOf(hostActivity.getColor(R.color.bg_unselect)));
            recentFileIcon.setImageTintList(ColorStateList.valueOf(hostActivity.getColor(R.color.bg_unselect)));
        }

        RelativeLayout coordinatorLayout = view.findViewById(R.id.coordinator_layout_browse_pdf);

        // Assigned here, so sortByDateModified can store its choice once the view exists.
        prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        gridViewEnabled = prefs.getBoolean("prefs_grid_view_enabled", false);

        searchView.setOnQueryTextListener(this);

        // Thumbnails are generated on the shared thread pool, so building the view does not wait
        // for them.
        if (gridViewEnabled) {
            new Utils.BackgroundGenerateThumbnails(hostActivity)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }


        FragmentManager manager = getChildFragmentManager();
        // Pages come from BrowsePdfPagerApdfer through the child fragment manager. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
        BrowsePdfPagerApdfer adapter = new BrowsePdfPagerApdfer(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Every page change, whether by swipe or by setCurrentItem, finishes any selection
                // mode first.
                Document_frpdft.clearActionModes();

                // The selected tab icon gets select_bg_new and a colorAccent tint; the other two
                // get unselecttt_bg, tinted white in dark mode or bg_unselect in light mode. The
                // final else handles every index other than 0 and 1, in practice page 2.
                if (position == 0) {
                    if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("prefs_night_mode_enabled", false)) {
                        favouriteFileIcon.setImageResource(R.drawable.unselecttt_bg);
                        recentFileIcon.setImageResource(R.drawable.unselecttt_bg);
                        fileAllIcon.setImageResource(R.drawable.select_bg_new);

                        recentText.setTextColor(Color.WHITE);
                        fileText.setTextColor(Color.WHITE);
                        favText.setTextColor(Color.WHITE);

                        HelperUtils.setTintFromResource(Document_frpdft.this, R.color.white, favouriteFileIcon);
                        HelperUtils.setTintFromResource(Document_frpdft.this, R.color.white, recentFileIcon);
                        HelperUtils.setTintFromResource(Document_frpdft.this, R.color.colorAccent, fileAllIcon);
                    } else {
                        favouriteFileIcon.setImageResource(R.drawable.unselecttt_bg);
                        recentFileIcon.setImageResource(R.drawable.unselecttt_bg);
                        fileAllIcon.setImageResource(R.drawable.select_bg_new);

                        recentText.setTextColor(Color.WHITE);
                        fileText.setTextColor(Color.BLACK);
                        favText.setTextColor(Color.BLACK);

                        HelperUtils.setTintFromResource(Document_frpdft.this, R.color.bg_unselect, favouriteFileIcon);
                        HelperUtils.setTintFromResource(Document_frpdft.this, R.color.bg_unselect, recentFileIcon);
                        HelperUtils.setTintFromResource(Document_frpdft.this, R.color.colorAccent, fileAllIcon);
                    }
                } else if (position == 1) {
                    if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("prefs_night_mode_enabled", false)) {
                        recentFileIcon.setImageResource(R.drawable.select_bg_new);
                        fileAllIcon.setImageResource(R.drawable.unselecttt_bg);
                        favouriteFileIcon.setImageResource(R.drawable.unselecttt_bg);

                        recentText.setTextColor(Color.WHITE);
                        fileText.setTextColor(Color.WHITE);
                        favText.setTextColor(Color.WHITE);

                        HelperUtils.setTintFromResource(Document_frpdft.this, R.color.colorAccent, recentFileIcon);
                        HelperUtils.setTintFromResource(Document_frpdft.this, R.color.white, favouriteFileIcon);
                        HelperUtils.setTintFromResource(Document_frpdft.this, R.color.white, fileAllIcon);
                    } else {
                        recentFileIcon.setImageResource(R.drawable.select_bg_new);
                        fileAllIcon.setImageResource(R.drawable.unselecttt_bg);
                        favouriteFileIcon.setImageResource(R.drawable.unselecttt_bg);

                        recentText.setTextColor(Color.BLACK);
                        fileText.setTextColor(Color.WHITE);
                        favText.setTextColor(Color.BLACK);

                        HelperUtils.setTintFromResource(Document_frpdft.this, R.color.colorAccent, recentFileIcon);
                        HelperUtils.setTintFromResource(Document_frpdft.this, R.color.bg_unselect, favouriteFileIcon);
                        HelperUtils.setTintFromResource(Document_frpdft.this, R.color.bg_unselect, fileAllIcon);
                    }
                } else {

                    if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("prefs_night_mode_enabled", false)) {
                        favouriteFileIcon.setImageResource(R.drawable.select_bg_new);
                        recentFileIcon.setImageResource(R.drawable.unselecttt_bg);
                        fileAllIcon.setImageResource(R.drawable.unselecttt_bg);

                        recentText.setTextColor(Color.WHITE);
                        fileText.setTextColor(Color.WHITE);
                        favText.setTextColor(Color.WHITE);

                        HelperUtils.setTintFromResource(Document_frpdft.this, R.color.colorAccent, favouriteFileIcon);
                        HelperUtils.setTintFromResource(Document_frpdft.this, R.color.white, recentFileIcon);
                        HelperUtils.setTintFromResource(Document_frpdft.this, R.color.white, fileAllIcon);
                    } else {
                        favouriteFileIcon.setImageResource(R.drawable.select_bg_new);
                        recentFileIcon.setImageResource(R.drawable.unselecttt_bg);
                        fileAllIcon.setImageResource(R.drawable.unselecttt_bg);

                        recentText.setTextColor(Color.BLACK);
                        fileText.setTextColor(Color.BLACK);
                        favText.setTextColor(Color.WHITE);


                        HelperUtils.setTintFromResource(Document_frpdft.this, R.color.colorAccent, favouriteFileIcon);
                        HelperUtils.setTintFromResource(Document_frpdft.this, R.color.bg_unselect, recentFileIcon);
                        HelperUtils.setTintFromResource(Document_frpdft.this, R.color.bg_unselect, fileAllIcon);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // A drag that begins closes search, so the query bar never stays open across a
                // swipe to another list.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    closeSearchView();
                }
            }
        });

        // The all-files tab hands off to ClickDispatcher with this fragment and code 12, unlike
        // the inline recent and starred handlers below.
        fileAllIcon.setOnClickListener(new ClickDispatcher(this,12));
        // Blocked while the permission layout is visible. Otherwise it closes search, moves to
        // page 1 and applies the same styling onPageSelected uses for page 1.
        recentFileIcon.setOnClickListener(v -> {
            if (MainAct.permissionLayout.getVisibility() != View.VISIBLE) {

                closeSearchView();
                viewPager.setCurrentItem(1);
                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("prefs_night_mode_enabled", false)) {
                    recentFileIcon.setImageResource(R.drawable.select_bg_new);
                    fileAllIcon.setImageResource(R.drawable.unselecttt_bg);
                    favouriteFileIcon.setImageResource(R.drawable.unselecttt_bg);

                    recentText.setTextColor(Color.WHITE);
                    fileText.setTextColor(Color.WHITE);
                    favText.setTextColor(Color.WHITE);

                    HelperUtils.setTintFromResource(Document_frpdft.this, R.color.colorAccent, recentFileIcon);
                    HelperUtils.setTintFromResource(Document_frpdft.this, R.color.white, favouriteFileIcon);
                    HelperUtils.setTintFromResource(Document_frpdft.this, R.color.white, fileAllIcon);
                } else {
                    recentFileIcon.setImageResource(R.drawable.select_bg_new);
                    fileAllIcon.setImageResource(R.drawable.unselecttt_bg);
                    favouriteFileIcon.setImageResource(R.drawable.unselecttt_bg);

                    recentText.setTextColor(Color.BLACK);
                    fileText.setTextColor(Color.WHITE);
                    favText.setTextColor(Color.BLACK);

                    HelperUtils.setTintFromResource(Document_frpdft.this, R.color.colorAccent, recentFileIcon);
                    HelperUtils.setTintFromResource(Document_frpdft.this, R.color.bg_unselect, favouriteFileIcon);
                    HelperUtils.setTintFromResource(Document_frpdft.this, R.color.bg_unselect, fileAllIcon);
                }
            } else {
                Toast.makeText(hostActivity, getString(R.string.txt_allow_per_first), Toast.LENGTH_SHORT).show();
            }
        });
        // Same flow for page 2. The OPEN_STARRED argument below also fires this handler, which is
        // why that check comes after the listener is set.
        favouriteFileIcon.setOnClickListener(v -> {

            if (MainAct.permissionLayout.getVisibility() != View.VISIBLE) {

                closeSearchView();
                viewPager.setCurrentItem(2);
                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("prefs_night_mode_enabled", false)) {
                    favouriteFileIcon.setImageResource(R.drawable.select_bg_new);
                    recentFileIcon.setImageResource(R.drawable.unselecttt_bg);
                    fileAllIcon.setImageResource(R.drawable.unselecttt_bg);

                    recentText.setTextColor(Color.WHITE);
                    fileText.setTextColor(Color.WHITE);
                    favText.setTextColor(Color.WHITE);

                    HelperUtils.setTintFromResource(Document_frpdft.this, R.color.colorAccent, favouriteFileIcon);
                    HelperUtils.setTintFromResource(Document_frpdft.this, R.color.white, recentFileIcon);
                    HelperUtils.setTintFromResource(Document_frpdft.this, R.color.white, fileAllIcon);
                } else {
                    favouriteFileIcon.setImageResource(R.drawable.select_bg_new);
                    recentFileIcon.setImageResource(R.drawable.unselecttt_bg);
                    fileAllIcon.setImageResource(R.drawable.unselecttt_bg);

                    recentText.setTextColor(Color.BLACK);
                    fileText.setTextColor(Color.BLACK);
                    favText.setTextColor(Color.WHITE);


                    HelperUtils.setTintFromResource(Document_frpdft.this, R.color.colorAccent, favouriteFileIcon);
                    HelperUtils.setTintFromResource(Document_frpdft.this, R.color.bg_unselect, recentFileIcon);
                    HelperUtils.setTintFromResource(Document_frpdft.this, R.color.bg_unselect, fileAllIcon);
                }
            } else {
                Toast.makeText(hostActivity, getString(R.string.txt_allow_per_first), Toast.LENGTH_SHORT).show();
            }
        });

        // performClick runs the listener above, so the permission check still applies. Because
        // this runs before the sort block, the initial sort targets page 2 when the argument is
        // set and permission is granted.
        if (getArguments() != null && getArguments().getBoolean(OPEN_STARRED)) {
            favouriteFileIcon.performClick();
        }

        // SupportMenuInflater fills the AppCompat popup with R.menu.main, and item clicks go to
        // SortMenuClickListener with this fragment.
        sortMenu = new PopupMenu(hostActivity, sortIcon);
        MenuInflater menuInflater = new SupportMenuInflater(hostActivity);
        menuInflater.inflate(R.menu.main, sortMenu.getMenu());
        sortMenu.setOnMenuItemClickListener(new SortMenuClickListener(this));

        // Defaults to "name" when nothing is stored. Each recognised value (size, descending,
        // ascending, date modified, name) leads to the same per-page sort call, while an
        // unrecognised value sorts nothing. For example, a stored "size" on page 0 calls
        // DevicePdfFragment.sortPdfs().
        String sortBy = prefs.getString(
                "prefs_sort_by",
                "name"
        );

        if (sortBy.equals("size")) {
            if (viewPager.getCurrentItem() == 1) {
                RecentPdfFragment.sortRecentPdfs();
            } else if (viewPager.getCurrentItem() == 0) {
                DevicePdfFragment.sortPdfs();
            } else if (viewPager.getCurrentItem() == 2) {
                StarredPDF.sortPdfs();
            }
        } else if (sortBy.equals("descending")) {
            if (viewPager.getCurrentItem() == 1) {
                RecentPdfFragment.sortRecentPdfs();
            } else if (viewPager.getCurrentItem() == 0) {
                DevicePdfFragment.sortPdfs();
            } else if (viewPager.getCurrentItem() == 2) {
                StarredPDF.sortPdfs();
            }
        } else if (sortBy.equals("ascending")) {
            if (viewPager.getCurrentItem() == 1) {
                RecentPdfFragment.sortRecentPdfs();
            } else if (viewPager.getCurrentItem() == 0) {
                DevicePdfFragment.sortPdfs();
            } else if (viewPager.getCurrentItem() == 2) {
                StarredPDF.sortPdfs();
            }
        } else if (sortBy.equals("date modified")) {
            if (viewPager.getCurrentItem() == 1) {
                RecentPdfFragment.sortRecentPdfs();
            } else if (viewPager.getCurrentItem() == 0) {
                DevicePdfFragment.sortPdfs();
            } else if (viewPager.getCurrentItem() == 2) {
                StarredPDF.sortPdfs();
            }
        } else if (sortBy.equals("name")) {
            if (viewPager.getCurrentItem() == 1) {
                RecentPdfFragment.sortRecentPdfs();
            } else if (viewPager.getCurrentItem() == 0) {
                DevicePdfFragment.sortPdfs();
            } else if (viewPager.getCurrentItem() == 2) {
                StarredPDF.sortPdfs();
            }
        }

        // Sort icon clicks go through ClickHandler with code 0, this fragment and the popup.
        sortIcon.setOnClickListener(new ClickHandler(0,this,sortMenu));

        // Search opens only when permission is granted, no selection is active and the current
        // list is not known to be empty. The drawer stays locked closed while search is open, and
        // closeSearchView unlocks it.
        filterIcon.setOnClickListener(v -> {


            if (MainAct.permissionLayout.getVisibility() != View.VISIBLE) {

                // Returns after the toast, leaving the drawer unlocked and the sort icon visible.
                if (showEmptyOrSelectionToast())
                    return;

                // Lock the drawer closed before showing search
                MainAct.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

                if (searchView != null) {
                    searchView.showSearch();
                }

                // Hide the sort icon while search is open
                sortIcon.setVisibility(View.GONE);
            } else {
                Toast.makeText(hostActivity, getString(R.string.txt_allow_per_first), Toast.LENGTH_SHORT).show();
            }


        });
        // The paywall opens only when Utils.isConnected reports a connection, and the tap is
        // logged to Logcat and through AnalyticsLogger first. With no connection, a toast shows
        // instead.
        proIcon.setOnClickListener(v -> {
            if (Utils.isConnected(hostActivity)) {
                Log.e(Glob.Pdf_LOG, "Document_frg_icon_clk_proact_show");
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Document_frg_icon_clk_proact_show", "Document_frg_icon_clk_proact_show");
                subscriptionController.openPaywall(true);
            } else {
                Toast.makeText(hostActivity, hostActivity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }

    @Override
    public final void onResume() {
        // The static ad flag is cleared on every resume, before the badge refresh.
        Glob.openAds = false;
        // Wraps the launch counter: a value of 16 at resume becomes 0, and the next launch makes
        // it 1.
        if (openedPdfCount == 16) {
            openedPdfCount = 0;
        }
        // Re-reads the purchase flag on each resume, so the badge matches any purchase made while
        // away.
        boolean isPro = Glob.getInstance().getPrefBool(requireActivity(), "myIspurchase");
        if (proIcon != null)
            proIcon.setVisibility(isPro ? View.GONE : View.VISIBLE);

        // The superclass call comes last, after this fragment's own state is updated.
        super.onResume();
    }
}
