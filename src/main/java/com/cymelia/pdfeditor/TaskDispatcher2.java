/*
 * Multi-purpose callback object. It holds a kind tag and two untyped references and implements
 * many callback interfaces from Firebase, Play services tasks, Media3, AndroidX and ironSource.
 * Each callback casts first and second to the types it expects, so a pair that does not match the
 * callback being invoked throws ClassCastException only when that callback fires. Only execute,
 * onCancel and then(Task) branch on kind; the other callbacks ignore it. The object keeps no
 * mutable state of its own; any shared state it changes lives in the objects it was given.
 */
package com.cymelia.pdfeditor;

import android.animation.Animator;
import android.content.Intent;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.transition.Transition;
import androidx.work.DirectExecutor;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient;
import com.ironsource.T6;
import com.ironsource.U6$a;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The constructor does no checking, so the creator must pair kind, first and second with the
 * interface method that will later be called.
 */
public final class TaskDispatcher2 implements ComponentFactory, SuccessContinuation, Continuation, ListenerSet.IterationFinishedEvent, CancellationSignal.OnCancelListener, OnCompleteListener, Deferred.DeferredHandler, T6.a.a_2, SynchronizationGuard.CriticalSection, CallbackToFutureAdapter.Resolver {
    /**
     * Selects a branch only in execute (12), onCancel (6) and then(Task) (2 and 3). Every other
     * value takes those methods' default branches.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher2(int n, Object object, Object object2) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public Task then(Object object) {
        // Success continuation: it caches the fetched container as the client's current task and
        // passes it on.
        ConfigCacheClient configCacheClient = (ConfigCacheClient)this.first;
        ConfigContainer configContainer = (ConfigContainer)this.second;
        HashMap hashMap = ConfigCacheClient.OooO0Oo;
        // The write happens under the client's own monitor, so it is ordered with other code that
        // locks the same client.
        synchronized (configCacheClient) {
            configCacheClient.OooO0OO = Tasks.forResult(configContainer);
        }
        // Returns a fresh completed task holding the same container rather than the cached Task
        // instance.
        return Tasks.forResult(configContainer);
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        String string = (String)this.first;
        Component component = (Component)this.second;
        // The try/finally pairs beginSection with endSection even when the factory throws, which
        // keeps the trace sections on this thread balanced.
        try {
            Trace.beginSection(string);
            Object object = component.OooO0o.create(componentContainer);
            return object;
        }
        finally {
            Trace.endSection();
        }
    }

    @Override
    public void invoke(Object object, FlagSet flagSet) {
        DefaultAnalyticsCollector defaultAnalyticsCollector = (DefaultAnalyticsCollector)this.first;
        Player player = (Player)this.second;
        AnalyticsListener analyticsListener = (AnalyticsListener)object;
        ((MediaMetricsListener)analyticsListener).onEvents(player, new AnalyticsListener.Events(flagSet, defaultAnalyticsCollector.OooO0o0));
    }

    @Override
    public void handle(Provider provider) {
        Deferred.DeferredHandler deferredHandler = (Deferred.DeferredHandler)this.first;
        Deferred.DeferredHandler deferredHandler2 = (Deferred.DeferredHandler)this.second;
        // Fans one provider out to two handlers, always first then second. An exception from the
        // first means the second is not called.
        deferredHandler.handle(provider);
        deferredHandler2.handle(provider);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Executor executor = (Executor)this.first;
        Function0 function0 = (Function0)this.second;
        // The same AtomicBoolean is shared by the listener attached to the future and by the
        // runnable posted to the executor, linking the future's completion with the queued work.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        SetFlagRunnable setFlagRunnable = new SetFlagRunnable(atomicBoolean, 1);
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        AbstractResolvableFuture abstractResolvableFuture = completer.OooO0OO;
        // The listener is attached only when the completer still holds a future. It runs on
        // DirectExecutor, so it runs on whichever thread completes the future.
        if (abstractResolvableFuture != null) {
            abstractResolvableFuture.addListener(setFlagRunnable, directExecutor);
        }
        // The executor runs the work asynchronously. This method returns before the work finishes,
        // and the returned Unit only tags the adapter.
        executor.execute(new CompleterRunnable(atomicBoolean, completer, function0, 1));
        return Unit.INSTANCE;
    }

    @Override
    public void cancel() {
        U6$a.OooO00o((Handler)this.first, (Runnable)this.second);
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            default: {
                // Kind 12 falls through to OooO0o0 with an Iterable. Every other kind expects a
                // HashMap in second and runs OooO0oo.
                Uploader uploader = (Uploader)this.first;
                HashMap hashMap = (HashMap)this.second;
                return Uploader.OooO0oo(uploader, hashMap);
            }
            case 12: 
        }
        Uploader uploader = (Uploader)this.first;
        Iterable iterable = (Iterable)this.second;
        return Uploader.OooO0o0(uploader, iterable);
    }

    @Override
    public void onCancel() {
        switch (this.kind) {
            default: {
                // The default branch cancels the transition before running the runnable, so the
                // runnable observes an already cancelled transition.
                Transition transition = (Transition)this.first;
                androidx.fragment.app.OooO00o runnable = (androidx.fragment.app.OooO00o)this.second;
                transition.cancel();
                runnable.run();
                return;
            }
            case 6: 
        }
        // Kind 6 ends the animator instead of cancelling it, then logs only when
        // FragmentManager.Oooo0(2) reports that level as enabled.
        Animator animator = (Animator)this.first;
        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation)this.second;
        animator.end();
        if (FragmentManager.Oooo0(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    @Override
    public void onComplete(Task task) {
        EnhancedIntentService enhancedIntentService = (EnhancedIntentService)this.first;
        Intent intent = (Intent)this.second;
        int n = EnhancedIntentService.OooOOo0;
        // Called whether the task succeeded or failed, because the task's result is never
        // inspected.
        enhancedIntentService.OooO00o(intent);
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (this.kind) {
            case 2: {
                ConfigFetchHandler configFetchHandler = (ConfigFetchHandler)this.first;
                Date date = (Date)this.second;
                // Record the outcome of the fetch in the shared preferences.
                if (task.isSuccessful()) {
                    ConfigSharedPrefsClient prefsClient = configFetchHandler.OooO0oo;
                    synchronized (prefsClient.OooO0O0) {
                        prefsClient.OooO00o.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    if (exception != null) {
                        ConfigSharedPrefsClient prefsClient = configFetchHandler.OooO0oo;
                        Object lock = prefsClient.OooO0O0;
                        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                            synchronized (lock) {
                                prefsClient.OooO00o.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            synchronized (lock) {
                                prefsClient.OooO00o.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // Returns the incoming task unchanged, so later continuations still see the
                // original result or failure.
                return task;
            }
            case 3:
                // Kind 3 delegates to OooO0O0 with a fixed 0L and the HashMap from second.
                return ((ConfigFetchHandler)this.first).OooO0O0(task, 0L, (HashMap)this.second);
            default: {
                ConfigRealtimeHttpClient configRealtimeHttpClient = (ConfigRealtimeHttpClient)this.first;
                Task connectionTask = (Task)this.second;
                int[] table = ConfigRealtimeHttpClient.OooOOoo;
                Clock clock = configRealtimeHttpClient.OooOOOo;
                InputStream inputStream = null;
                InputStream errorStream = null;
                Integer responseCode = null;
                try {
                    // Turning a failed connection task into an IOException sends it through the
                    // same catch and finally path as a stream failure.
                    if (!connectionTask.isSuccessful()) {
                        throw new IOException(connectionTask.getException());
                    }
                    configRealtimeHttpClient.OooO0o = (HttpURLConnection)connectionTask.getResult();
                    inputStream = configRealtimeHttpClient.OooO0o.getInputStream();
                    errorStream = configRealtimeHttpClient.OooO0o.getErrorStream();
                    responseCode = configRealtimeHttpClient.OooO0o.getResponseCode();
                    // Only a 200 response sets OooO0OO to 8, calls OooOOo0.OooO0o0, and builds and
                    // starts OooO0oO from the open connection. Other codes go straight to the
                    // finally block.
                    if (responseCode == 200) {
                        synchronized (configRealtimeHttpClient) {
                            configRealtimeHttpClient.OooO0OO = 8;
                        }
                        configRealtimeHttpClient.OooOOo0.OooO0o0(0, ConfigSharedPrefsClient.OooO0o);
                        configRealtimeHttpClient.OooO0oO = configRealtimeHttpClient.OooOO0(configRealtimeHttpClient.OooO0o);
                        configRealtimeHttpClient.OooO0oO.OooO0OO();
                    }
                }
                catch (IOException exception) {
                    // When OooO0o0 is set the failure is not logged and OooO0OO is set to 8;
                    // otherwise the failure is logged as a retry.
                    if (configRealtimeHttpClient.OooO0o0) {
                        synchronized (configRealtimeHttpClient) {
                            configRealtimeHttpClient.OooO0OO = 8;
                        }
                    } else {
                        Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", exception);
                    }
                }
                finally {
                    // Close the streams, then either schedule a retry or report the failure.
                    configRealtimeHttpClient.OooO0O0(inputStream, errorStream);
                    // The flag is cleared on every path through the finally block, including after
                    // an unchecked exception.
                    synchronized (configRealtimeHttpClient) {
                        configRealtimeHttpClient.OooO0O0 = false;
                    }
                    // Trace: an IOException before any response leaves responseCode null, so
                    // retryable equals !OooO0o0 and OooOO0O is called with the clock's current
                    // time. Later, OooO0oo runs because the code is null.
                    boolean retryable = !configRealtimeHttpClient.OooO0o0 && (responseCode == null || ConfigRealtimeHttpClient.OooO0Oo(responseCode));
                    if (retryable) {
                        configRealtimeHttpClient.OooOO0O(new Date(clock.currentTimeMillis()));
                    }
                    // Only a non-retryable, non-200 code reports an error. For example, 403 with
                    // OooO0Oo(403) false replaces the generic text with what OooO0o reads from the
                    // error stream, then passes a server exception to OooO0oO.
                    if (!retryable && responseCode != null && responseCode.intValue() != 200) {
                        String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                        if (responseCode.intValue() == 403) {
                            message = ConfigRealtimeHttpClient.OooO0o(configRealtimeHttpClient.OooO0o.getErrorStream());
                        }
                        FirebaseRemoteConfigException.Code code = FirebaseRemoteConfigException.Code.UNKNOWN;
                        configRealtimeHttpClient.OooO0oO(new FirebaseRemoteConfigServerException(responseCode.intValue(), message, 0));
                    } else {
                        // Reached for a 200 response, for a null code, and for any retryable code.
                        configRealtimeHttpClient.OooO0oo();
                    }
                }
                // Only reached when no exception escaped the block above.
                configRealtimeHttpClient.OooO0o = null;
                // Clears both connection fields so they are not reused. A non-IO exception escapes
                // before this point and leaves them set.
                configRealtimeHttpClient.OooO0oO = null;
                return Tasks.forResult(null);
            }
        }
    }
}
