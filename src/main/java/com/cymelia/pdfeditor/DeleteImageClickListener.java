/*
 * Handles the confirm button of a delete dialog for one image in a ViewImagesApdfer. It deletes
 * the file behind the Uri at the stored position, drops that entry from the adapter's list,
 * redraws the adapter and shows a toast. It then shows or hides the static ad layout and
 * empty-state view held by ViewImagesAct.
 */
package com.cymelia.pdfeditor;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.allpdf.ViewImagesAct;
import com.cymelia.pdfeditor.allpdf.adaprspdf.ViewImagesApdfer;

import java.io.File;
import java.util.List;

public final class DeleteImageClickListener implements DialogInterface.OnClickListener {
    public final ViewImagesApdfer adapter;
    public final int position;

    public DeleteImageClickListener(ViewImagesApdfer viewImagesApdfer, int i) {
        this.adapter = viewImagesApdfer;
        this.position = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ViewImagesApdfer aPdfer = this.adapter;
        List list = aPdfer.list;
        Context context = aPdfer.act;
        String str = ((Uri) list.get(this.position)).getPath();
        // File(null) would throw, so a Uri with no path is turned into an empty string before the
        // File is built.
        if (str == null) {
            str = "";
        }
        // The list, adapter and views change only when delete() reports success; a failed delete
        // leaves everything as it was and shows no message.
        if (new File(str).delete()) {
            list.remove(this.position);
            aPdfer.notifyDataSetChanged();
            Toast.makeText(context, context.getString(R.string.delete_toast), 0).show();
            // With the purchase flag set and an ad layout present, the ad layout is hidden and the
            // method returns before the empty-state check; if the layout is null it falls through.
            if (Glob.getInstance().getPrefBool(context, "myIspurchase")) {
                View view = ViewImagesAct.adsLayout;
                if (view != null) {
                    view.setVisibility(8);
                    return;
                }
            }
            // The empty view is shown only when the list is empty and both static views exist; in
            // every other case the else branch shows the ads and hides the empty view (8 is GONE,
            // 0 is VISIBLE).
            if (list.isEmpty() && ViewImagesAct.adsLayout != null && ViewImagesAct.lin_empty != null) {
                View view4 = ViewImagesAct.adsLayout;
                if (view4 != null) {
                    view4.setVisibility(8);
                }
                View view5 = ViewImagesAct.lin_empty;
                if (view5 != null) {
                    view5.setVisibility(0);
                }
            } else {
                View view2 = ViewImagesAct.adsLayout;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
                View view3 = ViewImagesAct.lin_empty;
                if (view3 != null) {
                    view3.setVisibility(8);
                }
            }
        }
    }
}
