package com.cymelia.pdfeditor;

import android.content.Context;

import com.cymelia.pdfeditor.allpdf.utipdfls.PdfMediaObserver;

/**
 * Kind 1 expects a Context in listener; other kinds do nothing. A mismatched listener throws on
 * the cast when run.
 */
public final class LongValueRunnable implements Runnable {
    public final int kind;
    public final long value;
    public final Object listener;

    public LongValueRunnable(Object object, long l, int n) {
        this.kind = n;
        this.listener = object;
        this.value = l;
    }

    /**
     * This constructor always selects kind 1, so listener is a Context.
     */
    public LongValueRunnable(long l, Context context) {
        this.kind = 1;
        this.value = l;
        this.listener = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                long l = this.value;
                Context context = (Context)this.listener;
                PdfMediaObserver.handleChange(l, context);
                return;
            }
        }
    }
}
