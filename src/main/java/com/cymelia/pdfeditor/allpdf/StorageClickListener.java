/*
 * Closes the drawer and opens the storage list screen through a plain intent carrying no extras.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class StorageClickListener implements View.OnClickListener {
    private final MainAct act;
    StorageClickListener(MainAct act) { this.act = act; }

    @Override public void onClick(View v) {
        MainAct.drawerLayout.closeDrawers();
        Bundle bundle = new Bundle();
        Intent intent = new Intent(act, StorageListAct.class);
        act.startActivity(intent);
    }
}
