package com.cymelia.pdfeditor;

import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdView;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.PDFViewerAct;
import com.cymelia.pdfeditor.allpdf.PermissionActivity;
import com.cymelia.pdfeditor.allpdf.utipdfls.PdfMediaObserver;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;

/**
 * Runs one static call picked by type. A type with no case does nothing.
 */
public final class SdkInitRunnable implements Runnable {
  public final int type;

  public SdkInitRunnable(int i) {
    this.type = i;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 5:
        ViewCompat.requestApplyInsets(MainAct.drawerLayout);
        break;
      // Cases 6 and 7 do the same work, as do 9 and 10. Each reads a static field of the owning
      // class and then clears AppOpenManager.skipAppOpenAd.
      case 6: {
        // Reading the field makes sure PDFViewerAct is initialized.
        AdView adView = PDFViewerAct.adView;
        AppOpenManager.skipAppOpenAd = false;
        break;
      }
      case 7: {
        AdView adView = PDFViewerAct.adView;
        AppOpenManager.skipAppOpenAd = false;
        break;
      }
      case 8:
        PdfMediaObserver.clearPendingRetries();
        break;
      case 9: {
        // Reading the field makes sure PermissionActivity is initialized.
        int requestCode = PermissionActivity.permissionRequestCode;
        AppOpenManager.skipAppOpenAd = false;
        break;
      }
      case 10: {
        int requestCode = PermissionActivity.permissionRequestCode;
        AppOpenManager.skipAppOpenAd = false;
        break;
      }
    }
  }
}
