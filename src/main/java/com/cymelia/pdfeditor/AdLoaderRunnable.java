/*
 * Defers one of three static loader calls until run, choosing it by the integer given at
 * construction and passing the stored loader object unchanged.
 */
package com.cymelia.pdfeditor;

import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

public final class AdLoaderRunnable implements Runnable{
    public final int mode ;

    public final com.ironsource.zb loader;

    public AdLoaderRunnable(com.ironsource.zb loaderObj , int op ){
        loader = loaderObj;
        mode = op;
    }

    @Override
    public final void run() {
        // Mode 0 goes to the banner loader and mode 1 to the interstitial loader. Every other
        // value, including negatives, falls to the rewarded loader.
        switch (mode){
            case 0:{
                BannerAdLoader.OooO00o(loader);
                break;
            }
            case 1:{
                InterstitialAdLoader.OooO00o(loader);
                break;
            }
            default:{
                RewardedAdLoader.OooO00o(loader);
                break;
            }
        }
    }
}
