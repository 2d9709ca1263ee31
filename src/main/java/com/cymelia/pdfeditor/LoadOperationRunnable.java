/*
 * Runnable that keeps a LoadOperationState so that a step on it can be scheduled and run later.
 * dataState 0 passes the state to LoadModuleDecoratorTimeout.OooO00o; any other value passes it to
 * LoadOperationState.OooO00o.
 */
package com.cymelia.pdfeditor;

import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.load.LoadOperationState;

public final class LoadOperationRunnable implements Runnable {
    public final int dataState;
    public final LoadOperationState timestamp;

    public LoadOperationRunnable(LoadOperationState loadOperationState, int i) {
        this.dataState = i;
        this.timestamp = loadOperationState;
    }

    @Override
    public final void run() {
        switch (this.dataState) {
            case 0:
                LoadModuleDecoratorTimeout.OooO00o(this.timestamp);
                return;
            default:
                LoadOperationState.OooO00o(this.timestamp);
                return;
        }
    }
}
