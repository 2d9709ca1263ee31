/*
 * Drives a prompt asking the user to make this app the default PDF viewer. showDefaultAppDialog
 * builds a styled bottom-sheet dialog and logs analytics events named after a source tag. A
 * one-element boolean array, shared by the button's listener and the dismiss listener, records
 * whether the system picker was reached. The pick path sets that flag, dismisses the dialog,
 * writes a small PDF into the cache and fires an ACTION_VIEW intent for it, after saving a
 * pending-check flag and the source in shared preferences. isDefaultPdfApp answers separately by
 * asking the package manager which activity would open a PDF.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cymelia.pdfeditor.BottomSheetShowListener;
import com.cymelia.pdfeditor.PdfItemClickListener;
import com.cymelia.pdfeditor.allpdf.AnalyticsEventTracker;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DefaultAppUtils {

    // Styles the bottom sheet once the dialog is shown
    public static void styleBottomSheet(DialogInterface dialog) {
        applyBottomSheetStyle(dialog);
    }

    // Handles a click on btn_ok
    public static void onPickDefaultClicked(
            final boolean[] pickerOpened,
            final String source,
            final BottomSheetDialog dialog,
            final Activity activity,
            final View v) {
        // Takes the same flag array, source, dialog and activity that showDefaultAppDialog passes
        // to the button's listener.
        handlePickDefaultClick(pickerOpened, source, dialog, activity, v);
    }
    public static boolean isDefaultPdfApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Only the intent is resolved here; no file is read.
        Uri pdfUri = Uri.parse("content://com.cymelia.pdfeditor.fileprovider/dummy.pdf");
        intent.setDataAndType(pdfUri, "application/pdf");

        PackageManager pm = context.getPackageManager();
        // MATCH_DEFAULT_ONLY limits the result to activities accepting the DEFAULT category. When
        // no single handler is the default, the platform resolves to its chooser, whose package
        // differs from this app's, so the result is false.
        ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

        if (resolveInfo != null && resolveInfo.activityInfo != null) {
            String packageName = resolveInfo.activityInfo.packageName;
            return packageName.equals(context.getPackageName());
        }
        // When no activity resolves, the app also counts as not being the default.
        return false;
    }

    public static void applyBottomSheetStyle(DialogInterface dialog) {
        // The cast requires a BottomSheetDialog; any other DialogInterface throws
        // ClassCastException.
        final BottomSheetDialog d = (BottomSheetDialog) dialog;
        // design_bottom_sheet is the Material library's sheet container, which is why the
        // library's R is imported here.
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            // The sheet opens expanded with collapsing skipped, so a downward drag dismisses it
            // instead of stopping at the peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
    }

    private static void handlePickDefaultClick(
            final boolean[] pickerOpened,
            final String source,
            final BottomSheetDialog dialog,
            final Activity activity,
            final View v) {
        // The flag is set before dismiss so the dismiss listener sees true and skips the close
        // event.
        pickerOpened[0] = true;
        AnalyticsEventTracker.logEvent(source + "_SetDefaultDia_Enable");
        dialog.dismiss();
        // Trigger system picker
        openSystemDefaultPicker(activity, source);
    }

    private static void openSystemDefaultPicker(Activity activity, String source) {
        // Create a test PDF in cache directory
        File testPdfFile = new File(activity.getCacheDir(), "test_default.pdf");

        // The file is written once and reused on later calls. A failed write is only printed, and
        // the intent is still sent.
        if (!testPdfFile.exists()) {
            // Create a minimal PDF file
            String pdfContent = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Count 1/Kids[3 0 R]>>endobj\n3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]>>endobj\nxref\n0 4\n0000000000 65535 f\n0000000009 00000 n\n0000000052 00000 n\n0000000101 00000 n\ntrailer<</Size 4/Root 1 0 R>>\nstartxref\n178\n%%EOF";

            try (FileOutputStream fos = new FileOutputStream(testPdfFile)) {
                fos.write(pdfContent.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // FileProvider turns the cache file into a content URI that another app can open with the
        // read grant added below. The authority string must match the provider the app declares.
        Uri pdfUri = FileProvider.getUriForFile(
                activity,
                "com.cymelia.pdfeditor.fileprovider",
                testPdfFile
        );

        Intent setDefaultIntent = new Intent(Intent.ACTION_VIEW);
        setDefaultIntent.setDataAndType(pdfUri, "application/pdf");
        setDefaultIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The extra travels with the intent to whichever activity handles it.
        setDefaultIntent.putExtra("isFromSetDefault", true);

        try {
            // Preferences are written before startActivity, so the pending flag and source already
            // exist when the user comes back from the picker.
            SharedPreferences prefs = activity.getSharedPreferences("default_app_prefs", Context.MODE_PRIVATE);
            prefs.edit()
                    .putBoolean("waiting_for_default_check", true)
                    .putString("default_event_source", source)
                    .apply();

            AnalyticsEventTracker.logEvent(source + "_SetDefault_Request");
            // When several apps handle PDFs and none is the default, the system shows its chooser
            // here.
            activity.startActivity(setDefaultIntent);
        } catch (Exception e) {
            // On any failure the pending flag is reset and the stored source removed, so no check
            // is left pending.
            SharedPreferences prefs = activity.getSharedPreferences("default_app_prefs", Context.MODE_PRIVATE);
            prefs.edit()
                    .putBoolean("waiting_for_default_check", false)
                    .remove("default_event_source")
                    .apply();

            AnalyticsEventTracker.logEvent(source + "_SetDefault_OpenFail");
            e.printStackTrace();
        }
    }



    public static void showDefaultAppDialog(final Activity activity, boolean isFromHome) {
        // A finishing or destroyed activity cannot host a dialog, so nothing is shown or logged.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        // The source prefixes every analytics event name, for example HomeAct_SetDefaultDia_Show.
        final String source = isFromHome ? "HomeAct" : "SettingFrag";
        // A one-element array lets the anonymous dismiss listener read a flag that other code can
        // change.
        final boolean[] pickerOpened = {false};

        final BottomSheetDialog dialog = new BottomSheetDialog(activity,
                com.cymelia.pdfeditor.R.style.dialog_theme);
        dialog.setContentView(com.cymelia.pdfeditor.R.layout.dialog_default_reader);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.getAttributes().windowAnimations = com.cymelia.pdfeditor.R.style.dialog_theme;
            dialogWindow.setGravity(Gravity.BOTTOM);
            // Clear translucent navigation bar and draw the system bar backgrounds
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialogWindow.setNavigationBarColor(Color.WHITE);
            WindowInsetsControllerCompat wic = new WindowInsetsControllerCompat(dialogWindow, dialogWindow.getDecorView());
            wic.setAppearanceLightStatusBars(true);
            wic.setAppearanceLightNavigationBars(true);
            dialogWindow.getDecorView().setSystemUiVisibility(dialogWindow.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        dialog.setOnShowListener(new BottomSheetShowListener());

        AnalyticsEventTracker.logEvent(source + "_SetDefaultDia_Show");

        RelativeLayout btnOk = dialog.findViewById(com.cymelia.pdfeditor.R.id.btn_ok);
        // The listener receives the shared flag array, so a pick that sets it suppresses the close
        // event below.
        btnOk.setOnClickListener(new PdfItemClickListener(pickerOpened, source, dialog, activity));

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Close is logged only when the dialog was dismissed without the picker being
                // opened.
                if (!pickerOpened[0]) {
                    AnalyticsEventTracker.logEvent(source + "_SetDefaultDia_Close");
                }
                // This runs on every dismissal, whichever way the dialog closed.
                AppOpenManager.isAppOpenDisabled = false;
            }
        });
        dialog.show();
    }

}
