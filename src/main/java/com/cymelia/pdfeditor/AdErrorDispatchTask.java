/*
 * Runnable that carries an ad error and a Za owner, and on run passes both to one of four static
 * Za methods chosen by the kind code. Any kind other than 0, 1 or 2 falls to OooO0oO.
 */
package com.cymelia.pdfeditor;

import com.ironsource.Za;
import com.unity3d.mediation.LevelPlayAdError;

public final class AdErrorDispatchTask implements Runnable {
    public final int kind;
    public final Za owner;
    public final LevelPlayAdError error;

    public AdErrorDispatchTask(Za owner, LevelPlayAdError levelPlayAdError, int i) {
        this.kind = i;
        this.owner = owner;
        this.error = levelPlayAdError;
    }

    /**
     * The two-argument constructor fixes kind at 3, so run always reaches the default branch and
     * calls Za.OooO0oO.
     */
    public AdErrorDispatchTask(Za owner, LevelPlayAdError levelPlayAdError) {
        this.kind = 3;
        this.error = levelPlayAdError;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Za.OooOOO(this.owner, this.error);
                return;
            case 1:
                Za.OooOO0O(this.owner, this.error);
                return;
            case 2:
                Za.OooO0o0(this.owner, this.error);
                return;
            default:
                Za.OooO0oO(this.owner, this.error);
                return;
        }
    }
}
