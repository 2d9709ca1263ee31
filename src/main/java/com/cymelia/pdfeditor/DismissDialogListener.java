/*
 * A dialog button listener whose constructor code decides what a click does: code 0 dismisses the
 * dialog and every other code does nothing.
 */
package com.cymelia.pdfeditor;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener{
    public final int mode;

    public DismissDialogListener(int code){
        mode = code;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode){
            case 0:{
                dialogInterface.dismiss();
                break;
            }
            case 1:{
                // leaves the dialog open
                break;
            }
            default:{
                break;
            }
        }
    }
}
