package com.cymelia.pdfeditor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapFactory;
import com.bumptech.glide.util.GlideSuppliers;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.events.EventHandler;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.itextpdf.text.ExceptionConverter;
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.GDPRManager;
import com.cymelia.pdfeditor.allpdf.FeedbackActivity;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;
import com.vungle.ads.internal.util.FileUtility;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * One class implementing many callback interfaces. kind, fixed in the constructor, picks the
 * branch in the methods that switch on it. Methods that ignore kind act the same for every
 * instance.
 */
public final class SdkCallbackHelper implements Continuation, OnApplyWindowInsetsListener, FileUtility.ObjectInputStreamProvider, LibraryVersionComponent.VersionExtractor, OnFailureListener, ComponentFactory, EventHandler, SuccessContinuation, ExtractorsFactory, Transformer, ActivityResultCallback, ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, GlideSuppliers.GlideSupplier {
    public final int kind;

    @Override
    public Object then(Task task) {
        // Returns -1 whatever the task holds, including when it failed.
        return -1;
    }

    public SdkCallbackHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Every throw helper below always throws and never returns. Because they are declared void,
     * callers still need their own return or throw after the call to satisfy flow analysis.
     */
    public static void throwFormatted(String msg, Object[] args) {
        String formatted = String.format(msg, args);
        throw new IllegalArgumentException(formatted);
    }

    /**
     * Example: n 5 and prefix "size: " give the message "size: 5".
     */
    public static void throwWithNumber(int n, String prefix) {
        String msg = new StringBuilder(prefix).append(n).toString();
        throw new IllegalArgumentException(msg);
    }

    public static void throwRuntimeWithMessage(Object o, String prefix) {
        throw new RuntimeException(new StringBuilder(prefix).append(o).toString());
    }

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
     * Throws the checked FileNotFoundException without declaring it, so callers need no throws
     * clause. The catch only rethrows the same object unchanged.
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

    /**
     * kinds 6, 7 and 8 read fixed device or app facts. Any other kind reports the installer
     * package.
     */
    @Override
    public final String extract(Context context) {
        int kind = this.kind;
        String str = "";
        switch (kind) {
            case 6 :
                ApplicationInfo info = context.getApplicationInfo();
                // Returns an empty string, never null, when there is no application info.
                return info != null ? String.valueOf(info.targetSdkVersion) : str;
            case 7 :
                ApplicationInfo info2 = context.getApplicationInfo();
                return info2 != null ? String.valueOf(info2.minSdkVersion) : str;
            case 8 :
                // Checked in this order, so a device declaring several types reports the first
                // match, e.g. television before watch. Returns an empty string if none match.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    return "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    return "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    return "auto";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    return "embedded";
                } else {
                    return str;
                }
            default :
                String installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // A null installer name yields an empty string instead of being passed on.
                return installerPackage != null ? FirebaseCommonRegistrar.OooO00o(installerPackage) : str;
        }
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Kinds other than 11, 13 and 15 fall to the default branch rather than failing.
        switch (this.kind) {
            case 11 :
                return FirebaseInstallationsRegistrar.OooO00o(container);
            case 13 :
                return FirebasePerfRegistrar.OooO00o(container);
            case 15 :
                return FirebaseSessionsRegistrar.OooO0O0(container);
            default :
                return FirebaseSessionsRegistrar.OooO00o(container);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Throws ClassCastException if obj is not a PerfMetric.
        return ((PerfMetric) obj).toByteArray();
    }

    @Override
    public final Extractor[] createExtractors() {
        // Every kind except 17 yields the FLV extractor.
        switch (this.kind) {
            case 17 :
                return new Extractor[] { new FlacExtractor() };
            default :
                return new Extractor[] { new FlvExtractor() };
        }
    }

    @Override
    public final Object get() {
        return GlideBitmapFactory.GainmapDecoderWorkaroundStateCalculator.OooO00o();
    }

    @Override
    public final void onActivityResult(Object obj) {
        FullScreenWebViewDisplay.OooOO0o((ActivityResult) obj);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int old_bottom_padding = FeedbackActivity.INITIAL_STATE;
        // The view's own padding is replaced by these insets, not added to. The insets are
        // returned unchanged so they still reach children.
        Insets innerpadding = insets.OooO0o0(519);
        v.setPadding(innerpadding.left, innerpadding.top, innerpadding.right, innerpadding.bottom);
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

    @Override
    public final void onFailure(Exception e) {
        // Failure is only logged and not rethrown.
        Logger.OooO00o.OooO0OO("Error fetching settings.", e);
    }

    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        return FileUtility.OooO00o(inputStream);
    }

    @Override
    public final Task then(Object obj) {
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) obj;
        // Always completes with a null result, whatever the fetch response holds.
        return Tasks.forResult(null);
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable passes through. The RuntimeException
        // return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
