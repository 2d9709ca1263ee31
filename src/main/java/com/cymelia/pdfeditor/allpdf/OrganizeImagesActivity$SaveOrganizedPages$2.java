/*
 * Shows the conversion-successful toast; createPdf posts it through runOnUiThread because
 * createPdf runs on a background thread.
 */
package com.cymelia.pdfeditor.allpdf;

import android.widget.Toast;

import com.cymelia.pdfeditor.R;

class OrganizeImagesActivity$SaveOrganizedPages$2 implements Runnable {
    OrganizeImagesActivity$SaveOrganizedPages$2() {
    }

    @Override
    public void run() {
        Toast.makeText(OrganizeImagesActivity.instance, R.string.convert_successful, Toast.LENGTH_SHORT).show();
    }
}
