/*
 * Click listener for an entry in MainAct's more-apps list. On a click it logs the event and asks
 * the activity to open the link of the list item at index in a browser. The list is
 * RemoteConfigManager.moreapp_list, read at click time. index must still be valid for that list
 * when the click happens, or get throws IndexOutOfBoundsException.
 */
package com.cymelia.pdfeditor;

import android.util.Log;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.allpdf.MainAct;

public final class MoreAppClickListener implements View.OnClickListener {
    public final int index;
    public final MainAct activity;
    public final int mode;

    public MoreAppClickListener(MainAct activity, int index, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int index = this.index;
        MainAct activity = this.activity;
        // Both branches run identical steps, so the value of mode does not change behaviour.
        switch (mode) {
            case 0: {
                DrawerLayout drawerLayout = MainAct.drawerLayout;
                Log.e("Main_ads_act", "moreapp_Banner_click");
                // The link is fetched at click time, so a list refreshed after the listener was
                // created gives the current entry at that position.
                activity.openUrlInBrowser(activity, RemoteConfigManager.moreapp_list.get(index).getAppLink());
                return;
            }
            default: {
                DrawerLayout drawerLayout = MainAct.drawerLayout;
                Log.e("Main_ads_act", "moreapp_Banner_click");
                activity.openUrlInBrowser(activity, RemoteConfigManager.moreapp_list.get(index).getAppLink());
                return;
            }
        }
    }
}
