package com.cymelia.pdfeditor;

/**
 * Runs one of two static jb calls on target. kind 0 picks the first, and every other value picks
 * the second.
 */
public final class JbTaskRunnable implements Runnable {
    public final int kind;
    public final com.ironsource.jb target;

    public JbTaskRunnable(com.ironsource.jb jbVar, int i) {
        this.kind = i;
        this.target = jbVar;
    }

    @Override
    public final void run() {
        int i = this.kind;
        com.ironsource.jb jbVar = this.target;
        switch (i) {
            case 0:
                com.ironsource.jb.OooO0O0(jbVar);
                return;
            default:
                com.ironsource.jb.OooO0oO(jbVar);
                return;
        }
    }
}
