/*
 * Lists the bookmarks saved for one PDF, which is named by the "pdf_path" argument read in
 * onCreate. onViewCreated finds the views, sets the list background from the night-mode preference
 * and starts LoadBookmarks. LoadBookmarks queries the bookmarks table off the main thread and
 * builds the adapter there. Its onPostExecute then either attaches that adapter or shows the
 * empty-state view.
 */
package com.cymelia.pdfeditor.allpdf.fragmetspdf;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.BookmarksApdfer;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.modpdfls.Bookmpdfrk;

import java.util.ArrayList;

public class BookmarksFrpdft extends Fragment {
    public Context context;
    public String pdfPath;
    public RecyclerView recyclerView;
    public LinearLayout emptyStateView;
    public BookmarksApdfer adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = getContext();
        // Without arguments pdfPath stays null, and that null becomes the query's only selection
        // argument.
        if (getArguments() != null) {
            this.pdfPath = getArguments().getString("pdf_path");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragmeokmarks, viewGroup, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The adapter is null until LoadBookmarks has finished doInBackground, so a resume before
        // the first load skips clearing the selection.
        if (this.adapter != null) {
            this.adapter.clearSelection();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_bookmarks);
        // The preference defaults to false, which gives the light gray background.
        boolean z = PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("prefs_night_mode_enabled", false);
        RecyclerView recyclerView = this.recyclerView;
        if (!z) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        } else {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.black));
        }
        this.emptyStateView = (LinearLayout) view.findViewById(R.id.empty_state_bookmark);
        // Both views must be looked up before this runs, because onPostExecute reads recyclerView
        // and emptyStateView.
        new LoadBookmarks().execute(new Void[0]);
    }

    
    /**
     * Reads pdfPath and context from the enclosing fragment and writes its adapter field. The
     * bookmarks field holds the last loaded result for onPostExecute.
     */
    public class LoadBookmarks extends AsyncTask<Void, Void, Void> {
        public ArrayList<Bookmpdfrk> bookmarks = new ArrayList<>();

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... voidArr) {
            BookmarksFrpdft bookmarksFrpdft = BookmarksFrpdft.this;
            DbHelper dbHelper = DbHelper.getInstance(bookmarksFrpdft.context);
            String[] selectionArgs = new String[]{bookmarksFrpdft.pdfPath};
            ArrayList<Bookmpdfrk> list = new ArrayList<>();
            Cursor cursor = null;
            try {
                // Bookmarks of this document, newest first
                cursor = dbHelper.openDatabase()
                        .query("bookmarks", new String[]{"title", "path", "page_number"}, "path = ? ", selectionArgs, null, null,
                        "created_at DESC");
                // moveToFirst returns false on an empty result, so a path with no bookmarks leaves
                // list empty.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        Bookmpdfrk bookmark = new Bookmpdfrk();
                        bookmark.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        bookmark.setPageNumber(cursor.getInt(cursor.getColumnIndex("page_number")));
                        bookmark.setPath(cursor.getString(cursor.getColumnIndex("path")));
                        list.add(bookmark);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // The error is only printed, and any rows read before it stay in list and are
                // still shown.
                e.printStackTrace();
            } finally {
                // closeDatabase is paired with a non-null cursor, so it runs only when the query
                // returned one.
                if (cursor != null) {
                    cursor.close();
                    dbHelper.closeDatabase();
                }
            }
            this.bookmarks = list;
            // The adapter is created even for an empty list, so onResume can still clear its
            // selection later.
            bookmarksFrpdft.adapter = new BookmarksApdfer(bookmarksFrpdft.context, list, bookmarksFrpdft.emptyStateView);
            return null;
        }

        @Override
        public final void onPostExecute(Void r2) {
            super.onPostExecute(r2);
            // On an empty result the RecyclerView gets no layout manager or adapter, and only the
            // empty-state view is shown.
            if (this.bookmarks.isEmpty()) {
                BookmarksFrpdft.this.emptyStateView.setVisibility(View.VISIBLE);
                return;
            }
            // The value 1 is LinearLayoutManager.VERTICAL and the layout is not reversed, so rows
            // keep the query's newest-first order.
            BookmarksFrpdft.this.recyclerView.setLayoutManager(new LinearLayoutManager(BookmarksFrpdft.this.context, 1, false));
            BookmarksFrpdft.this.recyclerView.setAdapter(BookmarksFrpdft.this.adapter);
            BookmarksFrpdft.this.emptyStateView.setVisibility(View.GONE);
        }
    }
}
