/*
 * Toolbar menu handler for MyCreatinFIleFragemtn's PDF list. While a selection action mode is open
 * or the list is empty, it only shows a toast and returns true. Otherwise, search opens the
 * fragment's search view with the drawer locked. Each sort item saves its key under
 * "prefs_sort_by" in the fragment's preferences, sorts the shared static pdfs list in place,
 * refreshes the adapter, checks the item and scrolls to the top. Every handled item then calls
 * g_AppUtils.afterMenuAction and returns false.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.newUtils.g_AppUtils;
import com.cymelia.pdfeditor.ByteSizeUtils;

import java.util.Collections;

public final class SortMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final MyCreatinFIleFragemtn fragment;

    public SortMenuItemListener(MyCreatinFIleFragemtn fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {


        // The action mode is tested first, so during a selection the empty-list toast never
        // appears.
        if (AllPdfPagerAdapter.currentActionMode != null) {
            Toast.makeText(MyCreatinFIleFragemtn.activity, this.fragment.getResources().getString(R.string.exit_selection), Toast.LENGTH_SHORT).show();
            return true;
        } else if (MyCreatinFIleFragemtn.pdfs.isEmpty()) {
            Toast.makeText(MyCreatinFIleFragemtn.activity, this.fragment.getResources().getString(R.string.list_empty), Toast.LENGTH_SHORT).show();
            return true;
        } else {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.action_search) {
                // Lock mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, which keeps the drawer shut
                // and unswipeable while searching.
                MainAct.drawerLayout.setDrawerLockMode(1);
                MyCreatinFIleFragemtn.searchView.showSearch();
                g_AppUtils.afterMenuAction(this.fragment.getActivity());
                // false reports the click as not consumed, unlike the two guard branches, which
                // return true.
                return false;
            } else if (itemId == R.id.action_by_date_modified) {
                // Each sort branch writes its key before sorting. Then it calls
                // notifyDataSetChanged, because an in-place Collections.sort does not tell the
                // adapter that rows moved.
                ByteSizeUtils.putPreferenceString(this.fragment.sh, "prefs_sort_by", "date modified");
                Collections.sort(MyCreatinFIleFragemtn.pdfs, new MyCreatinFIleFragemtn.DateComparator());
                this.fragment.adapter.notifyDataSetChanged();
                menuItem.setChecked(true);
                // Scrolling to position 0 shows the new first item, whatever the previous scroll
                // offset was.
                this.fragment.recyclerView.scrollToPosition(0);
                g_AppUtils.afterMenuAction(this.fragment.getActivity());
                return false;
            } else if (itemId == R.id.action_by_name) {
                Log.d("kkkkkkk", "......sortByName.........");
                ByteSizeUtils.putPreferenceString(this.fragment.sh, "prefs_sort_by", "name");
                // The name sort and the ascending sort use different comparators and store
                // different keys, "name" and "ascending".
                Collections.sort(MyCreatinFIleFragemtn.pdfs, new PdfNameOrderComparator());
                this.fragment.adapter.notifyDataSetChanged();
                menuItem.setChecked(true);
                this.fragment.recyclerView.scrollToPosition(0);
                g_AppUtils.afterMenuAction(this.fragment.getActivity());
                return false;
            } else if (itemId == R.id.action_by_size) {
                ByteSizeUtils.putPreferenceString(this.fragment.sh, "prefs_sort_by", "size");
                // The size sort uses PdfLengthDescComparator and stores "size".
                Collections.sort(MyCreatinFIleFragemtn.pdfs, new PdfLengthDescComparator());
                this.fragment.adapter.notifyDataSetChanged();
                menuItem.setChecked(true);
                this.fragment.recyclerView.scrollToPosition(0);
                g_AppUtils.afterMenuAction(this.fragment.getActivity());
                return false;
            } else if (itemId == R.id.action_order_by_ascending) {
                // The ascending and descending items also save "prefs_sort_by" and sort with their
                // own comparators.
                ByteSizeUtils.putPreferenceString(this.fragment.sh, "prefs_sort_by", "ascending");
                Collections.sort(MyCreatinFIleFragemtn.pdfs, new PdfNameAscComparator());
                this.fragment.adapter.notifyDataSetChanged();
                menuItem.setChecked(true);
                this.fragment.recyclerView.scrollToPosition(0);
                g_AppUtils.afterMenuAction(this.fragment.getActivity());
                return false;
            } else if (itemId == R.id.action_order_by_descending) {
                ByteSizeUtils.putPreferenceString(this.fragment.sh, "prefs_sort_by", "descending");
                Collections.sort(MyCreatinFIleFragemtn.pdfs, new PdfNameDescComparator());
                this.fragment.adapter.notifyDataSetChanged();
                menuItem.setChecked(true);
                this.fragment.recyclerView.scrollToPosition(0);
                g_AppUtils.afterMenuAction(this.fragment.getActivity());
                return false;
            } else {
                // Unrecognised items return false without sorting, toasting or calling
                // afterMenuAction.
                return false;
            }
        }
    }
}
