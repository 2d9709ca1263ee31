package com.cymelia.pdfeditor.allpdf;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.Document_frpdft;

class DocumentsClickListener implements View.OnClickListener {
    private final MainAct act;
    DocumentsClickListener(MainAct act) { this.act = act; }

    @Override public void onClick(View v) {
        MainAct.drawerLayout.closeDrawers();
        // Selecting Documents keeps bottom navigation in step; its own Documents page is replaced
        // by the one below, which opens on the starred page.
        act.bottomNavigation.setSelectedItemId(R.id.Documents);
        Bundle bundle = new Bundle();
        bundle.putBoolean(Document_frpdft.OPEN_STARRED, true);
        FragmentTransaction transaction = MainAct.fragmentManager.beginTransaction();
        Document_frpdft fragment = new Document_frpdft();
        fragment.setArguments(bundle);
        // BackPressCallback looks this fragment up by the "Document_fragment" tag, and the same
        // string is used as the back-stack name.
        transaction.replace(R.id.replace_fragment, fragment, "Document_fragment");
        transaction.addToBackStack("Document_fragment");
        transaction.commit();
    }
}
