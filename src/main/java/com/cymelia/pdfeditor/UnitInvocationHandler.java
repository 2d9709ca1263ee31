/*
 * A proxy handler that ignores the called method and its arguments and returns Kotlin's Unit for
 * every call.
 */
package com.cymelia.pdfeditor;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.Unit;

public final class UnitInvocationHandler implements InvocationHandler {
    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) {
        return Unit.INSTANCE;
    }
}
