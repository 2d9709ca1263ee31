/*
 * Gives subclasses a windowFocused flag that follows onWindowFocusChanged. The flag is held in an
 * AtomicBoolean, so its latest value can be read from any thread.
 */
package com.cymelia.pdfeditor.allpdf

import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.atomic.AtomicBoolean

open class BaseActivity : AppCompatActivity() {
	@JvmField
	val windowFocused: AtomicBoolean =
		AtomicBoolean(false)
	
	override fun onWindowFocusChanged(hasFocus: Boolean) {
		super.onWindowFocusChanged(hasFocus)
		windowFocused.set(hasFocus)
	}
}
