/*
 * Runnable that only writes a debug log entry for a permission-allow event.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;

class PermissionAllowRunnable implements Runnable {
    @Override
    public final void run() {
        Log.d("pdf_EVENT-", "Permission_Act_per_Allow");
    }
}
