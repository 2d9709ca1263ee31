/*
 * Turns one of four SearchView operations into a Runnable that can be posted and run later. Kinds
 * 0 and 1 call static helpers on SearchView, kind 2 shows the view, and any other kind requests
 * focus and shows the keyboard if needed.
 */
package com.cymelia.pdfeditor;

import com.google.android.material.search.SearchView;

public final class SearchViewRunnable implements Runnable {
    public final int kind;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, int kind) {
        this.kind = kind;
        this.searchView = searchView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SearchView.OooO0Oo(this.searchView);
                break;
            case 1:
                SearchView.OooO0o0(this.searchView);
                break;
            case 2:
                this.searchView.show();
                break;
            default:
                this.searchView.requestFocusAndShowKeyboardIfNeeded();
                break;
        }
    }
}
