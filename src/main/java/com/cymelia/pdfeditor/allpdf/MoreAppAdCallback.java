/*
 * Receives RemoteConfigManager's more-app data result and fills an ad slot with one entry from the
 * shared RemoteConfigManager.moreapp_list, picked in turn by advancing Glob.ad_counter. The type
 * given at construction selects the screen: 0 targets LanguageActivity, and any other value
 * targets MainAct's exit ad frame. Each path confirms the activity is alive and inflates a clone
 * native layout into a cleared frame. It then binds the entry's icon, name, description and, in
 * the large layouts, banner through Glide, and attaches click listeners that receive the chosen
 * index. When loading failed or the matching Glob flag is not "yes", the exit path hides its
 * placeholders and the language path shows LanguageActivity's regular native ad layouts.
 */
package com.cymelia.pdfeditor.allpdf;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.moregetdata.Moreapp_data;
import com.cymelia.pdfeditor.R;

import java.util.List;

public final class MoreAppAdCallback implements RemoteConfigManager.MoreAppDataCallback {
    /**
     * 0 selects LanguageActivity and every other value selects MainAct.
     */
    public final int type;
    /**
     * Cast in onResult according to type, so a mismatched pair throws ClassCastException.
     */
    public final BaseActivity activity;

    public MoreAppAdCallback(BaseActivity activity, int type) {
        this.type = type;

        this.activity = activity;
    }

