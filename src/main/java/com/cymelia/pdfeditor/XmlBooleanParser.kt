/*
 * Wraps a call to Fl.a as a no-argument function so it can run later with a fixed XmlPullParser,
 * Fl and two BooleanRef values, and invoke returns whatever Fl.a returns.
 */
package com.cymelia.pdfeditor

import com.inmobi.media.Fl

import kotlin.jvm.internal.Ref

import org.xmlpull.v1.XmlPullParser

class XmlBooleanParser private constructor(
    private val parser: XmlPullParser,
    private val flagFirst: Ref.BooleanRef,
    private val source: Fl,
    private val flagSecond: Ref.BooleanRef,
    private val mode: Int
) : () -> Any? {

    /**
     * The order of the constructor's parameters picks the mode: this order gives mode 0, whose
     * call passes the first flag before the Fl.
     */
    constructor(
        parser: XmlPullParser,
        flagFirst: Ref.BooleanRef,
        source: Fl,
        flagSecond: Ref.BooleanRef
    ) : this(parser, flagFirst, source, flagSecond, 0)

    /**
     * Taking the Fl before the flags gives mode 1, whose call passes the Fl before both flags.
     */
    constructor(
        parser: XmlPullParser,
        source: Fl,
        flagFirst: Ref.BooleanRef,
        flagSecond: Ref.BooleanRef
    ) : this(parser, flagFirst, source, flagSecond, 1)

    override fun invoke(): Any? {
        return when(mode){
            0 -> {
                Fl.a(parser, flagFirst, source, flagSecond)
            }
            else -> {
                Fl.a(parser, source, flagFirst, flagSecond)
            }
        }
    }

}
