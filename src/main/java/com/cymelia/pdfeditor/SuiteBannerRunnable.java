/*
 * Defers a call involving the test suite activity and a LevelPlay banner view. run() passes both
 * captured objects to one of two static methods of qf, with mode 0 choosing the first and any
 * other mode the second.
 */
package com.cymelia.pdfeditor;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.qf;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

public final class SuiteBannerRunnable implements Runnable {
    public final int mode;
    public final TestSuiteActivity activity;
    public final LevelPlayBannerAdView view;

    public SuiteBannerRunnable(TestSuiteActivity activity, LevelPlayBannerAdView view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        LevelPlayBannerAdView view = this.view;
        TestSuiteActivity activity = this.activity;
        // Values other than 0, including 1 and negatives, take the default branch.
        switch (mode) {
            case 0:
                qf.OooO0O0(activity, view);
                return;
            default:
                qf.OooO00o(activity, view);
                return;
        }
    }
}
