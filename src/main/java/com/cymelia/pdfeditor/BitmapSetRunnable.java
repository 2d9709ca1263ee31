/*
 * Packages a bitmap, a target ImageView and a mode so an image step can run later as a Runnable.
 * run() passes the same bitmap and view pair to one of four static helpers on a single class,
 * chosen by mode.
 */
package com.cymelia.pdfeditor;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapSetRunnable implements Runnable {
    public final Bitmap bitmap;
    public final int mode;
    public final ImageView imageView;

    public BitmapSetRunnable(Bitmap bitmap, ImageView imageView, int mode) {
        this.mode = mode;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        Bitmap bitmap = this.bitmap;
        ImageView imageView = this.imageView;
        int mode = this.mode;
        // Modes 0, 1 and 2 each map to their own helper; 3 and any out-of-range value share the
        // default branch, so a new mode needs its own case before default.
        switch (mode) {
            case 0:
                com.mbridge.msdk.config.dynamic.utils.image.b.OooO0OO(bitmap, imageView);
                break;
            case 1:
                com.mbridge.msdk.config.dynamic.utils.image.b.OooO0oO(bitmap, imageView);
                break;
            case 2:
                com.mbridge.msdk.config.dynamic.utils.image.b.OooO0o0(bitmap, imageView);
                break;
            default:
                com.mbridge.msdk.config.dynamic.utils.image.b.OooO0O0(bitmap, imageView);
                break;
        }
    }
}
