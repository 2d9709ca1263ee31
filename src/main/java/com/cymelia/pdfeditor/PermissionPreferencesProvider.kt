package com.cymelia.pdfeditor

import com.cymelia.pdfeditor.allpdf.PDFToolsAcpdfity_Fragment
import com.cymelia.pdfeditor.allpdf.PermissionActivity
import com.cymelia.pdfeditor.allpdf.PermissionPreferences
import com.cymelia.pdfeditor.revenucat.SharedPreferenceHelper

/**
 * Function object whose behaviour is selected by [caseIndex]; each case acts on [target].
 */
class PermissionPreferencesProvider(val target: Any?, val caseIndex: Int) :
    (() -> Any?) {
    /**
     * Picks one case by caseIndex. A target of the wrong type throws ClassCastException, and any
     * index not listed gives null.
     */
    override fun invoke(): Any? = when (caseIndex) {
        20 -> {
            val activity = (target as PDFToolsAcpdfity_Fragment).requireActivity()
            SharedPreferenceHelper.getInstance(activity)
        }
        22 -> PermissionPreferences.getInstance(target as PermissionActivity)
        else -> null
    }
}
