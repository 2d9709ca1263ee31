/*
 * Shows a two-column grid of PDF tools and runs the one the user taps. A tap stores its id in
 * pendingToolId and then goes one of two ways: if the launching intent carried a pre-selected
 * path, straight into handleToolAction, otherwise to a picker activity whose returned path list
 * comes back through onActivityResult. handleToolAction then either opens an options dialog,
 * starts a PDFTpdfols task or opens another screen, and hands progressView to the tasks that
 * report progress. Splitting and page numbering first count pages on a background thread through
 * the inner AsyncTasks before their dialogs appear. The screen also loads a banner (an AdMob view
 * or a cross-promotion fallback) and registers a static interstitial close listener that onDestroy
 * removes again.
 */
package com.cymelia.pdfeditor.allpdf.updfi;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cymelia.pdfeditor.AnalyticsLogger;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.BaseActivity;
import com.cymelia.pdfeditor.allpdf.ExtractTextsPagesAct;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.OrganizeMergePdfAct;
import com.cymelia.pdfeditor.allpdf.OrganizePagesAct;
import com.cymelia.pdfeditor.allpdf.SelectImgAct;
import com.cymelia.pdfeditor.allpdf.SelectPDFAct;
import com.cymelia.pdfeditor.allpdf.UnLockPdfAct;
import com.cymelia.pdfeditor.allpdf.adaprspdf.ToolsAdpdfer;
import com.cymelia.pdfeditor.allpdf.datpdf.ToolsData;
import com.cymelia.pdfeditor.allpdf.modpdfls.Tool;
import com.cymelia.pdfeditor.allpdf.utipdfls.InputFilterMax;
import com.cymelia.pdfeditor.allpdf.utipdfls.PDFTpdfols;
import com.cymelia.pdfeditor.allpdf.utipdfls.ProReaderDialog;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import io.appmetrica.analytics.AppMetrica;

import java.io.File;
import java.util.ArrayList;

public class PDFToolsActivity extends BaseActivity implements ToolsAdpdfer.OnToolClickListener {

    /**
     * Tag used for the debug logs of this class and of its inner tasks.
     */
    public final String TAG = PDFToolsActivity.class.getSimpleName();

    /**
     * Assigned to this in onCreate and used as the Context by dialogs, intents and inner tasks, so
     * none of those paths may run before onCreate has set it.
     */
    public PDFToolsActivity hostActivity;
    /**
     * Shared progress overlay that is passed to every PDFTpdfols task that reports progress.
     * closeProgressView resets it, and the back handler reads its visibility to decide whether
     * back closes it or finishes the activity.
     */
    public ConstraintLayout progressView;

    /**
     * Parsed in onCreate from the PRE_SELECTED_PDF_PATH extra. When it is non-null, each tool
     * skips its picker and uses getPath() of this value as the only input path; when it is null,
     * every tool goes through a picker.
     */
    public Uri preSelectedUri;

    /**
     * Id of the last tapped tool, kept across the picker round trip so that onActivityResult can
     * hand the returned paths to the same tool; every tap overwrites it.
     */
    public int pendingToolId;

    /**
     * Static, so the flag outlives this activity instance. Set before the picker opens for
     * protecting; SelectPDFAct reads and resets it.
     */
    public static boolean isProtectPdf;
    /**
     * Outer ad area; onCreate hides it entirely when no banner is to be shown.
     */
    public RelativeLayout adsLayout;
    /**
     * Holds either the loaded AdView or the cross-promotion view; each loader clears it before
     * adding its own view, so only one banner is shown at a time.
     */
    public LinearLayout bannerContainer;
    public FrameLayout bannerFrame;
    /**
     * Replaced by every call to loadBannerAd, including the reload that follows a click.
     */
    public AdView bannerAdView;
    /**
     * Placeholder shown while the banner loads; a load hides it, and a failure stops its
     * animation.
     */
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Kept so that onDestroy can recognise whether the static Google_inter_ads.adCloseListener
     * still belongs to this instance.
     */
    private Google_inter_ads.OnAdCloseListener interAdCloseListener;
    /**
     * Routes a tapped tool id to a picker or straight to handleToolAction. Ids 0, 8 and 9 have
     * their own branches; every other id goes through SelectPDFAct, with multi-selection for id 1.
     * Picker results come back under the same request code and are dispatched using pendingToolId.
     */
    @Override
    public final void onToolClick(int toolId) {
        Log.e(Glob.Pdf_LOG,"PDF_Tools_Act_proDialog_showing");
        AnalyticsLogger.logEvent(MyApplication.analytics,"PDF_Tools_Act_proDialog_showing","PDF_Tools_Act_proDialog_showing");

        // Stored before any startActivityForResult so that the result is dispatched to the tool
        // that was tapped.
        pendingToolId = toolId;

        // 4842 is the request code for picking files, handled in onActivityResult
        switch (toolId) {

            // Tool 0 opens SelectImgAct, which goes on to OrganizeImagesActivity itself.
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("ClickEvent", "image to pdf btn");
                // A result from this picker reaches handleToolAction with id 0, which has no case
                // there, so onActivityResult does nothing further for this tool.
                startActivityForResult(new Intent(hostActivity, SelectImgAct.class), 4842);
                break;

            case 8:
                // With a pre-selected file, the protect-password dialog opens at once and no
                // picker is shown.
                if (preSelectedUri != null) {
                    ArrayList<String> filePaths = new ArrayList<>();
                    filePaths.add(preSelectedUri.getPath());
                    handleToolAction(8, filePaths);
                } else {
                    // Set only on this picker path; the pre-selected branch above leaves the flag
                    // as it was.
                    isProtectPdf = true;
                    startActivityForResult(new Intent(hostActivity, SelectPDFAct.class), 4842);
                }
                break;

            case 9:
                if (preSelectedUri != null) {
                    ArrayList<String> filePaths = new ArrayList<>();
                    filePaths.add(preSelectedUri.getPath());
                    handleToolAction(9, filePaths);
                } else {
                    // Unlocking uses its own picker activity; its result returns with the same
                    // request code and reaches case 9 of handleToolAction.
                    startActivityForResult(new Intent(hostActivity, UnLockPdfAct.class), 4842);
                }
                break;

            default:
                // Covers every id except 0, 8 and 9, which includes merge (1) and ids 2 to 7 and
                // 10.
                Intent intent = new Intent(hostActivity, SelectPDFAct.class);

                // Merging a pre-selected file opens the merge screen with that one path and
                // returns early, so the generic branch below never sees id 1 together with a
                // pre-selected file.
                if (toolId == 1 && preSelectedUri != null) {
                    Intent intent2 = new Intent(hostActivity, OrganizeMergePdfAct.class);
                    ArrayList<String> filePaths = new ArrayList<>();
                    filePaths.add(preSelectedUri.getPath());
                    intent2.putStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS", filePaths);
                    startActivity(intent2);
                    return;
                }

                // Without a pre-selected file, merge asks the picker for several files; the other
                // tools pick one.
                if (toolId == 1) {
                    intent.putExtra("com.cymelia.pdfeditor.allpdf.MULTI_SELECTION", true);
                }

                // Here id 1 can only arrive without a pre-selected file, because of the early
                // return above.
                if (preSelectedUri != null) {
                    ArrayList<String> filePaths = new ArrayList<>();
                    filePaths.add(preSelectedUri.getPath());
                    handleToolAction(toolId, filePaths);


                } else {
                    // For id 1 the picked paths come back, but handleToolAction only logs for that
                    // id.
                    startActivityForResult(intent, 4842);
                }
        }
    }

