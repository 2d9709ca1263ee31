/*
 * Routes a dialog button click to one of three DefaultAlertDialogHelper handlers, chosen by kind.
 * Each handler gets the stored Function0, the dialog and the clicked button index.
 */
package com.cymelia.pdfeditor;

import android.content.DialogInterface;

import com.revenuecat.purchases.utils.DefaultAlertDialogHelper;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final Function0 action;
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kinds 0 and 1 have their own handlers, and any other value, including negative ones,
        // goes to OooO00o.
        switch (this.kind) {
            case 0:
                DefaultAlertDialogHelper.OooO0O0(this.action, dialogInterface, i);
                return;
            case 1:
                DefaultAlertDialogHelper.OooO0OO(this.action, dialogInterface, i);
                return;
            default:
                DefaultAlertDialogHelper.OooO00o(this.action, dialogInterface, i);
                return;
        }
    }

    /**
     * Kind comes first here, and the Function0 is passed unchanged to whichever handler runs.
     */
    public DialogClickListener2(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }
}
