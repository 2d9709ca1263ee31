/*
 * Runs one of five static methods of Fd on the stored target, chosen by kind: values 0 to 3 each
 * pick their own method, and any other value, negative ones included, falls to OooO0o.
 */
package com.cymelia.pdfeditor;

import com.ironsource.Fd;

public final class FdTaskRunnable implements Runnable {
    public final int kind;
    public final Fd target;

    public FdTaskRunnable(Fd target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Fd fd = this.target;
        switch (kind) {
            case 0:
                Fd.OooO0OO(fd);
                return;
            case 1:
                Fd.OooO0Oo(fd);
                return;
            case 2:
                Fd.OooO00o(fd);
                return;
            case 3:
                Fd.OooO0o0(fd);
                return;
            default:
                Fd.OooO0o(fd);
                return;
        }
    }
}
