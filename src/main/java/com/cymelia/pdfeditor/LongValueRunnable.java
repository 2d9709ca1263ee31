package com.cymelia.pdfeditor;

import android.content.Context;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.ironsource.Za;
import com.cymelia.pdfeditor.allpdf.utipdfls.PdfMediaObserver;

/**
 * Kind 0 expects an audio event dispatcher in listener and kind 1 expects a Context. Every other
 * kind expects a Za. A mismatched listener throws on the cast when run.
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
            default: {
                Za za = (Za)this.listener;
                long l = this.value;
                Za.OooOO0o(za, l);
                return;
            }
            case 1: {
                long l = this.value;
                Context context = (Context)this.listener;
                PdfMediaObserver.handleChange(l, context);
                return;
            }
            case 0: 
        }
        AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher)this.listener;
        long l = this.value;
        AudioRendererEventListener audioRendererEventListener = eventDispatcher.OooO0O0;
        int n = Util.OooO00o;
        audioRendererEventListener.OooO0oo(l);
    }
}
