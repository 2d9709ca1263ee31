/*
 * Single-argument callback with two modes picked by constructor. Kind 0 draws the image held in an
 * ObjectRef into a LayoutNodeDrawScope after a translation by a rectangle's coordinates, and
 * undoes it in finally. Kind 1 takes one ParagraphInfo per call and appends that paragraph's part
 * of a selection to a shared FloatArray, shifting values by a running offset. An IntRef and a
 * FloatRef carry the write index and that offset from call to call, so results only line up when
 * paragraphs are passed in order.
 */
package com.cymelia.pdfeditor

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextRangeKt

import java.io.Serializable

import kotlin.jvm.internal.Ref

class HighlightDrawAction : (Any?) -> Unit {

    val kind: Int
    /**
     * Kind 0 passes this to the draw call; kind 1 reads it as a packed TextRange holding the
     * selection.
     */
    val position: Long
    /**
     * The meaning of data, ref and aux depends on kind; the constructors show which type each
     * holds.
     */
    val data: Any
    val ref: Serializable
    val aux: Any

    constructor(rect: Rect, ref: Ref.ObjectRef<*>, position: Long, filter: BlendModeColorFilter) {
        kind = 0
        data = rect
        this.ref = ref
        this.position = position
        aux = filter
    }

    /**
     * ref is the next write index into quad and lastBottom the running offset; invoke mutates both
     * and they persist across calls.
     */
    constructor(position: Long, quad: FloatArray, ref: Ref.IntRef, lastBottom: Ref.FloatRef) {
        kind = 1
        this.position = position
        data = quad
        this.ref = ref
        aux = lastBottom
    }

    override fun invoke(p1: Any?) {
        val node = p1
        val localRef = ref
        val localData = data
        val localAux = aux
        when (kind) {
            0 -> {
                val rect = localData as Rect
                val ref = localRef as Ref.ObjectRef<*>
                val position = this.position
                val filter = localAux as ColorFilter
                node as LayoutNodeDrawScope
                node.OooO0O0()
                val left = rect.OooO00o
                val top = rect.OooO0O0
                // Translate by the rect's two coordinates before drawing; the finally reverses
                // exactly these amounts even if drawing throws.
                node.OooOOo0.OooOOo.OooO00o.OooO0Oo(left, top)
                try {
                    // ref.element must hold an ImageBitmap by draw time, or this cast fails.
                    DrawScope.OooOOO0(
                        node,
                        ref.element as ImageBitmap,
                        position,
                        0L,
                        0f,
                        filter,
                        0,
                        890,
                    )
                } finally {
                    node.OooOOo0.OooOOo.OooO00o.OooO0Oo(-left, -top)
                }
            }

            else -> {
                val quad = localData as FloatArray
                val ref = localRef as Ref.IntRef
                val lastBottom = localAux as Ref.FloatRef
                node as ParagraphInfo
                val startOffset = node.OooO0O0
                val paragraph = node.OooO00o
                val endOffset = node.OooO0OO
                val selectionStart = position
                // Clips the selection to this paragraph with the larger start and smaller end: a
                // paragraph spanning 10..30 with selection 5..20 gives 10..20.
                val sliceStart = if (startOffset > TextRange.OooO0o(selectionStart)) {
                    node.OooO0O0
                } else {
                    TextRange.OooO0o(selectionStart)
                }
                val sliceEnd = if (endOffset < TextRange.OooO0o0(selectionStart)) {
                    endOffset
                } else {
                    TextRange.OooO0o0(selectionStart)
                }
                // Both bounds are mapped through node before they form the clipped range.
                val clipped = TextRangeKt.OooO00o(
                    node.OooO0Oo(sliceStart),
                    node.OooO0Oo(sliceEnd),
                )
                paragraph.OooO0Oo.OooO00o(
                    quad,
                    TextRange.OooO0o(clipped),
                    TextRange.OooO0o0(clipped),
                    ref.element,
                )
                // Each unit of TextRange.OooO0Oo(clipped) accounts for four floats: with the index
                // at 8 and a value of 3, floats 8..19 are adjusted and the index becomes 20.
                val quadStart = ref.element
                val quadEnd = quadStart + TextRange.OooO0Oo(clipped) * 4
                var i = quadStart
                while (i < quadEnd) {
                    // Only the second and fourth float of each group are shifted by the earlier
                    // paragraphs' offset.
                    quad[i + 1] += lastBottom.element
                    quad[i + 3] += lastBottom.element
                    i += 4
                }
                ref.element = quadEnd
                // Advances the running offset, so the next paragraph's values are placed after
                // this one.
                lastBottom.element += paragraph.OooO0O0()
            }
        }
    }
}
