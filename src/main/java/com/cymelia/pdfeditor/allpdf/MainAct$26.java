/*
 * Native ad load listener for MainAct's exit screen. When an ad arrives, it hides the exit
 * placeholder text and shimmer and inflates the google_native layout. It registers the icon,
 * headline, body, media and call-to-action views, fills them from the ad, and puts the result into
 * the activity's exit ad frame. If the activity is finishing or destroyed, the ad is destroyed and
 * nothing is shown.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;

class MainAct$26 implements NativeAd.OnNativeAdLoadedListener {
    public final   MainAct activity;


    public MainAct$26(MainAct activity) {
        this.activity = activity;

    }

    @Override
    public final  void onNativeAdLoaded(NativeAd nativeAd) {
        Log.e(Glob.Pdf_LOG, "Big_Native_onNativeAdLoaded");
        // No view will ever display the ad for a dead activity, so it is destroyed at once to
        // release it.
        if (activity.isFinishing() || activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        activity.exitSpaceText.setVisibility(View.GONE);

        activity.exitShimmer.setVisibility(View.GONE);
        View view = activity.getLayoutInflater().inflate(R.layout.google_native, null);
        NativeAdView adView = (NativeAdView) view.findViewById(R.id.native_ads);
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        MediaView mediaView = adView.findViewById(R.id.ad_media);

        // The media height is a sixth of the screen height with a floor of 250 px. A 1920 screen
        // gives 320. A 1200 screen gives 200, which is raised to 250.
        int heightmedia = MainAct.screenHeight / 6;
        ViewGroup.LayoutParams layParams = mediaView.getLayoutParams();
        if (heightmedia > 250) {
            layParams.height = heightmedia;
        } else {
            layParams.height = 250;
        }
        // -1 is MATCH_PARENT, so the media spans the full width.
        layParams.width = -1;
        mediaView.setLayoutParams(layParams);

        adView.setMediaView(mediaView);

        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        {
            // A missing icon is GONE and frees its space, while a missing body or call-to-action
            // is INVISIBLE and keeps its space in the layout.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

        }

        // The ad is attached only after every asset view has been registered, as the native ad
        // view expects.
        adView.setNativeAd(nativeAd);

        // Clearing the frame first leaves only this ad in it, however many loads arrive.
        activity.exitAdFrame.removeAllViews();
        activity.exitAdFrame.addView(view);
    }
}
