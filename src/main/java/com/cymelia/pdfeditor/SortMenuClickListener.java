/*
 * Handles clicks in the document screen's sort popup. Each sort option saves its choice under the
 * "prefs_sort_by" preference key, checks the clicked item, and re-sorts the list on the current
 * ViewPager page. The search option locks the main drawer and opens the search view. Page 0
 * triggers DevicePdfFragment.sortPdfs, page 1 RecentPdfFragment.sortRecentPdfs and page 2
 * StarredPDF.sortPdfs; any other page index saves the choice without re-sorting anything.
 */
package com.cymelia.pdfeditor;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.StarredPDF;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.DevicePdfFragment;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.Document_frpdft;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.RecentPdfFragment;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;

public final class SortMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final Document_frpdft fragment;

    public SortMenuClickListener(Document_frpdft document_frpdft) {
        this.fragment = document_frpdft;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Sorting by date modified is delegated entirely to the fragment. The other sort options
        // write the preference and pick the page's sort method right here.
        if (itemId == R.id.action_by_date_modified) {
            this.fragment.sortByDateModified();
            menuItem.setChecked(true);
        } else if (itemId == R.id.action_by_name) {
            this.fragment.sortMenu.getMenu().findItem(R.id.action_by_name).setChecked(true);
            // The preference is written before the page's sort method is called, so the new value
            // is saved first.
            ByteSizeUtils.putPreferenceString(this.fragment.prefs, "prefs_sort_by", "name");
            // The current page is read again for each comparison, so the first index that matches
            // decides which single list is re-sorted.
            if (this.fragment.viewPager.getCurrentItem() == 1) {
                RecentPdfFragment.sortRecentPdfs();
            } else if (this.fragment.viewPager.getCurrentItem() == 0) {
                DevicePdfFragment.sortPdfs();
            } else if (this.fragment.viewPager.getCurrentItem() == 2) {
                StarredPDF.sortPdfs();
            }
            menuItem.setChecked(true);
        } else {
            Document_frpdft document_frpdft = this.fragment;
            // When sortMenu is null, no preference is written and no list is re-sorted, but the
            // clicked item is still checked.
            if (itemId == R.id.action_by_size) {
                PopupMenu popupMenu = document_frpdft.sortMenu;
                if (popupMenu != null) {
                    popupMenu.getMenu().findItem(R.id.action_by_size).setChecked(true);
                    ByteSizeUtils.putPreferenceString(document_frpdft.prefs, "prefs_sort_by", "size");
                    if (document_frpdft.viewPager.getCurrentItem() == 1) {
                        RecentPdfFragment.sortRecentPdfs();
                    } else if (document_frpdft.viewPager.getCurrentItem() == 0) {
                        DevicePdfFragment.sortPdfs();
                    } else if (document_frpdft.viewPager.getCurrentItem() == 2) {
                        StarredPDF.sortPdfs();
                    }
                }
                menuItem.setChecked(true);
            } else {
                Document_frpdft document_frpdft2 = this.fragment;
                // Ascending and descending use the same key as name and size, so each choice
                // replaces the saved value. For example, picking size and then ascending leaves
                // only "ascending" stored.
                if (itemId == R.id.action_order_by_ascending) {
                    PopupMenu popupMenu2 = document_frpdft2.sortMenu;
                    if (popupMenu2 != null) {
                        popupMenu2.getMenu().findItem(R.id.action_order_by_ascending).setChecked(true);
                        ByteSizeUtils.putPreferenceString(document_frpdft2.prefs, "prefs_sort_by", "ascending");
                        if (document_frpdft2.viewPager.getCurrentItem() == 1) {
                            RecentPdfFragment.sortRecentPdfs();
                        } else if (document_frpdft2.viewPager.getCurrentItem() == 0) {
                            DevicePdfFragment.sortPdfs();
                        } else if (document_frpdft2.viewPager.getCurrentItem() == 2) {
                            StarredPDF.sortPdfs();
                        }
                    }
                    menuItem.setChecked(true);
                } else {
                    Document_frpdft document_frpdft3 = this.fragment;
                    if (itemId == R.id.action_order_by_descending) {
                        PopupMenu popupMenu3 = document_frpdft3.sortMenu;
                        if (popupMenu3 != null) {
                            popupMenu3.getMenu().findItem(R.id.action_order_by_descending).setChecked(true);
                            ByteSizeUtils.putPreferenceString(document_frpdft3.prefs, "prefs_sort_by", "descending");
                            if (document_frpdft3.viewPager.getCurrentItem() == 1) {
                                RecentPdfFragment.sortRecentPdfs();
                            } else if (document_frpdft3.viewPager.getCurrentItem() == 0) {
                                DevicePdfFragment.sortPdfs();
                            } else if (document_frpdft3.viewPager.getCurrentItem() == 2) {
                                StarredPDF.sortPdfs();
                            }
                        }
                        menuItem.setChecked(true);
                    } else if (itemId == R.id.action_search) {
                        // The drawer lock is applied before the null check on the search view, so
                        // it takes effect even when no search view exists.
                        MainAct.drawerLayout.setDrawerLockMode(1);
                        // searchView is a static field on the fragment class, not on this fragment
                        // instance, and may be null.
                        MaterialSeaVew materialSeaVew = Document_frpdft.searchView;
                        if (materialSeaVew != null) {
                            materialSeaVew.showSearch();
                        }
                    }
                }
            }
        }
        // Returns true for every item, including IDs that no branch matches, so the popup treats
        // each click as handled.
        return true;
    }
}
