package com.cymelia.pdfeditor.allpdf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

class MainAct$9 implements View.OnClickListener {
    public final  MainAct activity;

    public MainAct$9(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public final  void onClick(View view) {
        MainAct.drawerLayout.closeDrawers();
        Intent intent = new Intent((Context) this.activity, ViewImagesAct.class);
        // The viewer gets the AllPdf folder under the public Pictures directory via the "Allimages" extra.
        intent.putExtra("Allimages", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/AllPdf/");
        this.activity.startActivity(intent);
    }
}
