/*
 * Captures a show operation state, an error and a message, and on run passes all three to one of
 * two static handlers. Type 0 goes to ShowModuleDecoratorTimeout and any other value goes to
 * ShowOperationState.
 */
package com.cymelia.pdfeditor;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.show.ShowOperationState;

public final class ShowErrorRunnable implements Runnable {
    public final int actionType;
    public final ShowOperationState showState;
    public final UnityAds.UnityAdsShowError showError;
    public final String message;

    public ShowErrorRunnable(ShowOperationState showState, UnityAds.UnityAdsShowError error, String message, int type) {
        this.actionType = type;
        this.showState = showState;
        this.showError = error;
        this.message = message;
    }

    @Override
    public final void run() {
        int type = this.actionType;
        String msg = this.message;
        UnityAds.UnityAdsShowError error = this.showError;
        ShowOperationState state = this.showState;

        // Only 0 is matched explicitly, so any other type, such as 1 or -5, takes the default
        // branch.
        switch (type) {
            case 0:
                ShowModuleDecoratorTimeout.OooO00o(state, error, msg);
                break;
            default:
                ShowOperationState.OooO0OO(state, error, msg);
                break;
        }
    }
}
