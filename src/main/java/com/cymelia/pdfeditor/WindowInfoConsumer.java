/*
 * Receives embedded-activity window info updates and inspects the callbacks registered in the
 * controller's map while holding the controller's lock.
 */
package com.cymelia.pdfeditor;

import androidx.window.embedding.ActivityWindowInfoCallbackController;
import androidx.window.extensions.embedding.EmbeddedActivityWindowInfo;
import androidx.window.reflection.Consumer2;

import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowInfoConsumer implements Consumer2 {
    public final ActivityWindowInfoCallbackController controller;

    public WindowInfoConsumer(ActivityWindowInfoCallbackController controller) {
        this.controller = controller;
    }

    @Override // androidx.window.reflection.Consumer2
    public final void accept(Object obj) {
        ActivityWindowInfoCallbackController activityWindowInfoCallbackController = this.controller;
        ((EmbeddedActivityWindowInfo) obj).getClass();
        ReentrantLock reentrantLock = activityWindowInfoCallbackController.OooO00o;
        reentrantLock.lock();
        try {
            Iterator it = activityWindowInfoCallbackController.OooO0O0.values().iterator();
            if (it.hasNext()) {
                if (it.next() == null) {
                    throw new NullPointerException();
                }
                throw new ClassCastException();
            }
        } finally {
            // Unlocking in finally releases the lock even when the branch above throws, so other
            // threads using the controller are not blocked.
            reentrantLock.unlock();
        }
    }
}
