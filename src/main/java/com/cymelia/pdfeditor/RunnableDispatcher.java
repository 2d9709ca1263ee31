/*
 * Delivers one stored int to one stored target, with the kind choosing how. Kind 0 passes it to an
 * IntConsumer, and kind 2 reports it as a font-retrieval failure to a
 * ResourcesCompat.FontCallback. Kind 3 hands it to SideSheetBehavior.OooO0O0. Kinds 1, 4 and any
 * other value pass it to static methods on La, e2 and va.
 */
package com.cymelia.pdfeditor;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

import io.appmetrica.analytics.impl.La;

import java.util.function.IntConsumer;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;

    /**
     * Argument order differs from the fields: the first int is the delivered value and the second
     * is the kind.
     */
    public RunnableDispatcher(int i, int i2, Object obj) {

        this.kind = i2;
        this.target = obj;
        this.arg = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.arg;
        Object obj = this.target;

        switch (i) {
            case 0: {
                ((IntConsumer) obj).accept(i2);
                return;
            }
            case 1: {
                La.a((La) obj, i2);
                return;
            }
            case 2: {
                ((ResourcesCompat.FontCallback) obj).onFontRetrievalFailed(i2);
                return;
            }
            case 3: {
                SideSheetBehavior.OooO0O0((SideSheetBehavior) obj, i2);
                return;
            }
            case 4: {
                com.inmobi.media.e2.a((com.inmobi.media.e2) obj, i2);
                return;
            }
            default: {
                com.inmobi.media.va.a((com.inmobi.media.va) obj, i2);
                return;
            }
        }
    }
}
