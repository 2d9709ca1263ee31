/*
 * Records whether the IME inset type is currently controllable by overwriting a shared
 * AtomicBoolean each time the set of controllable inset types changes.
 */
package com.cymelia.pdfeditor;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsChangeListener implements WindowInsetsController.OnControllableInsetsChangedListener {


    /**
     * Shared with the creator of the listener; the atomic set makes each update visible to readers
     * on other threads.
     */
    private final AtomicBoolean flag;

    public InsetsChangeListener(AtomicBoolean atomicBoolean) {

        this.flag = atomicBoolean;

    }

    /**
     * Only the IME bit is tested: types 9 (8|1) give true, types 1 give false, and each call
     * replaces the previous value.
     */
    @Override

    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {

        // 8 is WindowInsets.Type.ime()
        flag.set((i & 8) != 0);

    }
}
