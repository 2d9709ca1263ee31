/*
 * Disposable handle with two separate disposal paths picked by kind, with first and second cast at
 * dispose time to match that kind. Kind 0 removes a posted Runnable from the handler of a
 * coroutine HandlerContext. Any other kind detaches a listener function from the shared
 * file-observer registry keyed by a path string. When that observer's last listener is gone, the
 * observer is stopped and removed from the registry.
 */
package com.cymelia.pdfeditor;

import android.os.Handler;

import androidx.datastore.core.MulticastFileObserver;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class ListenerRemover implements DisposableHandle {
    public final int kind;
    public final Object first;
    public final Object second;

    public ListenerRemover(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        switch (this.kind) {
            case 0:
                HandlerContext handlerContext = (HandlerContext) this.first;
                // removeCallbacks drops pending posts of this exact runnable; a run that has
                // already started or finished is not affected.
                Handler handler = handlerContext.OooOOo;
                Runnable runnable = (Runnable) this.second;
                handler.removeCallbacks(runnable);
                return;
            default:
                String str = (String) this.first;
                Function1 function1 = (Function1) this.second;
                // The lookup, removal and empty check all run under the shared lock, so they act
                // as one step against other code that holds the same lock.
                synchronized (MulticastFileObserver.OooO0O0) {
                    LinkedHashMap linkedHashMap = MulticastFileObserver.OooO0OO;
                    MulticastFileObserver multicastFileObserver = (MulticastFileObserver) linkedHashMap.get(str);
                    // An unknown path is ignored, so disposing after the observer has already been
                    // removed from the map does nothing.
                    if (multicastFileObserver != null) {
                        multicastFileObserver.OooO00o.remove(function1);
                        if (multicastFileObserver.OooO00o.isEmpty()) {
                            linkedHashMap.remove(str);
                            multicastFileObserver.stopWatching();
                        }
                    }
                }
                return;
        }
    }
}
