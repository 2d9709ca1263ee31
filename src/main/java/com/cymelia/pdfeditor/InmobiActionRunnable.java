/*
 * Defers one of four no-argument actions on a ja instance. run() passes the captured target to the
 * static method of ja that mode picks.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.ja;

public final class InmobiActionRunnable implements Runnable {
    public final int mode;
    public final ja target;

    public InmobiActionRunnable(ja target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ja target = this.target;
        // Modes 0 to 2 each have their own case; 3 and any other value go to the default method.
        switch (mode) {
            case 0:
                ja.c(target);
                return;
            case 1:
                ja.a(target);
                return;
            case 2:
                ja.e(target);
                return;
            default:
                ja.b(target);
                return;
        }
    }
}
