/*
 * OK handler of the retry dialog shown after storage denial when a rationale may be shown. It
 * dismisses the dialog, then requests storage again only if it is still missing.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;

class Permission_Activity$15 implements DialogInterface.OnClickListener {
   public final Permission_Activity activity;

   public Permission_Activity$15(Permission_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      if (!this.activity.hasStoragePermission()) {
         this.activity.requestStoragePermission();
      }

   }
}