    @Override
    public final void onResult(boolean loaded) {


        BaseActivity baseActivity = this.activity;
        // default comes first but still only catches non-zero types. Its branches all return, so
        // control never falls into case 0.
        switch (this.type) {
            default:
                MainAct activity = (MainAct) baseActivity;
                DrawerLayout drawerLayout = MainAct.drawerLayout;

                // A finishing or destroyed activity gets no view changes at all.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // A failed load, an exit flag other than exactly "yes", or a missing exit frame
                // each hide the shimmer and placeholder text and stop.
                if (!loaded || !Glob.show_more_app_native.equals("yes") || activity.exitAdFrame == null) {
                    ShimmerFrameLayout shimmerLayout = activity.exitShimmer;
                    // Each placeholder is null-checked separately, so a missing one does not stop
                    // the other from being hidden.
                    if (shimmerLayout != null) {
                        shimmerLayout.stopShimmer();
                        activity.exitShimmer.setVisibility(View.GONE);
                    }
                    View spaceView = activity.exitSpaceText;
                    if (spaceView != null) {
                        spaceView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                Log.e(Glob.Pdf_LOG, "HomeAct_More_Native_LoadStart");
                if (activity.isFinishing() || activity.isDestroyed() || activity.exitAdFrame == null) {
                    return;
                }

                List<Moreapp_data> list = RemoteConfigManager.moreapp_list;
                // A null or empty list returns at the end of this branch without hiding the
                // shimmer or placeholder, so nothing replaces them.
                if (list != null && !list.isEmpty()) {
                    activity.exitSpaceText.setVisibility(View.GONE);
                    activity.exitShimmer.setVisibility(View.GONE);

                    View view = activity.getLayoutInflater().inflate(R.layout.google_native_clone, null);
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.appinstall_app_icon);
                    TextView textView4 = (TextView) view.findViewById(R.id.appinstall_headline1);
                    TextView textView5 = (TextView) view.findViewById(R.id.appinstall_body);
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.view_ad);
                    TextView textView6 = (TextView) view.findViewById(R.id.appinstall_call_to_action);
                    // The frame is cleared so repeated results never stack ads.
                    activity.exitAdFrame.removeAllViews();
                    activity.exitAdFrame.addView(view);

                    // This is a list index, not a size. With 3 entries and ad_counter 2, (2 + 1) %
                    // 3 = 0, so entry 0 is shown and stored, and the next call shows entry 1. The
                    // counter is shared by every path here, so the exit and language screens
                    // advance one common sequence.
                    int size = (Glob.ad_counter + 1) % RemoteConfigManager.moreapp_list.size();
                    Glob.ad_counter = size;
                    Glide.with(activity).load(RemoteConfigManager.moreapp_list.get(size).getAppIcon()).into(imageView2);
                    textView4.setText(RemoteConfigManager.moreapp_list.get(size).getAppName());
                    textView5.setText(RemoteConfigManager.moreapp_list.get(size).getAppDescription());
                    // The button text is fixed here instead of coming from the entry.
                    textView6.setText("Install");

                    ImageView imageView3 = (ImageView) view.findViewById(R.id.ad_media);
                    // Same sizing as the exit native ad: a sixth of the screen height, at least
                    // 250 px, full width. The step is skipped if the view has no layout params
                    // yet.
                    int heightmedia = MainAct.screenHeight / 6;
                    ViewGroup.LayoutParams layParams = imageView3.getLayoutParams();
                    if (layParams != null) {
                        if (heightmedia > 250) {
                            layParams.height = heightmedia;
                        } else {
                            layParams.height = 250;
                        }
                        layParams.width = -1;
                        imageView3.setLayoutParams(layParams);
                    }
                    // Only the banner load is guarded. An exception here is printed and the
                    // listeners are still attached below. The earlier icon load is not guarded.
                    try {

                        RequestOptions requestOptions = new RequestOptions();
                        // ALL caches both the fetched source and the decoded image on disk, so a
                        // banner shown again can come from the cache.
                        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

                        Glide.with(activity).load(RemoteConfigManager.moreapp_list.get(size).getAppBanner()).apply(requestOptions).into(imageView3);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    // The button, the whole ad area and the banner each get their own listener
                    // carrying the same index.
                    textView6.setOnClickListener(new MoreAppClickListener(activity, size));
                    relativeLayout.setOnClickListener(new MoreAppExitClickListener(activity, size));
                    imageView3.setOnClickListener(new MoreAppExitClickListener2(activity, size));
                    Log.e(Glob.Pdf_LOG, "moreapp_exit_native_show");
                    return;

                }
                return;

            case 0:
                // type 0 requires the activity to be a LanguageActivity. Its frames and shimmers
                // are static fields of that class.
                LanguageActivity languageActivity = (LanguageActivity) baseActivity;
                ShimmerFrameLayout shimmerLayout2 = LanguageActivity.bigShimmerLayout;
                if (languageActivity.isFinishing() || languageActivity.isDestroyed())
                    return;
                // Without a successful load and more_app_language_ad set to "yes", the screen
                // falls back to its regular native ad layouts.
                if (!loaded || !Glob.more_app_language_ad.equals("yes")) {
                    languageActivity.showNativeAdLayouts();
                    return;
                }
                // "yes" selects the large layout in the big frame. Anything else uses the small
                // layout in the small frame.
                if (Glob.language_native_bignative_show.equals("yes")) {

                    ViewGroup frameLayout = LanguageActivity.bigNativeFrame;
                    // A missing big frame ends the call with nothing shown and the shimmers left
                    // as they are.
                    if (frameLayout == null) {
                        return;
                    }
                    Log.e(Glob.Pdf_LOG, "LanguageAct_MoreNativeAd_Load");
                    if (languageActivity.isFinishing() || languageActivity.isDestroyed()) {
                        return;
                    }
                    List<Moreapp_data> moreappList2 = RemoteConfigManager.moreapp_list;
                    // The list is read without a null check here. An empty list returns and leaves
                    // both shimmers visible.
                    if (!moreappList2.isEmpty()) {
                        // Both shimmers are hidden even though only the big frame is filled.
                        LanguageActivity.smallShimmerLayout.setVisibility(View.GONE);
                        LanguageActivity.bigShimmerLayout.setVisibility(View.GONE);


                        View inflate = languageActivity.getLayoutInflater().inflate(R.layout.google_native_clone, null);
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.appinstall_app_icon);
                        TextView textView = (TextView) inflate.findViewById(R.id.appinstall_headline1);
                        TextView textView2 = (TextView) inflate.findViewById(R.id.appinstall_body);
                        RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.view_ad);
                        TextView textView3 = (TextView) inflate.findViewById(R.id.appinstall_call_to_action);


                        frameLayout.removeAllViews();
                        frameLayout.addView(inflate);

                        // Advances the shared counter by the same rotation as the exit path.
                        int size = (Glob.ad_counter + 1) % RemoteConfigManager.moreapp_list.size();
                        Glob.ad_counter = size;
                        Glide.with((Activity) languageActivity).load(RemoteConfigManager.moreapp_list.get(size).getAppIcon()).into(imageView);

                        textView.setText(RemoteConfigManager.moreapp_list.get(size).getAppName());

                        textView2.setText(RemoteConfigManager.moreapp_list.get(size).getAppDescription());
                        textView3.setText("Install");


                        ImageView mediaImageView = (ImageView) inflate.findViewById(R.id.ad_media);

                        // The language screen uses a fifth of the screen height with a 300 px
                        // floor. A 2000 screen gives 400. A 1400 screen gives 280, which is raised
                        // to 300.
                        int heightmedia = LanguageActivity.screenHeight / 5;
                        ViewGroup.LayoutParams layParams2 = mediaImageView.getLayoutParams();
                        if (heightmedia > 300) {
                            layParams2.height = heightmedia;
                        } else {
                            layParams2.height = 300;
                        }
                        layParams2.width = -1;
                        mediaImageView.setLayoutParams(layParams2);
                        Glide.with((Activity) languageActivity).load(RemoteConfigManager.moreapp_list.get(size).getAppBanner()).into(mediaImageView);

                        // LanguageActivity$10, $11 and $12 handle the button, the ad area and the
                        // banner, each with the chosen index.
                        textView3.setOnClickListener(new LanguageActivity$10(languageActivity, size));
                        relativeLayout2.setOnClickListener(new LanguageActivity$11(languageActivity, size));
                        mediaImageView.setOnClickListener(new LanguageActivity$12(languageActivity, size));
                        Log.e(Glob.Pdf_LOG, "moreapp_Native_show");
                        return;
                    }
                    return;
                }

                // Small layout path. A missing small frame returns before anything is inflated.
                ViewGroup frameLayout2 = LanguageActivity.smallNativeFrame;
                if (frameLayout2 == null) {
                    return;
                }
                FirebaseAnalytics.getInstance(languageActivity);
                Log.e(Glob.Pdf_LOG, "LanguageAct_MoreNBanner_Load");
                if (languageActivity.isFinishing() || languageActivity.isDestroyed()) {
                    return;
                }
                List<Moreapp_data> moreappList = RemoteConfigManager.moreapp_list;
                // An empty list returns with both shimmers still visible.
                if (moreappList.isEmpty()) {
                    return;
                }
                LanguageActivity.smallShimmerLayout.setVisibility(View.GONE);
                LanguageActivity.bigShimmerLayout.setVisibility(View.GONE);

                // small_native_clone loads no banner. Its call-to-action text is left as the
                // layout defines it, unlike the large layouts, which set "Install".
                View inflate2 = languageActivity.getLayoutInflater().inflate(R.layout.small_native_clone, null);
                ImageView imageView2 = (ImageView) inflate2.findViewById(R.id.appinstall_app_icon);
                TextView textView4 = (TextView) inflate2.findViewById(R.id.appinstall_headline1);
                TextView textView5 = (TextView) inflate2.findViewById(R.id.appinstall_body);
                TextView textView6 = (TextView) inflate2.findViewById(R.id.appinstall_call_to_action);
                LinearLayout linearLayout = (LinearLayout) inflate2.findViewById(R.id.adview);


                frameLayout2.removeAllViews();
                frameLayout2.addView(inflate2);
                // The same rotation again, so a small-layout impression also moves the shared
                // counter.
                int size2 = (Glob.ad_counter + 1) % RemoteConfigManager.moreapp_list.size();
                Glob.ad_counter = size2;


                Glide.with((Activity) languageActivity).load(RemoteConfigManager.moreapp_list.get(size2).getAppIcon()).into(imageView2);
                textView4.setText(RemoteConfigManager.moreapp_list.get(size2).getAppName());
                textView5.setText(RemoteConfigManager.moreapp_list.get(size2).getAppDescription());
                // LanguageActivity$7, $8 and $9 handle the button, the whole ad row and the icon.
                textView6.setOnClickListener(new LanguageActivity$7(languageActivity, size2));
                linearLayout.setOnClickListener(new LanguageActivity$8(languageActivity, size2));
                imageView2.setOnClickListener(new LanguageActivity$9(languageActivity, size2));
                Log.e(Glob.Pdf_LOG, "moreapp_Native_banner_show");
                return;
        }
    }
}
