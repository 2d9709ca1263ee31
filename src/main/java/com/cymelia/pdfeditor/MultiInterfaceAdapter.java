/*
 * Static helpers that each throw an exception whose message joins the given parts in order with no
 * separators, alongside a window-insets listener that pads a view by the insets it receives. The
 * helpers return void but never return normally, so callers can use them where a throw statement
 * would go.
 */
package com.cymelia.pdfeditor;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.cymelia.pdfeditor.allpdf.SelectImgAct;
import com.cymelia.pdfeditor.allpdf.SelectPDFAct;
import com.cymelia.pdfeditor.allpdf.SettingsAct;
import com.cymelia.pdfeditor.allpdf.SplashActivity;

import java.io.IOException;
import java.util.NoSuchElementException;

public final class MultiInterfaceAdapter implements OnApplyWindowInsetsListener {
    /**
     * Read only by onApplyWindowInsets: 11 and 12 consume the insets, and any other value passes
     * them on.
     */
    public final int variant;

    public MultiInterfaceAdapter(int i) {
        this.variant = i;
    }

    public static void throwIllegalState(int i, String str) {
        // For example, str "bad " and i 3 give the message "bad 3".
        throw new IllegalStateException(str.concat(String.valueOf(i)));
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwCannotCreateTypeBindings(int i, Object obj, Object obj2) {
        throw new IllegalArgumentException("Cannot create TypeBindings for class " + obj + obj2 + i);
    }

    public static void throwIOException(int i, Object obj, Object obj2, String str) throws IOException {
        // Unlike the other helpers, this one throws a checked exception, so callers must catch or
        // declare IOException.
        throw new IOException(new StringBuilder(str).append(obj).append(obj2).append(i).toString());
    }

    public static void throwIndexOutOfBoundsAt(int i, StringBuilder sb) {
        // Appends i to the caller's StringBuilder, so that builder is changed before the throw.
        sb.append(i);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
        // Keeps th as the cause; a null part appears as the text "null".
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    public static void throwIndexOutOfBoundsMessage(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    public static void throwIllegalStateNamed(Object obj, String str) {
        // Adds a closing single quote after obj: str "key '" with obj x gives "key 'x'".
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

    public static void throwIllegalArgumentWithIndex(int i, String str) {
        // Ends with a period: str "index " and i 4 give "index 4.".
        throw new IllegalArgumentException(new StringBuilder(str).append(i).append('.').toString());
    }

    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    public static void throwAssertionError(Object obj, String str) {
        throw new AssertionError(new StringBuilder(str).append(obj).toString());
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.variant) {
            case 11: {
                int i = SelectImgAct.DEFAULT_VALUE;
                // The mask 519 selects the inset types, and the view's padding on all four sides
                // is replaced by them.
                Insets insets = windowInsetsCompat.getInsets(519);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                // Returning CONSUMED leaves nothing for child views to apply.
                return WindowInsetsCompat.CONSUMED;
            }
            case 12: {
                int i2 = SelectPDFAct.DEFAULT_INDEX;
                Insets insets = windowInsetsCompat.getInsets(519);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 13: {
                int i3 = SettingsAct.mode;
                // These getClass calls throw NullPointerException early if view or insets is null,
                // before any padding is set.
                view.getClass();
                Insets insets = windowInsetsCompat.getInsets(519);
                insets.getClass();
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                // Returns the insets unchanged, so child views still receive them.
                return windowInsetsCompat;
            }
            default: {
                boolean z = SplashActivity.initialized;
                Insets insets = windowInsetsCompat.getInsets(519);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
        }
    }
}
