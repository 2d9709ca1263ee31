/*
 * Shows the user's starred PDFs in a list or grid, reading paths from the stared_pdfs table in a
 * background task. Files that still exist become Pdf entries, and rows whose file is gone are
 * deleted. The list is then sorted by the saved preference and placed in a fresh adapter. Static
 * fields share the loaded list, adapter, empty view and preferences, so the static filterPdfs and
 * sortPdfs can run without an instance. Reloads come from view creation, EventBus events while
 * started, flags checked on resume or by the handler, and becoming visible. Search text filters
 * the loaded list by name.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.DevicePdfsAdpdfer;
import com.cymelia.pdfeditor.allpdf.adaprspdf.RecentPdfsAdapter;
import com.cymelia.pdfeditor.allpdf.adaprspdf.StarredPDFApdfer;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StarredPDF extends Fragment implements StarredPDFApdfer.OnStaredPdfClickListener, MaterialSeaVew.OnQueryTextListener{
    public RecyclerView recyclerView;
    public FragmentActivity activity;
    /**
     * Full result of the last load, replaced as a whole at the end of each background pass.
     * filterPdfs only reads it, so clearing the search brings back every starred file.
     */
    public static ArrayList<Pdf> pdfs = new ArrayList();
    public static StarredPDFApdfer adapter;
    public static LinearLayout emptyView;
    public MaterialSeaVew searchView;
    public static SharedPreferences preferences;
    public boolean gridViewEnabled;
    public int columnCount;
    /**
     * Created in onCreateView, so it is null until the view exists at least once.
     */
    public static Handler handler;
    /**
     * Set elsewhere to ask for a reload; onResume and the handler clear it and start one.
     */
    public static boolean refreshPending = false;
    @Override
    public final void onPdfClick2(Pdf pdf) {
        String pdfLocation = pdf.getAbsolutePath();
        AppOpenManager.skipAppOpenAd = true;
        Intent intent = new Intent(this.activity, PDFViewerAct.class);
        intent.putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", pdfLocation);
        Log.d("StarredPDFActivity", "Pdf location " + pdfLocation);
        startActivity(intent);
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        Log.d("StarredPDFActivity", "This is called form onQueryTextSubmit");
        filterPdfs(query);
        return true;
    }

    @Override
    public final boolean onQueryTextCleared() {
        Log.d("StarredPDFActivity", "This is called form onQueryTextSubmit");
        filterPdfs("");
        return true;
    }
    /**
     * Keeps entries whose name contains the query, ignoring case; for example "rep" keeps "Annual
     * Report.pdf" and drops "invoice.pdf". The result goes into the adapter's own list, and pdfs
     * keeps its order and contents. The null checks are needed because onDestroyView clears the
     * static view and adapter while this static method can still be called.
     */
    public static void filterPdfs(String query) {
        ArrayList<Pdf> filteredPdfs = new ArrayList<>();
        Iterator<Pdf> it = pdfs.iterator();
        while (it.hasNext()) {
            Pdf pdf = it.next();
            if (pdf.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredPdfs.add(pdf);
            }
        }
        View view = emptyView;
        if (view != null) {
            view.setVisibility(filteredPdfs.isEmpty() ? View.VISIBLE : View.GONE);
        }
        StarredPDFApdfer starredPDFApdfer = adapter;
        if (starredPDFApdfer != null) {
            // The adapter's list is swapped rather than edited, so a later reload's new adapter
            // discards any filter in effect.
            starredPDFApdfer.pdfs = filteredPdfs;
            starredPDFApdfer.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onPdfRenameEvent(DataUpdatedEpdfvent.PdfRenameEvent event) {
        Log.d("StarredPDFActivity", "PdfRenameEvent from stared");
        new LoadStarredPdf().execute(new Void[0]);
    }
    /**
     * An inner class so it can reach the fragment's activity, fields and layout helpers.
     */
    public class LoadStarredPdf extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {
            // Builds the list off the main thread; onPostExecute handles every view update.
            DbHelper dbHelper = DbHelper.getInstance(StarredPDF.this.activity);
            File file;
            ArrayList<Pdf> pdfList = new ArrayList();
            try {
                // Rows come newest-starred first. onPostExecute re-sorts them by preference, so
                // this order is kept only when the preference matches no branch in sortPdfs.
                Cursor cursor = dbHelper.getDatabase().rawQuery("SELECT * FROM stared_pdfs ORDER BY created_at DESC", null);
                if (cursor.moveToFirst()) {
                    do {
                        String filePath = cursor.getString(cursor.getColumnIndex("path"));
                        file = new File(filePath);
                        // Starred files that were deleted or moved are pruned from the table
                        // during the load, so they never show up.
                        if (file.exists()) {
                            // Thumbnail path is the helper's thumbDir, then the file name with its
                            // extension removed, then ".jpg".
                            String thumbnailPath = dbHelper.thumbDir + Utils.removeExtension(file.getName()) + ".jpg";
                            Pdf pdf = new Pdf();
                            pdf.setName(file.getName());
                            pdf.setAbsolutePath(file.getAbsolutePath());
                            pdf.setPdfUri(Uri.fromFile(file));
                            pdf.setLength(file.length());
                            pdf.setLastModified(file.lastModified());
                            pdf.setThumbUri(Uri.parse(thumbnailPath));
                            pdf.setStarred(true);
                            pdfList.add(pdf);
                        } else {
                            dbHelper.removeStaredPdf(filePath);
                        }
                    } while (cursor.moveToNext());
                }
                // Reached only when no exception occurs. On failure the catch prints the trace,
                // and the rows built so far are still published below.
                cursor.close();
                dbHelper.closeDatabase();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Assigned on the worker thread, even when the query failed, so a failure can leave an
            // empty or partial list.
            pdfs = pdfList;
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The task can finish after the fragment is detached or its view destroyed. In that
            // case pdfs is updated but nothing on screen is touched.
            if (StarredPDF.this.isAdded() && StarredPDF.this.getView() != null && StarredPDF.this.recyclerView != null && StarredPDF.emptyView != null) {
                if (pdfs.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                // Uses the grid flag and column count read in onCreateView, not the current
                // preference values.
                if (gridViewEnabled) {
                    setGridLayout(activity, recyclerView, columnCount);
                } else {
                    setListLayout(activity, recyclerView);
                }
                // Sorting comes before the new adapter is made, so the adapter starts in sorted
                // order.
                sortPdfs();
                adapter = new StarredPDFApdfer(StarredPDF.this.activity, pdfs);
                StarredPDF.this.recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wires the views and the search listener, installs an empty adapter, then starts the
        // first load.
        View view = inflater.inflate(R.layout.activstarred_pdf, container, false);
        this.activity = getActivity();
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_stared);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_state_recent);
        searchView = (MaterialSeaVew) view.findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
        DrawerLayout drawerLayout = MainAct.drawerLayout;
        gridViewEnabled = preferences.getBoolean("prefs_grid_view_enabled", false);
        columnCount = preferences.getInt("prefs_grid_view_num_of_columns", 2);
        // An empty adapter is attached at once so the RecyclerView has an adapter until the load
        // finishes.
        this.adapter = new StarredPDFApdfer(this.activity, new ArrayList<Pdf>());
        this.recyclerView.setAdapter(this.adapter);
        new LoadStarredPdf().execute(new Void[0]);
        StackTraceElement[] cc = Thread.currentThread().getStackTrace();
        for (int h = 1; h < 7; h++) {
            Log.d(">>>>>_..thread..", h + " : " + cc[h].toString());
        }
        // On what == 1, it reloads if Glob.favvvv or refreshPending is set, clearing both.
        // Otherwise it calls setUserVisibleHint(true), which reloads when the fragment is added,
        // and closes the search view. Returning false lets the Handler's own handleMessage run as
        // well.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == 1) {
                    Log.e("StarredPDFActivity", "handleMessage:~~~~~~~~~~~~~ ccccc ");
                    if (Glob.favvvv) {
                        Log.e("StarredPDFActivity", "handleMessage:~~~~~~~~~~~~~ aaaaa ");
                        Glob.favvvv = false;
                        new LoadStarredPdf().execute(new Void[0]);
                    } else if (StarredPDF.refreshPending) {
                        StarredPDF.refreshPending = false;
                        Log.e("StarredPDFActivity", "handleMessage:~~~~~~~~~~~~~ bbbbb ");
                        Glob.favvvv = false;
                        new LoadStarredPdf().execute(new Void[0]);
                    } else {
                        StarredPDF.this.setUserVisibleHint(true);
                        if (StarredPDF.this.searchView != null) {
                            StarredPDF.this.searchView.closeSearch();
                        }
                    }
                    // Clears the code on the message just handled.
                    message.what = 0;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Rename events reach onPdfRenameEvent only while the page is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onDestroyView() {
        // Detaches the adapter and nulls the view fields, including the static ones, so later
        // async results and static calls see null and skip the UI.
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
        }
        RecyclerView recyclerView = null;
        this.recyclerView = recyclerView;
        this.emptyView = null;
        this.searchView = null;
        this.adapter = null;
        super.onDestroyView();
    }

    /**
     * Picks a black or light-gray background from the night-mode preference, then uses a vertical
     * linear layout.
     */
    public final void setListLayout(Context context, RecyclerView rv) {
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefs_night_mode_enabled", false)) {
            rv.setBackgroundColor(context.getResources().getColor(R.color.colorLightGray));
        } else {
            rv.setBackgroundColor(context.getResources().getColor(R.color.black));
        }
        rv.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Padding is given in dp and turned into pixels; at density 2.0 it becomes left 8, top 8,
     * right 12, bottom 10.
     */
    public final void setGridLayout(Context context, RecyclerView rv, int numberOfColumns) {
        float density = getResources().getDisplayMetrics().density;
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, numberOfColumns);
        if (!PreferenceManager.getDefaultSharedPreferences(this.activity).getBoolean("prefs_night_mode_enabled", false)) {
            rv.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        } else {
            rv.setBackgroundColor(getResources().getColor(R.color.black));
        }
        rv.setPadding((int) (4.0f * density), (int) (4.0f * density), (int) (6.0f * density), (int) (5.0f * density));
        rv.setLayoutManager(layoutManager);
    }

    /**
     * Orders newest-modified first. With pdf1 at 2000 and pdf2 at 1000, sd2.compareTo(sd1) is
     * negative, so it returns -1 and pdf1 comes first.
     */
    public static class DateComparator implements Comparator<Pdf> {
        public DateComparator() {
        }

        @Override
        public final int compare(Pdf pdf1, Pdf pdf2) {
            Double sd1 = (double) pdf1.getLastModified();
            Double sd2 = (double) pdf2.getLastModified();
            if (sd2.compareTo(sd1) < 0) {
                return -1;
            }
            if (sd2.compareTo(sd1) > 0) {
                return 1;
            }
            return 0;
        }
    }
    /**
     * Sorts pdfs in place by the "prefs_sort_by" value, defaulting to "name". "name" and
     * "ascending" both sort A to Z ignoring case, and an unknown value leaves the list unchanged.
     * Nothing happens while preferences is null, which holds until onCreateView has run.
     */
    public static void sortPdfs() {
        if (preferences != null) {
            String sortBy = preferences.getString("prefs_sort_by", "name");
            if (sortBy.equals("name")) {
                Collections.sort(pdfs, new Comparator<Pdf>() {
                    @Override
                    public int compare(Pdf pdf1, Pdf pdf2) {
                        return pdf1.getName().compareToIgnoreCase(pdf2.getName());
                    }
                });
            } else if (sortBy.equals("date modified")) {
                Collections.sort(pdfs, new DateComparator());
            } else if (sortBy.equals("size")) {
                Collections.sort(pdfs, new Comparator<Pdf>() {
                    @Override
                    public int compare(Pdf pdf1, Pdf pdf2) {
                        // Largest file first.
                        return pdf2.getLength().compareTo(pdf1.getLength());
                    }
                });
            } else if (sortBy.equals("ascending")) {
                Collections.sort(pdfs, new Comparator<Pdf>() {
                    @Override
                    public int compare(Pdf pdf1, Pdf pdf2) {
                        return pdf1.getName().compareToIgnoreCase(pdf2.getName());
                    }
                });
            } else if (sortBy.equals("descending")) {
                Collections.sort(pdfs, new Comparator<Pdf>() {
                    @Override
                    public int compare(Pdf pdf1, Pdf pdf2) {
                        // Z to A, ignoring case.
                        return pdf2.getName().compareToIgnoreCase(pdf1.getName());
                    }
                });
            }
            // Redraws whichever adapter is current, since sorting does not notify it.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Subscribe
    public void onRecentPDFStaredEvent(DataUpdatedEpdfvent.RecentPDFStaredEvent event) {
        Log.e("StarredPDFActivity", "PdfStar from stared~~~~~~~~~~~~~~~~");
        new LoadStarredPdf().execute();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Glob.unfav is set when a star is removed elsewhere. It is cleared here so the reload
        // happens only once.
        if (Glob.unfav) {
            Glob.unfav = false;
            new LoadStarredPdf().execute(new Void[0]);
        }

        // If this runs along with the check above, two loads run and the last to finish wins.
        if (refreshPending || Glob.favvvv) {
            refreshPending = false;
            Glob.favvvv = false;
            new LoadStarredPdf().execute(new Void[0]);
        }
        // Ends any selection mode left open in the device, recent or starred lists when this page
        // comes back.
        if (DevicePdfsAdpdfer.activeActionMode != null) {
            DevicePdfsAdpdfer.activeActionMode.finish();
        }
        if (RecentPdfsAdapter.actionMode != null) {
            RecentPdfsAdapter.actionMode.finish();
        }
        if (StarredPDFApdfer.actionMode != null) {
            StarredPDFApdfer.actionMode.finish();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded() && this.activity != null) {
            try {
                new LoadStarredPdf().execute(new Void[0]);
            } catch (Exception e) {
                Log.e("StarredPDF", "Error refreshing starred pdfs", e);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_list_view: {
                DrawerLayout drawerLayout = MainAct.drawerLayout;
                preferences.edit().putBoolean("prefs_grid_view_enabled", false).apply();
                setListLayout(this.activity, this.recyclerView);
                sortPdfs();
                adapter = new StarredPDFApdfer(this.activity, pdfs);
                this.recyclerView.setAdapter(this.adapter);
                return true;
            }
            case R.id.action_grid_view: {
                // Thumbnails are generated on the thread-pool executor so they can be made
                // alongside other tasks, since the grid cards use them.
                new Utils.BackgroundGenerateThumbnails(this.activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                SharedPreferences.Editor editor = preferences.edit();
                DrawerLayout drawerLayout = MainAct.drawerLayout;
                editor.putBoolean("prefs_grid_view_enabled", true);
                // Choosing grid view always resets the saved column count to 2.
                editor.putInt("prefs_grid_view_num_of_columns", 2);
                editor.apply();
                setGridLayout(this.activity, this.recyclerView, 2);
                sortPdfs();
                adapter = new StarredPDFApdfer(this.activity, pdfs);
                this.recyclerView.setAdapter(this.adapter);
                return true;
            }
            case R.id.action_search:
                searchView.showSearch();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
