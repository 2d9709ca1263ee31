/*
 * Shows the toast saying the chosen file is already protected, on the task's activity.
 * YourAsyncTask posts it with runOnUiThread when protect mode cannot open the PDF.
 */
package com.cymelia.pdfeditor.allpdf;

import android.widget.Toast;

class SelectPDFAcpdfty$YourAsyncTask$1 implements Runnable{
    private final SelectPDFAcpdfty.YourAsyncTask task;

    public SelectPDFAcpdfty$YourAsyncTask$1(SelectPDFAcpdfty.YourAsyncTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, "This file is already protected", Toast.LENGTH_SHORT).show();
    }
}
