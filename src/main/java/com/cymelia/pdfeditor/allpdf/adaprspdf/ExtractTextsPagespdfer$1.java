/*
 * Click handler for one page row: it toggles that row's entry in the adapter's selection, starting
 * the adapter's action mode on the first click and finishing it once nothing is selected. It reads
 * and writes the adapter's shared selectedItems, actionMode and context fields, so it works hand
 * in hand with ActionModeCallback.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cymelia.pdfeditor.CommonHelpers;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.HelperUtils;

class ExtractTextsPagespdfer$1 implements View.OnClickListener {

    public final ExtractTextsPagespdfer extractTextsPagespdfer;

    public final ExtractTextsPagespdfer.OrganizePagesViewHolder organizePagesViewHolder;

    public ExtractTextsPagespdfer$1(ExtractTextsPagespdfer extractTextsPagespdfer, ExtractTextsPagespdfer.OrganizePagesViewHolder organizePagesViewHolder) {
        this.extractTextsPagespdfer = extractTextsPagespdfer;
        this.organizePagesViewHolder = organizePagesViewHolder;
    }



    @Override
    public void onClick(View p1) {
        // The position is read when the click happens, not when the row was bound, so it follows
        // any moves or removals made since binding.
        int position = organizePagesViewHolder.getAdapterPosition();
        Context context = extractTextsPagespdfer.context;

        // Start the action mode on the first selection
        if (extractTextsPagespdfer.actionMode == null) {
            // startSupportActionMode runs actionCallback.onCreateActionMode, which inflates the
            // menu and animates the status bar; the cast requires the adapter's context to be an
            // AppCompatActivity.
            extractTextsPagespdfer.actionMode = ((AppCompatActivity) context).startSupportActionMode(extractTextsPagespdfer.actionCallback);
        }
        SparseBooleanArray selectedItems = extractTextsPagespdfer.selectedItems;
        // Unselecting deletes the key instead of storing false, so the array only ever holds true
        // entries and size() is the selected count.
        if (!selectedItems.get(position, false))
            selectedItems.put(position, true);
        else
            selectedItems.delete(position);
        // Rebinding the row makes onBindViewHolder show or hide its selection overlay.
        extractTextsPagespdfer.notifyItemChanged(position);

        int size = selectedItems.size();
        if (size == 0) {
            // Finishing runs onDestroyActionMode, which sets actionMode back to null, so the next
            // click starts a new mode.
            extractTextsPagespdfer.actionMode.finish();
        } else {
            // With three rows selected, the title is built from 3, a space and the "selected"
            // string.
            extractTextsPagespdfer.actionMode.setTitle(CommonHelpers.newBuilderWithInt(size, " ").append(context.getString(R.string.selected)).toString());
            extractTextsPagespdfer.actionMode.invalidate();
        }
        HelperUtils.logDebugInt(position, "Clicked position ", extractTextsPagespdfer.tag);
    }
}
