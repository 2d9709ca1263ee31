package com.cymelia.pdfeditor.allpdf;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

class WindowInsetsListener implements OnApplyWindowInsetsListener {
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Interpret the insets situation
        Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        // Give padding to the view, to not allow it to be overlapped on navigation and gesture bars
        v.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);


        // Return the original insets as we did not consume any of them
        return insets;
    }
}
