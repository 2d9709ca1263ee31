/*
 * Runnable that forwards a captured de and je pair to one of three static handlers, in re, se or
 * se$a, chosen by kind when run.
 */
package com.cymelia.pdfeditor;

import com.ironsource.de;
import com.ironsource.je;
import com.ironsource.re;
import com.ironsource.se;
import com.ironsource.se$a;

public final class IronSourceTaskRunnable2 implements Runnable {

    public final de request;
    public final je owner;
    public final int kind;

    public IronSourceTaskRunnable2(je owner, de request, int kind){
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    /**
     * This constructor fixes kind at 2, so run takes the default branch to se$a.OooO00o; the
     * three-argument form does the same for kind 2 or any value other than 0 and 1.
     */
    public IronSourceTaskRunnable2(de request, je owner){
        this.kind = 2;
        this.request = request;
        this.owner = owner;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Every branch passes request before owner, whichever constructor built the
                // object.
                re.OooO0o(this.request, this.owner);
                break;
            case 1:
                se.OooO0Oo(this.request, this.owner);
                break;
            default:
                se$a.OooO00o(this.request, this.owner);
                break;
        }
    }
}
