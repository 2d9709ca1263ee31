/*
 * Defers a call on a va instance, picking one of three static va methods by the kind set at
 * construction when the Runnable runs.
 */
package com.cymelia.pdfeditor;

public final class AdTaskRunner implements Runnable {
    public final int kind;
    public final com.inmobi.media.va target;

    public AdTaskRunner(com.inmobi.media.va vaVar, int i) {
        this.kind = i;
        this.target = vaVar;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.inmobi.media.va.b(this.target);
                return;
            case 1:
                com.inmobi.media.va.c(this.target);
                return;
            // Kinds other than 0 and 1, including negatives, all reach va.a.
            default:
                com.inmobi.media.va.a(this.target);
                return;
        }
    }
}
