/*
 * A click listener that forwards each click to one of three static SearchView methods, chosen by
 * the variant, passing both the stored SearchView and the clicked view.
 */
package com.cymelia.pdfeditor;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int variant;
    public final SearchView view;

    public SearchViewClickListener(SearchView searchView, int i) {
        this.variant = i;
        this.view = searchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchView searchView = this.view;
        switch (this.variant) {
            case 0:
                SearchView.OooOO0(searchView, view);
                return;
            case 1:
                SearchView.OooO0o(searchView, view);
                return;
            // Any variant other than 0 or 1 calls OooO00o.
            default:
                SearchView.OooO00o(searchView, view);
                return;
        }
    }
}
