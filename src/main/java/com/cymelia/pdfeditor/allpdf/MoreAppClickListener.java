/*
 * Opens in a browser the link of the promoted app at the fixed index in the remote more-app list,
 * and logs the click under the main ads tag. The list must still hold that index when the view is
 * clicked, since the entry is looked up only at click time.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;
import android.view.View;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;

class MoreAppClickListener implements View.OnClickListener {
    private final MainAct act;
    private final int index;
    MoreAppClickListener(MainAct act, int index) { this.act = act; this.index = index; }

    @Override public void onClick(View v) {
        Log.e("Main_ads_act", "moreapp_exit_native_click");
        String link = RemoteConfigManager.moreapp_list.get(index).getAppLink();
        act.openUrlInBrowser(act, link);
    }
}
