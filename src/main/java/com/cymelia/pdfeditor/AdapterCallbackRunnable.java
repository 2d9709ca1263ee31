/*
 * Runnable that passes the stored adapter, name and list unchanged to a static method of
 * com.ironsource.mediationsdk.c, OooO00o for kind 0 and OooO0Oo for any other kind.
 */
package com.cymelia.pdfeditor;

import com.ironsource.mediationsdk.AbstractAdapter;

import java.util.List;

public final class AdapterCallbackRunnable implements Runnable {

    public final int kind;

    public final AbstractAdapter adapter;

    public final List items;

    public final String name;

    public AdapterCallbackRunnable(AbstractAdapter abstractAdapter, String str, List list, int i) {
        this.kind = i;
        this.adapter = abstractAdapter;
        this.name = str;
        this.items = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        List list = this.items;
        String str = this.name;
        AbstractAdapter abstractAdapter = this.adapter;
        // All fields are final and set once, so running the same instance again repeats the same
        // call with the same arguments.
        switch (i) {
            case 0:
                com.ironsource.mediationsdk.c.OooO00o(abstractAdapter, str, list);
                return;
            default:
                com.ironsource.mediationsdk.c.OooO0Oo(abstractAdapter, str, list);
                return;
        }
    }
}
