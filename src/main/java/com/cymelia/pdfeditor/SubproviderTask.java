/*
 * Runnable that defers one of two static e calls on a stored e instance until run, chosen by the
 * mode given at construction.
 */
package com.cymelia.pdfeditor;

public final class SubproviderTask implements Runnable {

    public SubproviderTask(com.mbridge.msdk.config.component.info.provider.subprovider.e provider, int mode) {

        this.mode = mode;

        this.subprovider = provider;

    }
    private final int mode;

    private final com.mbridge.msdk.config.component.info.provider.subprovider.e subprovider;
    public final void run() {
        // 0 calls e.OooO0O0; any other mode, negative included, calls e.OooO0OO with the same
        // instance.
        switch (mode) {
            case 0:
                com.mbridge.msdk.config.component.info.provider.subprovider.e.OooO0O0(subprovider);
                return;
            default:
                com.mbridge.msdk.config.component.info.provider.subprovider.e.OooO0OO(subprovider);
        }
    }
}
