/*
 * Defers a call that passes the stored listener and error to one of two static methods of the
 * listener's class. Mode 0 picks the first; any other mode picks the second.
 */
package com.cymelia.pdfeditor;

import com.ironsource.Ca;

public final class IronSourceRunnable implements Runnable {

    public final Ca listener;
    public final com.ironsource.za error ;
    public final int mode;
    public IronSourceRunnable(Ca c,com.ironsource.za ad_Error , int i){
        listener = c ;
        error = ad_Error;
        mode = i;
    }


    @Override
    public final void run() {
        if(mode == 0){
            Ca.OooO00o(listener,error);
        }else{
            Ca.OooOOO(listener,error);
        }

    }
}
