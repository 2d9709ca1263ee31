/*
 * Defers one of three library calls by packing its receiver and arguments into fields, so run can
 * make the call later on whatever thread executes it. Each constructor fixes kind to 0, 1 or 2 and
 * fills target, text, flag and payload with that call's argument types. The casts in run match
 * only because kind is set by the same constructor that chose those types.
 */
package com.cymelia.pdfeditor;

import com.ironsource.sdk.controller.v;
import com.revenuecat.purchases.PostPendingTransactionsHelper;
import com.vungle.ads.internal.network.TpatRequest;
import com.vungle.ads.internal.network.TpatSender;

import kotlin.jvm.functions.Function1;

public final class DeferredTaskRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final boolean flag;
  public final String text;
  public final Object payload;

  public DeferredTaskRunnable(
      PostPendingTransactionsHelper
          postPendingTransactionsHelper, // com.revenuecat.purchases.PostPendingTransactionsHelper
      String str,
      boolean z,
      Function1 function1) {
    this.kind = 0;
    this.target = postPendingTransactionsHelper;
    this.text = str;
    this.flag = z;
    this.payload = function1;
  }

  @Override
  public final void run() {
    int i = kind;
    Object obj = payload;
    String str = text;
    boolean z = flag;
    Object obj2 = target;
    // Argument order differs per kind: kind 0 passes text, flag, payload; kind 1 passes payload,
    // text, flag; kind 2 passes flag, text, payload.
    switch (i) {
      case 0:
        PostPendingTransactionsHelper.OooO00o(
            (PostPendingTransactionsHelper) obj2, str, z, (Function1) obj);
        return;
      case 1:
        TpatSender.OooO00o((TpatSender) obj2, (TpatRequest) obj, str, z);
        return;
      default:
        v.r.OooO0OO((v.r) obj2, z, str, (String) obj);
        return;
    }
  }

  public DeferredTaskRunnable(
      TpatSender tpatSender, // com.vungle.ads.internal.network.TpatSender
      TpatRequest tpatRequest, // com.vungle.ads.internal.network.TpatRequest
      String str,
      boolean z) {
    this.kind = 1;
    this.target = tpatSender;
    this.payload = tpatRequest;
    this.text = str;
    this.flag = z;
  }

  public DeferredTaskRunnable(
      v.r callback, boolean z, String str, String str2) {
    this.kind = 2;
    this.target = callback;
    this.flag = z;
    this.text = str;
    this.payload = str2;
  }
}
