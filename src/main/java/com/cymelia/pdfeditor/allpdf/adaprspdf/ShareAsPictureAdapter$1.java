/*
 * Click handler for one page cell: it toggles that page's entry in the adapter's shared selection
 * map, starting the contextual action mode on the first selection and finishing it once nothing
 * stays selected. Each bind attaches a fresh instance tied to its holder.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cymelia.pdfeditor.CommonHelpers;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.HelperUtils;

class ShareAsPictureAdapter$1 implements View.OnClickListener {
    private final ShareAsPictureAdapter adapter;
    private final ShareAsPictureAdapter.OrganizePagesViewHolder holder;

    public ShareAsPictureAdapter$1(ShareAsPictureAdapter adapter, ShareAsPictureAdapter.OrganizePagesViewHolder organizePagesViewHolder) {
        this.adapter = adapter;
        this.holder = organizePagesViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int pos = holder.getAdapterPosition();
        Context context = adapter.context;

        // actionMode is set back to null when the mode is destroyed, so a click after that starts
        // a new mode.
        if (adapter.actionMode == null) {
            adapter.actionMode = ((AppCompatActivity)context).startSupportActionMode(adapter.actionModeCallback);
        }
        // toggle the selection of the clicked page
        if (adapter.selectedItems.get(pos, false)) {
            adapter.selectedItems.delete(pos);
        } else {
            adapter.selectedItems.put(pos, true);
        }

        // Rebinding the row shows or hides its selection marker.
        adapter.notifyItemChanged(pos);

        int count = adapter.selectedItems.size();
        if (count == 0) {
            // Finishing runs onDestroyActionMode, which restores the status bar and nulls
            // actionMode.
            adapter.actionMode.finish();
        } else {
            adapter.actionMode.setTitle(CommonHelpers.newBuilderWithInt(count, " ").append(context.getString(R.string.selected)).toString());
            adapter.actionMode.invalidate();
        }
        HelperUtils.logDebugInt(pos, "Clicked position ", adapter.TAG);
    }

}
