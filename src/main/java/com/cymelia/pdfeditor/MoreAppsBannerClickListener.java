/*
 * Opens the promoted app link at position index of RemoteConfigManager.moreapp_list when a
 * more-apps banner is tapped on one of four screens, picked by kind. target is cast to that kind's
 * screen type, so kind and target must match: 0 is NormalFilePickActivity, 1 is
 * PDFToolsAcpdfity_Fragment, 2 is SelectPDFAct, and any other value is ViewImagesAct. Each branch
 * logs the click, reads the link and starts an ACTION_VIEW intent for it. The exception is kind 2,
 * which hands the link to SelectPDFAct.openLink.
 */
package com.cymelia.pdfeditor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.allpdf.PDFToolsAcpdfity_Fragment;
import com.cymelia.pdfeditor.allpdf.SelectPDFAct;
import com.cymelia.pdfeditor.allpdf.ViewImagesAct;
import com.cymelia.pdfeditor.allpdf.folderpierpdf.NormalFilePickActivity;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;

public final class MoreAppsBannerClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;
    public final int kind;

    /**
     * The list is read at click time, not here, so the entry at index when the banner is tapped
     * decides the link.
     */
    public MoreAppsBannerClickListener(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                NormalFilePickActivity activity = (NormalFilePickActivity) this.target;
                Log.e(Glob.Pdf_LOG, "moreapp_Banner_click");
                String appLink = RemoteConfigManager.moreapp_list.get(this.index).getAppLink();

                try {
                    // ACTION_VIEW with the parsed URI lets Android choose an app that handles the
                    // link. If none does, ActivityNotFoundException is caught, so the tap does not
                    // crash the screen.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appLink)));
                } catch (ActivityNotFoundException e) {
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appLink)));
                    } catch (Exception retryError) {
                        // no app can open the link
                    }
                }

                // AdsBlocker.block() runs after the launch attempt, whether or not an app opened.
                AdsBlocker.block();
                return;
            }
            case 1: {
                PDFToolsAcpdfity_Fragment fragment = (PDFToolsAcpdfity_Fragment) this.target;
                Log.e(Glob.Pdf_LOG, "moreapp_Banner_click");
                // requireContext() throws IllegalStateException when the fragment is not attached,
                // and that happens before the link is read.
                Context context = fragment.requireContext();
                String appLink = RemoteConfigManager.moreapp_list.get(this.index).getAppLink();
                if (context != null) {
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appLink)));
                    } catch (ActivityNotFoundException e) {
                        // Unlike the activity branches, this branch prints the stack trace of the
                        // failed launch.
                        e.printStackTrace();
                        try {
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appLink)));
                        } catch (Exception retryError) {
                            // no app can open the link
                        }
                    }
                }

                AdsBlocker.block();
                return;
            }
            case 2: {
                SelectPDFAct act = (SelectPDFAct) this.target;
                Log.e(Glob.Pdf_LOG, "moreapp_Banner_click");
                String appLink = RemoteConfigManager.moreapp_list.get(this.index).getAppLink();
                // act is passed both as the receiver and as openLink's first argument. This branch
                // does not call AdsBlocker.block() itself.
                act.openLink(act, appLink);
                return;
            }
            default: {
                // Every kind other than 0, 1 or 2 lands here, so target must be a ViewImagesAct or
                // the cast throws ClassCastException.
                ViewImagesAct activity = (ViewImagesAct) this.target;
                Log.e(Glob.Pdf_LOG, "moreapp_Banner_click");
                String appLink = RemoteConfigManager.moreapp_list.get(this.index).getAppLink();

                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appLink)));
                } catch (ActivityNotFoundException e) {
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appLink)));
                    } catch (Exception retryError) {
                        // no app can open the link
                    }
                }

                AdsBlocker.block();
            }
        }
    }
}