    /**
     * Builds a fresh AdView for the given unit, sizes it as an adaptive anchored banner, requests
     * an ad carrying the content-rating extra, and places the view in the container only after it
     * has loaded. Failures fall back to the cross-promotion banner when the remote switches allow
     * it.
     */
    public final void loadBannerAd(Context context, String adUnitId, LinearLayout container) {
        bannerAdView = new AdView(context);
        bannerAdView.setAdUnitId(adUnitId);

        Bundle extras = new Bundle();
        // Passed to AdMob as a network extra, so every request made here carries the rating limit
        // held in Glob.
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);

        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        // Adaptive banner width in dp; falls back to the screen width before the container is laid out
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = bannerContainer.getWidth();
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // For example, a container not yet laid out on a 1080 px wide screen with density 2.75
        // gives 1080 / 2.75 = 392.7, which is truncated to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks the banner height for this width in the current orientation.
        bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));

        bannerAdView.loadAd(adRequest);

        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e(Glob.Pdf_LOG, "Banner_onAdClicked");
                // Counted as an ad click before the reload.
                AdsBlocker.onAdClicked();
                // Reloads with the fixed unit from Glob rather than adUnitId, replacing
                // bannerAdView. The old view stays in the container until the new one loads,
                // because onAdLoaded clears it then.
                loadBannerAd(context, Glob.gl_banner_pdf_tools_act, container);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e(Glob.Pdf_LOG, "Banner_onAdFailedToLoad" + adError);
                // Stops the animation but leaves the placeholder visible; only loadMoreAppBanner
                // hides it.
                shimmerLayout.stopShimmer();
                // The fallback runs only when the remote switch is "yes" and the list has entries,
                // which is the precondition loadMoreAppBanner needs.
                if (Glob.show_more_app_banner.equals("yes")) {
                    if (RemoteConfigManager.moreapp_list != null && RemoteConfigManager.moreapp_list.size() > 0) {
                        loadMoreAppBanner();
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                Log.e(Glob.Pdf_LOG, "Banner_onAdLoaded");
                // Clears whatever the container held (an earlier banner or promo view) before
                // adding the new ad.
                shimmerLayout.setVisibility(View.GONE);
                container.removeAllViews();
                container.addView(bannerAdView);
            }

        });
    }

    /**
     * Shows a cross-promotion banner built from RemoteConfigManager.moreapp_list in place of an
     * ad. It needs a non-null, non-empty list, which both callers check. Each call moves on to the
     * next entry, and tapping the card or its button opens that entry's link.
     */
    public final void loadMoreAppBanner() {
        Log.e(Glob.Pdf_LOG, "PDFToolsAct_MoreBanner_LoadStart");
        shimmerLayout.setVisibility(View.GONE);
        final View view;
        view = getLayoutInflater().inflate(R.layout.banner_clone, null);
        ImageView imageView = view.findViewById(R.id.app_icon);
        TextView tv_name = view.findViewById(R.id.app_title);
        TextView tv_des = view.findViewById(R.id.app_des);
        final TextView tv_install = view.findViewById(R.id.button_action);
        bannerContainer.removeAllViews();
        bannerContainer.addView(view);
        // The list size is the bound for the rotating index.
        int reminder = RemoteConfigManager.moreapp_list.size();
        // Glob.ad_counter is static, so the position carries over between calls and between
        // instances of this screen. For example, with 3 entries and a counter at 0, successive
        // calls show entries 1, 2, 0, 1: the counter reaches 3 and wraps to 0.
        ++Glob.ad_counter;
        if (reminder == Glob.ad_counter) {
            Glob.ad_counter = 0;
        }
        // Captured in a final local so that both click handlers open the entry that was displayed,
        // even if the shared counter moves later.
        final int finalI = Glob.ad_counter;
        Glide.with(PDFToolsActivity.this).load(RemoteConfigManager.moreapp_list.get(finalI).getAppIcon()).into(imageView);

        tv_name.setText(RemoteConfigManager.moreapp_list.get(finalI).getAppName());
        tv_des.setText(RemoteConfigManager.moreapp_list.get(finalI).getAppDescription());
        tv_install.setText("Install");

        // The whole card and the install button both open the same link.
        view.setOnClickListener(v -> {
            Log.e(Glob.Pdf_LOG, "moreapp_Banner_click");
            String url = RemoteConfigManager.moreapp_list.get(finalI).getAppLink();
            openAppLink(PDFToolsActivity.this, url);
        });

        tv_install.setOnClickListener(v -> {
            Log.e(Glob.Pdf_LOG, "moreapp_Banner_click");
            String url = RemoteConfigManager.moreapp_list.get(finalI).getAppLink();
            openAppLink(PDFToolsActivity.this, url);
        });
        Log.e(Glob.Pdf_LOG, "moreapp_Banner_show");
    }


    /**
     * Runs the tool with the given id on the chosen paths. Every case except 1 reads
     * filePaths.get(0), so the list must be non-null and non-empty for those ids; an id with no
     * case (such as 0) does nothing. Dialog-based tools start their PDFTpdfols task only when the
     * user confirms.
     */
    public final void handleToolAction(final int id, ArrayList<String> filePaths) {
        PDFTpdfols helper = new PDFTpdfols();

        switch (id) {
            case 2:
                // The task counts pages in the background and then shows the split options.
                new LoadSplittingOptions(filePaths.get(0)).execute();
                break;

            case 6: {
                String pdfPath = filePaths.get(0);
                // When the system reports low memory, compression is not offered and only a toast
                // appears.
                if (!Utils.getAvailableMemory(this).lowMemory) {
                    // A one-element array so that the anonymous listeners below can update the
                    // value, since captured locals must be effectively final.
                    final int[] compressionQuality = {50};

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(hostActivity);
                    final SharedPreferences.Editor editor = sharedpreferences.edit();
                    int checkedItem = sharedpreferences.getInt("prefs_checked_compression_quality", 1);
                    // The saved choice index maps to quality as 0 → 70, 1 → 50, 2 → 20. With no
                    // saved choice the index defaults to 1, which gives 50; any other stored index
                    // also gives 50.
                    compressionQuality[0] = checkedItem == 0 ? 70 : checkedItem == 2 ? 20 : 50;

                    builder.setTitle(R.string.compression_level);

                    builder.setSingleChoiceItems(R.array.compression_level, checkedItem, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The selection is only staged in the editor; it is written when
                            // Compress is pressed, so cancelling keeps the previously saved
                            // choice.
                            editor.putInt("prefs_checked_compression_quality", which);
                            switch (which) {
                                case 0:
                                    compressionQuality[0] = 70;
                                    break;
                                case 1:
                                    compressionQuality[0] = 50;
                                    break;
                                case 2:
                                    compressionQuality[0] = 20;
                                    break;
                            }
                        }
                    });

                    builder.setPositiveButton(R.string.compress, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Persists the staged choice so that the dialog opens with it next
                            // time.
                            editor.apply();

                            // Uses the quality at the moment of confirming, which is the saved
                            // default if the user changed nothing.
                            new PDFTpdfols().new CompressPDFImproved(hostActivity, pdfPath, compressionQuality[0], progressView).execute();
                        }
                    });

                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                } else {
                    Toast.makeText(this, R.string.cant_compress_low_memory, Toast.LENGTH_LONG).show();
                }
                break;
            }

            case 4:
                // Conversion runs as a helper task that reports into progressView.
                helper.new ConvertPDFAsPictures(this, filePaths.get(0), progressView).execute();
                break;

            case 7:
                // Text extraction continues on its own screen, which receives the single path.
                startActivity(new Intent(hostActivity, ExtractTextsPagesAct.class)
                        .putExtra("com.cymelia.pdfeditor.allpdf.PDF_PATH", filePaths.get(0)));
                break;

            case 1:
                // Merge is handled entirely in onToolClick, either through the merge screen or the
                // multi-select picker, so nothing happens here.
                Log.d(TAG, "Just called but can't do anything");
                break;

            case 10:
                // Like splitting, the task needs the page count before it can show its options.
                new LoadPageNumberingOptions(filePaths.get(0)).execute();
                break;

            case 8: {
                String pdfPath = filePaths.get(0);
                // The dialog holds a user password, an owner password and seven permission
                // checkboxes. The checkbox views themselves are handed to PasswordProtectPDF.
                View dialogView = getLayoutInflater().inflate(R.layout.diaer_protect_pdf, null);
                TextInputEditText userPassword = dialogView.findViewById(R.id.user_password);
                TextInputEditText ownerPassword = dialogView.findViewById(R.id.owner_password);
                AppCompatCheckBox printing = dialogView.findViewById(R.id.printing);
                AppCompatCheckBox assembly = dialogView.findViewById(R.id.assembly);
                AppCompatCheckBox copying = dialogView.findViewById(R.id.copying);
                AppCompatCheckBox copyingAccessibility = dialogView.findViewById(R.id.copyingAccessibility);
                AppCompatCheckBox edit = dialogView.findViewById(R.id.edit);
                AppCompatCheckBox commenting = dialogView.findViewById(R.id.commenting);
                AppCompatCheckBox fillForms = dialogView.findViewById(R.id.fillForms);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.protect);
                builder.setView(dialogView);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        String ownerPass = ownerPassword.getText().toString();
                        String userPass = userPassword.getText().toString();
                        // At least one of the two passwords must be given
                        if (ownerPass != null && !ownerPass.isEmpty() && !ownerPass.equals("null")
                                || userPass != null && !userPass.isEmpty() && !userPass.equals("null")) {
                            // Both strings are passed even when one of them is empty.
                            new PDFTpdfols().new PasswordProtectPDF(hostActivity, pdfPath, userPass, ownerPass, progressView,
                                    printing, assembly, copying, copyingAccessibility, edit, commenting, fillForms).execute();
                        } else {
                            Toast.makeText(hostActivity, R.string.please_enter_password, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // A null listener makes Cancel simply dismiss the dialog.
                builder.setNegativeButton(R.string.cancel, null);

                Dialog dialog = builder.create();
                if (dialog.getWindow() != null) {
                    // Shows the keyboard as soon as the dialog window appears.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
                dialog.show();
                // Focus is requested after show so that the field sits in a visible window when
                // the keyboard opens.
                userPassword.requestFocus();
                break;
            }

            case 9:
                // The helper shows its own password dialog for removing protection.
                new PDFTpdfols().showSetPasswordUnProtectDialog(this, filePaths.get(0), progressView);
                break;

            case 3:
                // Image extraction reuses the compression dialog pattern, but with its own
                // preference key and quality mapping, and with the compression_level labels.
                String pdfPath = filePaths.get(0);
                final int[] imageQuality = {50};

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(hostActivity);
                final SharedPreferences.Editor editor = sharedpreferences.edit();
                int checkedItem = sharedpreferences.getInt("prefs_checked_img_quality", 1);
                // Mapping is 0 → 30, 1 → 65, 2 → 100, with a saved default index of 1, which gives
                // 65.
                imageQuality[0] = checkedItem == 0 ? 30 : checkedItem == 2 ? 100 : 65;

                builder.setTitle(R.string.image_quality);

                builder.setSingleChoiceItems(R.array.compression_level, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Staged only, as with compression; it is applied when Extract is pressed.
                        editor.putInt("prefs_checked_img_quality", which);
                        switch (which) {
                            case 0:
                                imageQuality[0] = 30;
                                break;
                            case 1:
                                imageQuality[0] = 65;
                                break;
                            case 2:
                                imageQuality[0] = 100;
                                break;
                        }
                    }
                });

                builder.setPositiveButton(R.string.extract, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editor.apply();

                        new PDFTpdfols().new ExtractImages(hostActivity, pdfPath, imageQuality[0], progressView).execute();
                    }
                });

                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
                break;

            case 5:
                // Page organizing continues on its own screen with the single path.
                Intent intent = new Intent(PDFToolsActivity.this, OrganizePagesAct.class);
                intent.putExtra("com.cymelia.pdfeditor.allpdf.PDF_PATH", filePaths.get(0));
                startActivity(intent);
                break;
        }
    }

    /**
     * Deletes the contents of a fixed tmp folder under external storage, off the main thread. It
     * does nothing when the folder does not exist.
     */
    public class ClearTempFolderContents extends AsyncTask<Void, Void, Void> {

        @Override
        public final Void doInBackground(Void... params) {
            String tmpPath = Environment.getExternalStorageDirectory() + "/Pictures/AllPdf/tmp/";
            File tmpDir = new File(tmpPath);
            if (tmpDir.exists()) {
                Log.d(TAG, "Start clearing temp folder");
                // Deletion is left to Utils.deleteFiles with the folder path.
                Utils.deleteFiles(tmpPath);
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Logged after every run, including runs where the folder did not exist.
            Log.d(TAG, "Cleared temp folder");
        }
    }

    /**
     * Splitting is prepared in three steps: onPreExecute shows a loading dialog, doInBackground
     * reads the page count with Pdfium, and onPostExecute swaps the loading dialog for the split
     * options. If the file cannot be opened, the exception is only printed and pageCount stays 0.
     */
    public class LoadSplittingOptions extends AsyncTask<Void, Void, Void> {

        /**
         * Created in onPreExecute and dismissed in onPostExecute, both on the main thread.
         */
        public AlertDialog loadingDialog;

        public final String filePath;
        /**
         * Written on the background thread and read in onPostExecute; AsyncTask makes the
         * background result visible to onPostExecute.
         */
        public int pageCount;

        public LoadSplittingOptions(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public final Void doInBackground(Void... params) {
            // Opens the file read-only through the ContentResolver, lets Pdfium count the pages,
            // then closes the document.
            PdfiumCore core = new PdfiumCore(hostActivity);
            try {
                ParcelFileDescriptor fileDescriptor = hostActivity.getContentResolver()
                        .openFileDescriptor(Uri.fromFile(new File(filePath)), "r");
                PdfDocument pdfDocument = core.newDocument(fileDescriptor);
                pageCount = core.getPageCount(pdfDocument);
                core.closeDocument(pdfDocument);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            loadingDialog.dismiss();

            final AppCompatSpinner splittingSpinner;
            final AppCompatEditText fromEditText, toEditText;

            final int[] checkedItem = {0};
            // Copied into a final local for the click listener. When it is 0, modes 1 and 2 reject
            // every input, because no page number can be both above 0 and at most 0.
            final int num_pages = pageCount;

            AlertDialog.Builder builder = new AlertDialog.Builder(PDFToolsActivity.this);
            builder.setTitle(R.string.split_pdf);
            builder.setView(getLayoutInflater().inflate(R.layout.diallit_options, null));
            // A null listener is set here and replaced after show, so that a failed validation
            // keeps the dialog open; the default listener would dismiss it on every press.
            builder.setPositiveButton(R.string.ok, null);
            builder.setNegativeButton(R.string.cancel, null);

            AlertDialog dialog = builder.create();

            // Shown before the lookups, because the dialog's content views exist only once it is
            // shown, and getButton also returns the button only after show.
            dialog.show();

            splittingSpinner = dialog.findViewById(R.id.spinner_splitting_options);
            fromEditText = dialog.findViewById(R.id.edit_from);
            toEditText = dialog.findViewById(R.id.edit_to);

            AppCompatTextView numPagesText = dialog.findViewById(R.id.num_pages);
            numPagesText.setText(getString(R.string.number_of_pages) + " " + num_pages);

            // The spinner position picks the mode: 0 shows no input fields, 1 shows one "at"
            // field, and 2 shows a from/to pair. Each switch clears both fields, so stale numbers
            // never carry over into another mode.
            splittingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            checkedItem[0] = 0;
                            fromEditText.setVisibility(View.INVISIBLE);
                            toEditText.setVisibility(View.INVISIBLE);
                            fromEditText.setText("");
                            toEditText.setText("");
                            break;
                        case 1:
                            checkedItem[0] = 1;
                            fromEditText.setVisibility(View.VISIBLE);
                            toEditText.setVisibility(View.INVISIBLE);
                            fromEditText.setHint(R.string.at);
                            fromEditText.setText("");
                            toEditText.setText("");
                            break;
                        case 2:
                            checkedItem[0] = 2;
                            fromEditText.setVisibility(View.VISIBLE);
                            toEditText.setVisibility(View.VISIBLE);
                            fromEditText.setHint(R.string.from);
                            fromEditText.setText("");
                            toEditText.setText("");
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int fromPage, toPage;
                    PDFTpdfols helper = new PDFTpdfols();

                    // The checks differ per mode. Empty fields are read as 0 and therefore
                    // rejected. For example, with 10 pages: mode 1 with 4 passes 4; mode 2 with 3
                    // and 7 passes 3 and 7, but 3 and 3 is rejected because toPage must be
                    // strictly greater than fromPage.
                    switch (checkedItem[0]) {
                        case 0:
                            helper.new SplitPDF(hostActivity, filePath, progressView).execute();
                            // The dialog is closed only once a task has been started; invalid
                            // input shows an error on the field instead.
                            dialog.cancel();
                            break;
                        case 1:
                            // Integer.valueOf throws on text that is not a valid integer.
                            fromPage = TextUtils.isEmpty(fromEditText.getText().toString()) ? 0 : Integer.valueOf(fromEditText.getText().toString());
                            if (fromPage > 0 && fromPage <= num_pages) {
                                helper.new SplitPDF(hostActivity, filePath, progressView, fromPage).execute();
                                dialog.cancel();
                            } else {
                                fromEditText.setError(getString(R.string.invalid_value));
                            }
                            break;
                        case 2:
                            fromPage = TextUtils.isEmpty(fromEditText.getText().toString()) ? 0 : Integer.valueOf(fromEditText.getText().toString());
                            toPage = TextUtils.isEmpty(toEditText.getText().toString()) ? 0 : Integer.valueOf(toEditText.getText().toString());
                            if (fromPage > 0 && fromPage <= num_pages) {
                                if (toPage > 0 && toPage <= num_pages && toPage > fromPage) {
                                    helper.new SplitPDF(hostActivity, filePath, progressView, fromPage, toPage).execute();
                                    dialog.cancel();
                                } else {
                                    toEditText.setError(getString(R.string.invalid_value));
                                }
                            } else {
                                fromEditText.setError(getString(R.string.invalid_value));
                            }
                            break;
                    }
                }
            });
        }

        /**
         * Runs on the main thread before doInBackground. The dialog cannot be cancelled, so it
         * stays up until onPostExecute dismisses it.
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            final AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            View view = getLayoutInflater().inflate(R.layout.progress_dialog, null);
            TextView titleTextView = view.findViewById(R.id.label_loading);
            titleTextView.setText(getString(R.string.loading_wait));
            titleTextView.setTextColor(hostActivity.getColor(R.color.black));
            builder.setView(view);
            builder.setCancelable(false);
            loadingDialog = builder.create();

            // Make the background of the dialog transparent
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            loadingDialog.show();
        }
    }

    /**
     * Prepares page numbering the same way as splitting: a loading dialog, a background page
     * count, then the options dialog with a page range, a start value and three dropdowns for
     * format, position and alignment.
     */
    public class LoadPageNumberingOptions extends AsyncTask<Void, Void, Void> {
        public AlertDialog loadingDialog;
        public int pageCount;
        public final String filePath;

        public LoadPageNumberingOptions(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            PdfiumCore core = new PdfiumCore(hostActivity);
            try {
                ParcelFileDescriptor fileDescriptor = hostActivity.getContentResolver()
                        .openFileDescriptor(Uri.fromFile(new File(filePath)), "r");
                PdfDocument pdfDocument = core.newDocument(fileDescriptor);
                pageCount = core.getPageCount(pdfDocument);
                core.closeDocument(pdfDocument);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            loadingDialog.dismiss();

            AlertDialog.Builder builder = new AlertDialog.Builder(PDFToolsActivity.this);
            builder.setTitle(R.string.page_numbers);
            builder.setView(getLayoutInflater().inflate(R.layout.diaer_settings, null));
            // The dialog cannot be closed by back or an outside tap, only by its buttons.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok, null);
            builder.setNegativeButton(R.string.cancel, null);

            final AlertDialog dialog = builder.create();

            dialog.show();

            // Indices of the chosen dropdown items, all 0 by default. The setText calls below
            // change only the shown text, so each index stays 0 until an item is tapped.
            final int[] numberFormatPos = {0};
            final int[] numberPositionPos = {0};
            final int[] numberAlignmentPos = {0};

            TextInputEditText textInputEditTextFromPage;
            TextInputEditText textInputEditTextToPage;
            TextInputEditText textInputEditTextStartAt;

            textInputEditTextFromPage = dialog.findViewById(R.id.from_page);
            textInputEditTextToPage = dialog.findViewById(R.id.to_page);
            textInputEditTextStartAt = dialog.findViewById(R.id.start_at);

            // The to-page field starts at the last page, so the default range ends at the end of
            // the document.
            textInputEditTextToPage.setText(String.valueOf(pageCount));
            // Both page fields get InputFilterMax built with the bounds 1 and pageCount.
            textInputEditTextToPage.setFilters(new InputFilter[]{new InputFilterMax(Integer.valueOf("1"), pageCount)});
            textInputEditTextFromPage.setFilters(new InputFilter[]{new InputFilterMax(Integer.valueOf("1"), pageCount)});

            AutoCompleteTextView mAutoCompleteTextViewNumberFormat = dialog.findViewById(R.id.number_format);

            ArrayAdapter<String> itemsNumberFormat = new ArrayAdapter<String>(
                    hostActivity,
                    R.layout.dru_popup_item,
                    getResources().getStringArray(R.array.number_format));

            if (mAutoCompleteTextViewNumberFormat != null) {

                mAutoCompleteTextViewNumberFormat.setAdapter(itemsNumberFormat);

                mAutoCompleteTextViewNumberFormat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        numberFormatPos[0] = position;
                    }
                });

            }

            mAutoCompleteTextViewNumberFormat.setText("Arabic");

            AutoCompleteTextView mAutoCompleteTextViewNumberPosition = dialog.findViewById(R.id.position);

            ArrayAdapter<String> itemsNumberPosition = new ArrayAdapter<String>(
                    hostActivity,
                    R.layout.dru_popup_item,
                    getResources().getStringArray(R.array.number_position));

            if (mAutoCompleteTextViewNumberPosition != null) {

                mAutoCompleteTextViewNumberPosition.setAdapter(itemsNumberPosition);

                mAutoCompleteTextViewNumberPosition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        numberPositionPos[0] = position;
                    }
                });

            }


            mAutoCompleteTextViewNumberPosition.setText("Top");

            AutoCompleteTextView mAutoCompleteTextViewNumberAlignment = dialog.findViewById(R.id.alignment);


            ArrayAdapter<String> itemsNumberAlignment = new ArrayAdapter<String>(
                    hostActivity,
                    R.layout.dru_popup_item,
                    getResources().getStringArray(R.array.number_alignment));

            if (mAutoCompleteTextViewNumberAlignment != null) {

                mAutoCompleteTextViewNumberAlignment.setAdapter(itemsNumberAlignment);

                mAutoCompleteTextViewNumberAlignment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        numberAlignmentPos[0] = position;
                    }
                });

            }

            mAutoCompleteTextViewNumberAlignment.setText("Left");

            // The positive listener is replaced after show, as in splitting, so that invalid input
            // leaves the dialog open.
            Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the page range and start value decide whether numbering can start
                    boolean isBlank = true;
                    PDFTpdfols helper = new PDFTpdfols();
                    // TextInputLayout places its edit text inside an inner frame, so the layout is
                    // found two parents up.
                    TextInputLayout textInputLayoutNumberFormat = (TextInputLayout) mAutoCompleteTextViewNumberFormat.getParent().getParent();
                    // An empty dropdown gets an error message here, but isBlank is not changed, so
                    // the submission still depends on the page checks below.
                    if (mAutoCompleteTextViewNumberFormat.getText() != null && !TextUtils.isEmpty(mAutoCompleteTextViewNumberFormat.getText().toString().trim())) {
                        textInputLayoutNumberFormat.setErrorEnabled(false);
                        textInputLayoutNumberFormat.setError(null);
                    } else {
                        textInputLayoutNumberFormat.setError(getResources().getString(R.string.cant_be_empty));
                    }


                    TextInputLayout textInputLayoutNumberPosition = (TextInputLayout) mAutoCompleteTextViewNumberPosition.getParent().getParent();
                    if (mAutoCompleteTextViewNumberPosition.getText() != null && !TextUtils.isEmpty(mAutoCompleteTextViewNumberPosition.getText().toString().trim())) {
                        textInputLayoutNumberPosition.setErrorEnabled(false);
                        textInputLayoutNumberPosition.setError(null);
                    } else {
                        textInputLayoutNumberPosition.setError(getResources().getString(R.string.cant_be_empty));
                    }

                    TextInputLayout textInputLayoutNumberAlignment = (TextInputLayout) mAutoCompleteTextViewNumberAlignment.getParent().getParent();
                    if (mAutoCompleteTextViewNumberAlignment.getText() != null && !TextUtils.isEmpty(mAutoCompleteTextViewNumberAlignment.getText().toString().trim())) {
                        textInputLayoutNumberAlignment.setErrorEnabled(false);
                        textInputLayoutNumberAlignment.setError(null);
                    } else {
                        textInputLayoutNumberAlignment.setError(getResources().getString(R.string.cant_be_empty));
                    }


                    TextInputLayout textInputLayoutFromPage = (TextInputLayout) textInputEditTextFromPage.getParent().getParent();
                    if (textInputEditTextFromPage.getText() != null && !TextUtils.isEmpty(textInputEditTextFromPage.getText().toString().trim())) {
                        textInputLayoutFromPage.setErrorEnabled(false);
                        textInputLayoutFromPage.setError(null);
                    } else {
                        textInputLayoutFromPage.setError(getResources().getString(R.string.cant_be_empty));
                    }


                    TextInputLayout textInputLayoutToPage = (TextInputLayout) textInputEditTextToPage.getParent().getParent();
                    // The checks are nested: to-page filled, then from-page filled, then to >=
                    // from, then start filled. Only the last step clears isBlank. For example,
                    // from 2, to 5, start 1 passes, and from 5, to 5 also passes; from 5, to 2
                    // marks the to-page field with less_than_from_page and the start field as
                    // empty.
                    if (textInputEditTextToPage.getText() != null && !TextUtils.isEmpty(textInputEditTextToPage.getText().toString().trim())) {

                        if (textInputEditTextFromPage.getText() != null && !TextUtils.isEmpty(textInputEditTextFromPage.getText().toString().trim())) {

                            // Integer.parseInt throws on text that is not a valid integer.
                            int to_value = Integer.parseInt(textInputEditTextToPage.getText().toString().trim());
                            int from_value = Integer.parseInt(textInputEditTextFromPage.getText().toString().trim());

                            if (to_value >= from_value) {
                                textInputLayoutToPage.setErrorEnabled(false);
                                textInputLayoutToPage.setError(null);
                                TextInputLayout textInputLayoutStartAt = (TextInputLayout) textInputEditTextStartAt.getParent().getParent();
                                if (textInputEditTextStartAt.getText() != null && !TextUtils.isEmpty(textInputEditTextStartAt.getText().toString().trim())) {
                                    textInputLayoutStartAt.setErrorEnabled(false);
                                    textInputLayoutStartAt.setError(null);
                                    isBlank = false;
                                } else {
                                    textInputLayoutStartAt.setError(getResources().getString(R.string.cant_be_empty));
                                }
                            } else {
                                textInputLayoutToPage.setError(getResources().getString(R.string.less_than_from_page));
                                ((TextInputLayout) textInputEditTextStartAt.getParent().getParent()).setError(getResources().getString(R.string.cant_be_empty));
                            }

                        } else {
                            textInputLayoutFromPage.setError(getResources().getString(R.string.cant_be_empty));
                            ((TextInputLayout) textInputEditTextStartAt.getParent().getParent()).setError(getResources().getString(R.string.cant_be_empty));
                        }
                    } else {
                        textInputLayoutToPage.setError(getResources().getString(R.string.cant_be_empty));
                        ((TextInputLayout) textInputEditTextStartAt.getParent().getParent()).setError(getResources().getString(R.string.cant_be_empty));
                    }


                    // Reads the three fields again for the task, and passes the format, position
                    // and alignment as list indices.
                    if (!isBlank) {
                        helper.new AddPageNumbers(hostActivity, filePath, numberFormatPos[0], numberPositionPos[0], numberAlignmentPos[0], Integer.valueOf(textInputEditTextFromPage.getText().toString()), Integer.valueOf(textInputEditTextToPage.getText().toString()), Integer.valueOf(textInputEditTextStartAt.getText().toString()), progressView).execute();
                        dialog.dismiss();
                    }
                }

            });

        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            final AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            View view = getLayoutInflater().inflate(R.layout.progress_dialog, null);
            TextView titleTextView = view.findViewById(R.id.label_loading);
            titleTextView.setText(getString(R.string.loading_wait));
            titleTextView.setTextColor(hostActivity.getColor(R.color.black));
            builder.setView(view);
            builder.setCancelable(false);
            loadingDialog = builder.create();

            // Make the background of the dialog transparent
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            loadingDialog.show();
        }
    }

    /**
     * Opens the link with ACTION_VIEW and shows a toast when no app can handle it. The ad click is
     * recorded in both cases, because the call sits after the try/catch.
     */
    public final void openAppLink(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText(context,
                            getString(R.string.no_browser_found_to_open_the_link),
                            Toast.LENGTH_SHORT)
                    .show();
        }
        AdsBlocker.onAdClicked();
    }

    /**
     * Returns the overlay to its starting state: hidden, with the progress bar and percentage
     * visible, the result widgets hidden, the progress at 0 and the texts empty. The next task
     * therefore begins from a clean view. The parameter is not read.
     */
    public void closeProgressView(View v) {
        progressView.setVisibility(View.GONE);
        progressView.findViewById(R.id.success_icon).setVisibility(View.GONE);
        progressView.findViewById(R.id.open_file).setVisibility(View.GONE);
        progressView.findViewById(R.id.close_progress_view).setVisibility(View.GONE);
        progressView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
        progressView.findViewById(R.id.percent).setVisibility(View.VISIBLE);
        progressView.findViewById(R.id.cancel_progress).setVisibility(View.GONE);

        ProgressBar bar = progressView.findViewById(R.id.progress_bar);
        TextView saved_path = progressView.findViewById(R.id.saved_path);
        TextView percentage = progressView.findViewById(R.id.percent);
        TextView description = progressView.findViewById(R.id.description);

        description.setVisibility(View.GONE);
        bar.setProgress(0);
        percentage.setText("0%");
        saved_path.setText("");
        description.setText("");

        // Utils.clearLightStatusBar is applied to this activity when the overlay closes.
        Utils.clearLightStatusBar(this);
    }

    /**
     * Handles picker results for the single request code used here. A cancelled picker does
     * nothing. On success the intent is expected to carry the PDF_PATHS list, which goes to the
     * tool stored in pendingToolId.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 4842 && resultCode == RESULT_OK) {
            ArrayList<String> filePaths = data.getStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS");
            handleToolAction(pendingToolId, filePaths);
        }
    }

    /**
     * Sets up back handling, the edge-to-edge layout, the tool grid, the pre-selected path,
     * temp-folder cleanup, the interstitial listener and the banner. hostActivity is assigned
     * here, before any tool tap can use it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                // After a task finishes and its close button is visible, back resets the overlay.
                // With the overlay hidden, back finishes the activity. While the overlay is
                // visible and still working, back does nothing apart from logging.
                if (progressView.findViewById(R.id.close_progress_view).getVisibility() == View.VISIBLE) {
                    closeProgressView(progressView);
                } else if (progressView.getVisibility() != View.VISIBLE) {
                    finish();
                }
                Log.e(Glob.Pdf_LOG, "PDFToolsAct_onBackPressed");
                AnalyticsLogger.logEvent(MyApplication.analytics, "PDFToolsAct_onBackPressed", "PDFToolsAct_onBackPressed");
            }
        });
        setContentView(R.layout.activity_pdftools);
        RelativeLayout main_toos = findViewById(R.id.main_toos);
        // Pads the root view by the system-bar insets so that the content does not sit under the
        // status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(main_toos, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        });

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Replaces the flags set by the call just above; the result has light status and light
        // navigation bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        this.getWindow().setStatusBarColor(this.getColor(R.color.white));
        this.getWindow().setNavigationBarColor(this.getColor(R.color.nav_bar_color));

        adsLayout = findViewById(R.id.ads_layout);
        hostActivity = this;

        RecyclerView recyclerView = findViewById(R.id.tools_recyclerview);
        progressView = findViewById(R.id.progress_view);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The night-mode preference changes only the grid background here.
        if (!sharedPreferences.getBoolean("prefs_night_mode_enabled", false)) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.black));
        }

        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int j = 1; j < 7; j++) {
            Log.d(">>>>>_..thread..", j + " : " + stackTraceElements[j].toString());
        }


        ImageView imageView = findViewById(R.id.layBack);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        progressView.findViewById(R.id.close_progress_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeProgressView(progressView);
            }
        });

        // Two columns. The adapter receives this activity, which implements
        // ToolsAdpdfer.OnToolClickListener.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        ArrayList<Tool> toolsData = ToolsData.createTools(this);
        ToolsAdpdfer adapter = new ToolsAdpdfer(this, toolsData);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        String pdfPath = getIntent().getStringExtra("com.cymelia.pdfeditor.allpdf.PRE_SELECTED_PDF_PATH");
        // A missing or empty extra leaves this null, so every tool then goes through its picker.
        preSelectedUri = (!TextUtils.isEmpty(pdfPath)) ? Uri.parse(pdfPath) : null;

        // Uses the thread pool rather than the serial default, so the cleanup does not queue
        // behind other AsyncTasks, such as the page-count tasks.
        new ClearTempFolderContents().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Stored both in the static slot and in the field; onDestroy uses the field to remove only
        // this instance's listener. When the interstitial closes, the pro dialog is shown.
        Google_inter_ads.adCloseListener = interAdCloseListener = new Google_inter_ads.OnAdCloseListener() {
            @Override
            public void onAdClosed() {
                Log.e(Glob.Pdf_LOG, "PDFToolsAct_show_pro_dialog");
                Bundle bundle = new Bundle();
                MyApplication.analytics.logEvent("PDFToolsAct_show_pro_dialog", bundle);
                AppMetrica.reportEvent("PDFToolsAct_show_pro_dialog");
                new ProReaderDialog().showProDialog(PDFToolsActivity.this);
            }
        };

        // The interstitial is requested only for users without the purchase flag; the close
        // listener above is registered either way.
        if (!Glob.getInstance().getPrefBool(this, "myIspurchase")) {
            Google_inter_ads.googleinter_show(this, "Inter_ad_act_google");
        }

        Log.e("dsljdljd===", "adsSet:  PDFToolsActivity ");

        bannerContainer = findViewById(R.id.ll_banner);
        TextView bannerTxt = findViewById(R.id.banner_txt);
        bannerFrame = findViewById(R.id.frm_layout);
        shimmerLayout = findViewById(R.id.shimmerLayout);

        // A banner is shown only when the remote flag is "yes", the device is online and the user
        // has not purchased; otherwise the whole ad area is hidden. With only_show_more_app_banner
        // set to "yes", the cross-promotion banner is used instead of an ad request.
        if (Glob.banner_google_show_pdf_tools_act.equals("yes") && Glob.isConnected(this) && !Glob.getInstance().getPrefBool(this, "myIspurchase")) {
            if (Glob.only_show_more_app_banner.equals("yes")) {
                if (RemoteConfigManager.moreapp_list != null && !RemoteConfigManager.moreapp_list.isEmpty()) {
                    loadMoreAppBanner();
                }
            } else {
                if (Glob.isConnected(this)) {
                    loadBannerAd(this, Glob.gl_banner_pdf_tools_act, bannerContainer);
                }
            }
        } else {
            adsLayout.setVisibility(View.GONE);
        }
        Log.e(Glob.Pdf_LOG, "PDFToolsAct_onCreate");
        AnalyticsLogger.logEvent(MyApplication.analytics, "PDFToolsAct_onCreate", "PDFToolsAct_onCreate");
    }

    @Override
    public final void onResume() {
        super.onResume();
        DrawerLayout drawerLayout = MainAct.drawerLayout;
        // Resets the static Glob.openAds flag each time this screen comes to the foreground.
        Glob.openAds = false;
        // Re-applies the stored language, with "en" as the default, on every resume.
        String lang = Glob.getLanValue(this, "en");
        Glob.setLanguage(this, lang);
        Log.e(Glob.Pdf_LOG, "PDFToolsAct_onResume");
        AnalyticsLogger.logEvent(MyApplication.analytics, "PDFToolsAct_onResume", "PDFToolsAct_onResume");
    }

    @Override
    public final void onDestroy() {
        // Clears the static listener only if it is still this instance's, so that a listener
        // registered since then by another activity is kept.
        if (Google_inter_ads.adCloseListener == interAdCloseListener) {
            Google_inter_ads.adCloseListener = null;
        }
        super.onDestroy();
    }
}
