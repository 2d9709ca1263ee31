/*
 * Runnable that defers one SDK callback: the kind chosen at construction picks one of twenty
 * static calls on ironSource, InMobi and AppMetrica classes, and run casts the two stored objects
 * to that call's parameter types. Both objects are always passed in the order first, then second.
 */
package com.cymelia.pdfeditor;

import android.content.Context;
import android.graphics.Bitmap;

import com.inmobi.media.Cj;
import com.inmobi.media.I2;
import com.inmobi.media.gk;
import com.inmobi.media.l1;
import com.inmobi.media.lj;
import com.ironsource.L9;
import com.ironsource.Xa;
import com.ironsource.de;
import com.ironsource.eg;
import com.ironsource.je;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.re$b;
import com.ironsource.sdk.controller.v;
import com.ironsource.se;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;

import io.appmetrica.analytics.idsync.internal.model.RequestConfig;

import java.util.List;
import java.util.Map;

public final class CallbackDispatcher implements Runnable {
    /**
     * Values 0 to 18 each select one listed call; 19 and any other value, negatives included, fall
     * to the default InMobi xc.a call.
     */
    public final int kind;
    /**
     * Usually an instance of the class that owns the called method, but for kinds 3, 6, 7, 8, 17,
     * 18 and the default it is the other argument, for example the IronSourceError for kind 17.
     */
    public final Object first;
    /**
     * Like first, it must match the parameter type of the selected call or run throws
     * ClassCastException; a null passes the cast unchanged.
     */
    public final Object second;

    public CallbackDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        // Kinds 12 and 13 both use v9, and kinds 14 and 15 both use w2, so the kind and not the
        // first object's class decides which method runs.
        switch (i) {
            case 0:
                // For example, with kind 0 first holds a com.ironsource.jb and second a
                // LevelPlayAdError, and the call is jb.OooO0OO(first, second).
                com.ironsource.jb.OooO0OO((com.ironsource.jb) obj2, (LevelPlayAdError) obj);
                return;
            case 1:
                l1.a((l1) obj2, (gk) obj);
                return;
            case 2:
                com.ironsource.l6.OooO00o((com.ironsource.l6) obj2, (LevelPlayAdInfo) obj);
                return;
            case 3:
                lj.a((Cj) obj2, (Bitmap) obj);
                return;
            case 4:
                io.appmetrica.analytics.idsync.impl.n.a((io.appmetrica.analytics.idsync.impl.n) obj2, (RequestConfig) obj);
                return;
            case 5:
                com.ironsource.n6.OooO00o((com.ironsource.n6) obj2, (LevelPlayAdInfo) obj);
                return;
            case 6:
                re$b.OooO0O0((Context) obj2, (de) obj);
                return;
            case 7:
                com.ironsource.sb.OooO0O0((LevelPlayInitListener) obj2, (Xa) obj);
                return;
            case 8:
                se.OooO0O0((je) obj2, (IronSourceError) obj);
                return;
            case 9:
                com.ironsource.t9.OooO0OO((com.ironsource.t9) obj2, (IronSourceError) obj);
                return;
            case 10:
                v.OooO0O0((v) obj2, (String) obj);
                return;
            case 11:
                v.r.OooO00o((v.r) obj2, (String) obj);
                return;
            case 12:
                com.ironsource.v9.OooO00o((com.ironsource.v9) obj2, (IronSourceError) obj);
                return;
            case 13:
                com.ironsource.v9.OooO0O0((com.ironsource.v9) obj2, (L9) obj);
                return;
            case 14:
                com.ironsource.w2.OooOO0o((com.ironsource.w2) obj2, (eg) obj);
                return;
            case 15:
                com.ironsource.w2.OooOO0((com.ironsource.w2) obj2, (Map) obj);
                return;
            case 16:
                io.appmetrica.analytics.impl.wd.a((io.appmetrica.analytics.impl.wd) obj2, (List) obj);
                return;
            case 17:
                com.ironsource.x9.OooO0O0((IronSourceError) obj2, (com.ironsource.x9) obj);
                return;
            case 18:
                com.ironsource.x9.OooO00o((InterstitialAd) obj2, (com.ironsource.x9) obj);
                return;
            default:
                com.inmobi.media.xc.a((I2) obj2, (com.inmobi.media.xc) obj);
                return;
        }
    }
}
