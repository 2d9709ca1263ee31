/*
 * Shows a long toast asking for at least one image; the save button's handler posts it when there
 * are no pages.
 */
package com.cymelia.pdfeditor.allpdf;

import android.widget.Toast;

import com.cymelia.pdfeditor.R;

class OrganizeImagesActivity$4$1 implements Runnable {

    @Override
    public void run() {
        Toast.makeText(OrganizeImagesActivity.instance, R.string.select_at_least_one_image, Toast.LENGTH_LONG).show();
    }
}
