/*
 * Applies one of three static functions to a stored l1 and the argument, chosen by mode. Modes 0
 * and 1 need a W argument and any other mode needs an a6; a mismatch throws ClassCastException.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.W;
import com.inmobi.media.l1;

import kotlin.jvm.functions.Function1;

public final class TransformFunction implements Function1 {
  public final int mode;
  public final l1 owner;

  public TransformFunction(l1 owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = mode;
    l1 host = owner;
    switch (i) {
      case 0:
        return com.inmobi.media.h1.a(host, (W) obj);
      case 1:
        return com.inmobi.media.j1.a(host, (W) obj);
      default:
        return l1.a(host, (com.inmobi.media.a6) obj);
    }
  }
}
