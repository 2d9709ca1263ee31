/*
 * Runnable whose behaviour is fixed by kind: 0 asks the activity to rebuild its options menu, and
 * any other value runs the activity's default back handling through a synthetic accessor,
 * swallowing two framework failures matched by exact message text.
 */
package com.cymelia.pdfeditor

import androidx.activity.ComponentActivity

class ActivityTask(
    val activity: ComponentActivity,
    val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 0) {
            activity.invalidateMenu()
        } else {
            // Default back handling; only these two known framework failures are ignored
            try {
                ComponentActivity.`access$onBackPressed$s1027565324`(activity)
            } catch (e: IllegalStateException) {
                if (e.message != "Can not perform this action after onSaveInstanceState") {
                    // Any other message, or any other exception type, still reaches the caller.
                    throw e
                }
            } catch (e: NullPointerException) {
                if (e.message !=
                    "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"
                ) {
                    throw e
                }
            }
        }
    }
}
