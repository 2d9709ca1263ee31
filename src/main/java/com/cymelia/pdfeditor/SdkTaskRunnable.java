/*
 * Runnable that carries a com.mbridge.msdk.system.a owner, a boolean and a long. When run, it
 * passes all three to a.OooO0O0 if mode is 0, and to a.OooO00o for any other mode.
 */
package com.cymelia.pdfeditor;

public final class SdkTaskRunnable implements Runnable {
    public final int mode;
    public final com.mbridge.msdk.system.a owner;
    public final boolean flag;
    public final long timestamp;

    public SdkTaskRunnable(com.mbridge.msdk.system.a owner, boolean z, long timestamp, int i) {
        this.mode = i;
        this.owner = owner;
        this.flag = z;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int i = this.mode;
        long timestamp = this.timestamp;
        boolean z = this.flag;
        com.mbridge.msdk.system.a owner = this.owner;
        switch (i) {
            case 0:
                com.mbridge.msdk.system.a.OooO0O0(owner, z, timestamp);
                return;
            default:
                com.mbridge.msdk.system.a.OooO00o(owner, z, timestamp);
                return;
        }
    }
}
