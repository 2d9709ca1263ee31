package com.cymelia.pdfeditor;

import android.os.Build;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.core.view.ViewCompat;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.android.gms.ads.AdView;
import com.inmobi.media.Jh;
import com.inmobi.media.tk;
import com.inmobi.media.w3;
import com.inmobi.media.x5;
import com.inmobi.media.zk;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.re;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.PDFViewerAct;
import com.cymelia.pdfeditor.allpdf.PermissionActivity;
import com.cymelia.pdfeditor.allpdf.utipdfls.PdfMediaObserver;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;
import com.vungle.ads.AnalyticsClient;

import io.appmetrica.analytics.impl.s0;

/**
 * Runs one static call picked by type. Types 0 to 20 have their own case, and any other value
 * falls through to zk.d().
 */
public final class SdkInitRunnable implements Runnable {
  public final int type;

  public SdkInitRunnable(int i) {
    this.type = i;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        AlarmManagerSchedulerBroadcastReceiver.OooO00o();
        break;
      case 1:
        AnalyticsClient.OooO0O0();
        break;
      case 2:
        // Holding the lock on the shared collection keeps the array and its count read together,
        // so the loops never index past a size taken at another moment.
        synchronized (AndroidComposeView.o0000OOo) {
          Object[] views = AndroidComposeView.o0000OOo.OooO00o;
          int size = AndroidComposeView.o0000OOo.OooO0O0;
          // From API 30 every registered view's root is passed to OooOO0O. Below that, only views
          // whose show-layout-bounds flag changed after being set from
          // AndroidComposeView.Companion.OooO00o() are passed.
          if (Build.VERSION.SDK_INT >= 30) {
            for (int i = 0; i < size; i++) {
              AndroidComposeView.OooOO0O(((AndroidComposeView) views[i]).getRoot());
            }
          } else {
            for (int i2 = 0; i2 < size; i2++) {
              AndroidComposeView androidComposeView = (AndroidComposeView) views[i2];
              boolean showLayoutBounds = androidComposeView.getShowLayoutBounds();
              androidComposeView.setShowLayoutBounds(AndroidComposeView.Companion.OooO00o());
              if (showLayoutBounds != androidComposeView.getShowLayoutBounds()) {
                AndroidComposeView.OooOO0O(androidComposeView.getRoot());
              }
            }
          }
        }
        break;
      case 3:
        InMobiSdk.b();
        break;
      case 4:
        Jh.c();
        break;
      case 5:
        ViewCompat.OooOoo0(MainAct.drawerLayout);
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
      case 11:
        re.OooO0OO();
        break;
      case 12:
        s0.e();
        break;
      case 13:
        tk.b();
        break;
      case 14:
        w3.a();
        break;
      case 15:
        x5.F();
        break;
      case 16:
        x5.J();
        break;
      case 17:
        x5.L();
        break;
      case 18:
        x5.N();
        break;
      case 19:
        x5.H();
        break;
      case 20:
        x5.D();
        break;
      default:
        zk.d();
        break;
    }
  }
}
