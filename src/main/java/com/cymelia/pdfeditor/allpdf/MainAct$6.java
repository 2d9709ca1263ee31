/*
 * Click listener with an empty onClick, so clicks on its view do nothing.
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.View;

class MainAct$6 implements View.OnClickListener {
    public MainAct$6()
    {
    }

    @Override
    public final  void onClick(View view) {
    }
}
