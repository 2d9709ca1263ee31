/*
 * Shows the PDFs recorded by the app's database as a list or grid, with search filtering, sorting
 * and swipe-to-refresh. The full set lives in the static pdfList. LoadPdfFiles or refreshPdfFiles
 * fills it on a background thread from dbHelper.getAllPdfs, and the main thread then sorts it with
 * sortPdfs and hands it to the static devicePdfAdapter. A load starts from onViewCreated once
 * storage access is granted, from onResume after access is newly granted or a starred refresh is
 * pending, from the EventBus sort event, and from the static handlers when other code sends what
 * 1. onCreateView must run before onViewCreated, since it sets activity, dbHelper, preferences and
 * the layout flags that onViewCreated reads.
 */
package com.cymelia.pdfeditor.allpdf.fragmetspdf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.DataUpdatedEpdfvent;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.StarredPDF;
import com.cymelia.pdfeditor.allpdf.adaprspdf.DevicePdfsAdpdfer;
import com.cymelia.pdfeditor.allpdf.adaprspdf.RecentPdfsAdapter;
import com.cymelia.pdfeditor.allpdf.adaprspdf.StarredPDFApdfer;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.datpdf.FileDiffCpdfack;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;
import com.cymelia.pdfeditor.allpdf.utipdfls.IntroPdfHelper;
import com.cymelia.pdfeditor.revenucat.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DevicePdfFragment extends Fragment implements MaterialSeaVew.OnQueryTextListener {
    /**
     * Static so other classes can post to it; a message with what 1 re-sorts, rebuilds the adapter
     * and starts a full reload. It stays null until onViewCreated assigns it.
     */
    public static Handler uiHandler;

    /**
     * A message with what 1 starts LoadPdfFiles and any other value is ignored; it is assigned at
     * the end of onViewCreated.
     */
    public static Handler reloadHandler;
    /**
     * Shared adapter whose pdfs field filterPdfs replaces with a filtered list, while pdfList
     * keeps the full unfiltered set.
     */
    public static DevicePdfsAdpdfer devicePdfAdapter;

    /**
     * Raw list of Pdf objects, replaced wholesale by each background load rather than edited in
     * place.
     */
    public static ArrayList pdfList = new ArrayList();
    public final String TAG = "DevicePdfFragment";
    public static LinearLayout emptyStateLayout;
    public DbHelper dbHelper;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Static so sortPdfs can read the sort key without an instance; sortPdfs skips sorting while
     * this is null.
     */
    public static SharedPreferences preferences;
    public boolean gridViewEnabled;
    public int columnCount;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public MaterialSeaVew searchView;
    /**
     * Set only by setUserVisibleHint and read by the query callbacks, so only the visible page
     * filters the shared adapter.
     */
    public boolean isVisibleToUser;
    public FragmentActivity activity;
    /**
     * Last permission result seen; onResume compares it with a fresh check so it loads only on a
     * change from false to true.
     */
    public boolean storagePermissionGranted;
    public DevicePdfFragment() {
    }




    /**
     * Matches names by case-insensitive substring over the full pdfList, so the query "Inv" keeps
     * "invoice.pdf" and drops "bill.pdf". An empty query matches every name and gives the adapter
     * a new list holding all entries. The empty-state view is shown exactly when the result is
     * empty. query must not be null, since toLowerCase is called on it.
     */
    public static void filterPdfs(String query) {
        ArrayList<Pdf> filteredList = new ArrayList<>();
        for (Pdf pdf : (ArrayList<Pdf>) pdfList) {
            String pdfName = pdf.getName().toLowerCase();
            if (pdfName.contains(query.toLowerCase())) {
                filteredList.add(pdf);
            }
        }
        if (emptyStateLayout != null) {
            emptyStateLayout.setVisibility(filteredList.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (devicePdfAdapter != null) {
            devicePdfAdapter.pdfs = filteredList;
            devicePdfAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Orders newest first by last-modified time. For times 100 and 200, compare(pdf at 100, pdf at
     * 200) gets d = 200 and obj3 = 100, so d.compareTo(obj3) is positive and the result is 1,
     * putting the 200 entry first.
     */
    public static class DateComparator implements Comparator {
        public DateComparator() {
        }

        @Override
        public int compare(Object o1, Object o2) {
            Pdf obj1 = (Pdf) o1;
            Pdf obj2 = (Pdf) o2;
            Double obj3 = (double) obj1.getLastModified();
            Double d = (double) obj2.getLastModified();
            if (d.compareTo(obj3) < 0) {
                return -1;
            }
            return d.compareTo(obj3) > 0 ? 1 : 0;
        }
    }



    /**
     * Takes the first entry IntroPdfHelper reports as intro out of the list, sorts the rest in
     * place by "prefs_sort_by", then puts that entry back at index 0 so it heads the list. "name"
     * and "ascending" both sort A to Z ignoring case, "descending" sorts Z to A, "size" puts the
     * largest first and "date modified" the newest first. Any other value leaves the order as
     * loaded. Only the first intro match is moved.
     */
    public static void sortPdfs() {
        int introPdfIndex = -1;
        Pdf introPdfToMove = null;

        for (int i = 0; i < pdfList.size(); i++) {
            Pdf pdf = (Pdf) pdfList.get(i);
            if (IntroPdfHelper.isIntroPdf(pdf)) {
                introPdfIndex = i;
                introPdfToMove = pdf;
                break;
            }
        }

        // Removing the entry before sorting keeps it out of the comparisons, so it can't land in
        // the middle of the list.
        if (introPdfIndex != -1) {
            pdfList.remove(introPdfIndex);
        }
        if (preferences != null) {
            String sortBy = preferences.getString("prefs_sort_by", "name");
            if (sortBy.equals("name")) {
                Collections.sort(pdfList, (Pdf pdf1, Pdf pdf2) -> pdf1.getName().compareToIgnoreCase(pdf2.getName()));
            } else if (sortBy.equals("date modified")) {
                Collections.sort(pdfList, new DateComparator());
            } else if (sortBy.equals("size")) {
                // Comparing pdf2 against pdf1 reverses the order, so lengths 10 and 50 put the 50
                // entry first.
                Collections.sort(pdfList, (Pdf pdf1, Pdf pdf2) -> pdf2.getLength().compareTo(pdf1.getLength()));
            } else if (sortBy.equals("ascending")) {
                Collections.sort(pdfList, (Pdf pdf1, Pdf pdf2) -> pdf1.getName().compareToIgnoreCase(pdf2.getName()));
            } else if (sortBy.equals("descending")) {
                Collections.sort(pdfList, (Pdf pdf1, Pdf pdf2) -> pdf2.getName().compareToIgnoreCase(pdf1.getName()));
            }
        }
        if (introPdfToMove != null) {
            pdfList.add(0, introPdfToMove);
        }

        if (devicePdfAdapter != null) {
            devicePdfAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Filters only while this page is visible. Returning true reports the text change as handled.
     */
    @Override
    public final boolean onQueryTextChange(String newText) {
        if (isVisibleToUser) {
            filterPdfs(newText);
        }
        return true;
    }

    @Override
    public final boolean onQueryTextCleared() {
        if (isVisibleToUser) {
            filterPdfs("");
        }
        return true;
    }
    /**
     * On API 30 and above this needs all-files access. Below that, it needs both the read and the
     * write runtime permission, and either one alone gives false. getContext must be non-null, so
     * call it only while the fragment is attached.
     */
    public final boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ (API 30+)
            return Environment.isExternalStorageManager();
        } else {
            int readPermission = ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
        }
    }
    /**
     * Converts dp padding to pixels with the display density. At density 2.0 the 4, 6 and 80 dp
     * become 8, 12 and 160 px, which leaves 80 dp of space below the last row. The background
     * follows the night-mode preference.
     */
    public final void setupGridLayout(Context context, RecyclerView recyclerView, int columnCount) {
        float scale = getResources().getDisplayMetrics().density;
        GridLayoutManager layoutManager = new GridLayoutManager(context, columnCount);

        boolean isDarkMode = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefs_night_mode_enabled", false);
        if (!isDarkMode) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        } else {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.black));
        }
        int padding = (int) (4 * scale);
        int rightPadding = (int) (6 * scale);
        int bottomPadding = (int) (80 * scale);
        recyclerView.setPadding(padding, padding, rightPadding, bottomPadding);
        recyclerView.setLayoutManager(layoutManager);
    }
    /**
     * Uses no left or top padding, 4 dp on the right and 80 dp at the bottom, scaled by density as
     * in setupGridLayout.
     */
    public final void setupListLayout(Context context, RecyclerView recyclerView) {
        float scale = getResources().getDisplayMetrics().density;
        boolean isDarkMode = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefs_night_mode_enabled", false);
        if (!isDarkMode) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        } else {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.black));
        }
        int rightPadding = (int) (4 * scale);
        int bottomPadding = (int) (80 * scale);
        recyclerView.setPadding(0, 0, rightPadding, bottomPadding);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = requireActivity();
        SharedPreferenceHelper.Companion.getInstance(activity);
        dbHelper = DbHelper.getInstance(activity);
        preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        DrawerLayout drawerLayout = MainAct.drawerLayout;
        gridViewEnabled = preferences.getBoolean("prefs_grid_view_enabled", false);
        columnCount = preferences.getInt("prefs_grid_view_num_of_columns", 2);
        preferences.getBoolean("prefs_more_options_tip", true);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
        return inflater.inflate(R.layout.fragment_device_pdf, container, false);
    }
    @Override
    public final void onResume() {
        super.onResume();
        boolean currentPermissionStatus = hasStoragePermission();
        // dbHelper is null before onCreateView, so no load starts without a database helper.
        boolean loadStarted = currentPermissionStatus && !storagePermissionGranted && dbHelper != null;
        if (loadStarted) {
            LoadPdfFiles task = new LoadPdfFiles();
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }

        storagePermissionGranted = currentPermissionStatus;
        if (StarredPDF.refreshPending || Glob.favvvv) {
            StarredPDF.refreshPending = false;
            Glob.favvvv = false;
            if (!loadStarted) {
                LoadPdfFiles task = new LoadPdfFiles();
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        }

        ActionMode devicePdfMode = DevicePdfsAdpdfer.activeActionMode;
        if (devicePdfMode != null) {
            devicePdfMode.finish();
        }
        ActionMode recentPdfMode = RecentPdfsAdapter.actionMode;
        if (recentPdfMode != null) {
            recentPdfMode.finish();
        }

        ActionMode starredMode = StarredPDFApdfer.actionMode;
        if (starredMode != null) {
            starredMode.finish();
        }
    }

    /**
     * Reloads from the database through refreshPdfFiles, whose post-execute re-sorts with the
     * current preference. Events arrive only between onStart and onStop, while this fragment is
     * registered.
     */
    @Subscribe
    public void onSortListEvent(DataUpdatedEpdfvent.SortListEvent event) {
        refreshPdfFiles task = new refreshPdfFiles();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so EventBus replays the last posted toggle event when onStart registers. This
     * rebuilds the layout from preferences on every start after any toggle was posted. It needs
     * recyclerView and activity, which onViewCreated sets before onStart. The new adapter gets the
     * full sorted list, which drops any active filter.
     */
    @Subscribe(sticky = true)
    public void onToggleGridViewEvent(DataUpdatedEpdfvent.ToggleGridViewEvent event) {
        Log.d(TAG, "onToggleGridViewEvent from devicepdf fragment");
        SharedPreferences preferences = DevicePdfFragment.preferences;
        DrawerLayout drawerLayout = MainAct.drawerLayout;
        Context context = activity;
        this.gridViewEnabled = preferences.getBoolean("prefs_grid_view_enabled", false);
        if (gridViewEnabled) {
            this.columnCount = preferences.getInt("prefs_grid_view_num_of_columns", 2);
            setupGridLayout(context, this.recyclerView, this.columnCount);
        } else {
            setupListLayout(context, this.recyclerView);
        }

        Log.d(TAG, "Values " + pdfList.size());
        sortPdfs();
        Log.d("LoadPdfFiles", "onPreExecute:------------333-----------");
        devicePdfAdapter = new DevicePdfsAdpdfer(context, pdfList);
        this.recyclerView.setAdapter(devicePdfAdapter);
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchView = activity.findViewById(R.id.search_view);
        emptyStateLayout = view.findViewById(R.id.empty_state_device);
        recyclerView = view.findViewById(R.id.recycler_view_device_pdf);
        progressBar = view.findViewById(R.id.progress_bar_device_pdfs);
        progressBar.setVisibility(View.VISIBLE);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        Objects.toString(getContext().getCacheDir());

        if (gridViewEnabled) {
            setupGridLayout(activity, recyclerView, columnCount);
        } else {
            setupListLayout(activity, recyclerView);
        }
        // Closes an open shared search first, unlocks the drawer (0 is
        // DrawerLayout.LOCK_MODE_UNLOCKED) and shows the parent's sort icon again, then reloads.
        // refreshPdfFiles.onPostExecute stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Check if search is open and close it
            if (Document_frpdft.searchView != null && Document_frpdft.searchView.isSearchOpen()) {
                MainAct.drawerLayout.setDrawerLockMode(0);
                Document_frpdft.searchView.closeSearch();

                // Reset the visibility of the sort icon if the parent fragment is Document_frpdft
                if (getParentFragment() instanceof Document_frpdft) {
                    ImageView sortIcon = ((Document_frpdft) getParentFragment()).sortIcon;
                    if (sortIcon != null) {
                        sortIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
            refreshPdfFiles task = new refreshPdfFiles();
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        });


        // Runs on the main looper. It returns false, so Handler.handleMessage also runs after this
        // callback.
        uiHandler = new Handler(msg -> {
            Log.e(TAG, "handleMessage: ~~~~~~~~~~~xddsdsd");

            if (msg.what == 1) {
                sortPdfs();
                Log.d("LoadPdfFiles", "onPreExecute:------------222-----------");
                devicePdfAdapter = new DevicePdfsAdpdfer(activity, pdfList);


                // When the list has entries, this removes whatever sortPdfs left at index 0, which
                // is the intro PDF when one was present.
                if (pdfList != null && !pdfList.isEmpty() && pdfList.size() > 0) {
                    pdfList.remove(0);

                }
                recyclerView.setAdapter(devicePdfAdapter);
                LoadPdfFiles task = new LoadPdfFiles();
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                // Marks the page visible, which also attaches this fragment as the search view's
                // query listener.
                DevicePdfFragment.this.setUserVisibleHint(true);
                devicePdfAdapter.notifyDataSetChanged();


                if (searchView != null) {
                    searchView.closeSearch();

                    if (getParentFragment() instanceof Document_frpdft) {
                        ImageView sortIcon = ((Document_frpdft) getParentFragment()).sortIcon;
                        if (sortIcon != null) {
                            sortIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }

                if (Document_frpdft.searchView != null && Document_frpdft.searchView.isSearchOpen()) {
                    MainAct.drawerLayout.setDrawerLockMode(0);
                    Document_frpdft.searchView.closeSearch();
                }

                msg.what = 0;
            }

            return false;
        });




        // On API 30 and above the first load waits 500 ms on the main looper, while older versions
        // start at once. Without permission no load starts here, and onResume starts one once
        // access is granted.
        storagePermissionGranted = hasStoragePermission();
        if (Build.VERSION.SDK_INT >= 30) {

            if (storagePermissionGranted) {

                new Handler().postDelayed(() -> {
                    LoadPdfFiles task = new LoadPdfFiles();
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                }, 500);
            }
        } else {

            if (storagePermissionGranted) {
                LoadPdfFiles task = new LoadPdfFiles();
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        }

        // Gives other code a way to trigger a plain reload without the sort and adapter rebuild
        // that uiHandler does.
        reloadHandler = new Handler(msg -> {
            if (msg.what == 1) {
                LoadPdfFiles task = new LoadPdfFiles();
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                msg.what = 0;
            }
            return false;
        });
    }



    /**
     * Reads all PDFs into pdfList off the main thread. Back on the main thread it checks the
     * fragment is still attached, then hides progress, merges the intro entry, toggles the empty
     * state, sorts, and creates or updates the adapter. If getAllPdfs throws, the error is logged
     * and pdfList keeps its previous contents. If both dbHelper and the context are null, nothing
     * is read.
     */
    public class LoadPdfFiles extends AsyncTask {
        public LoadPdfFiles() {
        }
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Object[] params) {
            try {
                if (dbHelper != null) {
                    DevicePdfFragment.pdfList = dbHelper.getAllPdfs();
                } else if (getContext() != null) {
                    // Covers a load that starts before onCreateView assigned dbHelper, as long as
                    // the fragment has a context.
                    dbHelper = DbHelper.getInstance(getContext());
                    DevicePdfFragment.pdfList = dbHelper.getAllPdfs();
                }
            } catch (Exception e) {
                Log.e(TAG, "Error in getAllPdfs", e);
            }
            return null;
        }
        @Override
        public final void onPostExecute(Object obj) {
            Context mergeContext;
            super.onPostExecute((Void) obj);
            // These checks skip all view work once the fragment is detached, since its views and
            // context may be gone.
            if (DevicePdfFragment.this.isAdded() && DevicePdfFragment.this.getActivity() != null && !DevicePdfFragment.this.isDetached()) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Falls back to the activity kept from onCreateView when getContext returns null.
                if (getContext() != null) {
                    mergeContext = getContext();
                } else {
                    mergeContext = DevicePdfFragment.this.activity;
                }
                if (mergeContext != null) {
                    IntroPdfHelper.mergeIntroIntoRecentList(mergeContext, pdfList);
                }
                // An empty result only shows the empty state, and the adapter keeps whatever it
                // showed before. The progress bar is hidden in both branches.
                if (pdfList != null && !pdfList.isEmpty()) {
                    if (emptyStateLayout != null) {
                        emptyStateLayout.setVisibility(View.GONE);
                    }

                    DevicePdfFragment.sortPdfs();

                    // The first successful load creates the adapter. Later loads notify it and
                    // switch its pdfs to the new list, and that switch is skipped when the new
                    // list is empty.
                    if (devicePdfAdapter == null && mergeContext != null) {
                        devicePdfAdapter = new DevicePdfsAdpdfer(mergeContext, pdfList);

                    } else {
                        if (devicePdfAdapter != null) {
                            ArrayList newList = DevicePdfFragment.pdfList;
                            DiffUtil.calculateDiff(new FileDiffCpdfack(devicePdfAdapter.pdfs, newList));
                            devicePdfAdapter.notifyDataSetChanged();

                            if (!newList.isEmpty()) {
                                devicePdfAdapter.pdfs = newList;
                            }
                        }
                    }

                    // Attaching the adapter again covers the first load, when the RecyclerView has
                    // no adapter yet.
                    if (recyclerView != null && devicePdfAdapter != null) {
                        recyclerView.setAdapter(devicePdfAdapter);
                    }
                } else {
                    if (emptyStateLayout != null) {
                        emptyStateLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (getContext() != null) {
                    Context context = getContext();
                    Glob glob = Glob.getInstance();
                    boolean isPurchased = glob.getPrefBool(context, "myIspurchase");

                }
            }
        }
    }
    /**
     * Skips its result once the fragment is detached or its view is gone, and otherwise assumes
     * dbHelper, emptyStateLayout, swipeRefreshLayout and
     * recyclerView are all set. It should only start once onCreateView and onViewCreated have run.
     */
    public class refreshPdfFiles extends AsyncTask {
        public refreshPdfFiles() {
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // Unlike LoadPdfFiles, this has no null check or try block around getAllPdfs.
            DevicePdfFragment.pdfList = dbHelper.getAllPdfs();
            return null;
        }

        @Override
        public final void onPostExecute(Object obj) {
            super.onPostExecute((Void) obj);
            if (!DevicePdfFragment.this.isAdded() || DevicePdfFragment.this.getView() == null) {
                return;
            }
            // Uses the activity field, not getContext, for the intro merge.
            IntroPdfHelper.mergeIntroIntoRecentList(activity, pdfList);
            if (pdfList.isEmpty()) {
                DevicePdfFragment.emptyStateLayout.setVisibility(View.VISIBLE);
            } else {
                DevicePdfFragment.emptyStateLayout.setVisibility(View.GONE);
            }
            if (!Glob.getInstance().getPrefBool(requireActivity(), "myIspurchase")) {
                DevicePdfFragment.pdfList.isEmpty();
            }
            // Stops the swipe spinner once the data is back, whether the list is empty or not.
            swipeRefreshLayout.setRefreshing(false);
            DevicePdfFragment.sortPdfs();
            if (devicePdfAdapter == null) {
                // No adapter yet when the first load found no files
                devicePdfAdapter = new DevicePdfsAdpdfer(activity, pdfList);
                recyclerView.setAdapter(devicePdfAdapter);
                return;
            }
            // From here the adapter is updated as in LoadPdfFiles: notify, then switch to the new
            // list only when it is not empty.
            DiffUtil.calculateDiff(new FileDiffCpdfack(devicePdfAdapter.pdfs, pdfList));
            devicePdfAdapter.notifyDataSetChanged();

            if (!pdfList.isEmpty()) {

                devicePdfAdapter.pdfs = pdfList;
            }
        }
    }


    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            if (searchView != null) {
                searchView.setOnQueryTextListener(this);
            }
        } else {
            this.isVisibleToUser = false;
            if (searchView != null) {
                searchView.setOnQueryTextListener(null);
            }
        }
    }

}
