/*
 * Backs a grid for picking images: each cell loads one URI thumbnail with Glide, and tapping a
 * cell toggles it in a static selection that is shared by every instance of the adapter. The first
 * tap opens a contextual action mode whose title shows the selection count. The mode's select
 * action sends the chosen URIs to OrganizeImagesActivity and finishes the picker. Ending the mode,
 * including when the count drops to zero, clears both selection stores and resets the status bar.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cymelia.pdfeditor.HelperUtils;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.OrganizeImagesActivity;
import com.cymelia.pdfeditor.allpdf.SelectImgAct;

import java.util.ArrayList;

public class SelectImagesApdfer extends RecyclerView.Adapter<SelectImagesApdfer.SelectPDFViewHolder> {
    /**
     * Keyed by adapter position, and only selected keys are present, so its size is the selection
     * count; being static, it outlives this adapter.
     */
    public static final SparseBooleanArray selectedPositions = new SparseBooleanArray();
    public final ArrayList imageUris;
    public final Context context;
    public ActionMode actionMode;
    public final ActionModeCallback actionModeCallback;
    /**
     * Holds the chosen URIs in tap order, which becomes the order passed to the next screen; it is
     * kept in step with selectedPositions by the click handler.
     */
    public static ArrayList selectedImageUris = new ArrayList();

    public final SelectImgAct activity;

    public SelectImagesApdfer(SelectImgAct activity, ArrayList imageUris) {
        new ArrayList<>();
        this.imageUris = imageUris;
        this.context = activity;
        Log.e("aaaaaaaaaaaaa", "cursor.arrraaayyy:::imageUris:::" + this.imageUris);

        // The callback reads the context in its field initializers, so it must be built after the
        // context is assigned above.
        this.actionModeCallback = new ActionModeCallback();

        if (activity instanceof SelectImgAct) {
            this.activity = (SelectImgAct) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnImageSelectedListener");
        }
    }
    /**
     * Returns the selected positions as boxed Integers in ascending order, since
     * SparseBooleanArray keeps its keys sorted.
     */
    public static ArrayList getSelectedPositions() {
        int size = selectedPositions.size();
        ArrayList positions = new ArrayList<>();
        for (int i = 0; i <size ; i++) {
            positions.add(selectedPositions.keyAt(i));
        }

        return positions;
    }

    public final void clearSelection() {
        // The keys are copied before clearing so the rows that were highlighted can still be
        // redrawn without their highlight.
        ArrayList items = getSelectedPositions();
        selectedPositions.clear();
        for (Integer position : (ArrayList<Integer>) items) {
            notifyItemChanged(position);
        }
    }

    @Override
    public SelectPDFViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = HelperUtils.inflateLayout(parent, R.layout.list_ielect_images_grid,
                parent, false);
        SelectPDFViewHolder viewHolder =  new SelectPDFViewHolder(view);

        viewHolder.thumbImage = view.findViewById(R.id.image_thumb);

        viewHolder.highlightLayout = view.findViewById(R.id.highlight_selected_item);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SelectPDFViewHolder holder, int position) {
        SelectPDFViewHolder viewHolder = holder;
        String imageUri =  String.valueOf(imageUris.get(position));
        // Rebinding relies on this check because recycled holders keep their previous visibility.
        if (getSelectedPositions().contains (position)) {
            viewHolder.highlightLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.highlightLayout.setVisibility(LinearLayout.INVISIBLE);
        }
        AppCompatImageView imageView = viewHolder.thumbImage;

        Glide.with(context).load(imageUri).centerCrop().into(imageView);

        viewHolder.thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (actionMode == null) {
                    // Only the first tap starts the mode; later taps reuse it until
                    // onDestroyActionMode sets it back to null.
                    actionMode = ((AppCompatActivity) context).startSupportActionMode(actionModeCallback);
                }
                // The position is read at click time rather than taken from the bind argument,
                // which may be out of date if items have moved since binding.
                int adapterPosition = viewHolder.getAdapterPosition();
                String imageUri =  String.valueOf(imageUris.get(adapterPosition));

                if (selectedPositions.get(adapterPosition, false)) {
                    selectedPositions.delete(adapterPosition);
                    selectedImageUris.remove(imageUri);

                } else {
                    selectedPositions.put(adapterPosition, true);
                    selectedImageUris.add(imageUri);

                }
                notifyItemChanged(adapterPosition);
                int count = selectedPositions.size();
                // For example, tapping 3 and then 5 gives "2 selected", and tapping both again
                // brings the count to 0, so finish triggers onDestroyActionMode.
                if (count == 0) {
                    actionMode.finish();
                } else {
                    actionMode.setTitle(selectedImageUris.size() + " " + context.getString(R.string.selected));
                    actionMode.invalidate();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return imageUris.size();
    }


    public class SelectPDFViewHolder extends RecyclerView.ViewHolder {


        public AppCompatImageView thumbImage;
        public LinearLayout highlightLayout;

        public SelectPDFViewHolder(View itemView) {
            super(itemView);

        }
    }

    public class ActionModeCallback implements ActionMode.Callback {
        /**
         * Captured once, when the adapter constructs the callback.
         */
        public final View decorView = ((Activity) context).getWindow().getDecorView();
        /**
         * Starts from the flags present at construction, and onDestroyActionMode ORs the light
         * status bar flag into this field, so that flag stays set for later modes.
         */
        public int uiVisibility = decorView.getSystemUiVisibility();
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {


            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.selected_pdfs, menu);
            // Runs a 300 ms colour animation on the status bar while the mode opens.
            ValueAnimator statusbarAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), 0, 0);
            statusbarAnimator.setDuration(300L);
            statusbarAnimator.addUpdateListener(
                    animator -> ((Activity) context).getWindow().setStatusBarColor(
                            (Integer) animator.getAnimatedValue()));
            statusbarAnimator.start();

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

            // Returning false tells the framework the menu was left unchanged.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_select) {
                // Uses the live static list rather than a copy, so it is the same list that is
                // later cleared.
                ArrayList selected_pdf_list = selectedImageUris;
                if (activity != null) {
                    Log.d("onMultiSelectedPDF", "onMultiSelectedPDF:---------111---------");
                    Intent intent =  new Intent(activity, OrganizeImagesActivity.class);
                    intent.putStringArrayListExtra("com.cymelia.pdfeditor.allpdf.IMAGE_URIS", selected_pdf_list);
                    activity.startActivity(intent);
                    activity.finish();
                }

                // Clearing here does not end the mode, so the URI list is only reset when
                // onDestroyActionMode runs.
                clearSelection();
            }

            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

            clearSelection();
            // Each call adds to the flags stored in the field instead of reading the decor view
            // again.
            uiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(uiVisibility);

            ValueAnimator statusbarAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), 0, 0);
            statusbarAnimator.setDuration(300L);
            statusbarAnimator.addUpdateListener(
                    animator -> ((Activity) context).getWindow().setStatusBarColor((Integer) animator
                            .getAnimatedValue()));
            statusbarAnimator.start();

            // Lets the next tap start a fresh action mode.
            actionMode = null;
            if (selectedImageUris != null) {
                selectedImageUris.clear();
                // Replaces the shared list with a new empty one, so the next selection starts from
                // nothing.
                selectedImageUris = new ArrayList();
            }
        }
    }
}
