/*
 * Defers one of two SplashOpenAds completion callbacks. Mode 0 treats target as a SplashOpenAds
 * and delivers the launch completion. Any other mode treats it as an OnShowAdCompleteListener and
 * delivers the dismiss completion.
 */
package com.cymelia.pdfeditor.My_Ads;

public final class SplashAdRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public SplashAdRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int mi = this.mode;
        Object object = this.target;
        // target must match the type for its mode, or run throws ClassCastException.
        switch (mi) {
            case 0:
                SplashOpenAds.LaunchCompletionCallback.deliverLaunchCompletion((SplashOpenAds) object);
                break;
            default:
                SplashOpenAds.DismissCompletionCallback.deliverDismissCompletion((SplashOpenAds.OnShowAdCompleteListener) object);
                break;
        }
    }
}
