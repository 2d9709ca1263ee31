/*
 * Forwards an InMobiNative argument, together with a stored Hc instance, to one of eight static Hc
 * methods chosen by mode, and returns that method's result.
 */
package com.cymelia.pdfeditor;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Hc;

import kotlin.jvm.functions.Function1;

public final class NativeAdFunction implements Function1 {
  public final int mode;
  public final Hc binder; // com.inmobi.media.Hc

  public NativeAdFunction(Hc binder, int mode) {
    this.mode = mode;
    this.binder = binder;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = mode;
    Hc hc = binder;
    InMobiNative inMobiNative = (InMobiNative) obj;
    // Modes 0 to 6 each have a method; any other value, negatives included, uses Hc.g. The cast
    // throws ClassCastException first if the argument is not an InMobiNative.
    switch (i) {
      case 0:
        return Hc.b(hc, inMobiNative);
      case 1:
        return Hc.e(hc, inMobiNative);
      case 2:
        return Hc.d(hc, inMobiNative);
      case 3:
        return Hc.c(hc, inMobiNative);
      case 4:
        return Hc.f(hc, inMobiNative);
      case 5:
        return Hc.a(hc, inMobiNative);
      case 6:
        return Hc.h(hc, inMobiNative);
      default:
        return Hc.g(hc, inMobiNative);
    }
  }
}
