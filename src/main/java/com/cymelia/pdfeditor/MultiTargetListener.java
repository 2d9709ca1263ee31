package com.cymelia.pdfeditor;

import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.StaticLayout;
import android.util.Log;
import android.view.View;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.constraintlayout.compose.State;
import androidx.core.os.CancellationSignal;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.StaticLayoutBuilderConfigurer;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;
import com.ironsource.A;
import com.ironsource.C;
import com.ironsource.G;
import com.ironsource.K2;
import com.ironsource.M2;
import com.ironsource.q6;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.My_Ads.SplashOpenAds;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.SplashActivity;
import com.cymelia.pdfeditor.allpdf.ViewFullImgAct;
import com.cymelia.pdfeditor.allpdf.ViewImagesAct;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.Document_frpdft;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.RecentPdfFragment;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;
import com.cymelia.pdfeditor.allpdf.utipdfls.ProReaderDialog;
import com.unity3d.services.core.webview.WebView;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.Y5;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import okhttp3.EventListener;
import okhttp3.internal.connection.RealCall;

// Shared callback; kind selects which target type the callbacks act on
public final class MultiTargetListener implements SwipeRefreshLayout.OnRefreshListener, Deferred.DeferredHandler, ObserverHandle, CancellationSignal.OnCancelListener, SplashOpenAds.OnShowAdCompleteListener, Consumer, StaticLayoutBuilderConfigurer, SynchronizationGuard.CriticalSection, Continuation, Google_inter_ads.OnAdCloseListener, OnApplyWindowInsetsListener, OnCompleteListener, ActivationBarrierCallback, EventListener.Factory, C, FunctionWithThrowable, M2 {
    /**
     * Each kind value pairs with one target type. Methods that do not switch on kind cast target
     * directly, so calling one on a listener built for another target throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    @Override
    public K2 a(final boolean flag) {
        return com.ironsource.za.OooO00o((com.ironsource.za)this.target, flag);
    }

    public MultiTargetListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public EventListener OooO00o(final RealCall realCall) {
        // Kind 19 returns the stored listener for every call and ignores realCall. Any other kind
        // builds a listener per call from the target.
        switch (this.kind) {
            case 19: {
                final EventListener eventListener = (EventListener)this.target;
                return eventListener;
            }
            default: {
                return io.appmetrica.analytics.networkokhttp.impl.c.a((io.appmetrica.analytics.networkokhttp.impl.d)this.target, realCall);
            }
        }
    }

    @Override
    public void onRefresh() {
        final RecentPdfFragment recentPdfFragment = (RecentPdfFragment)this.target;
        final MaterialSeaVew searchView = Document_frpdft.searchView;
        // An open search is closed and the drawer unlocked (mode 0) before reloading, so the
        // refreshed list is not left filtered.
        if (searchView != null && searchView.isSearchOpen()) {
            MainAct.drawerLayout.setDrawerLockMode(0);
            Document_frpdft.searchView.closeSearch();
        }
        // Runs on the shared thread pool, so it can overlap with other AsyncTasks instead of
        // queuing behind them.
        recentPdfFragment.new UpdateHistoryPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public float px(final float n) {
        // Scales by display density; for example, 8 at density 2.0 gives 16.
        return ((State)this.target).OooOO0O.getDensity() * n;
    }

    @Override
    public void handle(final Provider provider) {
        final CrashlyticsRemoteConfigListener crashlyticsRemoteConfigListener = (CrashlyticsRemoteConfigListener)this.target;
        // Always subscribes to the "firebase" namespace only.
        final RolloutsStateSubscriptionsHandler handler = ((RemoteConfigComponent)(FirebaseRemoteConfigInterop)provider.get()).OooO0O0("firebase").OooO;
        // The subscriber joins the handler's set before the task below completes, so it is
        // registered even when the success callback arrives later.
        handler.OooO0Oo.add(crashlyticsRemoteConfigListener);
        final Task task = handler.OooO00o.OooO0O0();
        task.addOnSuccessListener(handler.OooO0OO, new RemoteConfigTaskHandler(handler, task, crashlyticsRemoteConfigListener, 5));
        Logger.OooO00o.OooO0O0("Registering RemoteConfig Rollouts subscriber", null);
    }

    @Override
    public com.ironsource.z a(final A first, final G second) {
        // Kind 20 forwards to one target type; every other kind is treated as the second type.
        switch (this.kind) {
            case 20: {
                return com.ironsource.bc.OooO00o((com.ironsource.bc)this.target, first, second);
            }
            default: {
                return q6.OooO00o((q6)this.target, first, second);
            }
        }
    }

    @Override
    public void accept(final Object value) {
        ((ImmutableList.Builder)this.target).add((CuesWithTiming)value);
    }

    @Override
    public Object apply(final Object value) {
        return io.appmetrica.analytics.location.impl.u.a((io.appmetrica.analytics.location.impl.u)this.target, (LocationManager)value);
    }

    @Override
    public void configure(final StaticLayout.Builder builder) {
        TextInputLayout.OooO0O0((TextInputLayout)this.target, builder);
    }

    @Override
    public void dispose() {
        final Function2 function2 = (Function2)this.target;
        // The shared list is replaced, under the shared lock, by a new list without this observer.
        // Readers still holding the old list see no change mid-iteration.
        synchronized (SnapshotKt.OooO0OO) {
            SnapshotKt.OooO0oo = CollectionsKt.minus((Iterable)SnapshotKt.OooO0oo, function2);
        }
    }

    @Override
    public Object execute() {
        // Kinds 9, 10 and 11 each map to one call. Every other kind is treated as work
        // initialization.
        switch (this.kind) {
            case 9: {
                return ((EventStore)this.target).cleanUp();
            }
            case 10: {
                return ((ClientHealthMetricsStore)this.target).loadClientMetrics();
            }
            case 11: {
                return Uploader.OooO0OO((Uploader)this.target);
            }
            default: {
                return WorkInitializer.OooO00o((WorkInitializer)this.target);
            }
        }
    }

    @Override
    public void onAdClosed() {
        // Kind 13 serves the full-image screen and every other kind serves the images screen. Both
        // log, report and then show the pro dialog, in the same order.
        switch (this.kind) {
            case 13: {
                final ViewFullImgAct viewFullImgAct = (ViewFullImgAct)this.target;
                Log.e(Glob.Pdf_LOG, "ViewFullImgAct_show_pro_dialog");
                MyApplication.Companion.getInstance().logEvent(new Bundle(), "ViewFullImgAct_show_pro_dialog");
                AppMetrica.reportEvent("ViewFullImgAct_show_pro_dialog");
                new ProReaderDialog().showProDialog(viewFullImgAct);
                return;
            }
            default: {
                final ViewImagesAct viewImagesAct = (ViewImagesAct)this.target;
                Log.e(Glob.Pdf_LOG, "ViewImgAct_show_pro_dialog");
                MyApplication.Companion.getInstance().logEvent(new Bundle(), "ViewImgAct_show_pro_dialog");
                AppMetrica.reportEvent("ViewImgAct_show_pro_dialog");
                new ProReaderDialog().showProDialog(viewImagesAct);
                return;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        return WebView.OooO00o((WebView)this.target, view, windowInsetsCompat);
    }

    @Override
    public void onCancel() {
        ((SpecialEffectsController.Operation)this.target).OooO00o();
    }

    @Override
    public void onComplete(final Task task) {
        ((ScheduledFuture)this.target).cancel(false);
    }

    @Override
    public void onShowAdComplete() {
        final SplashActivity splashActivity = (SplashActivity)this.target;
        splashActivity.launchNextScreen();
    }

    @Override
    public void onWaitFinished() {
        Y5.a((Y5)this.target);
    }

    @Override
    public Object then(final Task task) {
        final CountDownLatch countDownLatch = (CountDownLatch)this.target;
        // Releases one count for a waiting thread whatever the task's outcome. The continuation
        // result is always null.
        countDownLatch.countDown();
        return null;
    }
}
