/*
 * Handles clicks on the reader's toolbar menu. Clicks are refused with a short toast while a
 * selection action mode is open or the shared static `pdfFiles` list is empty. Otherwise the click
 * opens the search view or re-sorts `pdfFiles` in place. Each sort saves its choice under
 * `prefs_sort_by`, refreshes the reader's adapter, checks the menu item and scrolls the list to
 * the top.
 */
package com.cymelia.pdfeditor.allpdf.fragmetspdf;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import com.cymelia.pdfeditor.ByteSizeUtils;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.AllPdfPagerAdapter;

import java.util.Collections;

public final class ReaderMenuClickListener implements Toolbar.OnMenuItemClickListener {
    /**
     * Supplies the activity, preferences, adapter and recycler view used for every action below.
     */
    public final Ebookreader reader;

    public ReaderMenuClickListener(Ebookreader ebookreader) {
        this.reader = ebookreader;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId;
        Ebookreader ebookreader = this.reader;
        // Static action mode shared with the pager adapter; a non-null value means items are being
        // selected.
        ActionMode actionMode = AllPdfPagerAdapter.currentActionMode;
        if (actionMode != null) {
            // Returning true consumes the click, so neither search nor sorting runs during a
            // selection.
            Toast.makeText(ebookreader.activity, ebookreader.getResources().getString(R.string.exit_selection), 0).show();
            return true;
        } else if (Ebookreader.pdfFiles.isEmpty()) {
            Toast.makeText(ebookreader.activity, ebookreader.getResources().getString(R.string.list_empty), 0).show();
            return true;
        } else {
            if (Ebookreader.pdfFiles.size() > 0) {
                itemId = item.getItemId();
                if (itemId == R.id.action_search) {
                    Ebookreader.searchView.showSearch();
                } else if (itemId == R.id.action_by_date_modified) {
                    // The stored string records the chosen sort, then the shared list is sorted in
                    // place and `notifyDataSetChanged` redraws it, since the adapter sees the same
                    // mutated list.
                    ByteSizeUtils.putPreferenceString(ebookreader.preferences, "prefs_sort_by", "date modified");
                    Collections.sort(Ebookreader.pdfFiles, new Ebookreader.DateComparator());
                    ebookreader.adapter.notifyDataSetChanged();
                    item.setChecked(true);
                    // Jumps back to the first row so the new head of the sorted list is visible.
                    ebookreader.recyclerView.scrollToPosition(0);
                } else if (itemId == R.id.action_by_name) {
                    ByteSizeUtils.putPreferenceString(ebookreader.preferences, "prefs_sort_by", "name");
                    Collections.sort(Ebookreader.pdfFiles, new NameIgnoreCaseAscComparator());
                    ebookreader.adapter.notifyDataSetChanged();
                    item.setChecked(true);
                    ebookreader.recyclerView.scrollToPosition(0);
                } else if (itemId == R.id.action_by_size) {
                    ByteSizeUtils.putPreferenceString(ebookreader.preferences, "prefs_sort_by", "size");
                    // The size sort orders by descending size, while the name sorts below use
                    // separate ascending and descending comparators.
                    Collections.sort(Ebookreader.pdfFiles, new SizeDescComparator());
                    ebookreader.adapter.notifyDataSetChanged();
                    item.setChecked(true);
                    ebookreader.recyclerView.scrollToPosition(0);
                } else if (itemId == R.id.action_order_by_ascending) {
                    ByteSizeUtils.putPreferenceString(ebookreader.preferences, "prefs_sort_by", "ascending");
                    Collections.sort(Ebookreader.pdfFiles, new NameAscComparator());
                    ebookreader.adapter.notifyDataSetChanged();
                    item.setChecked(true);
                    ebookreader.recyclerView.scrollToPosition(0);
                } else if (itemId == R.id.action_order_by_descending) {
                    ByteSizeUtils.putPreferenceString(ebookreader.preferences, "prefs_sort_by", "descending");
                    Collections.sort(Ebookreader.pdfFiles, new NameDescComparator());
                    ebookreader.adapter.notifyDataSetChanged();
                    item.setChecked(true);
                    ebookreader.recyclerView.scrollToPosition(0);
                }
            }
            // Returns false even after a handled item, and for any unmatched id, so the click is
            // not marked as consumed.
            return false;
        }
    }
}
