/*
 * Positive-button handler of the dialog shown after storage permission is denied with no rationale
 * for either permission. It cancels the dialog and sets wasAdShown 500 ms later on the main
 * looper. It then opens this package's system app-details screen with request code 101.
 * Permission_Activity.onActivityResult handles code 101 by checking storage permission again.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;

class Permission_Activity$13 implements DialogInterface.OnClickListener {
   public final Permission_Activity activity;

   public Permission_Activity$13(Permission_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
      (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
         @Override
         public final void run() {
            AppOpenManagerNew.wasAdShown = true;
         }
      }, 500L);
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      intent.setData(Uri.fromParts("package", this.activity.getPackageName(), (String)null));
      this.activity.startActivityForResult(intent, 101);
   }
}
