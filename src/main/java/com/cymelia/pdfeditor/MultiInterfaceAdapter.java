package com.cymelia.pdfeditor;

import android.text.Editable;
import android.view.View;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.extractor.ts.TsExtractor;

import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.ImmutableList;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.DependencyException;
import com.google.firebase.datatransport.TransportRegistrar;
import com.cymelia.pdfeditor.allpdf.SelectImgAct;
import com.cymelia.pdfeditor.allpdf.SelectPDFAct;
import com.cymelia.pdfeditor.allpdf.SettingsAct;
import com.cymelia.pdfeditor.allpdf.SplashActivity;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import java.io.IOException;
import java.util.NoSuchElementException;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

import kotlinx.serialization.UnknownFieldException;

/**
 * One class implementing several callback interfaces. Methods that switch on variant choose their
 * behaviour from it, and the rest ignore it.
 */
public final class MultiInterfaceAdapter implements DoubleFunction, OnApplyWindowInsetsListener, IInvocationCallbackInvoker, TextInclusionStrategy, TextInputLayout.LengthCounter, ComponentFactory, ExtractorsFactory {
    public final int variant;

    public MultiInterfaceAdapter(int i) {
        this.variant = i;
    }

    /**
     * The helpers below always throw and never return normally. Here the message is str followed
     * by i, so ("bad ", 3) gives "bad 3".
     */
    public static void throwIllegalState(int i, String str) {
        throw new IllegalStateException(str.concat(String.valueOf(i)));
    }

    public static void throwUnknownField(int i) {
        throw new UnknownFieldException(CommonHelpers.concatIntString(i, "An unknown field for index "));
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwCannotCreateTypeBindings(int i, Object obj, Object obj2) {
        // obj, obj2 and i are joined with no separators between them.
        throw new IllegalArgumentException("Cannot create TypeBindings for class " + obj + obj2 + i);
    }

    public static void throwIOException(int i, Object obj, Object obj2, String str) throws IOException {
        throw new IOException(new StringBuilder(str).append(obj).append(obj2).append(i).toString());
    }

    /**
     * This mutates the caller's builder by appending the index before throwing.
     */
    public static void throwIndexOutOfBoundsAt(int i, StringBuilder sb) {
        sb.append(i);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
        // The empty-string prefix forces string conversion, so null arguments print as "null".
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    public static void throwDependencyException(Object obj, Object obj2, String str) {
        throw new DependencyException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIndexOutOfBoundsMessage(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    public static void throwIllegalStateNamed(Object obj, String str) {
        // The message ends with a single quote after obj.
        throw new IllegalStateException(new StringBuilder(str).append(obj).append('\'').toString());
    }

    public static void throwIllegalArgumentFloat(String str, float f) {
        throw new IllegalArgumentException(new StringBuilder(str).append(f).toString());
    }

    public static void throwIllegalArgumentValues(String str, float f, Object obj, float f2, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(f).append(obj).append(f2).append(obj2).toString());
    }

    public static void throwRuntimeWithCause(String str, Object obj, Throwable th) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString(), th);
    }

    public static void throwKotlinReflectionError(String str, Object obj, Object obj2, Object obj3) {
        throw new KotlinReflectionInternalError(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(')').toString());
    }

    public static void throwIllegalArgumentWithIndex(int i, String str) {
        // The message ends with a period, so ("index ", 4) gives "index 4.".
        throw new IllegalArgumentException(new StringBuilder(str).append(i).append('.').toString());
    }

    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    public static void throwAssertionError(Object obj, String str) {
        throw new AssertionError(new StringBuilder(str).append(obj).toString());
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public boolean isIncluded(Rect rect, Rect rect2) {
        switch (this.variant) {
            case 21:
                return rect.OooO0oO(rect2);
            default:
                return rect2.OooO00o(rect.OooO0O0());
        }
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer componentContainer) {
        // Variants 25 and 26 use OooO0OO and OooO0O0. Every other variant uses OooO00o.
        switch (this.variant) {
            case 25:
                return TransportRegistrar.OooO0OO(componentContainer);
            case 26:
                return TransportRegistrar.OooO0O0(componentContainer);
            default:
                return TransportRegistrar.OooO00o(componentContainer);
        }
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double d) {
        return d;
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public int countLength(Editable editable) {
        return TextInputLayout.OooO0OO(editable);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        // Each call builds a new array holding a single new TsExtractor, so no extractor is ever
        // shared between callers. Subtitle parsing is unsupported and the payload reader gets an
        // empty list.
        return new Extractor[]{new TsExtractor(1, SubtitleParser.Factory.UNSUPPORTED, new TimestampAdjuster(0L), new DefaultTsPayloadReaderFactory(ImmutableList.of()))};
    }

    @Override // com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
    public void invokeCallback(Invocation invocation) {
        SharedInstances.OooO00o(invocation);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Every branch replaces the view's padding with the insets for mask 519, overwriting any
        // earlier padding.
        switch (this.variant) {
            case 11: {
                int i = SelectImgAct.mode;
                Insets insets = windowInsetsCompat.OooO0o0(519);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                // Variants 11 and 12 return CONSUMED, so the insets stop here. Variant 13 and the
                // rest pass the insets on unchanged.
                return WindowInsetsCompat.CONSUMED;
            }
            case 12: {
                int i2 = SelectPDFAct.mode;
                Insets insets = windowInsetsCompat.OooO0o0(519);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 13: {
                int i3 = SettingsAct.mode;
                // These getClass() calls throw NullPointerException if view or insets is null.
                view.getClass();
                Insets insets = windowInsetsCompat.OooO0o0(519);
                insets.getClass();
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            default: {
                boolean z = SplashActivity.isActive;
                Insets insets = windowInsetsCompat.OooO0o0(519);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
        }
    }
}
