/*
 * Bridges two insets-listener interfaces, AndroidX and Material's internal one, to a single
 * SearchView: each callback forwards to a static SearchView helper together with the held search
 * view and returns the insets that helper produces.
 */
package com.cymelia.pdfeditor;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return SearchView.OooO0oo(this.searchView, view, windowInsetsCompat);
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        // This variant also receives the view's initial relative padding, so the helper can offset
        // from it instead of from the current padding.
        return SearchView.OooO0oO(this.searchView, view, windowInsetsCompat, relativePadding);
    }
}
