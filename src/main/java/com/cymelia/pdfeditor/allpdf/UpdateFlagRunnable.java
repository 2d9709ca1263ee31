/*
 * A Runnable whose run reads the shared Glob.updatenow value and changes no state.
 */
package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.My_Ads.Glob;

class UpdateFlagRunnable implements Runnable {
    public UpdateFlagRunnable() {
    }

    @Override
    public final void run() {
        String updatenow = Glob.updatenow;
    }
}
