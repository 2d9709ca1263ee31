package com.cymelia.pdfeditor;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.cymelia.pdfeditor.allpdf.MainAct;

/**
 * Watches the flexible in-app update MainAct starts: once it is downloaded, a snackbar offers the
 * restart, whose action is MainActClickListener kind 1 (completeUpdate).
 */
public final class AppUpdateStateListener implements InstallStateUpdatedListener {
    public final MainAct activity;

    public AppUpdateStateListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Snackbar.make(MainAct.drawerLayout, R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.restart_app, new MainActClickListener(activity, 1)).show();
        }
    }
}
