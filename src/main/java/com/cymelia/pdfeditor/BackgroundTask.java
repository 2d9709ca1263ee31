/*
 * Wraps one target object and an id so that a single Runnable class can run any of twelve
 * different calls. The constructor stores both, and run() switches on the id to cast the target
 * and dispatch it. Ids 0 through 10 each pick a specific call, and every other id goes to the
 * default branch. Two branches never return, because they loop for good, so a task built with
 * those ids keeps its thread. Any Throwable from a branch is rethrown unchanged, checked ones
 * included, through the rethrow helper.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.hi;
import com.inmobi.media.mo;
import com.ironsource.Ee;
import com.ironsource.je;
import com.ironsource.me;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.re;
import com.ironsource.se;
import com.microsoft.clarity.e.n$c;
import com.microsoft.clarity.e.n$d;
import com.microsoft.clarity.f.r$a;
import com.microsoft.clarity.f.r$b;

public final class BackgroundTask implements Runnable {
    /**
     * Picks the branch in run(); values outside 0 to 10 go to the default branch.
     */
    public final int id;
    /**
     * Cast in run() to the type its branch expects, so a mismatched id and target fails there with
     * a ClassCastException, which the catch rethrows as is.
     */
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.id) {
                case 0:
                    hi.a((hi) this.target);
                    return;
                case 1:
                    mo.a((mo) this.target);
                    return;
                case 2: {
                    com.microsoft.clarity.e.n queueOwner = (com.microsoft.clarity.e.n) this.target;
                    // Blocks on the queue and handles its items forever
                    while (true) {
                        com.microsoft.clarity.e.n.b item = (com.microsoft.clarity.e.n.b) queueOwner.OooOo0.take();
                        // Each taken item is passed, with a pair of callbacks built from it, to
                        // the same helper with null and 10 as the last arguments; the loop then
                        // takes the next item.
                        com.microsoft.clarity.n.e.OooO00o(new n$c(queueOwner, item), new n$d(item), null, 10);
                    }
                }
                case 3:
                    io.appmetrica.analytics.impl.q2.a((io.appmetrica.analytics.impl.q2) this.target);
                    return;
                case 4: {
                    com.microsoft.clarity.f.r loopOwner = (com.microsoft.clarity.f.r) this.target;
                    // Repeats the helper call with fresh callbacks bound to the same owner; the
                    // loop ends only if something throws.
                    while (true) {
                        com.microsoft.clarity.n.e.OooO00o(new r$a(loopOwner), new r$b(loopOwner), null, 10);
                    }
                }
                case 5:
                    re.OooO0O0((me) this.target);
                    return;
                case 6:
                    se.OooO0o0((IronSourceError) this.target);
                    return;
                case 7:
                    se.OooO0o((Ee) this.target);
                    return;
                case 8:
                    se.OooO0oO((je) this.target);
                    return;
                case 9:
                    ((io.appmetrica.analytics.impl.v1) this.target).d();
                    return;
                case 10:
                    // Here the target is an Object array handed to a static method rather than a
                    // single instance.
                    io.appmetrica.analytics.impl.v1.a((Object[]) this.target);
                    return;
                // Any id not matched above, negatives and values above 10 included, lands here.
                default:
                    com.inmobi.media.z2.a((com.inmobi.media.z2) this.target);
                    return;
            }
        } catch (Throwable th) {
            // The helper always throws, so this throw statement only ends the block; the helper's
            // generic parameter lets a checked Throwable leave run(), which cannot declare it.
            throw sneakyThrow(th);
        }
    }

    /**
     * Takes the target first, then the id, the reverse of the field order.
     */
    public BackgroundTask(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
