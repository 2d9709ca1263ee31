/*
 * Gets storage access and, on API 33 and up, notification permission, then sends the user to
 * Main_BrowsePDFActipdfty, usually with the task cleared. On API 30 and up the OK button opens the
 * all-files-access settings screen for result 333. Below API 30 it requests the read and write
 * permissions with code 1, and denials lead to dialogs that retry or open app settings for result
 * 101. Before each system screen or prompt it sets AppOpenManagerNew flags, some after 500 ms, and
 * settingsReturnState counts down across later resumes. Lifecycle steps and outcomes are logged to
 * Logcat and reported as YandexMetrica events.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.TextBuilder;
import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;
import com.yandex.metrica.YandexMetrica;

public class Permission_Activity extends AppCompatActivity {
   public static final int DEFAULT_REQUEST_CODE = 0;
   /**
    * Bound in onCreate; its click skips all permission steps and goes straight to the main browser
    * with the task cleared.
    */
   public LinearLayout denyLayout;
   /**
    * Bound in onCreate; its click starts the version-dependent storage access flow.
    */
   public RelativeLayout permissionOkButton;
   public FrameLayout smallNativeFrame;
   // 2 after leaving for the settings screen, then 1, then back to -1 on later resumes
   public int settingsReturnState = -1;

   /**
    * True only when both READ and WRITE external storage are granted (0 is
    * PackageManager.PERMISSION_GRANTED); one missing permission gives false.
    */
   public final boolean hasStoragePermission() {
      return ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
   }

   /**
    * Below API 33 this does nothing. On 33 and up, a missing POST_NOTIFICATIONS grant leads to the
    * system prompt, and an existing grant opens the main browser after 200 ms and finishes this
    * activity.
    */
   public final void checkNotificationPermission() {
      if (VERSION.SDK_INT >= 33) {
         boolean notificationGranted;
         if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
            notificationGranted = true;
         } else {
            notificationGranted = false;
         }

         if (!notificationGranted) {
            this.requestNotificationPermission();
         } else {
            (new Handler()).postDelayed(new Runnable() {
               @Override
               public final void run() {
                  Intent intent = new Intent(Permission_Activity.this, Main_BrowsePDFActipdfty.class);
                  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  Permission_Activity.this.startActivity(intent);
                  Permission_Activity.this.finish();
               }
            }, 200L);
         }
      }

   }

   /**
    * Sets isAdActive and isShowingAd at once, and wasAdShown 500 ms later, then requests
    * POST_NOTIFICATIONS with code 1011. onRequestPermissionsResult handles the answer and may call
    * this again.
    */
   public final void requestNotificationPermission() {
      AppOpenManagerNew.isAdActive = true;
      AppOpenManagerNew.isShowingAd = true;
      (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
         @Override
         public final void run() {
            AppOpenManagerNew.wasAdShown = true;
         }
      }, 500L);
      ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1011);
   }

   /**
    * Asks for WRITE and READ external storage in one prompt with code 1, so grantResults[0] in
    * onRequestPermissionsResult is the WRITE answer.
    */
   public final void requestStoragePermission() {
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
         ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE");
      }

      ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (Glob.inter_ads_showor_not) {
         // Code 101 means a return from the app-details screen opened by the settings dialog. If
         // both storage permissions are now granted, it opens the main browser and finishes;
         // otherwise it prompts again. No return follows, so this path also reaches the
         // Permission_Act event below.
         if (requestCode == 101) {
            if (this.hasStoragePermission()) {
               Log.d("PDF_EVENT-", "Permission_Act_per_alllow");
               YandexMetrica.reportEvent("Permission_Act_per_alllow");
               Intent mainIntent = new Intent(this, Main_BrowsePDFActipdfty.class);
               mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
               this.startActivity(mainIntent);
               this.finish();
               (new Handler()).postDelayed(new Runnable() {
                  @Override
                  public final void run() {
                  }
               }, 200L);
            } else {
               this.requestStoragePermission();
            }
         }

         // Code 333 comes from the all-files-access or app-details screen that the OK button
         // opens. The result code is ignored and access is read from
         // Environment.isExternalStorageManager. If access is still missing, nothing happens
         // beyond the event logged below.
         if (requestCode == 333 && VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
            if (VERSION.SDK_INT >= 33) {
               this.checkNotificationPermission();
            } else {
               (new Handler()).postDelayed(new Runnable() {
                  @Override
                  public final void run() {
                     Intent intent = new Intent(Permission_Activity.this, Main_BrowsePDFActipdfty.class);
                     intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                     Permission_Activity.this.startActivity(intent);
                     Permission_Activity.this.finish();
                  }
               }, 200L);
            }

            // The early return skips the Permission_Act event, so a granted 333 result is the one
            // case that does not report it.
            return;
         }
      } else {
         // Same handling of codes 101 and 333 as above, taken when Glob.inter_ads_showor_not is
         // false.
         if (requestCode == 101) {
            if (this.hasStoragePermission()) {
               Log.d("PDF_EVENT-", "Permission_Act_per_alllow");
               YandexMetrica.reportEvent("Permission_Act_per_alllow");
               Intent mainIntent = new Intent(this, Main_BrowsePDFActipdfty.class);
               mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
               this.startActivity(mainIntent);
               this.finish();
               (new Handler()).postDelayed(new Runnable() {
                  @Override
                  public final void run() {
                  }
               }, 200L);
            } else {
               this.requestStoragePermission();
            }
         }

         if (requestCode == 333 && VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
            if (VERSION.SDK_INT >= 33) {
               this.checkNotificationPermission();
            } else {
               (new Handler()).postDelayed(new Runnable() {
                  @Override
                  public final void run() {
                     Intent intent = new Intent(Permission_Activity.this, Main_BrowsePDFActipdfty.class);
                     intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                     Permission_Activity.this.startActivity(intent);
                     Permission_Activity.this.finish();
                  }
               }, 200L);
            }

            return;
         }
      }

      // Reached for every request code other than a granted 333 result on API 30+, including
      // unknown codes.
      Log.d("PDF_EVENT-", "Permission_Act");
      YandexMetrica.reportEvent("Permission_Act");
   }

   @Override
   public final void onBackPressed() {
      super.onBackPressed();
      if (MyApplication.instance.isPurchased()) {
         Log.e("Tmmm----", "........222---");
         this.startActivity(new Intent(this, Main_BrowsePDFActipdfty.class));
         this.finish();
      } else if (SplashActivity.launchCount == Glob.remove_act_no) {
         SplashActivity.showRemoveAds = true;
         Log.e("Tmmm----", "........333---");
         Glob.remove_ads = true;
         this.startActivity(new Intent(this, Remove_Ads_Activity.class));
         this.finish();
      } else {
         Log.e("Tmmm----", "........444---");
         this.startActivity(new Intent(this, Main_BrowsePDFActipdfty.class));
         this.finish();
      }

      Log.d("PDF_EVENT-", "Permission_Act_backpress");
      YandexMetrica.reportEvent("Permission_Act_backpress");
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Reads the saved language code, passing "en" as the fallback, and applies it before the
      // layout is inflated.
      String language = Glob.getLanValue(this, "en");
      Glob.setLanguage(this, language);
      this.setContentView(R.layout.activity_permission);
      // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. On API 26+ it is replaced by 8208, which is 8192
      // plus 16 (SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR), giving dark icons on the white bars set
      // below.
      if (VERSION.SDK_INT >= 23) {
         this.getWindow().getDecorView().setSystemUiVisibility(8192);
         if (VERSION.SDK_INT >= 26) {
            this.getWindow().getDecorView().setSystemUiVisibility(8208);
         }
      }

      // Both branches make the status bar white; only API 24 and up also make the navigation bar
      // white.
      if (VERSION.SDK_INT > 23) {
         this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
         this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
      } else {
         this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
      }

      this.permissionOkButton = (RelativeLayout)this.findViewById(R.id.permi_ok);
      this.denyLayout = (LinearLayout)this.findViewById(R.id.lay_denny);
      RelativeLayout smallAdLayout = (RelativeLayout)this.findViewById(R.id.small_rel_adview);
      this.smallNativeFrame = (FrameLayout)this.findViewById(R.id.small_native_frame);
      LinearLayout adsTextLayout = (LinearLayout)this.findViewById(R.id.ll_adstext);
      this.permissionOkButton.setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View view) {
            // On API 30+, scoped storage applies, so all-files access is checked instead of the
            // READ and WRITE grants that hasStoragePermission tests.
            if (VERSION.SDK_INT >= 30) {
               if (!Environment.isExternalStorageManager()) {
                  (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                     @Override
                     public final void run() {
                        AppOpenManagerNew.wasAdShown = true;
                     }
                  }, 500L);
                  // Marks that the user is leaving for a settings screen; onResume counts this
                  // value down to -1 over the next two resumes.
                  Permission_Activity.this.settingsReturnState = 2;

                  try {
                     Intent manageIntent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                     manageIntent.setData(Uri.fromParts("package", Permission_Activity.this.getPackageName(), (String)null));
                     Permission_Activity.this.startActivityForResult(manageIntent, 333);
                  } catch (ActivityNotFoundException e) {
                     Permission_Activity.this.settingsReturnState = 2;
                     Intent detailsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                     detailsIntent.setData(Uri.fromParts("package", Permission_Activity.this.getPackageName(), (String)null));
                     Permission_Activity.this.startActivityForResult(detailsIntent, 333);
                  }
               } else {
                  // All-files access is already granted: the main browser starts at once, and this
                  // activity finishes 200 ms later.
                  Intent mainIntent = new Intent(Permission_Activity.this, Main_BrowsePDFActipdfty.class);
                  mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  Permission_Activity.this.startActivity(mainIntent);
                  (new Handler()).postDelayed(new Runnable() {
                     @Override
                     public final void run() {
                        Permission_Activity.this.finish();
                     }
                  }, 200L);
               }
            } else if (!Permission_Activity.this.hasStoragePermission()) {
               Permission_Activity.this.requestStoragePermission();
            } else {
               Intent mainIntent = new Intent(Permission_Activity.this, Main_BrowsePDFActipdfty.class);
               mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
               Permission_Activity.this.startActivity(mainIntent);
               (new Handler()).postDelayed(new Runnable() {
                  @Override
                  public final void run() {
                     Permission_Activity.this.finish();
                  }
               }, 200L);
            }

         }
      });
      this.denyLayout.setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent(Permission_Activity.this, Main_BrowsePDFActipdfty.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Permission_Activity.this.startActivity(intent);
            Permission_Activity.this.finish();
         }
      });
      Log.d("PDF_EVENT-", "Permission_Act_oncreate");
      YandexMetrica.reportEvent("Permission_Act_oncreate");
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      Log.d("PDF_EVENT-", "Permission_Act_ondestroy");
      YandexMetrica.reportEvent("Permission_Act_ondestroy");
   }

   @Override
   public final void onPause() {
      super.onPause();
      Log.d("PDF_EVENT-", "Permission_Act_onpause");
      YandexMetrica.reportEvent("Permission_Act_onpause");
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Code 1 is the storage prompt. Only grantResults[0], the WRITE answer, is checked. An empty
      // array, as after a cancelled prompt, counts as a denial.
      if (requestCode == 1) {
         if (grantResults.length > 0 && grantResults[0] == 0) {
            (new Handler()).postDelayed(new Runnable() {
               @Override
               public final void run() {
                  Log.d("PDF_EVENT-", "Permission_Act_per_Allow");
                  YandexMetrica.reportEvent("Permission_Act_per_Allow");
                  Intent intent = new Intent(Permission_Activity.this, Main_BrowsePDFActipdfty.class);
                  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  Permission_Activity.this.startActivity(intent);
                  (new Handler()).postDelayed(new Runnable() {
                     @Override
                     public final void run() {
                        Permission_Activity.this.finish();
                     }
                  }, 200L);
               }
            }, 20L);
         } else {
            boolean showWriteRationale = this.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
            boolean showReadRationale = this.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
            // When neither permission has a rationale to show, the dialog offers the app settings
            // ($13, result 101) or leaving ($14). Otherwise a retry dialog ($15) asks again.
            if (!showWriteRationale && !showReadRationale) {
               AlertDialog.Builder settingsBuilder = new AlertDialog.Builder(this);
               settingsBuilder.setTitle("Required Permissions");
               settingsBuilder.setCancelable(false);
               settingsBuilder.setMessage("This app require permission to use awesome feature. Grant them in app settings.");
               settingsBuilder.setPositiveButton("Take Me To SETTINGS", new Permission_Activity$13(this));
               settingsBuilder.setNegativeButton("Cancle", new Permission_Activity$14(this));
               settingsBuilder.create().show();
            } else {
               AlertDialog.Builder retryBuilder = new AlertDialog.Builder(this);
               retryBuilder.setTitle("Required Permission");
               retryBuilder.setCancelable(false);
               retryBuilder.setMessage("Give permission to access storage file").setCancelable(false).setPositiveButton("OK", new Permission_Activity$15(this));
               AlertDialog dialog = retryBuilder.create();
               dialog.setTitle("Required Permission");
               dialog.show();
            }
         }
      }

      // Code 1011 is the notification prompt. A grant, or a denial with no rationale, clears
      // isAdActive and goes to the main browser, finishing 200 ms later. A denial that still has a
      // rationale prompts again through requestNotificationPermission. Any exception here is
      // caught and only logged.
      if (requestCode == 1011)
         try {
            if (grantResults.length > 0 && grantResults[0] == 0) {
               AppOpenManagerNew.isAdActive = false;
               Intent grantedIntent = new Intent(this, Main_BrowsePDFActipdfty.class);
               grantedIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               grantedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               grantedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
               this.startActivity(grantedIntent);
               (new Handler()).postDelayed(new Runnable() {
                  @Override
                  public final void run() {
                     Permission_Activity.this.finish();
                  }
               }, 200L);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")) {
               this.requestNotificationPermission();
            } else {
               AppOpenManagerNew.isAdActive = false;
               Intent deniedIntent = new Intent(this, Main_BrowsePDFActipdfty.class);
               deniedIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               deniedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               deniedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
               this.startActivity(deniedIntent);
               (new Handler()).postDelayed(new Runnable() {
                  @Override
                  public final void run() {
                     Permission_Activity.this.finish();
                  }
               }, 200L);
            }
         } catch (Exception e) {
            e.printStackTrace();
            StringBuilder message = TextBuilder.newStringBuilder("catch---------: ");
            message.append(e.getMessage());
            Log.e("Tomm-----", message.toString());
         }

   }

   @Override
   public final void onResume() {
      super.onResume();
      StringBuilder message = TextBuilder.newStringBuilder("1111 --setting_screen-----  ");
      message.append(this.settingsReturnState);
      Log.e("tom-----", message.toString());
      // Moves settingsReturnState one step per resume. Any value other than 2 or 1, including the
      // initial -1, is left unchanged. In this class the value is otherwise only written to the
      // log.
      int state = this.settingsReturnState;
      if (state == 2) {
         this.settingsReturnState = 1;
      } else if (state == 1) {
         this.settingsReturnState = -1;
      }

      Log.d("PDF_EVENT-", "Permission_Act_onResume");
      YandexMetrica.reportEvent("Permission_Act_onResume");
   }
}
