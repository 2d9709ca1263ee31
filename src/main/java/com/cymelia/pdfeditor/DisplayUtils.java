/*
 * Static helpers around two platform members that exist only from API level 28, so callers must
 * check the SDK level before using them on older devices.
 */
package com.cymelia.pdfeditor;

import android.media.AudioManager;
import android.view.WindowManager;

public abstract class DisplayUtils {
    public static int getMinStreamVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
