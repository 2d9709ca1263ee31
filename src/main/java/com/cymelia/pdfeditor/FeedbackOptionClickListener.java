/*
 * Handles clicks on the feedback screen's tag chips and on one pro dialog button, using a single
 * listener class whose int type picks the action. For the tag types, the context is a
 * FeedbackActivity, the target is the chip's LinearLayout and the callback is its TextView. A
 * click flips that tag's string in the activity's pendingItems list, restyles the chip to match,
 * and then asks the activity to refresh its send button. For any other type, the same three slots
 * carry a context, a ProDialog and a Dialog, which are handed on to ProDialog.onShowProClick.
 */
package com.cymelia.pdfeditor;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymelia.pdfeditor.allpdf.FeedbackActivity;
import com.cymelia.pdfeditor.allpdf.utipdfls.ProDialog;

import java.util.ArrayList;

/**
 * The three loosely typed slots are reinterpreted by casts inside onClick according to type, so a
 * caller must pass objects that match the chosen type or the click throws ClassCastException.
 */
public final class FeedbackOptionClickListener implements View.OnClickListener {
    /**
     * 0 to 4 select the string resources feed_txt6 down to feed_txt2, in that order; any other
     * value takes the pro dialog path.
     */
    public final int type;
    public final Context context;
    public final Object target;
    public final KeyEvent.Callback callback;

    public FeedbackOptionClickListener(Context context, Object target, KeyEvent.Callback callback, int type) {
        this.type = type;
        this.context = context;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        KeyEvent.Callback callback = this.callback;
        Object target = this.target;
        Context context = this.context;
        // types 0 to 4 toggle a feedback tag, any other type is the pro dialog button
        switch (type) {
            case 0: {
                // The casts run only inside the chosen case, so a mismatched object fails when the
                // chip is clicked, not when the listener is built.
                FeedbackActivity activity = (FeedbackActivity) context;
                LinearLayout layout = (LinearLayout) target;
                TextView textView = (TextView) callback;
                int initialState = FeedbackActivity.INITIAL_STATE;
                // The tag text is looked up from resources on every click, so the stored entry is
                // in the current locale's language.
                String tag = activity.getResources().getString(R.string.feed_txt6);
                ArrayList selectedTags = activity.pendingItems;
                // Membership decides the direction: a present tag is removed and its chip shows as
                // unselected, while an absent tag is added and its chip shows as selected. Because
                // adding only happens when the tag is absent, clicks here keep at most one copy of
                // each tag, and the list keeps the order in which tags were picked. Example: two
                // taps on the type 0 chip first add feed_txt6 and then remove it, leaving the list
                // as it was.
                if (selectedTags.contains(tag)) {
                    // remove(Object) matches by String equality, so it finds the entry stored by
                    // the earlier add as long as the resource text is unchanged.
                    selectedTags.remove(tag);
                    layout.setBackgroundResource(R.drawable.unselect_bg);
                    textView.setTextColor(activity.getColor(R.color.feedback_color));
                } else {
                    layout.setBackgroundResource(R.drawable.main_bg_round);
                    textView.setTextColor(activity.getColor(R.color.white));
                    selectedTags.add(tag);
                }
                // Runs after every toggle, including one that empties the list, so the send button
                // always reflects the current selection.
                activity.updateSendButton();
                return;
            }
            // Same toggle as type 0, for the feed_txt5 tag; cases 2, 3 and 4 repeat it for
            // feed_txt4, feed_txt3 and feed_txt2.
            case 1: {
                FeedbackActivity activity = (FeedbackActivity) context;
                LinearLayout layout = (LinearLayout) target;
                TextView textView = (TextView) callback;
                int initialState = FeedbackActivity.INITIAL_STATE;
                String tag = activity.getResources().getString(R.string.feed_txt5);
                ArrayList selectedTags = activity.pendingItems;
                if (selectedTags.contains(tag)) {
                    selectedTags.remove(tag);
                    layout.setBackgroundResource(R.drawable.unselect_bg);
                    textView.setTextColor(activity.getColor(R.color.feedback_color));
                } else {
                    layout.setBackgroundResource(R.drawable.main_bg_round);
                    textView.setTextColor(activity.getColor(R.color.white));
                    selectedTags.add(tag);
                }
                activity.updateSendButton();
                return;
            }
            case 2: {
                FeedbackActivity activity = (FeedbackActivity) context;
                LinearLayout layout = (LinearLayout) target;
                TextView textView = (TextView) callback;
                int initialState = FeedbackActivity.INITIAL_STATE;
                String tag = activity.getResources().getString(R.string.feed_txt4);
                ArrayList selectedTags = activity.pendingItems;
                if (selectedTags.contains(tag)) {
                    selectedTags.remove(tag);
                    layout.setBackgroundResource(R.drawable.unselect_bg);
                    textView.setTextColor(activity.getColor(R.color.feedback_color));
                } else {
                    layout.setBackgroundResource(R.drawable.main_bg_round);
                    textView.setTextColor(activity.getColor(R.color.white));
                    selectedTags.add(tag);
                }
                activity.updateSendButton();
                return;
            }
            case 3: {
                FeedbackActivity activity = (FeedbackActivity) context;
                LinearLayout layout = (LinearLayout) target;
                TextView textView = (TextView) callback;
                int initialState = FeedbackActivity.INITIAL_STATE;
                String tag = activity.getResources().getString(R.string.feed_txt3);
                ArrayList selectedTags = activity.pendingItems;
                if (selectedTags.contains(tag)) {
                    selectedTags.remove(tag);
                    layout.setBackgroundResource(R.drawable.unselect_bg);
                    textView.setTextColor(activity.getColor(R.color.feedback_color));
                } else {
                    layout.setBackgroundResource(R.drawable.main_bg_round);
                    textView.setTextColor(activity.getColor(R.color.white));
                    selectedTags.add(tag);
                }
                activity.updateSendButton();
                return;
            }
            case 4: {
                FeedbackActivity activity = (FeedbackActivity) context;
                LinearLayout layout = (LinearLayout) target;
                TextView textView = (TextView) callback;
                int initialState = FeedbackActivity.INITIAL_STATE;
                String tag = activity.getResources().getString(R.string.feed_txt2);
                ArrayList selectedTags = activity.pendingItems;
                if (selectedTags.contains(tag)) {
                    selectedTags.remove(tag);
                    layout.setBackgroundResource(R.drawable.unselect_bg);
                    textView.setTextColor(activity.getColor(R.color.feedback_color));
                } else {
                    layout.setBackgroundResource(R.drawable.main_bg_round);
                    textView.setTextColor(activity.getColor(R.color.white));
                    selectedTags.add(tag);
                }
                activity.updateSendButton();
                return;
            }
            default:
                ((ProDialog) target).onShowProClick(context, (ProDialog) target, (Dialog) callback, view);
                return;
        }
    }
}
