/*
 * Click handler that only sets the global rate_dialog flag back to false.
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.View;

import com.cymelia.pdfeditor.My_Ads.Glob;

class RateDialogDismissListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Glob.rate_dialog = false;
    }
}
