package com.cymelia.pdfeditor;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.WindowInsets;

import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.ImageDownload;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.J5;
import com.inmobi.media.Jj;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.A5;
import com.ironsource.Hd;
import com.ironsource.Hf;
import com.ironsource.Jd;
import com.ironsource.L9;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.allpdf.utipdfls.PdfMediaStoreJobService;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.internal.services.InlineStoreActivity;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.store.core.api.Store;
import com.vungle.ads.internal.util.ImageLoader;

import io.appmetrica.analytics.impl.Eg;
import io.appmetrica.analytics.impl.N0;
import io.appmetrica.analytics.impl.T9;
import io.appmetrica.analytics.impl.xg;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.android.HandlerContext;

/** Runs one of several deferred actions, chosen by {@code actionId}, on two captured values. */
public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch in run(). Ids 0 to 28 each have their own case, and any other value falls
     * to the last branch.
     */
    public final int actionId;
    /**
     * Each branch casts target and argument to its own types. A pair that does not match the id
     * fails with ClassCastException only when run() executes.
     */
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.actionId) {
            // A success or a failure from the call completes the TaskCompletionSource, so the
            // waiting Task always finishes and the exception never leaves run().
            case 0: {
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                TaskCompletionSource source = (TaskCompletionSource) this.argument;
                try {
                    source.setResult(messaging.OooO00o());
                } catch (Exception e) {
                    source.setException(e);
                }
                return;
            }
            case 1:
                Google_inter_ads.loadAd((Activity) this.target, (AdRequest) this.argument);
                return;
            case 2: {
                CancellableContinuationImpl continuation = (CancellableContinuationImpl) this.target;
                HandlerContext handlerContext = (HandlerContext) this.argument;
                int unused = HandlerContext.OooOo0O;
                continuation.OooOoo(handlerContext);
                return;
            }
            case 3:
                Hd.OooO00o((Hd) this.target, (L9) this.argument);
                return;
            case 4:
                Hd.OooO0O0((Hd) this.target, (IronSourceError) this.argument);
                return;
            case 5:
                Hf.OooO00o((Hf) this.target, (String) this.argument);
                return;
            case 6: {
                // This case follows the same pattern as case 0: the download's result or exception
                // always completes the source.
                ImageDownload download = (ImageDownload) this.target;
                TaskCompletionSource source = (TaskCompletionSource) this.argument;
                try {
                    source.setResult(download.OooO0O0());
                } catch (Exception e) {
                    source.setException(e);
                }
                return;
            }
            case 7:
                ImageLoader.OooO00o((String) this.target, (Function1) this.argument);
                return;
            case 8:
                InMobiBanner.a((InMobiBanner) this.target, (Function0) this.argument);
                return;
            case 9:
                InMobiSdk.b((SdkInitializationListener) this.target, (String) this.argument);
                return;
            case 10:
                InlineStoreActivity.OooO00o((Map) this.target, (A5) this.argument);
                return;
            case 11:
                IronSourceThreadManager.OooO00o((Runnable) this.target, (CountDownLatch) this.argument);
                return;
            case 12:
                J5.a((LinkedHashMap) this.target, (Context) this.argument);
                return;
            case 13:
                J5.a((Integer) this.target, (Context) this.argument);
                return;
            case 14:
                J5.b((WindowInsets) this.target, (Context) this.argument);
                return;
            case 15:
                Jd.OooO0O0((Jd) this.target, (IronSourceError) this.argument);
                return;
            case 16:
                Jd.OooO00o((RewardedAd) this.target, (Jd) this.argument);
                return;
            case 17:
                Jj.a((Intent) this.target, (Context) this.argument);
                return;
            case 18:
                JobInfoSchedulerService.OooO00o((JobInfoSchedulerService) this.target, (JobParameters) this.argument);
                return;
            case 19:
                LevelPlayNativeAd.OooO0Oo((LevelPlayNativeAd) this.target, (IronSourceError) this.argument);
                return;
            case 20:
                N0.a((N0) this.target, (PluginErrorDetails) this.argument);
                return;
            case 21: {
                // The network type is read from the observer when this runs, not when the runnable
                // was built, so the listener gets the value current at execution.
                NetworkTypeObserver observer = (NetworkTypeObserver) this.target;
                ((NetworkTypeListener) this.argument).onNetworkTypeChanged(observer.OooO0O0());
                return;
            }
            case 22:
                PdfMediaStoreJobService.runJob((PdfMediaStoreJobService) this.target, (JobParameters) this.argument);
                return;
            case 23: {
                Processor processor = (Processor) this.target;
                WorkGenerationalId id = (WorkGenerationalId) this.argument;
                String unusedTag = Processor.OooOO0o;
                // Notify every registered listener that the work did not need rescheduling.
                synchronized (processor.OooOO0O) {
                    // The whole list is walked while holding the lock, so the listener calls run
                    // inside it.
                    for (ExecutionListener listener : (ArrayList<ExecutionListener>) processor.OooOO0) {
                        listener.OooO0OO(id, false);
                    }
                }
                return;
            }
            case 24:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 25:
                ShowOperationState.OooO0O0((ShowOperationState) this.target, (String) this.argument);
                return;
            case 26:
                ShowOperationState.OooO0Oo((ShowOperationState) this.target, (UnityAds.UnityAdsShowCompletionState) this.argument);
                return;
            case 27:
                Store.OooO00o((Integer) this.target, (String) this.argument);
                return;
            case 28:
                T9.a((xg) this.target, (Eg) this.argument);
                return;
            // Id 29 and any unknown id land here.
            default:
                T9.a((T9) this.target, (xg) this.argument);
                return;
        }
    }

    /**
     * Nothing is validated here; a wrong id or argument type only shows up when run() is called.
     */
    public ActionRunnable2(int i, Object obj, Object obj2) {
        this.actionId = i;
        this.target = obj;
        this.argument = obj2;
    }
}
