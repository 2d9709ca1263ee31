/*
 * Packages a z instance, an index and a name so the call can run later as a Runnable. When kind is
 * 0, run() passes all three to z.OooO0O0; for every other kind it passes them to z.OooO0OO.
 */
package com.cymelia.pdfeditor;

public final class IronSourceIntStringRunnable implements java.lang.Runnable {
    public final com.ironsource.z ironSourceHelper;
    public final int index;
    public final String name;
    public final int kind;

    public IronSourceIntStringRunnable(com.ironsource.z ironSourceHelper, int index, String name, int kind) {
        this.kind = kind;
        this.ironSourceHelper = ironSourceHelper;
        this.index = index;
        this.name = name;
    }

    @Override
    public final void run() {
        // The values come from final fields, so each run uses exactly what the constructor
        // received.
        switch (this.kind) {
            case 0: {
                com.ironsource.z.OooO0O0(this.ironSourceHelper, this.index, this.name);
                return;
            }
            default: {
                com.ironsource.z.OooO0OO(this.ironSourceHelper, this.index, this.name);
            }
        }
    }
}
