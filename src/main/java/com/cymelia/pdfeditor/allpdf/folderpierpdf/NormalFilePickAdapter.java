/*
 * Shows each file's name in a row and, on tap, starts PDFViewerAct with that file's path under the
 * PDF_LOCATION extra. dataList is the very list handed to the base adapter, so changes to it
 * appear after a notify call.
 */
package com.cymelia.pdfeditor.allpdf.folderpierpdf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.PDFViewerAct;

import java.util.ArrayList;

/**
 * The files of the picked folder. Tapping one opens it in the viewer.
 */
public class NormalFilePickAdapter extends BaseAdapter<NormalFile, NormalFilePickAdapter.NormalFilePickViewHolder> {
    public final ArrayList<NormalFile> dataList;

    public NormalFilePickAdapter(BaseActivity activity, ArrayList<NormalFile> list) {
        super(activity, list);
        this.dataList = list;
    }

    @NonNull
    @Override
    public NormalFilePickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalFilePickViewHolder(LayoutInflater.from(activity).inflate(R.layout.vw_layoufile_pick, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NormalFilePickViewHolder holder, int position) {
        NormalFile file = dataList.get(position);
        holder.title.setText(file.name);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time, not bind time, so a row moved since binding opens
            // its current file; a negative value means the row has left the adapter, and the tap
            // is ignored.
            if (holder.getAdapterPosition() < 0) return;
            Intent intent = new Intent(activity, PDFViewerAct.class);
            intent.putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", dataList.get(holder.getAdapterPosition()).path);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class NormalFilePickViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public NormalFilePickViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_file_title);
        }
    }
}
