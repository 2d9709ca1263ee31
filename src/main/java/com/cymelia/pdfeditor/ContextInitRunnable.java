/*
 * Wraps a deferred call so it can be run later by any executor or handler. The constructor
 * captures a context, a listener and a config, and run passes all three to se.OooO00o when mode is
 * 0, or to se.OooO0OO for any other mode.
 */
package com.cymelia.pdfeditor;

import android.content.Context;

import com.ironsource.je;
import com.ironsource.le;
import com.ironsource.se;

public final class ContextInitRunnable implements Runnable {
    public final int mode;
    public final Context context;
    public final le listener;
    public final je config;

    public ContextInitRunnable(Context context, le listener, je config, int i) {
        this.mode = i;
        this.context = context;
        this.listener = listener;
        this.config = config;
    }

    @Override
    public final void run() {
        int mi = this.mode;
        je config2 = this.config;
        le listener2 = this.listener;
        Context context2 = this.context;
        // Any mode other than 0, including negative values, takes the default branch.
        switch (mi) {
            case 0:
                se.OooO00o(context2, listener2, config2);
                break;
            default:
                se.OooO0OO(context2, listener2, config2);
                break;
        }
    }
}
