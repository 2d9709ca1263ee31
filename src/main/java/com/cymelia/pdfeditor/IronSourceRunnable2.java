/*
 * Wraps a z instance as a Runnable that calls z.OooO0Oo with it when kind is 0 and z.OooO0o0
 * otherwise. This lets either call be posted or scheduled without extra arguments.
 */
package com.cymelia.pdfeditor;

public final class IronSourceRunnable2 implements java.lang.Runnable {
    public final com.ironsource.z ironSourceHelper;
    public final int kind;

    public IronSourceRunnable2(com.ironsource.z ironSourceHelper, int kind) {
        this.kind = kind;
        this.ironSourceHelper = ironSourceHelper;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                com.ironsource.z.OooO0Oo(this.ironSourceHelper);
                return;
            }
            default: {
                com.ironsource.z.OooO0o0(this.ironSourceHelper);
            }
        }
    }
}
