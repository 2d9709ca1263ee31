/*
 * Defers one of two static calls on c as a Runnable. The constructor captures an adapter, its
 * name, a list and a selector. When kind is 0, run() hands the adapter, name and list to
 * c.OooO0OO; for any other kind it hands them to c.OooO0O0.
 */
package com.cymelia.pdfeditor;

import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;

import java.util.List;

public final class AdapterListRunnable implements java.lang.Runnable {
    public final AdapterBaseInterface adapter;
    public final String adapterName;
    public final List adapterList;
    public final int kind;

    public AdapterListRunnable(AdapterBaseInterface adapter, String adapterName, List adapterList, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.adapterName = adapterName;
        this.adapterList = adapterList;
    }

    @Override
    public final void run() {
        // kind is fixed at construction, so every run of one instance makes the same call, and any
        // value but 0 (negative values included) takes the default branch.
        switch (this.kind) {
            case 0: {
                com.ironsource.mediationsdk.c.OooO0OO(this.adapter, this.adapterName, this.adapterList);
                return;
            }
            default: {
                com.ironsource.mediationsdk.c.OooO0O0(this.adapter, this.adapterName, this.adapterList);
            }
        }
    }
}
