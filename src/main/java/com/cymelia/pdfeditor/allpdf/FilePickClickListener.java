/*
 * Closes the drawer and opens a file picker filtered to PDF files, with the choice coming back
 * through onActivityResult under request code 1024.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Intent;
import android.view.View;

import com.cymelia.pdfeditor.allpdf.folderpierpdf.NormalFilePickActivity;

class FilePickClickListener implements View.OnClickListener {
    private final MainAct act;
    FilePickClickListener(MainAct act) { this.act = act; }

    @Override public void onClick(View v) {
        MainAct.drawerLayout.closeDrawers();
        Intent intent = new Intent(act, NormalFilePickActivity.class);
        // At most 9 files may be picked, folders are listed, and the suffix array limits the
        // picker to "pdf".
        intent.putExtra("MaxNumber", 9);
        intent.putExtra("isNeedFolderList", true);
        String[] parts = {"pdf"};
        intent.putExtra("Suffix", parts);
        act.startActivityForResult(intent, 1024);
    }
}
