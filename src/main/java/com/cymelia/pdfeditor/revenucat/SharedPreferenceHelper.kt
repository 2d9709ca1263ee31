/*
 * Keeps one app-wide helper that opens the private "PurchaseSharedPrefs" file only when
 * preferences is first used.
 */
package com.cymelia.pdfeditor.revenucat

import android.content.Context

class SharedPreferenceHelper(val context: Context) {

    val preferences by lazy {
        context.getSharedPreferences("PurchaseSharedPrefs", Context.MODE_PRIVATE)
    }

    companion object {
        @Volatile
        var INSTANCE: SharedPreferenceHelper? = null

        fun getInstance(context: Context): SharedPreferenceHelper {
            return INSTANCE ?: synchronized(this) {
                // The second check under the lock stops two racing threads from building two
                // helpers.
                val instance = INSTANCE ?: SharedPreferenceHelper(context.applicationContext)
                INSTANCE = instance
                instance
            }
        }
    }
}
