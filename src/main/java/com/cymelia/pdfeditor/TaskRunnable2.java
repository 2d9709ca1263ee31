package com.cymelia.pdfeditor;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.room.util.DBUtil;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.controllers.BaseConstraintController$track$1$listener$1;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.amazon.device.iap.model.RequestId;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.D1;
import com.inmobi.media.Dk;
import com.inmobi.media.V1;
import com.inmobi.media.gk;
import com.ironsource.Ca;
import com.ironsource.Fd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;
import com.cymelia.pdfeditor.newUtils.AppOpenManager$fetchAd$requestStarted$1$1;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.amazon.handler.ProductDataHandler;
import com.revenuecat.purchases.amazon.handler.UserDataHandler;
import com.revenuecat.purchases.common.Dispatcher;
import com.revenuecat.purchases.google.BillingWrapper;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.AdAsset;
import com.vungle.ads.internal.persistence.FilePreferences;
import com.vungle.ads.internal.platform.AndroidPlatform;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.util.AsyncExecutor;

/**
 * Runs one of 29 tasks picked by taskType. Each case casts firstArg and secondArg to its own
 * types, so the arguments must match that case or run() throws ClassCastException. Any taskType
 * outside 0 to 28 falls to the default branch.
 */
public final class TaskRunnable2 implements Runnable {
    public final int taskType;
    public final Object firstArg;
    public final Object secondArg;

    public TaskRunnable2(int taskType, Object firstArg, Object secondArg) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    // Special constructor for FragmentTransitionImpl
    public TaskRunnable2(FragmentTransitionImpl transitionImpl, View view, Rect rect) {
        this.taskType = 20;
        this.firstArg = view;
        this.secondArg = rect;
    }

    private void handleProductData() {
        ProductDataHandler.OooO00o((ProductDataHandler) firstArg, (RequestId) secondArg);
    }

