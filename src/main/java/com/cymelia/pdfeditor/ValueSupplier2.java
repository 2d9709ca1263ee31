/*
 * Supplies a value on demand by calling one of eight static ue methods on the stored ue, picked by
 * mode. Modes 0 to 6 each map to a method, and any other mode calls ue.d. The result is computed
 * again on each invocation, not cached.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.ue;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier2 implements Function0 {
  public final int mode;
  public final ue source; // com.inmobi.media.ue

  public ValueSupplier2(ue source, int mode) {
    this.mode = mode;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    int i = mode;
    ue target = source;
    switch (i) {
      case 0:
        return ue.g(target);
      case 1:
        return ue.c(target);
      case 2:
        return ue.e(target);
      case 3:
        return ue.h(target);
      case 4:
        return ue.b(target);
      case 5:
        return ue.a(target);
      case 6:
        return ue.f(target);
      default:
        return ue.d(target);
    }
  }
}
