/*
 * Keeps a persisted once-only flag per key in a private preferences file, shared app-wide through
 * a lazily created singleton. tryMarkReported returns true the first time a key is seen and false
 * after that.
 */
package com.cymelia.pdfeditor.allpdf

import android.content.Context
import android.content.SharedPreferences
import com.cymelia.pdfeditor.CommonHelpers

class PermissionPreferences(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(
            "permission_event_preferences",
            Context.MODE_PRIVATE,
        )

    fun tryMarkReported(logTag: String, suffix: String): Boolean {
        val key = CommonHelpers.concat(logTag, suffix)
        if (preferences.getBoolean(key, false)) return false
        preferences.edit().putBoolean(key, true).apply()
        return true
    }

    companion object {
        @Volatile
        private var INSTANCE: PermissionPreferences? = null

        /**
         * Double-checked locking: the volatile field lets later calls skip the lock.
         */
        fun getInstance(context: Context): PermissionPreferences =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: PermissionPreferences(context).also { INSTANCE = it }
            }
    }
}
