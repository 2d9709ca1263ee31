/*
 * Toggles one feedback tag on the rating feedback screen when its chip is clicked, with typed
 * fields bound to a FeedbackRateActivity, the chip's layout and its label. Each click adds or
 * removes a tag string in the activity's pendingItems list, restyles the chip to show the new
 * state, and then calls updateSendButton. FeedbackSendClickListener2 later reads the same
 * pendingItems list to build the report, so the order of picks here becomes the order of the tag
 * lines in the sent message.
 */
package com.cymelia.pdfeditor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymelia.pdfeditor.allpdf.FeedbackRateActivity;

import java.util.ArrayList;

public final class FeedbackRateTagClickListener implements View.OnClickListener {
    /**
     * Types 0 to 3 select feed_txt6 to feed_txt3; 4 and any other value fall to the default and
     * select feed_txt2, so an out-of-range type does not fail but toggles that last tag.
     */
    public final int type;
    public final FeedbackRateActivity activity;
    public final LinearLayout layout;
    public final TextView textView;

    public FeedbackRateTagClickListener(FeedbackRateActivity feedbackRateActivity, LinearLayout linearLayout, TextView textView, int type) {
        this.type = type;
        this.activity = feedbackRateActivity;
        this.layout = linearLayout;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        TextView textView = this.textView;
        LinearLayout linearLayout = this.layout;
        FeedbackRateActivity activity = this.activity;
        // each type toggles one feedback tag
        switch (type) {
            case 0: {
                int initialState = FeedbackRateActivity.INITIAL_STATE;
                // The text is resolved from resources at click time, so it matches the strings the
                // activity would show in the current locale.
                String tag = activity.getResources().getString(R.string.feed_txt6);
                ArrayList selectedTags = activity.pendingItems;
                // Present means deselect: remove the tag, apply the unselect_bg background and
                // feedback_color text. Absent means select: apply the round main background and
                // white text, then add the tag. Example: with pendingItems empty, one click on a
                // type 2 chip adds feed_txt4 and turns the chip white-on-main; a second click
                // removes it again.
                if (selectedTags.contains(tag)) {
                    selectedTags.remove(tag);
                    linearLayout.setBackgroundResource(R.drawable.unselect_bg);
                    textView.setTextColor(activity.getColor(R.color.feedback_color));
                } else {
                    linearLayout.setBackgroundResource(R.drawable.main_bg_round);
                    textView.setTextColor(activity.getColor(R.color.white));
                    selectedTags.add(tag);
                }
                // Called only after the list has changed, so the activity sees the updated
                // selection when it refreshes the button.
                activity.updateSendButton();
                return;
            }
            case 1: {
                int initialState = FeedbackRateActivity.INITIAL_STATE;
                String tag = activity.getResources().getString(R.string.feed_txt5);
                ArrayList selectedTags = activity.pendingItems;
                if (selectedTags.contains(tag)) {
                    selectedTags.remove(tag);
                    linearLayout.setBackgroundResource(R.drawable.unselect_bg);
                    textView.setTextColor(activity.getColor(R.color.feedback_color));
                } else {
                    linearLayout.setBackgroundResource(R.drawable.main_bg_round);
                    textView.setTextColor(activity.getColor(R.color.white));
                    selectedTags.add(tag);
                }
                activity.updateSendButton();
                return;
            }
            case 2: {
                int initialState = FeedbackRateActivity.INITIAL_STATE;
                String tag = activity.getResources().getString(R.string.feed_txt4);
                ArrayList selectedTags = activity.pendingItems;
                if (selectedTags.contains(tag)) {
                    selectedTags.remove(tag);
                    linearLayout.setBackgroundResource(R.drawable.unselect_bg);
                    textView.setTextColor(activity.getColor(R.color.feedback_color));
                } else {
                    linearLayout.setBackgroundResource(R.drawable.main_bg_round);
                    textView.setTextColor(activity.getColor(R.color.white));
                    selectedTags.add(tag);
                }
                activity.updateSendButton();
                return;
            }
            case 3: {
                int initialState = FeedbackRateActivity.INITIAL_STATE;
                String tag = activity.getResources().getString(R.string.feed_txt3);
                ArrayList selectedTags = activity.pendingItems;
                if (selectedTags.contains(tag)) {
                    selectedTags.remove(tag);
                    linearLayout.setBackgroundResource(R.drawable.unselect_bg);
                    textView.setTextColor(activity.getColor(R.color.feedback_color));
                } else {
                    linearLayout.setBackgroundResource(R.drawable.main_bg_round);
                    textView.setTextColor(activity.getColor(R.color.white));
                    selectedTags.add(tag);
                }
                activity.updateSendButton();
                return;
            }
            // Covers type 4 as well as every value outside 0 to 3.
            default: {
                int initialState = FeedbackRateActivity.INITIAL_STATE;
                String tag = activity.getResources().getString(R.string.feed_txt2);
                ArrayList selectedTags = activity.pendingItems;
                if (selectedTags.contains(tag)) {
                    selectedTags.remove(tag);
                    linearLayout.setBackgroundResource(R.drawable.unselect_bg);
                    textView.setTextColor(activity.getColor(R.color.feedback_color));
                } else {
                    linearLayout.setBackgroundResource(R.drawable.main_bg_round);
                    textView.setTextColor(activity.getColor(R.color.white));
                    selectedTags.add(tag);
                }
                activity.updateSendButton();
                return;
            }
        }
    }
}
