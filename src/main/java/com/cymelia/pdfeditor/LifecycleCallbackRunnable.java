/*
 * Runs one of five static methods on the stored b, chosen by caseIndex, so several different
 * callbacks can share one class. Indexes 0 to 3 each have their own method, and every other value,
 * including negatives, goes to the default.
 */
package com.cymelia.pdfeditor;

public final class LifecycleCallbackRunnable implements Runnable {
    public final int caseIndex;
    public final com.ironsource.lifecycle.b handler;

    public LifecycleCallbackRunnable(com.ironsource.lifecycle.b bVar, int i) {
        this.caseIndex = i;
        this.handler = bVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseIndex;
        com.ironsource.lifecycle.b bVar = this.handler;
        switch (i) {
            case 0:
                com.ironsource.lifecycle.b.OooO00o(bVar);
                return;
            case 1:
                com.ironsource.lifecycle.b.OooO0O0(bVar);
                return;
            case 2:
                com.ironsource.lifecycle.b.OooO0OO(bVar);
                return;
            case 3:
                // Case 3 calls OooO0o0, while the default calls OooO0Oo.
                com.ironsource.lifecycle.b.OooO0o0(bVar);
                return;
            default:
                com.ironsource.lifecycle.b.OooO0Oo(bVar);
                return;
        }
    }
}
