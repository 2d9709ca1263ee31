/*
 * Wraps one of three static calls on a stored W as a Callable, picked by kind: 0 goes to S.a, 1 to
 * W.f and any other value to W.g, and call returns that result.
 */
package com.cymelia.pdfeditor;

import io.appmetrica.analytics.impl.S;
import io.appmetrica.analytics.impl.W;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
  public final int kind;
  public final W target; // io.appmetrica.analytics.impl.W

  public ResultCallable(W target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object call() {
    int i = kind;
    W w = target;
    switch (i) {
      case 0:
        return S.a(w);
      case 1:
        return W.f(w);
      default:
        return W.g(w);
    }
  }
}
