/*
 * Gathers static helpers that throw exceptions with messages built by appending their arguments to
 * a prefix. It also implements callbacks: window insets are applied as view padding, and the three
 * consent outcomes are forwarded to static GDPRManager methods.
 */
package com.cymelia.pdfeditor;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.itextpdf.text.ExceptionConverter;
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.GDPRManager;
import com.cymelia.pdfeditor.allpdf.FeedbackActivity;

import java.io.FileNotFoundException;

/**
 * One class implementing the insets and consent callbacks. kind is stored but no method
 * switches on it.
 */
public final class SdkCallbackHelper implements OnApplyWindowInsetsListener, ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final int kind;

    public SdkCallbackHelper(int kind) {
        this.kind = kind;
    }

    /**
     * A format string that does not match args throws an IllegalFormatException instead of the
     * intended IllegalArgumentException.
     */
    public static void throwFormatted(String msg, Object[] args) {
        String formatted = String.format(msg, args);
        throw new IllegalArgumentException(formatted);
    }

    public static void throwWithNumber(int n, String prefix) {
        String msg = new StringBuilder(prefix).append(n).toString();
        throw new IllegalArgumentException(msg);
    }

    public static void throwRuntimeWithMessage(Object o, String prefix) {
        throw new RuntimeException(new StringBuilder(prefix).append(o).toString());
    }

    /**
     * ExceptionConverter is unchecked, so checked exceptions can be raised from methods with no
     * throws clause.
     */
    public static void throwConverted(Exception e) {
        throw new ExceptionConverter(e);
    }

    public static void throwConcatenatedFour(String prefix, Object o1, Object o2, Object o3, Object o4) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(o1).append(o2).append(o3).append(o4).toString());
    }

    public static void throwConcatenatedFive(String prefix, Object o1, Object o2, Object o3, Object o4, Object o5) {
        String msg = new StringBuilder(prefix).append(o1).append(o2).append(o3).append(o4).append(o5).toString();
        throw new IllegalArgumentException(msg);
    }

    /**
     * The FileNotFoundException is caught right away and rethrown through sneakyThrow, so a
     * checked exception escapes without a throws declaration.
     */
    public static void throwFileNotFound(Object path, String prefix) {
        try {
            throw new FileNotFoundException(new StringBuilder(prefix).append(path).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgumentWithMessage(Object o, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(o).toString());
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int old_bottom_padding = FeedbackActivity.INITIAL_STATE;
        // Takes the insets for the type mask 519 and applies them as padding, replacing the view's
        // existing padding on all four sides.
        Insets innerpadding = insets.getInsets(519);
        v.setPadding(innerpadding.left, innerpadding.top, innerpadding.right, innerpadding.bottom);
        // Returns the insets unconsumed, so child views still receive them.
        return insets;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        GDPRManager.onConsentFormLoadFailed(formError);
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        GDPRManager.onConsentFormLoaded(consentForm);
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        GDPRManager.onConsentInfoUpdateFailed(formError);
    }

    /**
     * The cast to T is erased and never checked, so any Throwable is rethrown as it is. Call sites
     * infer T as unchecked, so they need no throws clause. The RuntimeException return type only
     * lets callers write `throw sneakyThrow(...)`; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
