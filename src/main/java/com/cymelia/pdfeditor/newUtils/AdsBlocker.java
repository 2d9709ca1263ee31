package com.cymelia.pdfeditor.newUtils;

/**
 * The user tapped an ad or a link and leaves the app on purpose: the next return to the app
 * shows no app-open ad. The names are the ones callers use for that one call.
 */
public class AdsBlocker {
    public static void block() {
        AppOpenManager.skipAppOpenAd = true;
    }

    public static boolean isBlocked() {
        return AppOpenManager.isSkipped();
    }

    public static void blockAds() {
        block();
    }

    public static void registerAdClick() {
        block();
    }

    public static void recordClick() {
        block();
    }

    public static void recordAdClick() {
        block();
    }

    public static void onAdClicked() {
        block();
    }

    public static void onAdClick() {
        block();
    }
}
