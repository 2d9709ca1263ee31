/*
 * Closes the drawer and, when the device is online, tracks the tap, blocks ads and opens the
 * subscription paywall. When offline, it shows a short no-internet toast and does nothing else.
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.View;
import android.widget.Toast;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;

class ProClickListener implements View.OnClickListener {
    private final MainAct act;
    ProClickListener(MainAct act) { this.act = act; }

    @Override public void onClick(View v) {
        MainAct.drawerLayout.closeDrawers();
        if (Utils.isConnected(act)) {
            MainAct.trackEvent("_BannerClick_ProShow");
            AdsBlocker.block();
            act.subscriptionController.openPaywall(true);
        } else {
            Toast.makeText(act, act.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
