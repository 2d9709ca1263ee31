package com.cymelia.pdfeditor;

import android.app.ActivityManager;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.SubscriptionManager;

import androidx.compose.runtime.ShouldPauseCallback;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.mbridge.msdk.config.component.log.LogCpt;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.H2;
import io.appmetrica.analytics.impl.Il;
import io.appmetrica.analytics.impl.Jk;
import io.appmetrica.analytics.impl.zn;

import java.io.IOException;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

/**
 * Static throw helpers plus one-line callbacks for several interfaces. kind matters only to
 * apply(Object): 1 takes the ActivityManager path, and any other value takes the
 * SubscriptionManager path.
 */
public final class ThrowHelperCallbacks implements FunctionWithThrowable, Id3Decoder.FramePredicate, INativeTokenGeneratorListener, zn, ShouldPauseCallback, com.mbridge.msdk.tracker.f, OnCompleteListener, ShapeAppearanceModel.CornerSizeUnaryOperator {
    public final int kind;

    public ThrowHelperCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Every static helper here always throws. Because they return void, callers still need their
     * own return or throw after the call for the compiler.
     */
    public static void throwUnsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    public static void throwJsonParseError(String str, Object obj, Object obj2, JsonParser jsonParser) {
        // Message parts are joined with no separator, and null prints as "null". Through
        // sneakyThrow this checked exception escapes undeclared, so a caller's catch for it will
        // not compile unless its try block also declares it.
        throw sneakyThrow(new JsonParseException(jsonParser, str + obj + obj2));
    }

    public static void throwNullSubfield(int i, Object obj) {
        // E.g. (3, x) gives "Source subfield 3 is present but null: x".
        throw new IllegalStateException("Source subfield " + i + " is present but null: " + obj);
    }

    public static void throwIOExceptionWithIndex(int i, String str) {
        // The index goes last, e.g. (7, "bad index ") gives "bad index 7".
        throw sneakyThrow(new IOException(str + i));
    }

    public static void throwIOException(Object obj, String str) {
        throw sneakyThrow(new IOException(str + obj));
    }

    public static void throwIllegalArgument(Object obj, Object obj2, String str) {
        throw new IllegalArgumentException(str + obj + obj2);
    }

    public static void throwIOExceptionMessage(String str) {
        throw sneakyThrow(new IOException(str));
    }

    public static void throwIllegalArgumentChar(String str, Object obj, int i) {
        // i is printed as a character, so 65 appends "A", not "65".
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
        throw sneakyThrow(new IOException(th));
    }

    public static void throwIllegalStateWrapped(String str, Throwable th) {
        throw new IllegalStateException(str, th);
    }

    public static void throwKotlinNothing() {
        throw new KotlinNothingValueException();
    }

    public static void throwReflectionError(Object obj, String str) {
        throw new KotlinReflectionInternalError(str + obj);
    }

    public static void throwIllegalArgumentPair(Object obj, Object obj2, String str) {
        throw new IllegalArgumentException(str + obj + obj2);
    }

    public static void throwReflectionErrorMessage(Object obj, String str) {
        throw new KotlinReflectionInternalError(str + obj);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // The task's outcome is ignored, and success and failure both have no effect.
        DrawerLayout drawerLayout = MainAct.drawerLayout;
    }

    @Override // com.unity3d.services.ads.token.INativeTokenGeneratorListener
    public void onReady(String str) {
        // The token is stored exactly as received.
        InMemoryTokenStorage.OooO00o(str);
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                return H2.OooO00o((ActivityManager) obj);
            default:
                return Il.OooO00o((SubscriptionManager) obj);
        }
    }

    @Override // androidx.compose.runtime.ShouldPauseCallback
    public boolean shouldPause() {
        // Composition is never paused.
        return false;
    }

    @Override // com.mbridge.msdk.tracker.f
    public boolean a(com.mbridge.msdk.tracker.e event) {
        return LogCpt.OooO00o(event);
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Returns false for every frame header, so this predicate accepts no frames.
        return false;
    }

    @Override // io.appmetrica.analytics.impl.zn
    public boolean a(SQLiteDatabase database) {
        return Jk.a(database);
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.OooO00o(cornerSize);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
