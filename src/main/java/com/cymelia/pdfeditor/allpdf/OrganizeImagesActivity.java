/*
 * Lets the user arrange picked images and save them as a PDF with one image per A4 page. onCreate
 * reads image paths from the intent, and LoadPageThumbnails turns them into numbered pages in a
 * grid that supports dragging. The save button's dialog starts SaveOrganizedPages, which writes
 * the file in the background, shows progress in an overlay and then opens the result in
 * PDFViewerAct. State is shared through the pages list, which drags reorder and the save task
 * reads, and through the overlay view fields, which the save task's constructor fills before
 * showSavingProgress and the progress callbacks use them. Around this the screen shows an
 * interstitial and a banner with a more-apps fallback, and it logs lifecycle events.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.OrganizeImagesAdapter;
import com.cymelia.pdfeditor.allpdf.modpdfls.ImagPe;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.cymelia.pdfeditor.allpdf.utipdfls.NotificationHelper;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.CompositeCallback;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;
import com.cymelia.pdfeditor.TaggedCallback;
import com.cymelia.pdfeditor.AnalyticsLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrganizeImagesActivity extends BaseActivity {
   /**
    * Set in onCreate and used as the context by dialogs, toasts and both background tasks, so
    * those depend on onCreate having run.
    */
   public static OrganizeImagesActivity instance = null;
   public OrganizeImagesAdapter adapter;
   public Button cancelButton;
   /**
    * Set in onCreate with a trailing slash, which createPdf relies on when it appends the file
    * name.
    */
   public String outputDir;
   public Button openFileButton;
   public LinearLayout saveButton;
   public RelativeLayout recyclerContainer;
   /**
    * String paths from the intent; each becomes one page, in the order given.
    */
   public ArrayList imageUris;
   public RelativeLayout emptyView;
   public AppCompatImageView closeProgressButton;
   /**
    * This and the other save-overlay view fields stay null until a SaveOrganizedPages is
    * constructed, since its constructor looks them up in the overlay.
    */
   public ConstraintLayout savingLayout;
   public TextView percentText;
   public ProgressBar loadingProgressBar;
   public ProgressBar saveProgressBar;
   public ConstraintLayout progressView;
   public RecyclerView recyclerView;
   public LinearLayout bannerLayout;
   public AppCompatImageView successIcon;
   public TextView savedPathText;
   public AdView adView;
   public FrameLayout adContainer;
   public ShimmerFrameLayout shimmerLayout;
   /**
    * Kept so onDestroy can tell whether the static interstitial listener slot still holds this
    * screen's listener.
    */
   private Google_inter_ads.OnAdCloseListener interAdCloseListener;
   public final String logTag;
   /**
    * ImagPe pages in display order; drags reorder this list in place, and createPdf draws the
    * images in this order.
    */
   public final ArrayList pages;


   public OrganizeImagesActivity() {
      this.logTag = OrganizeImagesActivity.class.getSimpleName();
      this.pages = new ArrayList();
   }

   /**
    * Only when the view takes focus does it ask the input manager, through the static instance, to
    * show the keyboard half a second later; 1 is InputMethodManager.SHOW_IMPLICIT.
    */
   public static void showSoftKeyboard(final View view) {
      if(view.requestFocus()) {
         (new Handler()).postDelayed(
                 new Runnable() {
                    @Override
                    public final void run() {
                       ((InputMethodManager)OrganizeImagesActivity.instance.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 1);
                    }
                 }, 500);
      }
   }

   /**
    * Builds a new anchored adaptive AdView for the given unit id, replaces the adView field with
    * it and starts loading; OrganizeImagesActivity$14 puts it in the layout once it has loaded.
    * The context is cast to this activity for the listener, so it must be one.
    */
   public final void loadBannerAd(final Context context, String gl_bannerOrgPdfImg, LinearLayout bannerLayout) {
      adView = new AdView(context);
      adView.setAdUnitId(gl_bannerOrgPdfImg);
      Bundle bundle = new Bundle();
      // The content-rating limit from Glob reaches AdMob as a network extra.
      bundle.putString("max_ad_content_rating", Glob.max_ad_content_rating);
      AdRequest adRequest = new AdRequest.Builder()
              .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
              .build();
      Display display = getWindowManager().getDefaultDisplay();
      DisplayMetrics outMetrics = new DisplayMetrics();
      display.getMetrics(outMetrics);
      float density = outMetrics.density;
      // Width of the banner container, or of the screen while it is not laid out yet
      float adWidthPixels = this.bannerLayout.getWidth();
      if (adWidthPixels == 0.0F) {
         adWidthPixels = outMetrics.widthPixels;
      }
      // The width is converted to dp: a 1080 px screen at density 2.75 gives (int) 392.7 = 392 dp.
      adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density)));
      adView.loadAd(adRequest);
      adView.setAdListener(new OrganizeImagesActivity$14(this, bannerLayout, (OrganizeImagesActivity) context));
   }

   /**
    * Replaces the banner slot with a more-apps card for the next app in
    * RemoteConfigManager.moreapp_list, rotating through the list with the shared Glob.ad_counter.
    * Both callers first check that the list has an entry.
    */
   public final void loadMoreAppBanner() {

      Log.e(Glob.Pdf_LOG, "OrganizeImagesAct_MoreBanner_LoadStart");
      shimmerLayout.setVisibility(View.GONE);
      View moreAppBannerView = getLayoutInflater().inflate(R.layout.banner_clone, null);

      ImageView appIcon = moreAppBannerView.findViewById(R.id.app_icon);
      TextView appTitle = moreAppBannerView.findViewById(R.id.app_title);
      TextView appDes = moreAppBannerView.findViewById(R.id.app_des);
      TextView buttonAction = moreAppBannerView.findViewById(R.id.button_action);

      bannerLayout.removeAllViews();
      bannerLayout.addView(moreAppBannerView);

      // The counter advances before use and wraps to 0 on reaching the list size. With 3 apps it
      // goes 0 to 1, 1 to 2, and 2 to 3 to 0, so a counter of 0 shows the second app first.
      Glob.ad_counter = Glob.ad_counter + 1;

      if (RemoteConfigManager.moreapp_list.size() == Glob.ad_counter) {
         Glob.ad_counter = 0;

      }

      Glide.with(this).load(RemoteConfigManager.moreapp_list.get(Glob.ad_counter).getAppIcon()).into(appIcon);

      appTitle.setText(RemoteConfigManager.moreapp_list.get(Glob.ad_counter).getAppName());
      appDes.setText(RemoteConfigManager.moreapp_list.get(Glob.ad_counter).getAppDescription());

      buttonAction.setText("Install");

      // Both listeners get the index as it is now, so a click opens the app shown on this card.
      moreAppBannerView.setOnClickListener(new OrganizeImagesActivity$12(this, Glob.ad_counter));

      buttonAction.setOnClickListener(new OrganizeImagesActivity$13(this, Glob.ad_counter));

      Log.e(Glob.Pdf_LOG, "moreapp_Banner_show");

   }

   /**
    * Resets the cached overlay views to zero progress and hides savingLayout; the fields must
    * already have been filled by a SaveOrganizedPages constructor. A caller that wants the overlay
    * visible sets savingLayout visible afterwards, as onPreExecute does.
    */
   public final void showSavingProgress(Context context) {
      this.savingLayout.setVisibility(View.GONE);
      this.successIcon.setVisibility(View.GONE);
      this.openFileButton.setVisibility(View.GONE);
      this.closeProgressButton.setVisibility(View.GONE);
      this.saveProgressBar.setVisibility(View.VISIBLE);
      this.percentText.setVisibility(View.VISIBLE);
      this.cancelButton.setVisibility(View.GONE);
      this.saveProgressBar.setProgress(0);
      this.percentText.setText("0%");
      this.savedPathText.setText("");
      Utils.clearLightStatusBar(context);
   }

   /**
    * Opens the url in whichever app handles ACTION_VIEW; when none is installed, the
    * ActivityNotFoundException is caught and a toast says no browser was found.
    */
   public final void openLink(Context context, String url) {
      AdsBlocker.recordClick();

      try {
         Intent intent = new Intent("android.intent.action.VIEW");
         intent.setData(Uri.parse(url));
         context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         Toast.makeText(context, this.getString(R.string.no_browser_found_to_open_the_link), Toast.LENGTH_SHORT).show();
      }
      AdsBlocker.recordClick();
   }

   /**
    * Maps each page to its original 1-based number, so dragging the third of three pages to the
    * front gives [3, 1, 2]. The casts need an ArrayList of ImagPe, and an empty list gives an
    * empty result.
    */
   public final ArrayList getPageOrder(List list) {
      ArrayList pageNumbers = new ArrayList();

      int index;
      for(index = 0; index < ((ArrayList)list).size(); ++index) {
         pageNumbers.add(((ImagPe)((ArrayList)list).get(index)).getPageNumber());
      }

      return pageNumbers;
   }

   /**
    * Unlike showSavingProgress, this looks up each view by id in the overlay, so it also works
    * before any save task has cached them; it hides the overlay and leaves it at 0%.
    */
   public void closeProgressView(View view) {
      this.progressView.setVisibility(View.GONE);
      this.progressView.findViewById(R.id.success_icon).setVisibility(View.GONE);
      this.progressView.findViewById(R.id.open_file).setVisibility(View.GONE);
      this.progressView.findViewById(R.id.close_progress_view).setVisibility(View.GONE);
      this.progressView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
      this.progressView.findViewById(R.id.percent).setVisibility(View.VISIBLE);
      this.progressView.findViewById(R.id.cancel_progress).setVisibility(View.GONE);
      TextView savedPath = (TextView)this.progressView.findViewById(R.id.saved_path);
      TextView percent = (TextView)this.progressView.findViewById(R.id.percent);
      ((ProgressBar)this.progressView.findViewById(R.id.progress_bar)).setProgress(0);
      percent.setText("0%");
      savedPath.setText("");
      Utils.clearLightStatusBar(this);
   }

   @Override
   public void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Registered with this activity as the owner, so the back callback goes away with the
      // screen's lifecycle.
      this.getOnBackPressedDispatcher().addCallback(this, new OrganizeImagesActivity$1(this));
      this.setContentView(R.layout.actiganize_images);
      ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.main_save), new CompositeCallback(12));
      // 8192 is the light status bar flag, and 8208 on the next line adds the light navigation bar
      // flag; the second call replaces the first, leaving both set.
      this.getWindow().getDecorView().setSystemUiVisibility(8192);
      this.getWindow().getDecorView().setSystemUiVisibility(8208);
      this.getWindow().setStatusBarColor(this.getColor(R.color.white));
      this.getWindow().setNavigationBarColor(this.getColor(R.color.nav_bar_color));

      new Bundle();
      this.outputDir = Environment.getExternalStorageDirectory() + "/Documents/AllPdf/";
      setSupportActionBar((Toolbar)this.findViewById(R.id.toolbar_organize_pages));
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      // Assigned before LoadPageThumbnails starts below, because that task builds its adapter with
      // instance.
      instance = this;
      PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_organize_pages", true);
      this.recyclerView = (RecyclerView)this.findViewById(R.id.recycler_view_organize_pages);
      this.recyclerContainer = (RelativeLayout)this.findViewById(R.id.rl_rv);
      this.loadingProgressBar = (ProgressBar)this.findViewById(R.id.progress_bar_organize_pages);
      this.saveButton = (LinearLayout)this.findViewById(R.id.fab_save);
      this.progressView = (ConstraintLayout)this.findViewById(R.id.progress_view);
      this.emptyView = (RelativeLayout)this.findViewById(R.id.empty_view);
      ((LinearLayout)this.findViewById(R.id.ll_add_images)).setOnClickListener(new OrganizeImagesActivity$2(this));
      StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

      for(int index = 1; index < 6; ++index) {
         Log.d(">>>>>_..thread..", index + " : " + stackTrace[index].toString());
      }

      ((ImageView)this.progressView.findViewById(R.id.close_progress_view)).setOnClickListener(new OrganizeImagesActivity$3(this));
      if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_night_mode_enabled", false)) {
         this.recyclerView.setBackgroundColor(this.getResources().getColor(R.color.white));
      } else {
         this.recyclerView.setBackgroundColor(this.getResources().getColor(R.color.black));
      }

      // The intent must carry this extra, because LoadPageThumbnails calls size() on the list.
      this.imageUris = this.getIntent().getStringArrayListExtra("com.cymelia.pdfeditor.allpdf.IMAGE_URIS");
      (new OrganizeImagesActivity.LoadPageThumbnails(this.imageUris)).execute(new Void[0]);
      this.saveButton.setOnClickListener(new OrganizeImagesActivity$4(this));
      RelativeLayout mainLayout = findViewById(R.id.ads_layout);

       // The listener goes into the static slot and into this activity, so onDestroy can clear the
       // slot only when it still holds ours.
       Google_inter_ads.adCloseListener = interAdCloseListener = new OrganizeImagesActivity$5(this);

       boolean is_purchase = Glob.getInstance().getPrefBool(OrganizeImagesActivity.this, "myIspurchase");
       // Purchasers skip the interstitial; for everyone else, closing it calls
       // OrganizeImagesActivity$5.
       if (!is_purchase) {
           Google_inter_ads.googleinter_show(this, "Inter_ad_act_google");
       }


       bannerLayout = findViewById(R.id.ll_banner);
       TextView bannerTxt = findViewById(R.id.banner_txt);
       adContainer = findViewById(R.id.frm_layout);
       shimmerLayout = findViewById(R.id.shimmerLayout);

       Log.d("adsSet", "adsSet:---------1111--------");
       // A banner is shown only when the remote flag is "yes", a connection exists and no purchase
       // is stored; otherwise the ad container is hidden.
       if (Glob.banner_google_show_org_pdf_img_act.equals("yes") && Glob.isConnected(this)
               && !Glob.getInstance().getPrefBool(this, "myIspurchase")) {
           Log.d("adsSet", "adsSet:---------222--------");
           // With the more-apps-only flag set, no AdMob request is made, and a missing or empty
           // app list leaves the slot without a banner.
           if (Glob.only_show_more_app_banner.equals("yes")) {
               if (RemoteConfigManager.moreapp_list != null && RemoteConfigManager.moreapp_list.size() > 0) {
                   loadMoreAppBanner();
               }
           } else {
               if (Glob.isConnected(this))
                   loadBannerAd(OrganizeImagesActivity.this, Glob.gl_banner_org_pdf_img, bannerLayout);

           }
       } else {
           Log.d("adsSet", "adsSet:---------333--------");
           adContainer.setVisibility(View.GONE);
       }

       Log.e(Glob.Pdf_LOG, "OrganizeImagesAct_onCreate");
       AnalyticsLogger.logEvent(MyApplication.analytics, "OrganizeImagesAct_onCreate", "OrganizeImagesAct_onCreate");
   }

   @Override
   public void onResume() {
      super.onResume();

      // Clears the flag that SaveOrganizedPages sets just before it opens the viewer.
      AppOpenManager.isInternalNavigation = false;
      Glob.openAds = false;
      // Applies the stored language, with "en" passed as the fallback value.
      Glob.setLanguage(OrganizeImagesActivity.this, Glob.getLanValue(OrganizeImagesActivity.this, "en"));

       Log.e(Glob.Pdf_LOG, "OrganizeImagesAct_onResume");
       AnalyticsLogger.logEvent(MyApplication.analytics, "OrganizeImagesAct_onResume", "OrganizeImagesAct_onResume");
   }

   @Override
   protected void onDestroy() {
      // Clears the static slot only when no later screen has replaced it, so another screen's
      // listener is kept.
      if (Google_inter_ads.adCloseListener == interAdCloseListener) {
         Google_inter_ads.adCloseListener = null;
      }
      super.onDestroy();
   }

   /**
    * Background task that turns imageUris into ImagPe pages numbered from 1, then sets up the
    * grid, its adapter and drag support on the main thread.
    */
   public class LoadPageThumbnails extends AsyncTask<Void, Void, Void> {
      public static final int START_INDEX = 0;

      // Enclosing activity, read by the callback classes of this package
      public final OrganizeImagesActivity outer = OrganizeImagesActivity.this;

      public LoadPageThumbnails(ArrayList uris) {
         // The constructor stores the list back into imageUris, so doInBackground reads it from
         // the activity field.
         OrganizeImagesActivity.this.imageUris = uris;
      }

      @Override
      protected Void doInBackground(Void... params) {
         int index = START_INDEX;

         while(true) {
            OrganizeImagesActivity activity = OrganizeImagesActivity.this;
            if (index >= activity.imageUris.size()) {
               // The adapter is built once every page has been added, and it is attached to the
               // grid only in onPostExecute.
               activity.adapter = new OrganizeImagesAdapter(OrganizeImagesActivity.instance, activity.pages);
               return null;
            }

            // Numbers start at 1 and follow the intent order, so three paths become pages 1, 2 and
            // 3, the numbers getPageOrder later returns; pages are appended to the existing list.
            ImagPe page = new ImagPe(index + 1, Uri.parse((String)activity.imageUris.get(index)));
            activity.pages.add(page);
            ++index;
         }
      }

      @Override
      protected void onPostExecute(Void result) {
         super.onPostExecute(result);
         // Six columns on tablets, three otherwise.
         OrganizeImagesActivity.this.recyclerView.setLayoutManager(new GridLayoutManager(OrganizeImagesActivity.this, Utils.isTablet(OrganizeImagesActivity.instance) ? 6 : 3));
         OrganizeImagesActivity.this.loadingProgressBar.setVisibility(View.GONE);
         OrganizeImagesActivity.this.recyclerView.setAdapter(OrganizeImagesActivity.this.adapter);
         OrganizeImagesActivity.this.adapter.emptyStateListener = new TaggedCallback(this, 27);
         // With no pages, the empty view replaces the grid.
         if (OrganizeImagesActivity.this.adapter.items.size() == 0) {
            OrganizeImagesActivity.this.emptyView.setVisibility(View.VISIBLE);
            OrganizeImagesActivity.this.recyclerContainer.setVisibility(View.GONE);
         } else {
            OrganizeImagesActivity.this.emptyView.setVisibility(View.GONE);
            OrganizeImagesActivity.this.recyclerContainer.setVisibility(View.VISIBLE);
         }

         // The save button is shown even with no pages, and its handler then only shows a toast;
         // drag support is attached next, after the adapter has been set.
         OrganizeImagesActivity.this.saveButton.setVisibility(View.VISIBLE);
         (new ItemTouchHelper(new OrganizeImagesActivity$LoadPageThumbnails$1(this))).attachToRecyclerView(OrganizeImagesActivity.this.recyclerView);
      }

      @Override
      protected void onPreExecute() {
         super.onPreExecute();
      }



   }

   /**
    * Writes the pages to outputDir/fileName.pdf in the background and shows progress in the given
    * overlay. When the file was saved, it then opens it in the viewer and finishes this screen.
    */
   public class SaveOrganizedPages extends AsyncTask<Void, Integer, Void> {
      public String outputPath;
      /**
       * Original page numbers in the chosen order; only its size and a log line use it, while
       * createPdf reads the pages list itself.
       */
      public final ArrayList pageOrder;
      /**
       * Also the progress bar's maximum and the divisor in onProgressUpdate; the save button
       * starts this task only when there is at least one page.
       */
      public final int pageCount;
      public final String fileName;
      /**
       * Set only after document.save has returned; onPostExecute uses it to choose between
       * reporting failure and opening the file.
       */
      private boolean saved;

      // Enclosing activity, read by the callback classes of this package
      final OrganizeImagesActivity outer = OrganizeImagesActivity.this;

      /**
       * Fills the activity's overlay view fields, which onPreExecute, showSavingProgress,
       * onProgressUpdate and OrganizeImagesActivity$6 read later, so the task must be built before
       * execute.
       */
      public SaveOrganizedPages(ArrayList order, String name, ConstraintLayout layout) {
         pageOrder = order;
         pageCount = order.size();
         fileName = name;
         OrganizeImagesActivity.this.savingLayout = layout;
         OrganizeImagesActivity.this.percentText = (TextView) layout.findViewById(R.id.percent);
         TextView currentAction = (TextView) OrganizeImagesActivity.this.savingLayout.findViewById(R.id.current_action);
         OrganizeImagesActivity.this.saveProgressBar = (ProgressBar) OrganizeImagesActivity.this.savingLayout.findViewById(R.id.progress_bar);
         OrganizeImagesActivity.this.savedPathText = (TextView) OrganizeImagesActivity.this.savingLayout.findViewById(R.id.saved_path);
         OrganizeImagesActivity.this.successIcon = (AppCompatImageView) OrganizeImagesActivity.this.savingLayout.findViewById(R.id.success_icon);
         OrganizeImagesActivity.this.openFileButton = (Button) OrganizeImagesActivity.this.savingLayout.findViewById(R.id.open_file);
         OrganizeImagesActivity.this.cancelButton = (Button) OrganizeImagesActivity.this.savingLayout.findViewById(R.id.cancel_progress);
         OrganizeImagesActivity.this.closeProgressButton = (AppCompatImageView) OrganizeImagesActivity.this.savingLayout.findViewById(R.id.close_progress_view);
         OrganizeImagesActivity.this.cancelButton.setOnClickListener(new OrganizeImagesActivity$SaveOrganizedPages$1(this));
      }

      /**
       * Writes one A4 page for each page in the list, and stops early if the task is cancelled. It
       * then saves the file, makes a grid thumbnail when that preference is on, shows the success
       * toast and asks the media scanner to index the file. Any exception is printed and open
       * streams are closed; saved stays false unless save had already finished.
       */
      public final void createPdf() {
         OrganizeImagesActivity activity = OrganizeImagesActivity.this;
         SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(OrganizeImagesActivity.instance);
         DrawerLayout drawerLayout = MainAct.drawerLayout;
         int index = 0;
         boolean gridViewEnabled = preferences.getBoolean("prefs_grid_view_enabled", false);
         PDDocument document = null;
         PDPageContentStream contentStream = null;
         try {
            File folder = new File(activity.outputDir);
            outputPath = activity.outputDir + fileName + ".pdf";
            if (!folder.exists()) {
               folder.mkdirs();
            }
            // PDFBox's Android resources are set up before the document is created.
            PDFBoxResourceLoader.init(OrganizeImagesActivity.instance);
            document = new PDDocument();
            while (index < pageCount && !isCancelled()) {
               // The image is read from the URI's path, so pages must name local files; a file
               // that can't be decoded gives a null bitmap, the next line throws, and the catch
               // leaves saved false.
               Bitmap bitmap = BitmapFactory.decodeFile(((ImagPe) activity.pages.get(index)).getImageUri().getPath());
               float imageWidth = bitmap.getWidth();
               float imageHeight = bitmap.getHeight();
               PDRectangle pageSize = PDRectangle.A4;
               PDPage page = new PDPage(pageSize);
               document.addPage(page);
               float pageWidth = pageSize.getWidth();
               float pageHeight = pageSize.getHeight();
               // Scale the image to fit the page, keeping its aspect ratio, and center it
               float scale = Math.min(pageWidth / imageWidth, pageHeight / imageHeight);
               float scaledWidth = imageWidth * scale;
               float scaledHeight = imageHeight * scale;
               // JPEGFactory stores the bitmap in the document as JPEG data.
               PDImageXObject image = JPEGFactory.createFromImage(document, bitmap);
               contentStream = new PDPageContentStream(document, page);
               contentStream.drawImage(image, (pageWidth - scaledWidth) / 2.0F, (pageHeight - scaledHeight) / 2.0F, scaledWidth, scaledHeight);
               // Closed for each page and then nulled, so the catch block doesn't close it a
               // second time.
               contentStream.close();
               contentStream = null;
               index++;
               // Reports how many pages are done, 1 after the first page.
               publishProgress(new Integer[]{index});
            }
            // After a cancel, the loop has ended early, and the pages written so far are still
            // saved here.
            document.save(outputPath);
            saved = true;
            document.close();
            // Nulled for the same reason as contentStream, so the catch block doesn't close it
            // again.
            document = null;
            if (gridViewEnabled) {
               Utils.generatePDFThumbnail(OrganizeImagesActivity.instance, outputPath);
            }
            OrganizeImagesActivity.instance.runOnUiThread(new OrganizeImagesActivity$SaveOrganizedPages$2());
            MediaScannerConnection.scanFile(OrganizeImagesActivity.instance, new String[]{outputPath},
                    new String[]{"application/pdf"}, null);
            Log.d(activity.logTag, "Page order" + pageOrder);
         } catch (Exception e) {
            e.printStackTrace();
            try {
               if (contentStream != null) {
                  contentStream.close();
               }
            } catch (Exception ignored) {
            }
            try {
               if (document != null) {
                  document.close();
               }
            } catch (Exception ignored) {
            }
         }
      }

      @Override
      protected Void doInBackground(Void... params) {
         createPdf();
         return null;
      }

      @Override
      protected void onPostExecute(Void result) {
         super.onPostExecute(result);
         OrganizeImagesActivity activity = OrganizeImagesActivity.this;
         // Detached first, so a tap on cancel does nothing once the task has ended.
         activity.cancelButton.setOnClickListener(null);
         if (!saved) {
            activity.closeProgressView(activity.progressView);
            Toast.makeText(activity, R.string.failed, Toast.LENGTH_SHORT).show();
            return;
         }
         // Posts the finished-state runnable to run one second later, with outputDir as the path
         // it shows.
         new Handler(Looper.getMainLooper()).postDelayed(new OrganizeImagesActivity$6(activity, OrganizeImagesActivity.instance, activity.outputDir), 1000L);
         Context context = OrganizeImagesActivity.instance;
         activity.openFileButton.setText(context.getString(R.string.open_file));
         activity.closeProgressView(activity.progressView);
         File file = new File(outputPath);
         Log.d(activity.logTag, "Open PDF from location " + file.getAbsolutePath());
         // Set just before starting the viewer; this activity's onResume sets it back to false.
         AppOpenManager.isInternalNavigation = true;
         Intent intent = new Intent(context, PDFViewerAct.class);
         intent.putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", file.getAbsolutePath());
         context.startActivity(intent);
         NotificationHelper.INSTANCE.showNewPdfNotification(context, file.getName(), file.getAbsolutePath());
         // This screen finishes right after launching the viewer and posting the new-PDF
         // notification.
         activity.finish();
      }

      @Override
      protected void onPreExecute() {
         super.onPreExecute();
         OrganizeImagesActivity activity = OrganizeImagesActivity.this;
         // The maximum equals pageCount, so the bar's value is simply the number of pages done.
         activity.saveProgressBar.setMax(pageCount);
         activity.showSavingProgress(OrganizeImagesActivity.instance);
         Utils.setLightStatusBar(OrganizeImagesActivity.instance);
         // Made visible after showSavingProgress, because that method hides savingLayout.
         activity.savingLayout.setVisibility(View.VISIBLE);
      }

      @Override
      protected void onProgressUpdate(Integer... values) {
         super.onProgressUpdate(values);
         int progress = values[0];
         OrganizeImagesActivity activity = OrganizeImagesActivity.this;
         // The percentage is truncated: page 2 of 3 gives (int) 200.0 / 3 = 66%.
         activity.percentText.setText(((int) (progress * 100.0F) / pageCount) + "%");
         activity.saveProgressBar.setProgress(progress);
      }
   }
}
