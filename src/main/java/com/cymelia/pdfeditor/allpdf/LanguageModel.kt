package com.cymelia.pdfeditor.allpdf

// One row of the language list: English name, native name, language code and flag drawable.
class LanguageModel(
    @JvmField val name: String,
    @JvmField val nativeName: String,
    @JvmField val code: String,
    @JvmField val flagRes: Int
)
