/*
 * Click handler for one row of a language list: it records the row's code as the adapter's
 * selection, reports the chosen entry to the adapter's callback, then refreshes every row.
 */
package com.cymelia.pdfeditor;

import android.view.View;

import com.cymelia.pdfeditor.allpdf.LanguageAdapter;
import com.cymelia.pdfeditor.allpdf.LanguageModel;

public final class LanguageClickListener2 implements
        View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LanguageModel model;
    public final int position;

    public LanguageClickListener2(LanguageAdapter languageAdapter, LanguageModel languageModel, int i) {
        this.adapter = languageAdapter;
        this.model = languageModel;
        this.position = i;
    }

    public final void onClick(View view) {
        LanguageAdapter languageAdapter = this.adapter;
        // selectedCode is set before notifyDataSetChanged, so the redraw already sees the new
        // selection.
        languageAdapter.selectedCode = this.model.code;
        // The entry is looked up in languages by position at click time, not taken from model.
        languageAdapter.callback.invoke(languageAdapter.languages.get(this.position));
        this.adapter.notifyDataSetChanged();
    }
}
