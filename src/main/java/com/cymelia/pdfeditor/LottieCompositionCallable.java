/*
 * Callable that, when called, loads a Lottie composition for one resource id using the view's
 * context. It passes a cache key only when the view's OooOoO flag is set.
 */
package com.cymelia.pdfeditor;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;

public final class LottieCompositionCallable implements Callable {
    private final LottieAnimationView view;
    private final int resourceId;


    public LottieCompositionCallable(LottieAnimationView lottieAnimationView, int resourceId) {
        this.view = lottieAnimationView;
        this.resourceId = resourceId;
    }


    @Override
    public final Object call() {
        LottieErrorListener lottieErrorListener = LottieAnimationView.OooOooO;
        LottieAnimationView lottieAnimationView = this.view;
        boolean cacheEnabled = lottieAnimationView.OooOoO;
        int resId = this.resourceId;
        // With the flag off, the key argument is null.
        if (!cacheEnabled) {
            return LottieCompositionFactory.OooO0o(lottieAnimationView.getContext(), resId, null);
        }
        // With the flag on, the key comes from OooOO0O, derived from the same resource id and
        // context that are loaded, so the id and key always match.
        Context context = lottieAnimationView.getContext();
        return LottieCompositionFactory.OooO0o(context, resId, LottieCompositionFactory.OooOO0O(resId, context));
    }
}
