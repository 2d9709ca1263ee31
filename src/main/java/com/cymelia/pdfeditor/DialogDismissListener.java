/*
 * Dismiss callback for dialogs shown from MainAct. Variant 0 logs a close event and copies the
 * activity's pending-notification flag into the shared Glob dialog state. Variant 1 runs a
 * connection-dependent action, but only when the device is online.
 */
package com.cymelia.pdfeditor;

import android.content.DialogInterface;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.newUtils.g_AppUtils;

/**
 * Variants 0 and 1 expect a MainAct target; any other value does nothing. A wrong target type
 * throws ClassCastException.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final int variant;
    private final Object target;

    public DialogDismissListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainAct mainAct = (MainAct) obj;
                MainAct.trackEvent("_Notif_ReqDia_Close");
                // Glob.isDialoagOpen is static, so this value is seen app-wide. It takes the
                // current notifPending value instead of being set to a constant.
                Glob.isDialoagOpen = mainAct.notifPending;
                break;
            case 1:
                MainAct mainAct2 = (MainAct) obj;
                DrawerLayout drawerLayout = MainAct.drawerLayout;
                // When Utils.isConnected reports no connection, dismissal in this variant has no
                // effect.
                if (Utils.isConnected(mainAct2)) {
                    g_AppUtils.runWhenConnected(mainAct2);
                }
                break;
        }
    }
}
