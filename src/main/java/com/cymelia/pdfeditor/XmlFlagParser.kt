/*
 * Defers a call on Fl made with one parser, Fl and BooleanRef: mode 0 runs Fl.b, any other mode
 * runs Fl.a, and invoke returns that call's result.
 */
package com.cymelia.pdfeditor

import com.inmobi.media.Fl

import kotlin.jvm.internal.Ref

import org.xmlpull.v1.XmlPullParser

class XmlFlagParser(
    private val parser: XmlPullParser,
    private val source: Fl,
    private val flag: Ref.BooleanRef,
    private val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when(mode){
            0 -> {
                Fl.b(parser, source, flag)
            }
            else -> {
                Fl.a(parser, source, flag)
            }
        }
    }


}
