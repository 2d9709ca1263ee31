/*
 * Defers one of two Fl.a overloads behind a no-argument invoke. The arguments are kept in loosely
 * typed fields that invoke casts back, and each public constructor fixes the mode that picks the
 * overload.
 */
package com.cymelia.pdfeditor

import com.inmobi.media.Fl

import java.io.Serializable

import kotlin.jvm.internal.Ref

import org.xmlpull.v1.XmlPullParser

class XmlListParser private constructor(
    private val parser: XmlPullParser,
    private val source: Fl,
    private val list: ArrayList<*>,
    private val ref: Serializable,
    private val list1: Serializable,
    private val mode: Int
) : () -> Any? {

    /**
     * Mode 0 keeps the ObjectRef in ref and the second list in list1, and Fl.a receives them after
     * list.
     */
    constructor(
        parser: XmlPullParser,
        source: Fl,
        list: ArrayList<*>,
        ref: Ref.ObjectRef<*>,
        list1: ArrayList<*>
    ) : this(parser, source, list, ref, list1, 0)

    /**
     * The flags are stored crosswise, flagSecond in ref and flagFirst in list1; invoke passes
     * list1 and then ref, so Fl.a receives flagFirst, flagSecond and list in this constructor's
     * order.
     */
    constructor(
        parser: XmlPullParser,
        source: Fl,
        flagFirst: Ref.BooleanRef,
        flagSecond: Ref.BooleanRef,
        list: ArrayList<*>
    ) : this(parser, source, list, flagSecond, flagFirst, 1)

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                Fl.a(
                    parser, source,
                    list as ArrayList<Any?>,
                    ref as Ref.ObjectRef<String?>,
                    list1 as ArrayList<Any?>
                )
            }
            else -> {
                Fl.a(
                    parser, source,
                    list1 as Ref.BooleanRef,
                    ref as Ref.BooleanRef,
                    list
                )
            }
        }
    }

}
