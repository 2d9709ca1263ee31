/*
 * Runnable that acts on one toolbar later: caseId 0 collapses its expanded action view, and any
 * other value invalidates its menu so it is rebuilt.
 */
package com.cymelia.pdfeditor;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {
    public final int caseId;
    public final Toolbar toolbar;

    public ToolbarRunnable(Toolbar toolbar, int i) {
        this.caseId = i;
        this.toolbar = toolbar;
    }

    public final void run() {
        switch (this.caseId) {
            case 0:
                this.toolbar.collapseActionView();
                return;
            default:
                this.toolbar.invalidateMenu();
                return;
        }
    }
}