    private void handleUserData() {
        UserDataHandler.OooO00o((UserDataHandler) firstArg, (RequestId) secondArg);
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0:
                handleProductData();
                break;
            case 1:
                handleUserData();
                break;
            case 2:
                AndroidPlatform.OooO0O0((AndroidPlatform) firstArg, (Consumer) secondArg);
                break;
            case 3: {
                AppOpenManager manager = (AppOpenManager) firstArg;
                String adUnitId = (String) secondArg;
        
                // Each run starts a new load with a fresh, empty AdRequest. The callback gets the
                // manager so the result can be handed back to it.
                AppOpenAd.load(
                        manager.context,
                        adUnitId,
                        new AdRequest.Builder().build(),
                        new AppOpenManager$fetchAd$requestStarted$1$1(manager)
                );
                break;
            }
            case 4: {
                AppStartTrace trace = (AppStartTrace) firstArg;
                TraceMetric.Builder metricBuilder = (TraceMetric.Builder) secondArg;
        
                Timer timer = AppStartTrace.Oooo0oO;
                // The metric is built at run time, so anything added to the builder before this
                // task runs is included.
                trace.OooOOo.OooO0OO((TraceMetric) metricBuilder.build(), ApplicationProcessState.FOREGROUND_BACKGROUND);
                break;
            }
            case 5:
                AsyncExecutor.OooO00o((AsyncExecutor) firstArg, (AsyncExecutor.RunnableEx) secondArg);
                break;
            case 6: {
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) firstArg;
                String message = (String) secondArg;
        
                AudioRendererEventListener listener = dispatcher.OooO0O0;
                int i = Util.OooO00o;
                listener.OooO0OO(message);
                break;
            }
            case 7:
                BaseAdLoader$assetDownloadListener$1.OooO0O0((BaseAdLoader) firstArg, (AdAsset) secondArg);
                break;
            case 8:
                BiddingBaseManager.OooO00o((BiddingBaseManager) firstArg, (BiddingSignals) secondArg);
                break;
            case 9:
                BiddingBaseManager.OooO0O0((BiddingBaseManager) firstArg, (String) secondArg);
                break;
            case 10:
                // Here the result comes first and the wrapper second, the reverse of most cases.
                // Callers must pass the arguments in this order.
                BillingWrapper.OooO0OO((BillingResult) firstArg, (BillingWrapper) secondArg);
                break;
            case 11:
                // The function comes first and the error second.
                BillingWrapper.OooO0o0((Function1) firstArg, (PurchasesError) secondArg);
                break;
            case 12:
                Ca.OooO((Ca) firstArg, (LevelPlayBannerAdViewListener) secondArg);
                break;
            case 13:
                // The error comes first and the Ca instance second.
                Ca.OooO0oO((LevelPlayAdError) firstArg, (Ca) secondArg);
                break;
            case 14: {
                WorkDatabase workDatabase = (WorkDatabase) firstArg;
                WorkManagerImpl workManager = (WorkManagerImpl) secondArg;
        
                WorkSpecDao_Impl workSpecDao = (WorkSpecDao_Impl) workDatabase.workSpecDao();
                // getClass() throws NullPointerException if the DAO is null.
                workSpecDao.getClass();
                
                // Every returned id is cancelled in turn. An empty list cancels nothing.
                List<String> workSpecIds = (List<String>) DBUtil.OooO0O0(workSpecDao.OooO00o, true, false, new QueryCallbacks(16));
                
                for (String workSpecId : workSpecIds) {
                    CancelWorkRunnable.OooO00o(workManager, workSpecId);
                }
                break;
            }
            case 15: {
                WorkManagerImpl workManager = (WorkManagerImpl) firstArg;
                // A null UUID throws NullPointerException here, before any cancel runs.
                String workSpecId = ((UUID) secondArg).toString();
        
                workSpecId.getClass();
                CancelWorkRunnable.OooO00o(workManager, workSpecId);
                break;
            }
            case 16:
                ComponentActivity._access$addObserverForBackInvoker((ComponentActivity) firstArg, (OnBackPressedDispatcher) secondArg);
                break;
            case 17: {
                // Every entry must be a BaseConstraintController$track$1$listener$1, or the cast
                // in the loop fails partway through the list.
                List<ConstraintListener> listeners = (List<ConstraintListener>) firstArg;
                ConstraintTracker tracker = (ConstraintTracker) secondArg;
        
                for (ConstraintListener listener : listeners) {
                    // The tracker state is read again for each listener, so each one receives the
                    // value current at its own call.
                    Object state = tracker.OooO0o0;
                    ((BaseConstraintController$track$1$listener$1) listener).OooO00o(state);
                }
                break;
            }
            case 18:
                D1.a((Context) firstArg, (D1) secondArg);
                break;
            case 19:
                DefaultAdLoader$fetchAdMetadata$1.OooO00o((DefaultAdLoader) firstArg, (Throwable) secondArg);
                break;
            case 20: {
                View view = (View) firstArg;
                Rect rect = (Rect) secondArg;
        
                FragmentTransitionImpl.OooO0oO(rect, view);
                break;
            }
            case 21: {
                DeviceCacheManager cacheManager = (DeviceCacheManager) firstArg;
                Context context = (Context) secondArg;
        
                AndroidLogger perfLogger = DeviceCacheManager.OooO0OO;
                
                // The preferences are opened only once. An existing instance is kept, and a null
                // context leaves the field null. Mode 0 is Context.MODE_PRIVATE.
                if (cacheManager.OooO00o == null && context != null) {
                    cacheManager.OooO00o = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                break;
            }
            case 22:
                // The Runnable comes first and the Dispatcher second.
                Dispatcher.OooO00o((Runnable) firstArg, (Dispatcher) secondArg);
                break;
            case 23:
                // Cases 23 to 27 call overloads of Dk.a. The cast on secondArg decides which
                // overload runs, so changing a cast changes the behaviour.
                Dk.a((Dk) firstArg, (gk) secondArg);
                break;
            case 24:
                Dk.a((Dk) firstArg, (String) secondArg);
                break;
            case 25:
                Dk.a((Dk) firstArg, (InMobiAdRequestStatus) secondArg);
                break;
            case 26:
                Dk.a((Dk) firstArg, (V1) secondArg);
                break;
            case 27:
                Dk.a((Dk) firstArg, (AdMetaInfo) secondArg);
                break;
            case 28:
                Fd.OooO0O0((Fd) firstArg, (IronSourceError) secondArg);
                break;
            default:
                FilePreferences.OooO00o((FilePreferences) firstArg, (HashMap) secondArg);
                break;
        }
    }
}
