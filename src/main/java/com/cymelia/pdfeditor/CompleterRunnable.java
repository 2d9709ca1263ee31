/*
 * Runnable that, unless a shared AtomicBoolean is already set, invokes a Function0 and completes a
 * CallbackToFutureAdapter completer with its result, or with the exception it throws. Both kind
 * values run the same code.
 */
package com.cymelia.pdfeditor;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class CompleterRunnable implements Runnable {

    public final int kind;
    /**
     * Read once, before invoking; this class never sets it, so whoever shares the flag decides
     * when the work is skipped.
     */
    public final AtomicBoolean done;
    public final CallbackToFutureAdapter.Completer completer;
    public final Function0 function;

    public CompleterRunnable(AtomicBoolean done, CallbackToFutureAdapter.Completer completer, Function0 function, int kind) {
        this.kind = kind;
        this.done = done;
        this.completer = completer;
        this.function = function;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Function0 function = this.function;
        CallbackToFutureAdapter.Completer completer = this.completer;
        AtomicBoolean done = this.done;

        switch (kind) {
            case 0:
                if (!done.get()) {
                    try {
                        // set is given whatever invoke returns, including null; any Throwable from
                        // invoke or from set goes to setException instead of escaping the thread
                        // that runs this.
                        completer.set(function.invoke());
                    } catch (Throwable e) {
                        completer.setException(e);
                    }
                }

                return;
            default:
                if (!done.get()) {
                    try {
                        completer.set(function.invoke());
                    } catch (Throwable e) {
                        completer.setException(e);
                    }
                }

                return;
        }
    }
}
