/*
 * Cancel listener for the file-name dialog that does nothing, so cancelling only closes it.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;

class OrganizeImagesActivity$11 implements DialogInterface.OnCancelListener {
    OrganizeImagesActivity$11() {
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }
}
