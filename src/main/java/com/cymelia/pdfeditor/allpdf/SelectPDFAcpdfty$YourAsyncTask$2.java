/*
 * Shows the toast saying the chosen file is protected and cannot be edited. YourAsyncTask posts it
 * with runOnUiThread when, outside protect mode, the PDF cannot be opened.
 */
package com.cymelia.pdfeditor.allpdf;

import android.widget.Toast;

class SelectPDFAcpdfty$YourAsyncTask$2 implements Runnable{
    private final SelectPDFAcpdfty.YourAsyncTask task;

    public SelectPDFAcpdfty$YourAsyncTask$2(SelectPDFAcpdfty.YourAsyncTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, "This file is protected not a edited", Toast.LENGTH_SHORT).show();
    }
}
