/*
 * Provides one-line throw helpers and an insets listener that pads a view by its insets. Each
 * helper builds its message by appending its arguments to a prefix and throws a fixed exception
 * type, so none of them ever returns normally. The helpers that throw Exception, IOException,
 * SSLPeerUnverifiedException or XMPException go through sneakyThrow, so their callers need no
 * throws clause; throwFileNotFound declares its exception instead.
 */
package com.cymelia.pdfeditor;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.itextpdf.xmp.XMPException;
import com.cymelia.pdfeditor.allpdf.UnLockPdfAct;
import com.cymelia.pdfeditor.allpdf.ViewFullImgAct;
import com.cymelia.pdfeditor.allpdf.ViewImagesAct;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.NoSuchElementException;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Window insets listener; mode picks the screen's branch. The static helpers below ignore it.
 */
public final class UtilityCallbacks implements
        OnApplyWindowInsetsListener {

    public final int mode;

    public UtilityCallbacks(int mode) {
        this.mode = mode;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * The code is cast to char, so 65 with index 3 gives "Failed writing A at index 3".
     */
    public static void throwArrayIndexWrite(int charCode, int index) {
        String message = "Failed writing " + (char) charCode + " at index " + index;
        throw new ArrayIndexOutOfBoundsException(message);
    }

    public static void throwIllegalStateCause(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    /**
     * Appends to the caller's own builder, so the builder keeps the added text afterwards.
     * Whatever the builder already held becomes the start of the message, and null arguments
     * appear as "null".
     */
    public static void throwIllegalArgumentFromBuilder(StringBuilder builder, Object obj1, Object obj2) {
        builder.append(obj1);
        builder.append(obj2);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Arguments are appended in order with no separator, so prefix "x=" with 1, "," and 2 yields
     * "x=1,2".
     */
    public static void throwIllegalArgumentMessage(String prefix, Object obj1, Object obj2, Object obj3) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(obj1);
        builder.append(obj2);
        builder.append(obj3);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwUnsupported(Object obj, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(obj);
        throw new UnsupportedOperationException(builder.toString());
    }

    /**
     * The prefix comes last in the parameter list but first in the message.
     */
    public static void throwIllegalState(Object obj, Object obj2, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(obj);
        builder.append(obj2);
        throw new IllegalStateException(builder.toString());
    }

    public static void throwIllegalArgumentLong(long value, String message) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Same message as throwArrayIndexWrite, but the index is a long, so values beyond the int
     * range print intact.
     */
    public static void throwWriteIndexLong(int charCode, long index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) charCode + " at index " + index);
    }

    public static void throwWriteIndexError(int charCode, int index) {
        String errorMsg = "Failed writing " + (char) charCode + " at index " + index;
        throw new ArrayIndexOutOfBoundsException(errorMsg);
    }

    public static void throwAssertionError() {
        throw new AssertionError();
    }

    /**
     * Unlike the helpers that go through sneakyThrow, this one declares its checked exception, so
     * callers must catch or declare it.
     */
    public static void throwFileNotFound(Object filePath, String message) throws FileNotFoundException {
        StringBuilder builder = new StringBuilder(message);
        builder.append(filePath);
        throw new FileNotFoundException(builder.toString());
    }

    public static void throwIllegalStateMessage(Object message, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(message);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * XMPException takes the message first and the code second, the reverse of this method's
     * parameter order.
     */
    public static void throwXmpException(int code, String message) {
        throw sneakyThrow(new XMPException(message, code));
    }

    public static void throwNullPointer(String nullField) {
        throw new NullPointerException(nullField);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void throwException(String message) {
        throw sneakyThrow(new Exception(message));
    }

    public static void throwIOException(Object file, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(file);
        throw sneakyThrow(new IOException(sb.toString()));
    }

    public static void throwSSLPeerUnverified(Object chainObj, String prefix) {
        StringBuilder chainBuilder = new StringBuilder(prefix);
        chainBuilder.append(chainObj);
        throw sneakyThrow(new SSLPeerUnverifiedException(chainBuilder.toString()));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // T is erased, so this cast is unchecked and the throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), so the
        // compiler sees that path end.
        throw (T) t;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only modes 1 and 15 are matched; every other value, including 0, takes the default
        // branch.
        switch (mode) {
            case 1:
                // UnLockPdfAct
                int i = UnLockPdfAct.startIndex;
                Insets insets1 = insets.getInsets(519);
                // The padding comes from the insets and replaces whatever padding the view had
                // before.
                view.setPadding(insets1.left, insets1.top, insets1.right, insets1.bottom);
                // Returning CONSUMED stops these insets from reaching the view's children. The
                // other branches instead pass on the received insets unchanged.
                return WindowInsetsCompat.CONSUMED;

            case 15:
                // ViewFullImgAct
                int i2 = ViewFullImgAct.DEFAULT_INDEX;
                view.getClass();
                Insets insets2 = insets.getInsets(519);
                insets2.getClass();
                view.setPadding(insets2.left, insets2.top, insets2.right, insets2.bottom);
                return insets;

            default:
                // ViewImagesAct
                RelativeLayout adsLayout = ViewImagesAct.adsLayout;
                view.getClass();
                Insets insets3 = insets.getInsets(519);
                insets3.getClass();
                view.setPadding(insets3.left, insets3.top, insets3.right, insets3.bottom);
                return insets;
        }
    }
}
