/*
 * Menu click handler that launches a text classification's suggested action. It wraps the
 * classification's intent in an activity PendingIntent and hands that to a helper, and it always
 * reports the click as handled.
 */
package com.cymelia.pdfeditor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28;

public final class TextActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final Context context;
    public final TextClassification classification;

    public TextActionClickListener(Context context, TextClassification textClassification) {
        this.context = context;
        this.classification = textClassification;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TextClassification textClassification = this.classification;
        // The text's hashCode is used as the request code, so texts with different hashes get
        // separate PendingIntents. Repeated clicks on the same text update one PendingIntent, and
        // null text uses 0.
        String text = textClassification.getText();
        // 201326592 = FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
        TextClassificationHelperApi28.OooO00o(PendingIntent.getActivity(this.context, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592));
        return true;
    }
}
