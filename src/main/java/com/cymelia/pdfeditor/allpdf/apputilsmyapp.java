/*
 * Writes a debug log message under one fixed tag for shared use.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;

public abstract class apputilsmyapp {

    public static void logDebug(String message) {
        Log.d(">>>>>>>>>_", message);
    }
}
