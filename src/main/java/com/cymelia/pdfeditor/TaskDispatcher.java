/*
 * A single Runnable type that carries two arguments and, when run, makes one of thirty calls
 * across WorkManager, Room, Media3 and several third-party libraries. caseId is fixed at
 * construction and chooses the call. Each case casts firstArg and secondArg to the types that call
 * needs, so callers must pair caseId with matching arguments, or run throws ClassCastException.
 * Cases share no state, and each run uses only the two stored arguments and static members.
 */
package com.cymelia.pdfeditor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.room.TransactionExecutor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.background.greedy.TimeLimiter;

import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.S2;
import com.inmobi.media.W1;
import com.inmobi.media.ci;
import com.inmobi.media.eh;
import com.inmobi.media.fh;
import com.ironsource.Za;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.mbridge.msdk.config.component.wei.WeiCpt;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.vungle.ads.internal.ui.VungleWebClient;

import io.appmetrica.analytics.billinginterface.internal.ProductInfo;
import io.appmetrica.analytics.impl.X;
import io.appmetrica.analytics.impl.Ya;
import io.appmetrica.analytics.impl.Zb;
import io.appmetrica.analytics.impl.xg;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

// Runs one of several deferred two-argument calls, chosen by caseId.
public final class TaskDispatcher implements Runnable {
    public final int caseId;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The arguments are stored as Object, and their real types are checked only by the casts in
     * run.
     */
    public TaskDispatcher(int caseId, Object firstArg, Object secondArg) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        // Each case ends with break, so one run makes exactly one call.
        switch (this.caseId){
            case 0:
            {
                TimeLimiter timeLimiter = (TimeLimiter) this.firstArg;
                StartStopToken startStopToken = (StartStopToken) this.secondArg;
                // The token is passed together with the constant 3 to the OooO00o method of
                // timeLimiter.OooO0O0.
                timeLimiter.OooO0O0.OooO00o(startStopToken, 3);
            }
            break;
            case 1:
            {
                Runnable innerRunnable = (Runnable) this.firstArg;
                TransactionExecutor transactionExecutor = (TransactionExecutor) this.secondArg;
                // The finally block makes transactionExecutor.OooO00o run after both normal and
                // failed tasks; an exception from innerRunnable still propagates to the caller.
                try {
                    innerRunnable.run();
                } finally {
                    transactionExecutor.OooO00o();
                }
            }
            break;
            case 2:
                // Cases 2 and 3 each pass an object and a string to a static method of
                // UnclosedAdDetector or UnityAdsImplementation.
                UnclosedAdDetector.OooO00o((UnclosedAdDetector) this.firstArg, (String) this.secondArg);
                break;
            case 3:
                UnityAdsImplementation.OooO00o((IUnityAdsLoadListener) this.firstArg, (String) this.secondArg);
                break;
            case 4:
            {
                // Cases 4 to 6 forward one value to the listener held in the dispatcher's OooO0O0
                // field: 4 reports a new video size, 5 passes an exception to OooOO0, and 6 passes
                // a string to OooO00o.
                VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) this.firstArg;
                VideoSize videoSize = (VideoSize) this.secondArg;
                // The listener is read from the dispatcher when the task runs, not when the task
                // was created.
                VideoRendererEventListener videoRendererEventListener = eventDispatcher.OooO0O0;
                int i = Util.OooO00o;
                videoRendererEventListener.onVideoSizeChanged(videoSize);
            }
            break;
            case 5:
            {
                VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) this.firstArg;
                Exception exc = (Exception) this.secondArg;
                VideoRendererEventListener videoRendererEventListener = eventDispatcher.OooO0O0;
                int i = Util.OooO00o;
                videoRendererEventListener.OooOO0(exc);
            }
            break;
            case 6:
            {
                VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) this.firstArg;
                String str = (String) this.secondArg;
                VideoRendererEventListener videoRendererEventListener = eventDispatcher.OooO0O0;
                int i = Util.OooO00o;
                videoRendererEventListener.OooO00o(str);
            }
            break;
            // Cases 7 to 24 and 26 to 28 each pass both stored arguments, in stored order, to one
            // static method. In cases 11, 21, 22 and 26, the object of that method's own class is
            // the second argument, not the first.
            case 7:
                VungleInternal.OooO00o((BidTokenCallback) this.firstArg, (Lazy) this.secondArg);
                break;
            case 8:
                VungleWebClient.OooOO0O((VungleWebClient) this.firstArg, (String) this.secondArg);
                break;
            case 9:
                W1.a((W1) this.firstArg, (InMobiAudio) this.secondArg);
                break;
            case 10:
                WeiCpt.OooO00o((WeiCpt) this.firstArg, (com.mbridge.msdk.config.component.wei.model.a) this.secondArg);
                break;
            case 11:
                Ya.a((xg) this.firstArg, (Ya) this.secondArg);
                break;
            case 12:
                Za.OooOOOo((Za) this.firstArg, (LevelPlayReward) this.secondArg);
                break;
            case 13:
                Zb.a((Zb) this.firstArg, (X) this.secondArg);
                break;
            case 14:
                com.mbridge.msdk.config.component.pipeline.a.OooO0OO((com.mbridge.msdk.config.component.pipeline.a) this.firstArg, (com.mbridge.msdk.config.component.base.b) this.secondArg);
                break;
            case 15:
                // Both arguments are strings here, so swapping firstArg and secondArg would not
                // fail a cast but would change the call.
                com.mbridge.msdk.config.manager.a.OooO00o((String) this.firstArg, (String) this.secondArg);
                break;
            case 16:
                com.mbridge.msdk.config.component.info.provider.subprovider.a.OooO0O0((com.mbridge.msdk.config.component.info.provider.subprovider.a) this.firstArg, (Context) this.secondArg);
                break;
            case 17:
                com.mbridge.msdk.config.dynamic.utils.image.b.OooO0o((ImageView) this.firstArg, (com.mbridge.msdk.video.dynview.shape.a) this.secondArg);
                break;
            case 18:
                // firstArg is cast as a whole Bitmap array, not as a single bitmap.
                com.mbridge.msdk.config.dynamic.utils.image.b.OooO00o((Bitmap[]) this.firstArg, (ImageView) this.secondArg);
                break;
            case 19:
                com.ironsource.b3.OooO0O0((com.ironsource.b3) this.firstArg, (IronSourceError) this.secondArg);
                break;
            case 20:
                ci.d((ci) this.firstArg, (String) this.secondArg);
                break;
            case 21:
                com.ironsource.d3.OooO00o((BannerAdView) this.firstArg, (com.ironsource.d3) this.secondArg);
                break;
            case 22:
                com.ironsource.d3.OooO0O0((IronSourceError) this.firstArg, (com.ironsource.d3) this.secondArg);
                break;
            case 23:
                com.mbridge.msdk.config.component.info.provider.subprovider.e.OooO0o0((com.mbridge.msdk.config.component.info.provider.subprovider.e) this.firstArg, (Context) this.secondArg);
                break;
            case 24:
                fh.a((Function1) this.firstArg, (eh) this.secondArg);
                break;
            case 25:
                ((com.microsoft.clarity.g.g) this.firstArg).onActivityResumed((Activity) this.secondArg);
                break;
            case 26:
                com.inmobi.media.i3.a((S2) this.firstArg, (com.inmobi.media.i3) this.secondArg);
                break;
            case 27:
                io.appmetrica.analytics.billing.impl.j.a((io.appmetrica.analytics.billing.impl.j) this.firstArg, (ProductInfo) this.secondArg);
                break;
            case 28:
                com.ironsource.jb.OooO0o0((com.ironsource.jb) this.firstArg, (String) this.secondArg);
                break;
            // Any caseId below 0 or above 28 lands here and needs a jb and an lb.
            default:
                com.ironsource.jb.OooO0o((com.ironsource.jb) this.firstArg, (com.ironsource.lb) this.secondArg);
                break;
        }
    }
}
