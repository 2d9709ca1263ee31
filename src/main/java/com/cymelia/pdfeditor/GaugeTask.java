/*
 * Runnable that holds a GaugeManager, a session id string and an ApplicationProcessState, and on
 * run passes all three to GaugeManager.OooO0Oo when kind is 0, or to GaugeManager.OooO00o for any
 * other kind.
 */
package com.cymelia.pdfeditor;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class GaugeTask implements Runnable {
    public final int kind;
    public final GaugeManager gaugeManager;
    public final String sessionId;
    public final ApplicationProcessState processState;

    /**
     * The fields are final and set only here, so run uses the values captured at construction.
     */
    public GaugeTask(GaugeManager gaugeManager, String str, ApplicationProcessState applicationProcessState, int i) {
        this.kind = i;
        this.gaugeManager = gaugeManager;
        this.sessionId = str;
        this.processState = applicationProcessState;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GaugeManager.OooO0Oo(this.gaugeManager, this.sessionId, this.processState);
                return;
            default:
                GaugeManager.OooO00o(this.gaugeManager, this.sessionId, this.processState);
                return;
        }
    }
}
