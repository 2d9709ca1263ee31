/*
 * Runnable that, when run, passes the stored Dk and HashMap to Dk.a for variant 0 or to Dk.b for
 * any other variant; the map is held by reference, so the call sees its contents as they are at
 * run time.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.Dk;

import java.util.HashMap;

public final class MapActionRunnable implements Runnable {
    public final HashMap map;
    public final Dk dk;
    public final int variant;

    public MapActionRunnable(Dk dk, HashMap hashMap, int i) {
        this.variant = i;
        this.dk = dk;
        this.map = hashMap;
    }

    @Override
    public final void run() {
        int i = this.variant;
        HashMap hashMap = this.map;
        Dk dk = this.dk;
        switch (i) {
            case 0:
                Dk.a(dk, hashMap);
                return;
            default:
                Dk.b(dk, hashMap);
                return;
        }
    }
}
