/*
 * Inflates dialog_purchase with no parent and looks each view up by id once, so dialogs reach them
 * as fields.
 */
package com.cymelia.pdfeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cymelia.pdfeditor.R;

// View binding of res/layout/dialog_purchase.xml. Its one labelled button is both the close button that the
// dialogs listen on and the action button whose text they set.
public final class DialogPurchaseBinding {
    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView closeButton;
    public final ProgressBar loading;
    public final TextView titleView;
    public final TextView messageView;
    public final TextView actionButton;

    private DialogPurchaseBinding(LinearLayout rootView) {
        this.rootView = rootView;
        icon = rootView.findViewById(R.id.icon);
        closeButton = rootView.findViewById(R.id.close_button);
        loading = rootView.findViewById(R.id.loading);
        titleView = rootView.findViewById(R.id.title_view);
        messageView = rootView.findViewById(R.id.message_view);
        // Both fields point at one view. A click listener set through actionButton replaces one
        // set through closeButton, and text set through either shows on the same button.
        actionButton = closeButton;
    }

    public View getRoot() {
        return rootView;
    }

    public static DialogPurchaseBinding inflate(LayoutInflater inflater) {
        // The root of dialog_purchase must be a LinearLayout, or this cast throws.
        return new DialogPurchaseBinding((LinearLayout) inflater.inflate(R.layout.dialog_purchase, null, false));
    }
}
