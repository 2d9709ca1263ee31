/*
 * Opens the app-private SharedPreferences file pdf_new_file_watch, always through the application
 * context.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls

import android.content.Context
import android.content.SharedPreferences

object PdfWatchPrefs {
    private const val NAME = "pdf_new_file_watch"

    fun get(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
}
