/*
 * Runs one of three static o6 methods on a stored o6 instance, chosen by mode: 0 and 1 pick their
 * own method, and any other mode falls to OooO00o.
 */
package com.cymelia.pdfeditor;

import com.ironsource.o6;

public final class LifecycleRunnable implements Runnable {
  public final int mode;
  public final o6 host; // com.ironsource.o6

  public LifecycleRunnable(o6 host, int mode) {
    this.mode = mode;
    this.host = host;
  }

  @Override
  public final void run() {
    int i = mode;
    o6 target = host;
    switch (i) {
      case 0:
        o6.OooO0O0(target);
        return;
      case 1:
        o6.OooO0OO(target);
        return;
      default:
        o6.OooO00o(target);
        return;
    }
  }
}
