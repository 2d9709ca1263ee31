/*
 * RecyclerView adapter that shows a list of folder-name strings. Each row's click is handled by a
 * ClickHandler built with the value 2, this adapter and that row's folder name. The folders and
 * handler fields are public and set by the caller.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.HelperUtils;
import com.cymelia.pdfeditor.RemoteConfigTaskHandler;
import com.cymelia.pdfeditor.ClickHandler;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {
    /**
     * Holds String folder names, where a list index is the adapter position.
     */
    public ArrayList folders;

    public RemoteConfigTaskHandler handler;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView folderName;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = HelperUtils.inflateLayout(parent, R.layout.item_folder, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        // Only the name view is kept on the holder.
        viewHolder.folderName = view.findViewById(R.id.txt_folder_name);

        ImageView imageView = view.findViewById(R.id.img_folder_thumb);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String folder = (String) folders.get(position);
        holder.folderName.setText(folder);
        // The listener carries the folder string itself rather than the position, and a new one is
        // attached on every bind.
        holder.itemView.setOnClickListener(new ClickHandler(2, this, folder));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
