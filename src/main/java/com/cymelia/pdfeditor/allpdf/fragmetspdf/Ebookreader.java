/*
 * Scans external storage recursively for files whose names end in ".epub" and shows them as Pdf
 * items in a RecyclerView, as a list or a grid depending on stored preferences. Scans run on
 * AsyncTasks. LoadPdfFiles shows a progress bar and builds a fresh adapter, while refreshPdfFiles
 * reuses the existing adapter and passes it the new items through updateItemsWithDiff. Both tasks
 * fill the static pdfFiles list through loadPdfList, and filterPdfs later reads that list to
 * answer search queries. EventBus events, received only between onStart and onStop, trigger
 * rescans, rebind rows or switch the layout.
 */
package com.cymelia.pdfeditor.allpdf.fragmetspdf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.AllPdfPagerAdapter;
import com.cymelia.pdfeditor.allpdf.DataUpdatedEpdfvent;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.PDFViewerAct;
import com.cymelia.pdfeditor.allpdf.StarredPDF;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Ebookreader extends Fragment
        implements AllPdfPagerAdapter.OnPdfClickListener, MaterialSeaVew.OnQueryTextListener {

    /**
     * Shared result of the last scan and the unfiltered source for search. loadPdfList refills
     * this object in place and returns it, so the tasks that assign the return value back to this
     * field keep the same list.
     */
    public static List pdfFiles = new ArrayList();

    /**
     * Set to true once onCreateView has run.
     */
    public static boolean initialized = false;
    public final String tag = "Ebookreader";
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public LinearLayout emptyState;
    public SwipeRefreshLayout swipeRefresh;
    public AllPdfPagerAdapter adapter;
    public FragmentActivity activity;
    /**
     * Scratch list that findEpub appends to during a scan. loadPdfList empties it after converting
     * its entries, so each scan starts from an empty list.
     */
    public final ArrayList<File> pdfFiles1 = new ArrayList<>();

    /**
     * Assigned in onCreateView before the first scan starts, because loadPdfList uses it to look
     * up each file's starred flag.
     */
    public static DbHelper dbHelper;
    /**
     * Cleared in onDestroyView, so the handler's closeSearch call is skipped once the view is
     * gone.
     */
    public static MaterialSeaVew searchView;
    public static Handler handler;
    public SharedPreferences preferences;
    public boolean gridViewEnabled;
    public int numOfColumns;




    /**
     * Depth-first walk that adds every matching file below the directory to pdfFiles1. A null
     * result from listFiles, as for an unreadable folder, is skipped. The suffix test is
     * case-sensitive, so "a.epub" is added but "a.EPUB" is not.
     */
    public void findEpub(File directory) {
        File[] files = directory.listFiles();
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    findEpub(files[i]);
                } else if (files[i].getName().endsWith(".epub")) {
                    pdfFiles1.add(files[i]);
                }
            }

        }
    }

    public Ebookreader() {

    }

    /**
     * Sets skipAppOpenAd before starting PDFViewerAct, then passes the file's absolute path as an
     * intent extra.
     */
    @Override
    public void onPdfClick(Pdf pdf) {
        String pdfLocation = pdf.getAbsolutePath();

        AppOpenManager.skipAppOpenAd=true;
        Intent intent = new Intent(this.activity, PDFViewerAct.class);
        intent.putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", pdfLocation);
        Log.d(tag, "Pdf location " + pdfLocation);
        startActivity(intent);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        filterPdfs(query);
        return true;
    }

    /**
     * Passing an empty query restores the full list, because every name contains the empty string.
     */
    @Override
    public boolean onQueryTextCleared() {
        filterPdfs("");
        return true;
    }

    /**
     * Synchronized on the fragment, so LoadPdfFiles and refreshPdfFiles, which both call this from
     * background threads, run one scan at a time and never share pdfFiles1 while a scan is in
     * progress.
     */
    public synchronized List loadPdfList() {
        File deviceStorage1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        findEpub(deviceStorage1);


        List<Pdf> temp = new ArrayList();
        final int pdfFiles1Len = pdfFiles1.size();
        for (int i = 0; i < pdfFiles1Len; i++) {
            String pdfName = pdfFiles1.get(i).getName();
            Pdf pdf = new Pdf();
            // Removes only the last extension: "Notes.v2.epub" becomes "Notes.v2". Every collected
            // name ends in ".epub", so lastIndexOf always finds a dot.
            pdf.setName(pdfName.substring(0, pdfName.lastIndexOf(".")));
            pdf.setAbsolutePath(pdfFiles1.get(i).getAbsolutePath());
            pdf.setPdfUri(Uri.fromFile(pdfFiles1.get(i)));
            pdf.setLength(pdfFiles1.get(i).length());
            pdf.setLastModified(pdfFiles1.get(i).lastModified());
            pdf.setThumbUri(Uri.parse("null" + Utils.removeExtension(pdfName) + ".jpg"));
            // The starred state is read from the database for each file, keyed by its absolute
            // path.
            pdf.setStarred(dbHelper.isStarred(pdfFiles1.get(i).getAbsolutePath()));
            temp.add(pdf);
        }

        // Refills the existing static list instead of replacing it, so anything holding that
        // reference sees the new contents.
        pdfFiles.clear();
        pdfFiles.addAll(temp);
        // Empties the scratch list so the next scan does not add the same files a second time.
        pdfFiles1.clear();



        return pdfFiles;
    }

    /**
     * Matches names by case-insensitive substring. For example, the query "tol" keeps "Tolkien
     * Notes". Only the adapter receives the filtered list, and pdfFiles stays whole for the next
     * query.
     */
    public void filterPdfs(String query) {
        List filteredPdfs = new ArrayList();
        for (Pdf pdf: (List<Pdf>) pdfFiles) {
            if (pdf.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredPdfs.add(pdf);
            }
        }

            if (filteredPdfs.isEmpty()) {
                emptyState.setVisibility(View.VISIBLE);
            } else {
                emptyState.setVisibility(View.GONE);
            }
            adapter.updateItems(filteredPdfs);
    }

    /**
     * Sets an 8dp base margin in pixels and picks the background from the night-mode preference.
     * At density 2.0 the margin is 16px, giving padding of 8 on the left and top, 12 on the right
     * and 160 at the bottom.
     */
    public void setGridLayout(Context context, RecyclerView rv, int numOfColumns) {
        float margin = 8 * getResources().getDisplayMetrics().density; // 8dp to pixels
        GridLayoutManager layoutManager =
                new GridLayoutManager(context, numOfColumns);
        boolean nightModeEnabled = PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean("prefs_night_mode_enabled", false);
        if (!nightModeEnabled) {
            rv.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        } else {
            rv.setBackgroundColor(getResources().getColor(R.color.black));
        }
        rv.setPadding((int) (margin / 2), (int) (margin / 2), (int) (margin * 0.75), (int) (margin * 10));
        rv.setLayoutManager(layoutManager);
    }

    /**
     * Uses the same base margin as the grid. At density 2.0 the padding is 0 on the left and top,
     * 8 on the right and 160 at the bottom, and the bottom space leaves the last rows reachable.
     */
    public void setListLayout(Context context, RecyclerView rv) {
        float margin = 8 * getResources().getDisplayMetrics().density; // 8dp to pixels
        boolean nightModeEnabled = PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean("prefs_night_mode_enabled", false);
        if (!nightModeEnabled) {
            rv.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        } else {
            rv.setBackgroundColor(getResources().getColor(R.color.black));
        }
        rv.setPadding(0, 0, (int) (margin / 2), (int) (margin * 10));
        rv.setLayoutManager(new LinearLayoutManager(context));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View devicePdfView = inflater.inflate(R.layout.fragmenice_pdf1, container, false);
        activity = getActivity();
        // Must run before LoadPdfFiles is started below, because loadPdfList calls
        // dbHelper.isStarred for every file.
        dbHelper = DbHelper.getInstance(activity);
        initialized = true;
        StarredPDF.refreshPending = false;
        ImageView navigation=devicePdfView.findViewById(R.id.navigationview_icon);
        navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainAct.finishActionModes();
                MainAct.drawerLayout.openDrawer(8388611);
            }
        });
        BottomSheetDialFpdft.refreshDevicePdfs = false;
        // A message with what equal to 1 calls setUserVisibleHint(true), which starts a fresh
        // LoadPdfFiles, and closes the search view if it still exists. Other messages are ignored.
        // Returning false leaves the message unconsumed.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    setUserVisibleHint(true);
                    MaterialSeaVew searView = searchView;
                    if (searView != null) searView.closeSearch();
                    msg.what = 0;
                }
                return false;
            }
        });
        Toolbar toolbar = devicePdfView.findViewById(R.id.toolbar_select_file);

        toolbar.inflateMenu(R.menu.activity_allpdf_pdf1);
        toolbar.getMenu().findItem(R.id.action_by_name).setChecked(true);
        toolbar.setOnMenuItemClickListener(new ReaderMenuClickListener(this));
        recyclerView = devicePdfView.findViewById(R.id.recycler_view_select_file);
        swipeRefresh = devicePdfView.findViewById(R.id.swipe_refresh);
        searchView = devicePdfView.findViewById(R.id.search_view);
        emptyState = devicePdfView.findViewById(R.id.empty_state_device);
        progressBar = devicePdfView.findViewById(R.id.progress_bar_device_pdfs);
        searchView.setOnQueryTextListener(this);
        preferences =
                PreferenceManager.getDefaultSharedPreferences(activity);
        gridViewEnabled = preferences.getBoolean(
                "prefs_grid_view_enabled", false);
        numOfColumns = preferences.getInt("prefs_grid_view_num_of_columns", 2);

        String sortBy = preferences.getString(
                "prefs_sort_by", "name");
        // onPreExecute runs synchronously here, so progressBar must already be assigned.
        // onPostExecute is posted to the main thread, so it cannot run before onCreateView
        // returns, by which time the layout manager below has been set.
        new LoadPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR); // no arguments

        if (gridViewEnabled) {
            setGridLayout(activity, recyclerView, numOfColumns);
        } else {
            setListLayout(activity, recyclerView);
        }

        // Pulling to refresh first closes Document_frpdft's search view if it is open and unlocks
        // the drawer, then rescans without the progress bar.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MaterialSeaVew searView = Document_frpdft.searchView;
                if (searView != null && searView.isSearchOpen()) {
                    MainAct.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    Document_frpdft.searchView.closeSearch();
                }
                new refreshPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR); // no arguments
            }
        });
        return devicePdfView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchView = null;
    }


    @Subscribe
    public void onPdfRenameEvent(DataUpdatedEpdfvent.PdfRenameEvent pdfRenameEvent) {
        Log.d(tag, "onPdfRenameEvent from recent");
        new refreshPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR); // no arguments
    }

    @Subscribe
    public void onPermanetlyDeleteEvent(DataUpdatedEpdfvent.PermanetlyDeleteEvent pe) {
        Log.d(tag, "onPermanetlyDeleteEvent from device");
        new refreshPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR); // no arguments
    }

    @Subscribe
    public void onRecentPDFStaredEvent(DataUpdatedEpdfvent.RecentPDFStaredEvent rpe) {
        Log.d(tag, "onRecentPDFStaredEvent");
        // Reattaching the same adapter rebinds every visible row, so a starred change made
        // elsewhere shows up without a rescan.
        recyclerView.setAdapter(adapter);
    }

    @Subscribe
    public void onSortListEvent(DataUpdatedEpdfvent.SortListEvent sle) {
        new refreshPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR); // no arguments
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is limited to the started state, so non-sticky events posted while the
        // fragment is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Because this subscription is sticky, the last toggle event is delivered again on each
     * register in onStart. The layout is therefore re-applied from preferences, and a new adapter
     * is built over pdfFiles every time the fragment starts.
     */
    @Subscribe(sticky = true)
    public void onToggleGridViewEvent(DataUpdatedEpdfvent.ToggleGridViewEvent tg) {
        Log.d(tag, "onToggleGridViewEvent from devicepdf fragment");
        gridViewEnabled = preferences.getBoolean("prefs_grid_view_enabled", false);
        if (gridViewEnabled) {
            numOfColumns = preferences.getInt("prefs_grid_view_num_of_columns", 2);
            setGridLayout(activity, recyclerView, numOfColumns);
        } else {
            setListLayout(activity, recyclerView);
        }
        Log.d(tag, "Values " + pdfFiles.size());
        adapter = new AllPdfPagerAdapter(activity, pdfFiles);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Reloads only when the fragment becomes visible and is attached with a context. The task runs
     * through execute(), which uses the serial executor rather than the thread pool used
     * elsewhere. A failure to start the task is logged, not thrown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded() && getContext() != null) {
            try {
                new LoadPdfFiles().execute();
            } catch (Exception e) {
                Log.e("Ebookreader", "Error loading pdfs", e);
            }
        }
    }



    /**
     * Rescan without the progress bar. It stops the swipe spinner when done and diffs the new
     * items into the current adapter. If no adapter has been built yet, the UI update is skipped.
     */
    public class refreshPdfFiles extends AsyncTask<Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            pdfFiles = Ebookreader.this.loadPdfList();
            return null;
        }


        @Override
        protected void onPostExecute(Void areturnedFiles) {
            super.onPostExecute(areturnedFiles);
            if (pdfFiles.isEmpty()) {
                emptyState.setVisibility(View.VISIBLE);
            } else {
                emptyState.setVisibility(View.GONE);
            }
            swipeRefresh.setRefreshing(false);
            if (adapter != null) adapter.updateItemsWithDiff(pdfFiles);
        }
    }
    /**
     * Initial load. It clears the shared list and shows progress, scans in the background, builds
     * a new adapter there, and attaches that adapter on the main thread.
     */
    public class LoadPdfFiles extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdfFiles.clear();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            pdfFiles = Ebookreader.this.loadPdfList();
            adapter = new AllPdfPagerAdapter(activity, pdfFiles);
            return null;
        }


        @Override
        protected void onPostExecute(Void areturnedFiles) {
            super.onPostExecute(areturnedFiles);
            progressBar.setVisibility(View.GONE);
            recyclerView.setAdapter(adapter);
            if (pdfFiles.isEmpty()) {
                emptyState.setVisibility(View.VISIBLE);
            } else {
                emptyState.setVisibility(View.GONE);
            }
            adapter.updateItemsWithDiff(pdfFiles);
        }
    }

    /**
     * Orders items newest first. If pdf1 was modified at 2000 and pdf2 at 1000, then
     * pdf2.compareTo(pdf1) is negative, so the method returns -1 and pdf1 sorts ahead. Equal times
     * return 0.
     */
    public static class DateComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Pdf pdf1 = (Pdf) o1;
            Pdf pdf2 = (Pdf) o2;
            Double pdf1Timestamp = (double) pdf1.getLastModified();
            Double pdf2Timestamp = (double) pdf2.getLastModified();
            if (pdf2Timestamp.compareTo(pdf1Timestamp) < 0) {
                return -1;
            } else if (pdf2Timestamp.compareTo(pdf1Timestamp) > 0) {
                return 1;
            }
            return 0;
        }
    }

}
