package com.cymelia.pdfeditor;

import android.app.ActivityManager;
import android.util.Log;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.DirectExecutor;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/**
 * One class serves several callback interfaces. The three constructor arguments take different
 * types in each role, and kind only selects the branch inside then(); the other methods ignore it.
 */
public final class RemoteConfigTaskHandler implements Continuation, SynchronizationGuard.CriticalSection, CallbackToFutureAdapter.Resolver, OnSuccessListener, FunctionWithThrowable {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Arguments must match the types the chosen callback casts to. A mismatch surfaces only as a
     * ClassCastException when the callback runs.
     */
    public RemoteConfigTaskHandler(Object first, Object second, Object third, int i) {
        this.kind = i;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public final Object apply(Object obj) {
        io.appmetrica.analytics.screenshot.impl.d0 screenshotImpl = (io.appmetrica.analytics.screenshot.impl.d0) this.firstArg;
        return io.appmetrica.analytics.screenshot.impl.a0.a(screenshotImpl, (io.appmetrica.analytics.screenshot.impl.a0) this.secondArg, (io.appmetrica.analytics.screenshot.impl.n) this.thirdArg, (ActivityManager) obj);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Executor executor = (Executor) this.firstArg;
        String str = (String) this.secondArg;
        Function0 action = (Function0) this.thirdArg;
        // The same flag is shared by the listener on the future and by the runnable that completes
        // it. DirectExecutor runs the listener on whichever thread finishes the future.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        CancelFlagRunnable cancelFlagRunnable = new CancelFlagRunnable(atomicBoolean, 0);
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        AbstractResolvableFuture future = completer.OooO0OO;
        // With no future, no listener is added and only the runnable sees the flag.
        if (future != null) {
            future.addListener(cancelFlagRunnable, directExecutor);
        }
        executor.execute(new CompleterRunnable(atomicBoolean, completer, action, 0));
        return str;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        return DefaultScheduler.OooO00o((DefaultScheduler) this.firstArg, (TransportContext) this.secondArg, (EventInternal) this.thirdArg);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        RolloutsStateSubscriptionsHandler rolloutsStateSubscriptionsHandler = (RolloutsStateSubscriptionsHandler) this.firstArg;
        Task task = (Task) this.secondArg;
        RolloutsStateSubscriber rolloutsStateSubscriber = (RolloutsStateSubscriber) this.thirdArg;
        ConfigContainer configContainer = (ConfigContainer) obj;
        try {
            ConfigContainer result = (ConfigContainer) task.getResult();
            // A null result publishes nothing.
            if (result != null) {
                rolloutsStateSubscriptionsHandler.OooO0OO.execute(new RolloutsRunnable(rolloutsStateSubscriber, rolloutsStateSubscriptionsHandler.OooO0O0.OooO00o(result), 1));
            }
        } catch (FirebaseRemoteConfigException e) {
            // The exception is logged and swallowed so the subscriber keeps receiving later
            // changes.
            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Task forResult;
        int i = this.kind;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (i) {
            // The realtime connection is opened only after both the auth token and the
            // installation ID tasks succeed. When both fail, the token failure is reported.
            case 0:
                ConfigRealtimeHttpClient configRealtimeHttpClient = (ConfigRealtimeHttpClient) first;
                Task tokenTask = (Task) second;
                Task idTask = (Task) third;
                URL url = null;
                int[] ignored = ConfigRealtimeHttpClient.OooOOoo;
                if (!tokenTask.isSuccessful()) {
                    return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.getException()));
                }
                if (!idTask.isSuccessful()) {
                    return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", idTask.getException()));
                }
                HttpURLConnection httpURLConnection;
                try {
                    try {
                        url = new URL(configRealtimeHttpClient.OooO0OO(configRealtimeHttpClient.OooOOO));
                    } catch (MalformedURLException unused) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed");
                    }
                    // The ID and token are applied to the connection before it is returned. An
                    // IOException from opening or setup becomes a failed task instead of a throw.
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    String token = ((InstallationTokenResult) tokenTask.getResult()).getToken();
                    configRealtimeHttpClient.OooO(httpURLConnection, (String) idTask.getResult(), token);
                } catch (IOException e) {
                    return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e));
                }
                return Tasks.forResult(httpURLConnection);
            // Forwards task's outcome to taskCompletionSource. The trySet calls mean an earlier
            // outcome is never overwritten. The returned task always succeeds with null, so this
            // step never fails the chain.
            case 1:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) first;
                AtomicBoolean atomicBoolean = (AtomicBoolean) second;
                CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) third;
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                    return Tasks.forResult(null);
                }
                if (task.getException() != null) {
                    taskCompletionSource.trySetException(task.getException());
                    return Tasks.forResult(null);
                }
                // Neither success nor exception means task was cancelled. getAndSet returns the
                // old value, so the token source is cancelled only from the second cancellation
                // that shares this flag onward.
                if (atomicBoolean.getAndSet(true)) {
                    cancellationTokenSource.cancel();
                }
                return Tasks.forResult(null);
            // Yields false when the first task gave nothing, or when both containers have equal
            // OooO0OO. Otherwise the first container is written through the cache client and the
            // outcome is mapped by ConfigResultContinuation.
            default:
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) first;
                Task firstTask = (Task) second;
                Task secondTask = (Task) third;
                // A failed or null first result gives false, not a failed task.
                if (firstTask.isSuccessful() && firstTask.getResult() != null) {
                    ConfigContainer configContainer = (ConfigContainer) firstTask.getResult();
                    ConfigContainer otherContainer;
                    if (secondTask.isSuccessful() && (otherContainer = (ConfigContainer) secondTask.getResult()) != null && configContainer.OooO0OO.equals(otherContainer.OooO0OO)) {
                        forResult = Tasks.forResult(Boolean.FALSE);
                    } else {
                        ConfigCacheClient configCacheClient = firebaseRemoteConfig.OooO0Oo;
                        forResult = Tasks.call(configCacheClient.OooO00o, new ConfigFetchCallable(1, configCacheClient, configContainer)).onSuccessTask(configCacheClient.OooO00o, new TaskDispatcher2(1, configCacheClient, configContainer)).continueWith(firebaseRemoteConfig.OooO0O0, new ConfigResultContinuation(firebaseRemoteConfig));
                    }
                } else {
                    forResult = Tasks.forResult(Boolean.FALSE);
                }
                return forResult;
        }
    }
}
