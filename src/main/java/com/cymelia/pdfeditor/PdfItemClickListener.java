/*
 * Click handler whose behaviour is fixed by its constructor: mode 0 hands the click to
 * DefaultAppUtils.onPickDefaultClicked, and mode 1 toggles a PDF's starred state in a DbHelper,
 * swaps the row's star icon and posts a RecentPDFStaredEvent on the default EventBus. The untyped
 * fields host, target and owner hold different objects in each mode, and onClick casts them back
 * by mode.
 */
package com.cymelia.pdfeditor;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cymelia.pdfeditor.allpdf.DataUpdatedEpdfvent;
import com.cymelia.pdfeditor.allpdf.adaprspdf.RecentPdfsAdapter;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.utipdfls.DefaultAppUtils;

import org.greenrobot.eventbus.EventBus;

public final class PdfItemClickListener implements View.OnClickListener {
    public final Object host;   // adapter or default-app flags
    public final String pdfPath;
    public final Object target; // db helper or bottom sheet dialog
    public final Object owner;  // view holder or activity
    /**
     * Only 0 or 1 is ever set; onClick sends any value other than 0 to the star-toggle branch.
     */
    public final int mode;

    // constructor cho RecentPdfsAdapter
    public PdfItemClickListener(RecentPdfsAdapter adapter, DbHelper db, String pdfPath, RecentPdfsAdapter.PdfViewHolder holder) {
        mode = 1;
        this.host = adapter;
        this.target = db;
        this.pdfPath = pdfPath;
        this.owner = holder;
    }

    /**
     * Makes a mode 0 listener; the flag array, dialog and activity are passed unchanged to
     * onPickDefaultClicked along with the clicked view.
     */
    public PdfItemClickListener(boolean[] defaultFlag, String pdfPath, BottomSheetDialog bottomSheetDialog, Activity activity) {
        mode = 0;
        this.host = defaultFlag;
        this.pdfPath = pdfPath;
        this.target = bottomSheetDialog;
        this.owner = activity;
    }


    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                DefaultAppUtils.onPickDefaultClicked((boolean[]) host,
                        pdfPath,
                        (BottomSheetDialog) target,
                        (Activity) owner,
                        v);
                break;
            default:
                // These casts hold only because mode 1 is set solely by the constructor that
                // stores exactly these types.
                final RecentPdfsAdapter adapter = (RecentPdfsAdapter) host;
                final DbHelper dbHelper = (DbHelper) target;
                final RecentPdfsAdapter.PdfViewHolder viewHolder = (RecentPdfsAdapter.PdfViewHolder) owner;
                final AppCompatImageView starView = viewHolder.starView;
                final Context context = adapter.context;
                // Toggle the starred state and update the icon to match.
                if (dbHelper.isStarred(pdfPath)) {
                    dbHelper.removeStarred(pdfPath);
                    starView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_star));
                } else {
                    dbHelper.addStarred(pdfPath);
                    starView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_star_red));
                }

                // Posted in both branches, only after the add or remove call has returned, so
                // subscribers are told of every toggle.
                EventBus.getDefault().post(new DataUpdatedEpdfvent.RecentPDFStaredEvent());
                break;
        }

    }

}
