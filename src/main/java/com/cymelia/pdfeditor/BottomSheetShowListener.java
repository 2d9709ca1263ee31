package com.cymelia.pdfeditor;

import android.content.DialogInterface;

import com.cymelia.pdfeditor.allpdf.utipdfls.DefaultAppUtils;

/** Opens the default-reader bottom sheet fully once it shows (DefaultAppUtils.applyBottomSheetStyle). */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialog) {
        DefaultAppUtils.applyBottomSheetStyle(dialog);
    }
}
