/*
 * Wraps a context without changing any behavior; BillingActivity attaches its English-configured
 * context through it.
 */
package com.cymelia.pdfeditor.revenucat

import android.content.Context
import android.content.ContextWrapper

class LocaleContextWrapper(base: Context) : ContextWrapper(base)
