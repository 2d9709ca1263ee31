/*
 * Shows the recent PDFs from DbHelper in a RecyclerView, as a list or a grid depending on
 * preferences, sorted by "prefs_sort_by" with the intro PDF pinned on top. onCreate reads
 * preferences and builds a first adapter, then onViewCreated sets the layout and runs
 * LoadHistoryPfdFiles, which replaces the list and the adapter. After that, onResume, swipe
 * refresh and EventBus events run UpdateHistoryPdfFiles, which reloads the list and diffs it into
 * the existing adapter. The list, adapter, preferences and empty-state view are static, so
 * sortRecentPdfs and filterRecentPdfs act on state shared by every instance. EventBus delivery
 * lasts from onStart to onStop.
 */
package com.cymelia.pdfeditor.allpdf.fragmetspdf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.DataUpdatedEpdfvent;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.adaprspdf.DevicePdfsAdpdfer;
import com.cymelia.pdfeditor.allpdf.adaprspdf.RecentPdfsAdapter;
import com.cymelia.pdfeditor.allpdf.adaprspdf.StarredPDFApdfer;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.datpdf.FileDiffCpdfack;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;
import com.cymelia.pdfeditor.allpdf.utipdfls.IntroPdfHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecentPdfFragment extends Fragment implements MaterialSeaVew.OnQueryTextListener {

    public final String logTag = RecentPdfFragment.class.getCanonicalName();
    /**
     * Set only by setUserVisibleHint; while false, search callbacks are ignored, so queries typed
     * on another page leave this list alone.
     */
    public boolean userVisible = false;
    public Context context;
    public DbHelper dbHelper;
    public boolean gridViewEnabled;
    public int gridColumns;
    /**
     * Static, so it outlives the view; LoadHistoryPfdFiles and the grid toggle replace it,
     * UpdateHistoryPdfFiles diffs into it, and sortRecentPdfs notifies it.
     */
    public static RecentPdfsAdapter recentPdfsAdapter;



    public RecyclerView recyclerView;
    /**
     * Static and raw-typed list of Pdf; both loading tasks replace the reference, so read the
     * field again instead of keeping an older reference.
     */
    public static ArrayList recentPdfs = new ArrayList<>();
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public MaterialSeaVew searchView;
    /**
     * Assigned in onCreate; until then sortRecentPdfs skips sorting but still moves the intro PDF
     * to the front.
     */
    public static SharedPreferences preferences;


    /**
     * Static and assigned in onViewCreated; filterRecentPdfs uses it without a null check, so it
     * can only run once a view exists.
     */
    public static LinearLayout emptyStateLayout;

    public RecentPdfFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnRecentPdfClickListener, otherwise attaching throws a
        // RuntimeException.
        if (context instanceof OnRecentPdfClickListener){
            OnRecentPdfClickListener listener = (OnRecentPdfClickListener)context;
        }else {
            throw new RuntimeException(context + " must implement OnRecentPdfClickListener");
        }
    }


    /**
     * Has no methods; onAttach only checks that the host implements it.
     */
    public interface OnRecentPdfClickListener{

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        context = getContext();



        // Must be set before sortRecentPdfs below, or the saved sort order is skipped; the grid
        // defaults are off and 2 columns.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        DrawerLayout drawerLayout = MainAct.drawerLayout;
        gridViewEnabled = preferences.getBoolean("prefs_grid_view_enabled", false);
        gridColumns = preferences.getInt("prefs_grid_view_num_of_columns", 2);

        // Sorts whatever the static list already holds, which stays empty until a task has loaded
        // data.
        sortRecentPdfs();

        // This first adapter wraps the current list; LoadHistoryPfdFiles replaces it once the
        // database read finishes.
        recentPdfsAdapter = new RecentPdfsAdapter(context, recentPdfs);
        dbHelper = DbHelper.getInstance(context);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.fragment_recents_pdf, container, false);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view_history_pdf);
        emptyStateLayout = view.findViewById(R.id.empty_state_recent);
        // The search view belongs to the activity, not to this fragment's layout, so it is looked
        // up through getActivity.
        searchView = getActivity().findViewById(R.id.search_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        // The shared search view stays with Document_frpdft, which routes the query to the page
        // on screen; setUserVisibleHint takes it over only while this page is the visible one.


        if (gridViewEnabled) {
            setupGridLayout(context, recyclerView, gridColumns);
        }
        else {
            setupLinearLayout(context, recyclerView);
        }

        // Must be found before LoadHistoryPfdFiles starts, because its onPreExecute shows this bar
        // without a null check.
        progressBar = view.findViewById(R.id.progress_bar_history_pdfs);

        // Runs on the thread pool, so its load can overlap with UpdateHistoryPdfFiles tasks
        // started from onResume or from events.
        new LoadHistoryPfdFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        // A pull starts UpdateHistoryPdfFiles, whose onPostExecute stops the refresh spinner.
        swipeRefreshLayout.setOnRefreshListener(this::refreshRecentPdfList);
    }
    private void refreshRecentPdfList() {

        new UpdateHistoryPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Picks the background from the night-mode preference and pads the end and bottom in dp; uses
     * the fragment's stored context instead of the context parameter.
     */
    public void setupLinearLayout(Context context, RecyclerView recyclerView) {
        Resources resources = getResources();
        float density = resources.getDisplayMetrics().density;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        boolean nightMode = preferences.getBoolean("prefs_night_mode_enabled", false);
        if (!nightMode){
            recyclerView.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        }else {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.black));
        }
        // Converts dp to pixels: at density 2.0 the end padding is 8px and the bottom is 160px,
        // which keeps the last row clear of the bottom of the screen.
        recyclerView.setPadding(0,0, (int) (4*density), (int) (80*density));

        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
    }

    /**
     * Same background rule as setupLinearLayout, but lays items out in gridColumns columns with
     * padding on all four sides.
     */
    public void setupGridLayout(Context context, RecyclerView recyclerView, int gridColumns) {
        Resources resources = getResources();
        float density = resources.getDisplayMetrics().density;
        GridLayoutManager layoutManager = new GridLayoutManager(context, gridColumns);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        boolean nightMode = preferences.getBoolean("prefs_night_mode_enabled", false);
        if (!nightMode){
            recyclerView.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        }else {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.black));
        }

        // At density 3.0 this gives 12px left and top, 18px right and 240px bottom.
        recyclerView.setPadding((int) (4*density),(int) (4*density), (int) (6*density), (int) (80*density));


        recyclerView.setLayoutManager(layoutManager);
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d(logTag, "Search query from recent fragment " + newText);
        // Only the visible page filters; the listener is also detached in setUserVisibleHint when
        // this page is hidden.
        if (userVisible) {
            filterRecentPdfs(newText);
        }
        return true;
    }

    @Override
    public boolean onQueryTextCleared() {
        Log.d(logTag, "Search query from recent fragment ");
        if (userVisible) {
            // An empty query matches every name, because contains("") is true, so this brings back
            // the full list.
            filterRecentPdfs("");
        }
        return true;
    }
    /**
     * Case-insensitive substring match on names, so "rep" matches "Annual_Report.pdf"; recentPdfs
     * is left whole, and only the adapter gets the filtered copy.
     */
    public static void filterRecentPdfs(String queryText) {
        ArrayList filteredPdfs = new ArrayList<>();
        for (Pdf pdf : (ArrayList<Pdf>)recentPdfs) {
            if (pdf.getName().toLowerCase().contains(queryText.toLowerCase())) {
                filteredPdfs.add(pdf);
            }
        }




            if (filteredPdfs.isEmpty()) {

                emptyStateLayout.setVisibility(View.VISIBLE);

            } else {

                emptyStateLayout.setVisibility(View.GONE);
            }
            // The adapter now points at the filtered copy, so each new query filters the full list
            // again instead of the last result.
            recentPdfsAdapter.pdfs = filteredPdfs;
            recentPdfsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here delivers the sticky ToggleGridViewEvent right away, so the layout is
        // applied again on every start.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any selection action mode left open in the three adapters before the list is
        // reloaded under it.
        if (DevicePdfsAdpdfer.activeActionMode != null) {

            DevicePdfsAdpdfer.activeActionMode.finish();
        }
        if (RecentPdfsAdapter.actionMode != null) {

            RecentPdfsAdapter.actionMode.finish();
        }
        if (StarredPDFApdfer.actionMode != null) {

            StarredPDFApdfer.actionMode.finish();
        }

        // Reloads on every resume so changes made on other screens show up.
        new UpdateHistoryPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRecentPdfInsert (DataUpdatedEpdfvent.RecentPdfInsert event){

        Log.d(logTag, "onRecentPdfInsert from recent");
        new UpdateHistoryPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Reloads the recent PDFs from the database on a background thread.
     */

    public class UpdateHistoryPdfFiles extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Reuses the helper from onCreate, or fetches one while still attached; if neither
                // is possible, recentPdfs is left as it was.
                if (dbHelper != null) {
                    recentPdfs = dbHelper.getRecentPdfs();
                }
                else if (getContext() != null){
                    dbHelper = DbHelper.getInstance(getContext());
                    recentPdfs = dbHelper.getRecentPdfs();
                }
            } catch (Exception e) {

                // Any failure is logged and the previous list is kept, so onPostExecute shows the
                // old data.
                Log.e(logTag, "Error loading recent pdfs", e);
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            // The fragment may have been detached while the query ran; then no view work is done.
            if (!isAdded() || getActivity() == null) {
                return;
            }

            // Falls back to the context captured in onCreate when the fragment's context is gone.
            Context safeContext = getContext() != null ? getContext() : context;
            if (safeContext != null) {
                // Merged before the empty check, so a list holding only the intro PDF hides the
                // empty state.
                IntroPdfHelper.mergeIntroIntoRecentList(safeContext, recentPdfs);
            }

            if (recentPdfs == null || recentPdfs.isEmpty()){
                if (emptyStateLayout != null){
                    emptyStateLayout.setVisibility(View.VISIBLE);
                }
            }else {

                if (emptyStateLayout != null){
                    emptyStateLayout.setVisibility(View.GONE);
                }
            }


            if (recyclerView != null && recentPdfs != null && !recentPdfs.isEmpty()) {
                recyclerView.smoothScrollToPosition(0);
            }


            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }

            // Sorting before the diff makes the diff compare against the order the user selected.
            sortRecentPdfs();
            if (recentPdfsAdapter == null && safeContext != null) {
                recentPdfsAdapter = new RecentPdfsAdapter(safeContext, recentPdfs);
                // Ensure recyclerView is bound before setting the adapter
                if (recyclerView != null) {
                    recyclerView.setAdapter(recentPdfsAdapter);
                }
            } else if (recentPdfsAdapter != null) {
                // The callback takes the adapter's old list and the new list, so the adapter's
                // reference must be swapped only after the diff has been calculated.
                final FileDiffCpdfack diffCpdfack = new
                        FileDiffCpdfack(recentPdfsAdapter.pdfs, recentPdfs);
                final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCpdfack);
                diffResult.dispatchUpdatesTo(recentPdfsAdapter);
                recentPdfsAdapter.pdfs = recentPdfs;
            }
        }
    }


    /**
     * Loads the recent PDFs from the database on a background thread,
     * showing the progress bar while loading.
     */
    public class LoadHistoryPfdFiles extends AsyncTask<Void, Void, Void> {

        /**
         * Holds the query result so the background thread never writes the shared static list; the
         * swap happens on the main thread.
         */
        private ArrayList loadedPdfs;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {


            // Runs off the main thread; the shared reference is replaced in onPostExecute.
            DbHelper dbHelper = DbHelper.getInstance(context);
            loadedPdfs = dbHelper.getRecentPdfs();



            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            if (!isAdded() || getActivity() == null) {
                return;
            }

            // Clears the list object that the old adapter may still hold, then points the shared
            // field at the freshly loaded list.
            recentPdfs.clear();
            recentPdfs = loadedPdfs;

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            Context safeContext = getContext() != null ? getContext() : context;
            if (safeContext != null) {
                IntroPdfHelper.mergeIntroIntoRecentList(safeContext, recentPdfs);
            }

            if (recentPdfs == null || recentPdfs.isEmpty()){
                if (emptyStateLayout != null){
                    emptyStateLayout.setVisibility(View.VISIBLE);
                }
            }else {

                if (emptyStateLayout != null){
                    emptyStateLayout.setVisibility(View.GONE);
                }
            }
            sortRecentPdfs();
            if (safeContext != null) {
                // Always builds a new adapter, replacing the one from onCreate or from an earlier
                // load.
                recentPdfsAdapter = new RecentPdfsAdapter(safeContext, recentPdfs);
                if (recyclerView != null) {
                    recyclerView.setAdapter(recentPdfsAdapter);
                }
            }
        }
    }

    @Subscribe
    public void onPermanetlyDeleteEvent(DataUpdatedEpdfvent.PermanetlyDeleteEvent event){
        Log.d(logTag, "onPermanetlyDeleteEvent from recent");
        new UpdateHistoryPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Subscribe
    public void onRecentPdfClearEvent(DataUpdatedEpdfvent.RecentPdfClearEvent event){
        Log.d(logTag, "onRecentPdfClearEvent from recent");
        new UpdateHistoryPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Subscribe
    public void onRecentPdfDeleteEvent(DataUpdatedEpdfvent.RecentPdfDeleteEvent event){
        Log.d(logTag, "onRecentPdfDeleteEvent from recent");
        new UpdateHistoryPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Subscribe
    public void onDevicePDFStaredEvent(DataUpdatedEpdfvent.DevicePDFStaredEvent event){
        Log.d(logTag, "onDevicePDFStaredEvent");
        // Setting the same adapter again makes the RecyclerView drop its views and bind them
        // again, so changed star state is redrawn.
        recyclerView.setAdapter(recentPdfsAdapter);
    }

    @Subscribe
    public void onPdfRenameEvent(DataUpdatedEpdfvent.PdfRenameEvent event) {
        Log.d(logTag, "onPdfRenameEvent from recent");
        new UpdateHistoryPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Sticky, so the last toggle posted is also delivered at registration; recyclerView is already
     * set by then because onStart follows onViewCreated.
     */
    @Subscribe(sticky = true)
    public void onToggleGridViewEvent(DataUpdatedEpdfvent.ToggleGridViewEvent event) {
        Log.d(logTag,"onToggleGridViewEvent from recent fragment");
        DrawerLayout drawerLayout = MainAct.drawerLayout;
        gridViewEnabled = preferences.getBoolean("prefs_grid_view_enabled", false);
        gridColumns = preferences.getInt("prefs_grid_view_num_of_columns", 2);
        if (gridViewEnabled) {
            setupGridLayout(context, recyclerView, gridColumns);
        }
        else {
            setupLinearLayout(context, recyclerView);
        }

        Log.d(logTag, "Recent item size " + recentPdfs.size());

        sortRecentPdfs();

        // A new adapter over the full list, which also discards any search filter that was active.
        recentPdfsAdapter = new RecentPdfsAdapter(this.context, recentPdfs);
        recyclerView.setAdapter(recentPdfsAdapter);
        recentPdfsAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onSortListEvent(DataUpdatedEpdfvent.SortListEvent event) {
        // A reload runs sortRecentPdfs in onPostExecute, so the new sort preference takes effect
        // there.
        new UpdateHistoryPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sorts the shared list in place by "prefs_sort_by"; for example, with "size" and the items
     * intro, 5MB and 9MB, the result is intro, 9MB, 5MB.
     */
    public static void sortRecentPdfs(){
        // The intro PDF is taken out before sorting and put back at the top
        Pdf introPdf = null;
        // Only the first intro match is removed; the break stops the loop before the removal can
        // shift the later indexes.
        for (int i = 0; i < recentPdfs.size(); i++) {
            Pdf candidate = (Pdf) recentPdfs.get(i);
            if (IntroPdfHelper.isIntroPdf(candidate)) {
                introPdf = candidate;
                recentPdfs.remove(i);
                break;
            }
        }

        // Any value other than the five handled here leaves the current order unchanged.
        if (preferences != null) {
            final String SORT_BY = preferences.getString("prefs_sort_by", "name");

            if (SORT_BY.equals("name")) {
                Collections.sort(recentPdfs, new RecentPdfFragment$1());
            } else if (SORT_BY.equals("date modified")) {
                Collections.sort(recentPdfs, new DateComparator());
            } else if (SORT_BY.equals("size")) {
                Collections.sort(recentPdfs, new RecentPdfFragment$2());
            } else if (SORT_BY.equals("ascending")) {
                Collections.sort(recentPdfs, new RecentPdfFragment$3());
            } else if (SORT_BY.equals("descending")) {
                Collections.sort(recentPdfs, new RecentPdfFragment$4());
            }
        }

        if (introPdf != null) {
            // Puts the intro PDF back at the front, whatever the sort order.
            recentPdfs.add(0, introPdf);
        }

        if (recentPdfsAdapter != null) {
            recentPdfsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts the newest first: with lhs 2000 and rhs 1000, right.compareTo(left) is negative, so it
     * returns -1 and lhs sorts ahead.
     */
    public static class DateComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            final Pdf lhsPdf = (Pdf) lhs;
            final Pdf rhsPdf = (Pdf) rhs;
            Double left = (double) lhsPdf.getLastModified();
            Double right = (double) rhsPdf.getLastModified();
            if ((right.compareTo(left) < 0)) {
                return -1;
            } else if ((right.compareTo(left) > 0)) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // searchView is null before onViewCreated; in that case the listener is only attached on a
        // later call.
        if (isVisibleToUser) {
            userVisible = true;
            if (searchView != null) {
                searchView.setOnQueryTextListener(this);
            }
        } else {
            userVisible = false;
            if (searchView != null) {
                searchView.setOnQueryTextListener(null);
            }
        }
    }

}
