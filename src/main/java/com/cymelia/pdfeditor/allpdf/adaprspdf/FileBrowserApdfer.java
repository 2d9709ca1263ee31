/*
 * RecyclerView adapter that lists Pdf entries, both files and directories, in either a grid or a
 * list layout. gridMode picks the layout in onCreateViewHolder and the image view filled in
 * onBindViewHolder. Each bind also reads the night-mode preference to color the row, and clicks go
 * through FileBrowserApdfer$1 to the listener. There is no constructor, so the caller sets pdfs,
 * context, listener and gridMode before rows are created or bound.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.HelperUtils;

import java.util.ArrayList;

public class FileBrowserApdfer extends RecyclerView.Adapter<FileBrowserApdfer.PdfViewHolder> {

    /**
     * Holds Pdf objects, where a list index is the adapter position; getItemCount dereferences it.
     */
    public ArrayList pdfs;

    /**
     * Receives the entry the user tapped.
     */
    public interface OnPdfClickListener {
        void onPdfClick( Pdf pdf);
    }

    public OnPdfClickListener listener;
    public Context context;
    /**
     * Read in both create and bind, so it must match the layout the existing holders were created
     * with: grid holders have no icon view and list holders have no thumbnail.
     */
    public boolean gridMode;


    @Override
    public int getItemCount() {
        return pdfs.size();
    }


    /**
     * Each holder sets only one of thumbnail and icon, depending on gridMode at creation.
     */
    public class PdfViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView thumbnail, icon;
        public TextView header, lastModified, fileSize;
        public RelativeLayout wrapper;

        public PdfViewHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public PdfViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {
        View view;
        if (gridMode)
            view = HelperUtils.inflateLayout(parent, R.layout.list_irowse_pdf_grid, parent, false);
        else
            view = HelperUtils.inflateLayout(parent, R.layout.list_irowse_pdf, parent, false);
        PdfViewHolder pdfViewHolder = new PdfViewHolder(view);
        if (gridMode) {
            pdfViewHolder.thumbnail = view.findViewById(R.id.pdf_thumbnail);
            Color.parseColor("#FFED8B28");
        } else
            pdfViewHolder.icon = view.findViewById(R.id.pdf_icon);
        pdfViewHolder.header = view.findViewById(R.id.pdf_header);
        pdfViewHolder.lastModified = view.findViewById(R.id.pdf_last_modified);
        pdfViewHolder.fileSize = view.findViewById(R.id.pdf_file_size);
        pdfViewHolder.wrapper = view.findViewById(R.id.pdf_wrapper);
        return pdfViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull  PdfViewHolder pdfViewHolder, int position) {
        Context context = this.context;
        @SuppressLint("RecyclerView") Pdf pdf = (Pdf) pdfs.get(position);
        String name = pdf.getName();
        Long fileSize = pdf.getLength();

        TextView pdfHeader = pdfViewHolder.header;
        RelativeLayout wrapper = pdfViewHolder.wrapper;
        AppCompatImageView thumbnailOrIcon;
        TextView dateOrItems = pdfViewHolder.lastModified;
        TextView fileSizeOrItems = pdfViewHolder.fileSize;
        pdfHeader.setText(name);
        if (gridMode) {
            thumbnailOrIcon = pdfViewHolder.thumbnail;
            // In grid mode a directory shows a stretched folder image, and the size field shows
            // its item count instead of a byte size.
            if (pdf.isDirectory()) {
                thumbnailOrIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_folder_stacked));
                thumbnailOrIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                fileSizeOrItems.setText(pdf.getNumItems() + " " + context.getString(R.string.items));
            } else {
                String thumbnailPath = String.valueOf(pdf.getThumbUri());
                Glide.with(context).load(thumbnailPath).centerCrop().into(thumbnailOrIcon);
                // Formats the byte length with a short unit, such as a value in KB or MB.
                fileSizeOrItems.setText(Formatter.formatShortFileSize(context, fileSize));
            }
        } else {
            AppCompatImageView icon = pdfViewHolder.icon;
            if (pdf.isDirectory()) {
                icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_folder_closed));
                dateOrItems.setText(pdf.getNumItems() + " " + context.getString(R.string.items));
                // The size text is cleared explicitly because a recycled holder may still show a
                // file's size.
                fileSizeOrItems.setText("");
            } else {
                icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pdf_icon));
                dateOrItems.setText(Utils.formatDateToHumanReadable(pdf.getLastModified()));
                fileSizeOrItems.setText(Formatter.formatShortFileSize(context, fileSize));
            }
        }

        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference is read on every bind, so a changed theme shows on rows as they are
        // rebound.
        boolean nightModeEnabled = sh.getBoolean("prefs_night_mode_enabled", false);
        // Both branches set every color because holders are recycled between binds. Only the
        // background and title color differ; size and date stay dark gray in both.
        if (!nightModeEnabled) {
            wrapper.setBackgroundColor(context.getResources().getColor(R.color.white));
            pdfHeader.setTextColor(context.getResources().getColor(R.color.black));
            fileSizeOrItems.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
            dateOrItems.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
        } else {
            wrapper.setBackgroundColor(context.getResources().getColor(R.color.black));
            pdfHeader.setTextColor(context.getResources().getColor(R.color.white));
            fileSizeOrItems.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
            dateOrItems.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
        }

        // A new listener per bind keeps the holder, so the position is resolved when the click
        // happens.
        wrapper.setOnClickListener(new FileBrowserApdfer$1(this, pdfViewHolder));
    }

}
