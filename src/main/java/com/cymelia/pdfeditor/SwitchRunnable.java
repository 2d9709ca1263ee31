/*
 * Packs many deferred three-argument calls into one Runnable. The caseIndex picks the target,
 * mostly a static method of another class, and the three stored objects are cast to the types that
 * branch needs and passed in. Most branches pass first, second and third in that order, but cases
 * 1 and 19 pass third before second. A wrong pairing of index and objects fails with
 * ClassCastException only when run executes, not at construction.
 */
package com.cymelia.pdfeditor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.inmobi.media.bo;
import com.inmobi.media.ci;
import com.inmobi.media.core.config.models.AdConfig;
import com.inmobi.media.ja;
import com.inmobi.media.l1;
import com.inmobi.media.tj;
import com.inmobi.media.vo;
import com.inmobi.media.wj;
import com.ironsource.L9;
import com.ironsource.W8;
import com.ironsource.Za;
import com.ironsource.d2;
import com.ironsource.fe;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.sb$a;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.d$a$a;
import com.microsoft.clarity.d$a$b;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.services.core.webview.WebView;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;
import io.appmetrica.analytics.idsync.impl.D;
import io.appmetrica.analytics.idsync.internal.model.RequestConfig;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchRunnable implements Runnable {
    public final int caseIndex;
    /**
     * Each field holds whatever type the chosen branch casts it to; the declaration order does not
     * follow the argument order.
     */
    public final Object first;
    public final Object third;
    public final Object second;

    public SwitchRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.caseIndex = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Unlike the other constructor, this one stores its second parameter in third and the String
     * in second. For example, new SwitchRunnable(activity, za, str, 1) leaves first=activity,
     * second=str and third=za, which is the order case 1 reads.
     */
    public SwitchRunnable(KeyEvent.Callback callback, Object obj, String str, int i) {
        this.caseIndex = i;
        this.first = callback;
        this.third = obj;
        this.second = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseIndex;
        // The locals run opposite to the fields: obj is third, obj2 is second and obj3 is first.
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                WebView.OooO0O0((WebView) obj3, (String) obj2, (ValueCallback) obj);
                return;
            case 1:
                Za.OooOOOO((Activity) obj3, (Za) obj, (String) obj2);
                return;
            case 2:
                Za.OooO0Oo((Za) obj3, (LevelPlayAdError) obj2, (LevelPlayAdInfo) obj);
                return;
            case 3:
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a.OooO00o((com.mbridge.msdk.config.dynamic.binddata.wrapper.c) obj3, (String) obj2, obj);
                return;
            case 4:
                com.ironsource.ac.OooO((com.ironsource.ac) obj3, (AdapterNativeAdData) obj2, (AdapterNativeAdViewBinder) obj);
                return;
            case 5:
                com.ironsource.b3.OooO00o((com.ironsource.b3) obj3, (L9) obj2, (com.ironsource.h8) obj);
                return;
            case 6:
                bo.a((AdConfig.WebAssetCacheConfig) obj3, (bo) obj2, (Context) obj);
                return;
            case 7:
                Application application = (Application) obj3;
                ClarityConfig clarityConfig = (ClarityConfig) obj2;
                com.microsoft.clarity.g.c handler = (com.microsoft.clarity.g.c) obj;
                Function1 function1 = d$a$b.OooOOo0;
                // The only branch that builds an object before calling: the three values go into a
                // new d$a$a, which is passed on with the function d$a$b.OooOOo0, null and 10.
                com.microsoft.clarity.n.e.OooO00o(new d$a$a(application, clarityConfig, handler), function1, null, 10);
                return;
            case 8:
                io.appmetrica.analytics.impl.d0.a((io.appmetrica.analytics.impl.d0) obj3, (Context) obj2, (AppMetricaLibraryAdapterConfig) obj);
                return;
            case 9:
                d2.OooO00o((d2) obj3, (ImpressionDataListener) obj2, (W8) obj);
                return;
            case 10:
                // Cases 10 and 11 reach the same overloaded ja.a, and the cast of the second
                // object (g1 or ci) selects which overload runs.
                ja.a((ja) obj3, (com.inmobi.media.g1) obj2, (Context) obj);
                return;
            case 11:
                ja.a((ja) obj3, (ci) obj2, (Context) obj);
                return;
            case 12:
                l1.a((l1) obj3, (Function0) obj2, (Function1) obj);
                return;
            case 13:
                io.appmetrica.analytics.idsync.impl.n.a((D) obj3, (io.appmetrica.analytics.idsync.impl.n) obj2, (RequestConfig) obj);
                return;
            case 14:
                com.ironsource.sb.OooO00o((Context) obj3, (LevelPlayInitRequest) obj2, (LevelPlayInitListener) obj);
                return;
            case 15:
                // The first and third objects are both cast to fe; they are separate stored
                // references that may or may not be the same object.
                com.ironsource.sb.OooO0OO((fe) obj3, (LevelPlayInitListener) obj2, (fe) obj);
                return;
            case 16:
                // Here the listener is the first object, not the third as in case 14.
                sb$a.OooO00o((LevelPlayInitListener) obj3, (com.ironsource.i5) obj2, (fe) obj);
                return;
            case 17:
                tj.a((wj) obj3, (ImageView) obj2, (Pair) obj);
                return;
            // The one branch that calls an instance method: b on the first object, given the
            // second and third.
            case 18:
                ((io.appmetrica.analytics.impl.v1) obj3).b((Context) obj2, (AppMetricaConfig) obj);
                return;
            case 19:
                // Like case 1, this passes the third object before the second, which holds the
                // String.
                com.inmobi.media.va.a((ci) obj3, (com.inmobi.media.va) obj, (String) obj2);
                return;
            case 20:
                com.ironsource.w2.OooO0oo((com.ironsource.w2) obj3, (View) obj2, (FrameLayout.LayoutParams) obj);
                return;
            default:
                // Any caseIndex above 20 or below 0 runs here, so the default expects a y3, a
                // ViewGroup and a vo.
                com.inmobi.media.y3.a((com.inmobi.media.y3) obj3, (ViewGroup) obj2, (vo) obj);
                return;
        }
    }
}
