package com.cymelia.pdfeditor

import com.cymelia.pdfeditor.allpdf.LanguageActivity
import com.cymelia.pdfeditor.allpdf.LanguageModel

// Language row callback: kind 11 stores the tapped language's code as the activity's choice.
class LanguageSelectListener(@JvmField val activity: LanguageActivity, @JvmField val kind: Int) :
    (LanguageModel) -> Unit {
    override fun invoke(model: LanguageModel) {
        activity.selectedLanguage = model.code
    }
}
