/*
 * Holds a currentDialog slot in the companion, shared by all instances, and a showProDialog entry
 * point that returns at once without showing anything.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionController

class ProReaderDialog {
    private lateinit var subscriptionController: SubscriptionController

    companion object {
        var currentDialog: Dialog? = null
    }

    @SuppressLint("MissingInflatedId")
    fun showProDialog(context: Context) {
        return
    }
}
