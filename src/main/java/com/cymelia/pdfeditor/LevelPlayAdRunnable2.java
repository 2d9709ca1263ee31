/*
 * Defers a call that hands the stored ad info and listener to one of five static methods of the
 * listener's class, chosen by the type code given at construction.
 */
package com.cymelia.pdfeditor;

import com.ironsource.Ca;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class LevelPlayAdRunnable2 implements Runnable {

    public final LevelPlayAdInfo adInfo ;
    public final Ca listener ;
    public final int type;

    public LevelPlayAdRunnable2(LevelPlayAdInfo info , Ca Listenerlistener,int code){
        type = code;
        adInfo = info;
        listener = Listenerlistener;
    }
    @Override
    public final void run() {
        // Codes 0 to 3 each have their own target. Code 4 and any other value, including
        // negatives, fall to the default.
        switch (type){
            case 0:{
                Ca.OooO0Oo(adInfo,listener);
                break;
            }
            case 1:{
                Ca.OooO0OO(adInfo,listener);
                break;
            }
            case 2:{
                Ca.OooOO0O(adInfo,listener);
                break;
            }
            case 3:{
                Ca.OooO0oo(adInfo,listener);
                break;
            }
            default:{
                Ca.OooO0O0(adInfo,listener);
                break;
            }
        }
    }
}
