/*
 * Shows a PDF's table of contents as a flat list. onCreate takes the file path from the pdf_path
 * argument. onViewCreated then opens the file read-only with pdfium, flattens the outline into a
 * list and closes the document. It then either shows the empty state or binds a ContentsApdfer.
 * The host activity must implement ContentsApdfer.OnContentClickedListener, because it is cast to
 * that type. All reading happens on the main thread while the view is created.
 */
package com.cymelia.pdfeditor.allpdf.fragmetspdf;

import android.content.Context;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.ContentsApdfer;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The contents tab: the document's table of contents, read through pdfium, with nested entries
 * listed after their parent. A tap on an entry returns its page (ContentsApdfer).
 */
public class TableContentFpdfent extends Fragment {
    public Context context;
    public String pdfPath;
    public RecyclerView recyclerView;
    public LinearLayout emptyStateView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = getContext();
        if (getArguments() != null) {
            // Without arguments pdfPath stays null. new File(null) then throws inside the try
            // below, and the screen shows the empty state.
            this.pdfPath = getArguments().getString("pdf_path");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragmecontents, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.recyclerView = view.findViewById(R.id.recycler_view_contents);
        this.emptyStateView = view.findViewById(R.id.empty_state_contents);
        List<PdfDocument.Bookmark> contents = new ArrayList<>();
        // try-with-resources closes the descriptor however the read ends. The inner finally closes
        // the pdfium document even when reading the outline throws.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(this.pdfPath), ParcelFileDescriptor.MODE_READ_ONLY)) {
            PdfiumCore pdfiumCore = new PdfiumCore(this.context);
            PdfDocument document = pdfiumCore.newDocument(fd);
            try {
                addContents(pdfiumCore.getTableOfContents(document), contents);
            } finally {
                pdfiumCore.closeDocument(document);
            }
        } catch (Exception e) {
            // An unreadable or protected file shows the empty state.
            e.printStackTrace();
        }
        // An empty outline and a failed read end the same way: the empty state shows and the list
        // gets no adapter.
        if (contents.isEmpty()) {
            this.emptyStateView.setVisibility(View.VISIBLE);
            return;
        }
        ContentsApdfer adapter = new ContentsApdfer();
        adapter.context = this.context;
        // Throws ClassCastException if the host activity does not implement the listener
        // interface.
        adapter.listener = (ContentsApdfer.OnContentClickedListener) getActivity();
        adapter.contents = contents;
        // 1 is LinearLayoutManager.VERTICAL, and false means the list is not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 1, false));
        this.recyclerView.setAdapter(adapter);
        this.emptyStateView.setVisibility(View.GONE);
    }

    /**
     * Pre-order walk: each bookmark is added before its children. A with children A1 and A2,
     * followed by B, gives the list A, A1, A2, B. Only the order carries the nesting.
     */
    private static void addContents(List<PdfDocument.Bookmark> bookmarks, List<PdfDocument.Bookmark> out) {
        for (PdfDocument.Bookmark bookmark : bookmarks) {
            out.add(bookmark);
            if (bookmark.hasChildren()) {
                addContents(bookmark.getChildren(), out);
            }
        }
    }
}
