/*
 * One Callable class covering three background jobs, chosen by mode: a synchronous Lottie network
 * fetch with caching (0), a delegated Lottie factory load (1), and a WorkManager lookup that
 * collects a work item's tags and its spec (2). The two constructors decide which fields mean
 * what, so receiver, key and payload are cast inside call according to mode. Mode 0 lazily builds
 * a process-wide fetcher and cache in static fields, which every later call then shares.
 */
package com.cymelia.pdfeditor;

import android.content.Context;

import androidx.room.util.DBUtil;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.airbnb.lottie.network.DefaultLottieNetworkFetcher;
import com.airbnb.lottie.network.NetworkCache;
import com.airbnb.lottie.network.NetworkFetcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class MultiModeCallable implements Callable {
    public final int mode;
    /**
     * Holds a Context in modes 0 and 1 and a Processor in mode 2; call casts it by mode, so a
     * mismatch fails with ClassCastException.
     */
    public final Object receiver;
    public final String key;
    /**
     * Holds a String in modes 0 and 1 and an ArrayList in mode 2; mode 2 fills that list as a side
     * effect.
     */
    public final Serializable payload;

    /**
     * Pass 0 or 1 here; any other value falls to the default branch, which casts the Context to
     * Processor and throws.
     */
    public MultiModeCallable(Context context, String str, String str2, int i) {
        this.mode = i;
        this.receiver = context;
        this.key = str;
        this.payload = str2;
    }

    /**
     * Fixes mode 2; the list passed here receives the tag query results, so keep a reference to
     * it.
     */
    public MultiModeCallable(Processor processor, ArrayList arrayList, String str) {
        this.mode = 2;
        this.receiver = processor;
        this.payload = arrayList;
        this.key = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                Context context = (Context) this.receiver;
                String str = this.key;
                String str2 = (String) this.payload;
                HashMap hashMap = LottieCompositionFactory.OooO00o;
                // Lazily create the shared network fetcher and its cache with double-checked locking.
                NetworkFetcher fetcher = L.OooO0O0;
                if (fetcher == null) {
                    synchronized (NetworkFetcher.class) {
                        fetcher = L.OooO0O0;
                        if (fetcher == null) {
                            // The application context is used so the shared, long-lived cache does
                            // not hold on to the caller's Context.
                            Context applicationContext = context.getApplicationContext();
                            NetworkCache cache = L.OooO0OO;
                            if (cache == null) {
                                synchronized (NetworkCache.class) {
                                    cache = L.OooO0OO;
                                    if (cache == null) {
                                        SqliteOpenHelperFactory cacheProvider = new SqliteOpenHelperFactory(applicationContext);
                                        cache = new NetworkCache(cacheProvider);
                                        L.OooO0OO = cache;
                                    }
                                }
                            }
                            DefaultLottieNetworkFetcher defaultFetcher = new DefaultLottieNetworkFetcher();
                            fetcher = new NetworkFetcher(cache, defaultFetcher);
                            L.OooO0O0 = fetcher;
                        }
                    }
                }
                // Blocks the calling thread until the fetch finishes, so this Callable must run
                // off the main thread.
                LottieResult<LottieComposition> result = fetcher.fetchSync(context, str, str2);
                // The result is cached in memory only when payload is non-null and the fetch
                // produced a composition; a failed result is returned without caching.
                if (str2 != null) {
                    LottieComposition composition = result.OooO00o;
                    if (composition != null) {
                        LottieCompositionCache.OooO0O0.OooO00o.put(str2, composition);
                    }
                }
                return result;
            case 1:
                // Mode 1 hands the same three values to the factory and returns its result
                // unchanged.
                return LottieCompositionFactory.OooO0O0((Context) this.receiver, this.key, (String) this.payload);
            default:
                Processor processor = (Processor) this.receiver;
                ArrayList arrayList = (ArrayList) this.payload;
                String str3 = this.key;
                String str4 = Processor.OooOO0o;
                WorkDatabase workDatabase = processor.OooO0o0;
                WorkTagDao_Impl workTagDao_Impl = (WorkTagDao_Impl) workDatabase.workTagDao();
                workTagDao_Impl.getClass();
                // Throws NullPointerException at once for a null id, before any database query
                // runs.
                str3.getClass();
                // New tags are appended after whatever the caller's list already held; the list is
                // not cleared first.
                arrayList.addAll((List) DBUtil.OooO0O0(workTagDao_Impl.OooO00o, true, false, new WorkTagQueryCallable(str3, 21)));
                // The spec lookup runs after the tag query has finished, using the same id.
                return ((WorkSpecDao_Impl) workDatabase.workSpecDao()).OooO0o0(str3);
        }
    }
}
