/*
 * Static helpers that build an exception, mostly with a message joined from their arguments, and
 * throw it; none of them returns normally. IOException variants go through sneakyThrow, so they
 * can be thrown from methods that declare no checked exceptions.
 */
package com.cymelia.pdfeditor;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.cymelia.pdfeditor.allpdf.MainAct;

import java.io.IOException;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

/**
 * Static throw helpers plus a completion callback that ignores kind and the task.
 */
public final class ThrowHelperCallbacks implements OnCompleteListener {
    public final int kind;

    public ThrowHelperCallbacks(int kind) {
        this.kind = kind;
    }

    public static void throwUnsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    /**
     * For i 3 and obj "x" the message is "Source subfield 3 is present but null: x".
     */
    public static void throwNullSubfield(int i, Object obj) {
        throw new IllegalStateException("Source subfield " + i + " is present but null: " + obj);
    }

    /**
     * The index is appended straight after the text with no separator: "bad index " and 5 give
     * "bad index 5".
     */
    public static void throwIOExceptionWithIndex(int i, String str) {
        throw sneakyThrow(new IOException(str + i));
    }

    public static void throwIOException(Object obj, String str) {
        throw sneakyThrow(new IOException(str + obj));
    }

    /**
     * The parts are joined with no separators: "a=", 1 and "!" give "a=1!".
     */
    public static void throwIllegalArgument(Object obj, Object obj2, String str) {
        throw new IllegalArgumentException(str + obj + obj2);
    }

    public static void throwIOExceptionMessage(String str) {
        throw sneakyThrow(new IOException(str));
    }

    public static void throwIllegalArgumentChar(String str, Object obj, int i) {
        // i is appended as a character, not a number: "x", "y" and 65 give "xyA".
        throw new IllegalArgumentException(str + obj + ((char) i));
    }

    public static void throwIOExceptionFormatted(String str, Object obj, Object obj2, Object obj3) {
        throw sneakyThrow(new IOException(str + obj + obj2 + obj3));
    }

    public static void throwIllegalArgumentFormatted(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(str + obj + obj2 + obj3 + obj4);
    }

    public static void throwRuntimeWithMessage(String str, Throwable th) {
        throw new RuntimeException(str, th);
    }

    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void rethrowAsRuntime(Throwable th) {
        throw new RuntimeException(th);
    }

    public static void throwAssertionError(Object obj, Object obj2, String str) {
        throw new AssertionError(str + obj + obj2);
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        throw new IllegalStateException((str + obj).toString());
    }

    public static void throwWrappedIOException(Throwable th) {
        // The IOException's message becomes th.toString() when th is non-null.
        throw sneakyThrow(new IOException(th));
    }

    public static void throwIllegalStateWrapped(String str, Throwable th) {
        throw new IllegalStateException(str, th);
    }

    public static void throwKotlinNothing() {
        throw new KotlinNothingValueException();
    }

    /**
     * Builds the same message, in the same order, as throwIllegalArgument.
     */
    public static void throwIllegalArgumentPair(Object obj, Object obj2, String str) {
        throw new IllegalArgumentException(str + obj + obj2);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        DrawerLayout drawerLayout = MainAct.drawerLayout;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception is thrown unchanged without
        // being declared; the method never returns, so the throw of its result at each call site
        // never runs.
        throw (T) thrown;
    }
}
