/*
 * Packs up to four arguments and an integer kind so that a later run() can invoke one of thirteen
 * unrelated static helpers, each getting the stored objects cast back to the types it expects. The
 * generic five-argument constructor stores objects in order, while two typed constructors fix the
 * kind at 1 and 9 and place their arguments in particular slots. Nothing is checked when storing,
 * so a wrong kind or slot surfaces only as a ClassCastException when run() casts.
 */
package com.cymelia.pdfeditor;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.tracing.Trace;
import androidx.work.Configuration;
import androidx.work.ConfigurationKt$createDefaultTracer$tracer$1;
import androidx.work.Operation;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.Ea;
import com.ironsource.K2;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.je;
import com.ironsource.le;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.re;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;

import io.appmetrica.analytics.impl.H0;
import io.appmetrica.analytics.impl.N0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class DeferredTaskRunner implements Runnable {
    /**
     * Selects the branch in run(): 0 to 11 each have their own case, and every other value goes to
     * the default re.OooO0Oo call.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind 1 and fills the slots out of parameter order, with the download error in first
     * and the request in third, matching the casts in case 1.
     */
    public DeferredTaskRunner(DownloadRequest downloadRequest, BaseAdLoader baseAdLoader, BaseAdLoader$assetDownloadListener$1 baseAdLoader$assetDownloadListener$1, AssetDownloadListener.DownloadError downloadError) {
        this.kind = 1;
        this.third = downloadRequest;
        this.fourth = baseAdLoader;
        this.second = baseAdLoader$assetDownloadListener$1;
        this.first = downloadError;
    }

    /**
     * Objects land in first to fourth in argument order and i picks the branch, so the caller must
     * pass them in the order the chosen case casts them.
     */
    public DeferredTaskRunner(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Fixes kind 9 and stores the trace label, the work to run, the LiveData to publish state to
     * and the future completer, in that slot order.
     */
    public DeferredTaskRunner(ConfigurationKt$createDefaultTracer$tracer$1 tracer, String str, Function0 function0, MutableLiveData mutableLiveData, CallbackToFutureAdapter.Completer completer) {
        this.kind = 9;
        this.first = str;
        this.second = function0;
        this.third = mutableLiveData;
        this.fourth = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a File, the listener, the request and the loader in first to
                // fourth.
                BaseAdLoader$assetDownloadListener$1.OooO00o((File) this.first, (BaseAdLoader$assetDownloadListener$1) this.second, (DownloadRequest) this.third, (BaseAdLoader) this.fourth);
                return;
            case 1:
                // Reads the slots back in the request, loader, listener, error order that the
                // kind-1 constructor spread across third, fourth, second and first.
                BaseAdLoader$assetDownloadListener$1.OooO0OO((DownloadRequest) this.third, (BaseAdLoader) this.fourth, (BaseAdLoader$assetDownloadListener$1) this.second, (AssetDownloadListener.DownloadError) this.first);
                return;
            case 2:
                // Kinds 2 to 8, 11 and the default all forward the four slots in order, each cast
                // to the target's parameter type.
                DefaultScheduler.OooO0O0((DefaultScheduler) this.first, (TransportContext) this.second, (TransportScheduleCallback) this.third, (EventInternal) this.fourth);
                return;
            case 3:
                Ea.OooO00o((Ea) this.first, (K2) this.second, (com.ironsource.h3) this.third, (Long) this.fourth);
                return;
            case 4:
                H0.a((H0) this.first, (String) this.second, (String) this.third, (String) this.fourth);
                return;
            case 5:
                InMobiSdk.a((Context) this.first, (SdkInitializationListener) this.second, (String) this.third, (JSONObject) this.fourth);
                return;
            case 6:
                IronSourceNativeAdAdapter.OooO00o((IronSourceNativeAdAdapter) this.first, (JSONObject) this.second, (NativeAdSmashListener) this.third, (String) this.fourth);
                return;
            case 7:
                LevelPlayNativeAd.OooO00o((LevelPlayNativeAd) this.first, (AdapterNativeAdData) this.second, (AdapterNativeAdViewBinder) this.third, (AdInfo) this.fourth);
                return;
            case 8:
                N0.a((N0) this.first, (String) this.second, (String) this.third, (PluginErrorDetails) this.fourth);
                return;
            case 9:
                String str = (String) this.first;
                Function0 function0 = (Function0) this.second;
                MutableLiveData mutableLiveData = (MutableLiveData) this.third;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.fourth;
                // Tracing state is read once, so the finally block ends a section only if this
                // call began one, keeping begin and end paired.
                boolean tracingEnabled = Trace.OooO0Oo();
                try {
                    if (tracingEnabled) {
                        // The section name is derived from the stored label by Trace.OooO0o0.
                        android.os.Trace.beginSection(Trace.OooO0o0(str));
                    }
                    try {
                        // The work runs inside the trace section; on normal return both the
                        // LiveData and the future receive the same SUCCESS state.
                        function0.invoke();
                        Operation.State.SUCCESS success = Operation.SUCCESS;
                        mutableLiveData.OooOO0(success);
                        completer.set(success);
                    } catch (Throwable th) {
                        mutableLiveData.OooOO0(new Operation.State.FAILURE(th));
                        completer.setException(th);
                    }
                } finally {
                    if (tracingEnabled) {
                        android.os.Trace.endSection();
                    }
                }
                return;
            case 10:
                List list = (List) this.first;
                WorkGenerationalId workGenerationalId = (WorkGenerationalId) this.second;
                Configuration configuration = (Configuration) this.third;
                WorkDatabase workDatabase = (WorkDatabase) this.fourth;
                String str2 = Schedulers.OooO00o;
                // Each scheduler in the list first gets the generation id's OooO00o value, and
                // only after the whole list is done does Schedulers.OooO0O0 receive the
                // configuration, database and same list.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((Scheduler) it.next()).OooO00o(workGenerationalId.OooO00o);
                }
                Schedulers.OooO0O0(configuration, workDatabase, list);
                return;
            case 11:
                // Forwards the initializer, a Context, a String and a kotlin Lazy in slot order.
                VungleInitializer.OooO00o((VungleInitializer) this.first, (Context) this.second, (String) this.third, (Lazy) this.fourth);
                return;
            // Every kind outside 0 to 11, negatives included, lands here and casts first and third
            // to je and le, with Contexts in second and fourth.
            default:
                re.OooO0Oo((je) this.first, (Context) this.second, (le) this.third, (Context) this.fourth);
                return;
        }
    }
}
