/*
 * Runnable that hands a captured z instance and Map to one of two static z methods; kind 0 picks
 * OooO0oO and any other value picks OooO0o.
 */
package com.cymelia.pdfeditor;

import java.util.Map;

public final class MapTaskRunnable implements Runnable {
    public final com.ironsource.z owner;
    /**
     * The reference is stored without copying here, so changes made to the map before run executes
     * are visible to the handler.
     */
    public final Map params;
    public final int kind;

    public MapTaskRunnable(com.ironsource.z owner, Map params, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.ironsource.z.OooO0oO(owner, params);
                break;
            default:
                com.ironsource.z.OooO0o(owner, params);
                break;
        }
    }
}
