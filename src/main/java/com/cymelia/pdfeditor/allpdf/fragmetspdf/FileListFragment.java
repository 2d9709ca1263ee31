/*
 * Builds one folder page in code as a bare RecyclerView: listFolder reads the folder named by the
 * file_path argument into Pdf entries, and the adapter shows them as a grid or a list by
 * preference. files and adapter are static, so they refer to the page created last, and filter
 * narrows that page by name without changing files.
 */
package com.cymelia.pdfeditor.allpdf.fragmetspdf;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.allpdf.adaprspdf.FileBrowserApdfer;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * One folder page of FileBrowseAct: lists the sub-folders and PDF files of the "file_path"
 * argument with FileBrowserApdfer. filter narrows the page on screen by name.
 */
public class FileListFragment extends Fragment {

    /**
     * Full, unfiltered contents of the last page created; filter always reads from here, so
     * clearing the query brings every entry back.
     */
    public static ArrayList<Pdf> files = new ArrayList<>();
    public static FileBrowserApdfer adapter;

    public static void filter(String query) {
        if (adapter == null) return;
        ArrayList<Pdf> filtered = new ArrayList<>();
        for (Pdf pdf : files) {
            // Case-insensitive substring match, applied to folder names as well as PDFs; an empty
            // query keeps every entry.
            if (pdf.getName().toLowerCase().contains(query.toLowerCase())) filtered.add(pdf);
        }
        adapter.pdfs = filtered;
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        files = listFolder(new File(requireArguments().getString("file_path")));
        adapter = new FileBrowserApdfer();
        adapter.context = requireActivity();
        adapter.pdfs = files;
        adapter.gridMode = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("prefs_grid_view_enabled", false);
        // The hosting activity must implement OnPdfClickListener, or this cast throws.
        adapter.listener = (FileBrowserApdfer.OnPdfClickListener) requireActivity();
        // The grid column count comes from prefs_grid_view_num_of_columns, two when it is unset.
        recyclerView.setLayoutManager(adapter.gridMode
                ? new GridLayoutManager(requireContext(), PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt("prefs_grid_view_num_of_columns", 2))
                : new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /** Folders first, then PDFs, each by name; hidden entries are left out. */
    static ArrayList<Pdf> listFolder(File folder) {
        ArrayList<Pdf> dirs = new ArrayList<>(), pdfs = new ArrayList<>();
        File[] children = folder.listFiles();
        if (children != null) {
            for (File f : children) {
                // Names starting with a dot are skipped, and files that are not PDFs are dropped
                // below.
                if (f.getName().startsWith(".")) continue;
                Pdf pdf = new Pdf();
                pdf.setName(f.getName());
                pdf.setAbsolutePath(f.getAbsolutePath());
                if (f.isDirectory()) {
                    File[] items = f.listFiles();
                    pdf.setDirectory(true);
                    // The count includes hidden entries and non-PDF files, and is 0 for a folder
                    // that cannot be read.
                    pdf.setNumItems(items == null ? 0 : items.length);
                    dirs.add(pdf);
                } else if (f.getName().toLowerCase().endsWith(".pdf")) {
                    pdf.setLength(f.length());
                    pdf.setLastModified(f.lastModified());
                    pdfs.add(pdf);
                }
            }
        }
        Collections.sort(dirs, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        Collections.sort(pdfs, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        // Folders come before PDFs because the sorted PDF list is appended to the sorted folder
        // list.
        dirs.addAll(pdfs);
        return dirs;
    }
}
