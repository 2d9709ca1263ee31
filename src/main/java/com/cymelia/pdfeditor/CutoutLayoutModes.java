/*
 * Static helpers that write a fixed layoutInDisplayCutoutMode value into the given window params,
 * changing that object in place.
 */
package com.cymelia.pdfeditor;

import android.view.WindowManager;

public abstract class CutoutLayoutModes {
    public static void enableCutoutAlways(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = 3;
    }

    public static void enableCutoutShortEdges(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = 1;
    }
}
