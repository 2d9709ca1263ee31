/*
 * Defers one of four static calls that each take the captured VungleThreadPoolExecutor, chosen by
 * variant: 0 goes to AnalyticsClient.OooO00o and the rest go to static methods on
 * VungleThreadPoolExecutor itself.
 */
package com.cymelia.pdfeditor;

import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

public final class ExecutorTask implements Runnable {

    public final int variant;
    public final VungleThreadPoolExecutor executor;

    public ExecutorTask(VungleThreadPoolExecutor executor, int variant) {
        this.variant = variant;
        this.executor = executor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VungleThreadPoolExecutor threadPoolExecutor = this.executor;
        switch (variant) {
            case 0:
                AnalyticsClient.OooO00o(threadPoolExecutor);
                return;
            case 1:
                VungleThreadPoolExecutor.OooOOo(threadPoolExecutor);
                return;
            case 2:
                VungleThreadPoolExecutor.OooOO0o(threadPoolExecutor);
                return;
            // Variant 3 and any other value outside 0 to 2 reach OooO0O0.
            default:
                VungleThreadPoolExecutor.OooO0O0(threadPoolExecutor);
                return;
        }
    }
}
