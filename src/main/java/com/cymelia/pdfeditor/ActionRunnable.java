/*
 * Wraps a zero-argument Kotlin function with an integer kind and, when run as a Runnable, either
 * invokes the function directly or passes it to a static method of a library class chosen by that
 * kind. Both values are fixed at construction, so each instance always takes the same branch.
 */
package com.cymelia.pdfeditor;

import android.os.Handler;

import androidx.compose.ui.Actual_androidKt;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import com.revenuecat.purchases.CustomerInfoHelper;
import com.revenuecat.purchases.CustomerInfoUpdateHandler;
import com.revenuecat.purchases.PurchasesOrchestrator;
import com.revenuecat.purchases.common.diagnostics.DiagnosticsSynchronizer;
import com.revenuecat.purchases.common.diagnostics.DiagnosticsTracker;
import com.revenuecat.purchases.common.events.EventsManager;
import com.revenuecat.purchases.common.offerings.OfferingsManager;
import com.revenuecat.purchases.deeplinks.WebPurchaseRedemptionHelper;
import com.revenuecat.purchases.identity.IdentityManager;
import com.vungle.ads.internal.util.ThreadUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunnable implements Runnable {
   // Selects how the action is run
   public final int kind;
   /**
    * Function that run() either calls or hands on; where it is called directly, its return value
    * is dropped.
    */
   public final Function0 action;

   /**
    * The kind is not range-checked here, so any value outside 0 to 17 falls to the default branch
    * in run().
    */
   public ActionRunnable(int kind, Function0 action) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Function0 action = this.action;
      switch(kind) {
      case 0:
         // Reading this static field before the call makes Java initialize Actual_androidKt first
         // if it is not yet initialized; case 3 does the same for AndroidViewHolder.
         Handler mainHandler = Actual_androidKt.OooO00o;
         action.invoke();
         break;
      case 1:
         action.invoke();
         break;
      case 2:
         action.invoke();
         break;
      case 3:
         Function1 viewHolderCallback = AndroidViewHolder.OoooO00;
         action.invoke();
         break;
      case 4:
         action.invoke();
         break;
      case 5:
         action.invoke();
         break;
      case 6:
         // Cases 6 to 12 and 14 to 17 pass the action uninvoked, so when and where it runs depends
         // on the receiving method; any unlisted kind, such as -1 or 18, goes to
         // WebPurchaseRedemptionHelper instead.
         CustomerInfoHelper.OooO00o(action);
         break;
      case 7:
         CustomerInfoUpdateHandler.OooO00o(action);
         break;
      case 8:
         DiagnosticsSynchronizer.OooO00o(action);
         break;
      case 9:
         DiagnosticsTracker.OooO00o(action);
         break;
      case 10:
         EventsManager.OooO00o(action);
         break;
      case 11:
         IdentityManager.OooO00o(action);
         break;
      case 12:
         OfferingsManager.OooO00o(action);
         break;
      case 13:
         action.invoke();
         break;
      case 14:
         PurchasesOrchestrator.OooO00o(action);
         break;
      case 15:
         PurchasesOrchestrator.OooO0O0(action);
         break;
      case 16:
         ThreadUtil.OooO0O0(action);
         break;
      case 17:
         ThreadUtil.OooO00o(action);
         break;
      default:
         WebPurchaseRedemptionHelper.OooO00o(action);
      }

   }
}
