package com.cymelia.pdfeditor;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;
import com.cymelia.pdfeditor.newUtils.AppOpenManager$fetchAd$requestStarted$1$1;

/**
 * Runs the task picked by taskType: 3 starts the app-open ad load of an AppOpenManager (firstArg)
 * for the ad unit id in secondArg. Other taskTypes do nothing.
 */
public final class TaskRunnable2 implements Runnable {
    public final int taskType;
    public final Object firstArg;
    public final Object secondArg;

    public TaskRunnable2(int taskType, Object firstArg, Object secondArg) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 3: {
                AppOpenManager manager = (AppOpenManager) firstArg;
                String adUnitId = (String) secondArg;
        
                // Each run starts a new load with a fresh, empty AdRequest. The callback gets the
                // manager so the result can be handed back to it.
                AppOpenAd.load(
                        manager.context,
                        adUnitId,
                        new AdRequest.Builder().build(),
                        new AppOpenManager$fetchAd$requestStarted$1$1(manager)
                );
                break;
            }
        }
    }
}
