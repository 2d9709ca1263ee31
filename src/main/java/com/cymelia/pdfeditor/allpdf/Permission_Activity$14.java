package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;

/**
 * Negative-button handler of the app-settings dialog: it cancels the dialog and finishes
 * Permission_Activity, with no storage access granted.
 */
class Permission_Activity$14 implements DialogInterface.OnClickListener {
   public final Permission_Activity activity;

   public Permission_Activity$14(Permission_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
      this.activity.finish();
   }
}
