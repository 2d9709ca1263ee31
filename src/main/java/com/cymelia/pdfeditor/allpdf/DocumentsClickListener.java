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
        Bundle bundle = new Bundle();
        FragmentTransaction transaction = MainAct.fragmentManager.beginTransaction();
        Document_frpdft fragment = new Document_frpdft();
        // BackPressCallback looks this fragment up by the "Document_fragment" tag, and the same
        // string is used as the back-stack name.
        transaction.replace(R.id.replace_fragment, fragment, "Document_fragment");
        transaction.addToBackStack("Document_fragment");
        transaction.commit();
        // Selecting Documents keeps bottom navigation in step with the fragment just shown.
        act.bottomNavigation.setSelectedItemId(R.id.Documents);
    }
}
