/*
 * Serves as a single dialog click listener for two unrelated classes. The Object target is cast
 * according to mode, and the dialog and pressed button index are forwarded to a static handler on
 * the matching class.
 */
package com.cymelia.pdfeditor;

import android.content.DialogInterface;

import com.revenuecat.purchases.SimulatedStoreErrorDialogActivity;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class DialogButtonDispatcher implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Its runtime type must match mode: a NativeAdPresenter for mode 0 and a
     * SimulatedStoreErrorDialogActivity otherwise, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;

    public DialogButtonDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                NativeAdPresenter.OooO00o((NativeAdPresenter) target, dialogInterface, which);
                return;
            default:
                SimulatedStoreErrorDialogActivity.OooO00o((SimulatedStoreErrorDialogActivity) target, dialogInterface, which);
                return;
        }
    }
}
