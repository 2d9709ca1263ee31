/*
 * Callable that picks the context to use and passes it, with the stored resource id and cache key,
 * to LottieCompositionFactory.OooO0o, returning that result.
 */
package com.cymelia.pdfeditor;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LottieCompositionCallable2 implements Callable {
    public final WeakReference contextRef;
    public final Context fallbackContext;
    public final int resId;
    public final String cacheKey;

    public LottieCompositionCallable2(WeakReference weakReference, Context context, int i, String str) {
        this.contextRef = weakReference;
        this.fallbackContext = context;
        this.resId = i;
        this.cacheKey = str;
    }

    @Override
    public final Object call() {
        HashMap map = LottieCompositionFactory.OooO00o;
        Context context2 = (Context) this.contextRef.get();
        // If the weakly held context has been collected, the strongly held fallback context is
        // used instead, so a collected context does not stop the load.
        if (context2 == null) {
            context2 = this.fallbackContext;
        }
        return LottieCompositionFactory.OooO0o(context2, this.resId, this.cacheKey);
    }
}
