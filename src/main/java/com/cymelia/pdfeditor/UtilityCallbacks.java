package com.cymelia.pdfeditor;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.arch.core.util.Function;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.wav.WavExtractor;
import androidx.work.impl.model.WorkSpec;

import com.itextpdf.xmp.XMPException;
import com.mbridge.msdk.playercommon.exoplayer2.ParserException;
import com.cymelia.pdfeditor.allpdf.UnLockPdfAct;
import com.cymelia.pdfeditor.allpdf.ViewFullImgAct;
import com.cymelia.pdfeditor.allpdf.ViewImagesAct;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.collections.CollectionsKt;

/**
 * A single class serves several callback interfaces. mode is read only by onApplyWindowInsets, and
 * the other methods ignore it.
 */
public final class UtilityCallbacks implements
        OnApplyWindowInsetsListener,
        VisualTransformation,
        com.mbridge.msdk.tracker.f,
        com.mbridge.msdk.config.component.info.provider.listener.a,
        ExtractorsFactory,
        Function {

    public final int mode;

    public UtilityCallbacks(int mode) {
        this.mode = mode;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * charCode is printed as a character. For example, 65 and 3 give "Failed writing A at index
     * 3".
     */
    public static void throwArrayIndexWrite(int charCode, int index) {
        String message = "Failed writing " + (char) charCode + " at index " + index;
        throw new ArrayIndexOutOfBoundsException(message);
    }

    public static void throwIllegalStateCause(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    /**
     * Whatever the builder already holds comes before the two appended values in the message.
     */
    public static void throwIllegalArgumentFromBuilder(StringBuilder builder, Object obj1, Object obj2) {
        builder.append(obj1);
        builder.append(obj2);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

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

    public static void throwIllegalState(Object obj, Object obj2, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(obj);
        builder.append(obj2);
        throw new IllegalStateException(builder.toString());
    }

    public static void throwParserExceptionWithInt(int value, String prefix) throws ParserException {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        throw new ParserException(sb.toString());
    }

    public static void throwIllegalArgumentLong(long value, String message) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }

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

    public static void throwParserException(String errorMessage) throws ParserException {
        throw new ParserException(errorMessage);
    }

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
     * The XMPException takes the message first and the code second. It leaves this method
     * undeclared, through sneakyThrow.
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
        throw (T) t;
    }

    @Override
    public void a(Map params) {
        com.mbridge.msdk.config.component.info.provider.a.OooO00o(params);
    }

    @Override
    public boolean a(com.mbridge.msdk.tracker.e request) {
        return com.mbridge.msdk.config.component.common.metrics.a.OooO00o(request);
    }

    /**
     * Null input returns null. Otherwise each WorkInfoPojo is mapped through OooO00o into a new
     * list in the same order. The list is presized to the input's size, or to 10 when the input is
     * not a Collection.
     */
    @Override
    public Object apply(Object input) {
        List workInfoList = null;
        UtilityCallbacks workInfoMapper = WorkSpec.OooOoO;
        if (input != null) {
            Iterable<WorkSpec.WorkInfoPojo> iterable = (List) input;
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                destination.add(((WorkSpec.WorkInfoPojo) iterator.next()).OooO00o());
            }
            workInfoList = (List) destination;
        }
        return workInfoList;
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a new array with a new WavExtractor, so no extractor is shared between
        // calls.
        return new Extractor[]{new WavExtractor()};
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // All branches pad the view with the insets of type mask 519. Only mode 1 consumes them.
        // Mode 15 and every other mode pass them on unchanged.
        switch (mode) {
            case 1:
                // UnLockPdfAct
                int i = UnLockPdfAct.startIndex;
                Insets insets1 = insets.OooO0o0(519);
                view.setPadding(insets1.left, insets1.top, insets1.right, insets1.bottom);
                // Returning CONSUMED stops the insets from reaching child views.
                return WindowInsetsCompat.CONSUMED;

            case 15:
                // ViewFullImgAct
                int i2 = ViewFullImgAct.DEFAULT_INDEX;
                // These getClass() calls throw NullPointerException when the view or the insets
                // are null.
                view.getClass();
                Insets insets2 = insets.OooO0o0(519);
                insets2.getClass();
                view.setPadding(insets2.left, insets2.top, insets2.right, insets2.bottom);
                return insets;

            default:
                // ViewImagesAct
                RelativeLayout adsLayout = ViewImagesAct.adsLayout;
                view.getClass();
                Insets insets3 = insets.OooO0o0(519);
                insets3.getClass();
                view.setPadding(insets3.left, insets3.top, insets3.right, insets3.bottom);
                return insets;
        }
    }
}
