/*
 * Click listener whose action is fixed by a variant. Variant 0 opens MainAct's drawer from the
 * start edge, and 1 resets the PDF tools progress view when one exists. Variant 2 forwards the
 * clicked view to RemoteConfigManager's update-dialog handler. Any other value reads
 * SettingsAct.NO_CODE and changes no UI.
 */
package com.cymelia.pdfeditor;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.PDFToolsAcpdfity_Fragment;
import com.cymelia.pdfeditor.allpdf.SettingsAct;

public final class ToolbarClickListener implements View.OnClickListener {
    private final int variant;

    public ToolbarClickListener(int i) {
        this.variant = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int noCode;
        switch (this.variant) {
            case 0:
                // Uses the static MainAct.drawerLayout, so a click throws NullPointerException if
                // that field is unset at that moment.
                MainAct.drawerLayout.openDrawer(GravityCompat.START);
                break;
            case 1:
                ConstraintLayout constraintLayout = PDFToolsAcpdfity_Fragment.progressLayout;
                // progressLayout is a static field that can be null; the reset is then skipped
                // instead of throwing.
                if (constraintLayout != null) {
                    PDFToolsAcpdfity_Fragment.Companion.resetProgressView(constraintLayout);
                }
                break;
            case 2:
                RemoteConfigManager.onUpdateDialogButtonClick(view);
                break;
            default:
                noCode = SettingsAct.NO_CODE;
                break;
        }
    }
}
