/*
 * Defers work on a c instance as a Runnable. Kind 0 calls that instance's own c() method, and any
 * other kind calls the static c.OooO00o with the instance as its argument.
 */
package com.cymelia.pdfeditor;

public final class RetryRunnable implements java.lang.Runnable {
    public final com.mbridge.msdk.config.component.common.network.retry.c retryHelper;
    public final int kind;

    public RetryRunnable(com.mbridge.msdk.config.component.common.network.retry.c retryHelper, int kind) {
        this.kind = kind;
        this.retryHelper = retryHelper;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.retryHelper.c();
                return;
            }
            default: {
                com.mbridge.msdk.config.component.common.network.retry.c.OooO00o(this.retryHelper);
            }
        }
    }
}
