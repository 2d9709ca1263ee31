/*
 * Handles a Lottie load result, whether success or failure, by removing this listener's key from
 * the factory's shared map and setting the shared done flag. When the map becomes empty, a static
 * factory method is called. Kind 0 expects a LottieComposition and any other kind expects a
 * Throwable, but the result object itself is never used.
 */
package com.cymelia.pdfeditor;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompositionResultListener implements LottieListener {
    public final int kind;
    public final String key;
    public final AtomicBoolean done;

    public CompositionResultListener(String str, AtomicBoolean atomicBoolean, int i) {
        this.kind = i;
        this.key = str;
        this.done = atomicBoolean;
    }

    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Object obj) {
        // Both branches do the same bookkeeping and differ only in the cast. A result of the other
        // type makes the cast throw ClassCastException, so the key stays in the map and the flag
        // stays unset.
        switch (this.kind) {
            case 0:
                LottieComposition lottieComposition = (LottieComposition) obj;
                HashMap hashMap = LottieCompositionFactory.OooO00o;
                hashMap.remove(this.key);
                this.done.set(true);
                // The size is checked after the removal, so the static call fires when the last
                // pending key is removed.
                if (hashMap.size() == 0) {
                    LottieCompositionFactory.OooOO0();
                    return;
                }
                return;
            default:
                Throwable th = (Throwable) obj;
                HashMap hashMap2 = LottieCompositionFactory.OooO00o;
                hashMap2.remove(this.key);
                this.done.set(true);
                if (hashMap2.size() == 0) {
                    LottieCompositionFactory.OooOO0();
                    return;
                }
                return;
        }
    }
}
