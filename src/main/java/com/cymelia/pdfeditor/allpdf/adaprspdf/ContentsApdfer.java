/*
 * Shows a PDF's outline entries as rows of title and page number; a tap returns that entry's page
 * number as the activity result and finishes the activity. No constructor sets the public fields
 * context, listener and contents, so the caller must assign all three before the list binds any
 * rows.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.HelperUtils;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.ContentsAct;
import com.shockwave.pdfium.PdfDocument;

import java.util.List;

public class ContentsApdfer extends RecyclerView.Adapter<
        ContentsApdfer.ContentsViewHolder> {

    public Context context;
    public OnContentClickedListener listener;
    public List contents;

    public class ContentsViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView pageView;
        public RelativeLayout wrapperLayout;

        public ContentsViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final ContentsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = HelperUtils.inflateLayout(viewGroup, R.layout.list_icontents,
                viewGroup, false);
        ContentsViewHolder holder = new ContentsViewHolder(v);
        holder.titleView = (TextView) v.findViewById(R.id.content_title);
        holder.pageView = (TextView) v.findViewById(R.id.content_page);
        holder.wrapperLayout = (RelativeLayout) v.findViewById(R.id.content_wrapper);
        return holder;
    }


    @Override
    public final void onBindViewHolder(final ContentsViewHolder holder, final int pos) {
        // The list is raw, so each item is cast to PdfDocument.Bookmark.
        final PdfDocument.Bookmark bookmark = (PdfDocument.Bookmark) contents.get(pos);
        holder.titleView.setText(bookmark.getTitle());

        String generalPageString = context.getString(R.string.page);
        // The page index is zero-based, so adding one gives the number shown, and index 0 appears
        // as page 1; the same value goes into the result extra on tap.
        long pageNumber = bookmark.getPageIdx() + 1;

        holder.pageView.setText(generalPageString + " " + pageNumber);

        final TextView pageNumberView = holder.pageView;
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Read on every bind, so a changed preference applies to rows as they are rebound; when
        // the key is absent the day colors are used.
        boolean nightMode = sharedPreferences.getBoolean("prefs_night_mode_enabled", false);

        // Both branches set the text color and the background, since a recycled holder keeps
        // whatever colors it was given last; the title view's color is never changed here.
        if (!nightMode) {
            pageNumberView.setTextColor(context.getResources().getColor(R.color.black));
            holder.wrapperLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            pageNumberView.setTextColor(context.getResources().getColor(R.color.white));
            holder.wrapperLayout.setBackgroundColor(context.getResources().getColor(R.color.black));
        }

        holder.wrapperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be a ContentsAct, or this cast throws ClassCastException.
                Activity activity = (ContentsAct) listener;
                Intent intent = new Intent();
                // The long index is cast to int before one is added.
                intent.putExtra("com.cymelia.pdfeditor.allpdf.PAGE_NUMBER", (int) bookmark.getPageIdx() + 1);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    @Override
    public final int getItemCount() {
        return contents.size();
    }

    public interface OnContentClickedListener {
    }
}
