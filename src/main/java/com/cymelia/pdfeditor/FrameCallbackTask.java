/*
 * Runs on a Choreographer frame. The kind chosen at construction decides the work, and the frame
 * time is ignored in every branch. Kind 0 runs the payload as an
 * androidx.dynamicanimation.animation.OooO00o. Kind 1 posts a delayed DelayedScanTask to the main
 * looper. Any other kind runs the payload as a plain Runnable.
 */
package com.cymelia.pdfeditor;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameCallbackTask implements Choreographer.FrameCallback {

    public final int kind;
    public final Object payload;

    /**
     * For kind 0 the runnable must also be an androidx.dynamicanimation.animation.OooO00o, or
     * doFrame throws ClassCastException.
     */
    public FrameCallbackTask(Runnable runnable, int i) {
        this.kind = i;
        this.payload = runnable;
    }

    /**
     * The initializer is not stored. Only the context is kept, and kind is fixed at 1.
     */
    public FrameCallbackTask(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.kind = 1;
        this.payload = context;
    }

    @Override
    public final void doFrame(long j) {
        switch (this.kind) {

            case 0 -> ((androidx.dynamicanimation.animation.OooO00o) this.payload).run();

            case 1 -> {
                Context applicationContext = (Context) this.payload;
                // From API 28 an asynchronous main-looper Handler is created; older releases get
                // an ordinary one.
                Handler createAsync = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // nextInt(1000) yields 0 to 999, so the task runs 5000 to 5999 ms later; a draw of
                // 437 gives 5437 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                createAsync.postDelayed(new DelayedScanTask(applicationContext, 5), nextInt + 5000);
            }

            default -> ((Runnable) this.payload).run();
        }
    }
}
