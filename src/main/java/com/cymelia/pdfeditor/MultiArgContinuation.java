/*
 * Five untyped fields serve three callback interfaces, and each method casts them to its own
 * types. attachCompleter schedules a DeferredTaskRunner on the first field as an Executor,
 * onQueryPurchasesResponse forwards the fields with the billing result and list to
 * QueryPurchasesByTypeUseCase.OooO00o, and then runs a remote-config fetch. An instance works only
 * through the interface whose argument types went into the constructor; calling another method
 * fails with ClassCastException.
 */
package com.cymelia.pdfeditor;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.ConfigurationKt$createDefaultTracer$tracer$1;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.revenuecat.purchases.google.usecase.QueryPurchasesByTypeUseCase;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiArgContinuation implements Continuation, CallbackToFutureAdapter.Resolver, PurchasesResponseListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public MultiArgContinuation(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * The returned Unit becomes the tag CallbackToFutureAdapter attaches to the future; the
     * completer is handed to DeferredTaskRunner and is not completed in this method.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ((Executor) this.first).execute(new DeferredTaskRunner((ConfigurationKt$createDefaultTracer$tracer$1) this.second, (String) this.third, (Function0) this.fourth, (MutableLiveData) this.fifth, completer));
        return Unit.INSTANCE;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        QueryPurchasesByTypeUseCase.OooO00o((AtomicBoolean) this.first, (QueryPurchasesByTypeUseCase) this.second, (String) this.third, (Date) this.fourth, (PurchasesResponseListener) this.fifth, billingResult, list);
    }

    @Override
    public Object then(Task task) {
        // Here the fields are read as the fetch handler, the installation ID task, the
        // installation token task, the fetch date and a HashMap passed to the fetch.
        ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) this.first;
        Task task2 = (Task) this.second;
        Task task3 = (Task) this.third;
        Date date = (Date) this.fourth;
        HashMap map = (HashMap) this.fifth;
        // The ID task is checked before the token task, so when both failed the error names the ID
        // failure and carries the ID task's exception as its cause.
        if (!task2.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", task2.getException()));
        } else if (!task3.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", task3.getException()));
        } else {
            String str = (String) task2.getResult();
            String token = ((InstallationTokenResult) task3.getResult()).OooO00o();
            try {
                ConfigFetchHandler.FetchResponse response = configFetchHandler.OooO00o(str, token, date, map);
                // A response whose OooO00o is nonzero is returned as it is, skipping the cache
                // steps below; only a zero value leads to storing OooO0O0.
                if (response.OooO00o != 0) {
                    return Tasks.forResult(response);
                }
                ConfigCacheClient configCacheClient = configFetchHandler.OooO0o;
                ConfigContainer configContainer = response.OooO0O0;
                Executor executor = configCacheClient.OooO00o;
                // Runs the cache steps on the cache client's executor, then finishes on the fetch
                // handler's OooO0OO executor with a TaggedCallback carrying this response; a
                // failed step skips the later onSuccessTask steps.
                return Tasks.call(executor, new ConfigFetchCallable(1, configCacheClient, configContainer)).onSuccessTask(executor, new TaskDispatcher2(1, configCacheClient, configContainer)).onSuccessTask(configFetchHandler.OooO0OO, new TaggedCallback(response, 5));
            } catch (FirebaseRemoteConfigException e) {
                // Only a FirebaseRemoteConfigException from the fetch call becomes a failed task
                // here; other exceptions leave then uncaught.
                return Tasks.forException(e);
            }
        }
    }
}
