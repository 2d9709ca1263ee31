/*
 * Menu item listener that, on click, hands the PendingIntent from its RemoteAction to
 * TextClassificationHelperApi28.OooO00o and returns true, marking the click as handled.
 */
package com.cymelia.pdfeditor;

import android.app.RemoteAction;
import android.view.MenuItem;

import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public RemoteActionClickListener(RemoteAction action) {
        this.action = action;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TextClassificationHelperApi28.OooO00o(this.action.getActionIntent());
        return true;
    }
}
