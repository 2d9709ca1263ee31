package com.cymelia.pdfeditor.allpdf.folderpierpdf;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list adapter of the picker screens holding its activity and its items.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public BaseActivity activity;
    public ArrayList<T> list;

    public BaseAdapter(BaseActivity activity, ArrayList<T> list) {
        this.activity = activity;
        this.list = list;
    }
}
