/*
 * Shows the splash layout full screen with no title bar and logs stack frames 1 to 6 on creation.
 */
package com.cymelia.pdfeditor.allpdf;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.cymelia.pdfeditor.R;

public class Exitclass extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        // Feature 1 (no title) and flag 1024 (full screen) are set before super.onCreate and
        // setContentView, because window features cannot be requested once content is added.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        super.onCreate(bundle);
        setContentView(R.layout.acty_splash);

        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

        // Needs at least seven stack frames, or the indexing throws.
        for (int i = 1; i < 7; i++) {
            Log.d(">>>>>_..thread..", i + " : " + stackTraceElements[i].toString());
        }
    }
}
