package com.cymelia.pdfeditor.allpdf.folderpierpdf;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the file picker screens: once the screen is created, loadData fills it.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static final boolean IS_KITKAT_OR_ABOVE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    public abstract void loadData();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadData();
    }
}
