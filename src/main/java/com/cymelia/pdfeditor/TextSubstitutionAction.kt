/*
 * Acts on a TextStringSimpleNode in one of three ways chosen by index, and each returns a Boolean.
 * Index 0 builds a TextLayoutResult from the node's current ParagraphLayoutCache, appends it to
 * the given list and returns false when that cache lacks a needed value. Index 1 installs
 * substituted text by updating or creating the node's TextSubstitutionValue and its own layout
 * cache, then makes three follow-up calls on the node. Any other index stores a Boolean on an
 * existing substitution and makes the same calls, or returns false when no substitution exists.
 */
package com.cymelia.pdfeditor

import androidx.compose.foundation.text.modifiers.ParagraphLayoutCache
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.DrawModifierNodeKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints

class TextSubstitutionAction(
    private val node: TextStringSimpleNode,
    private val index: Int
) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                val list = p1 as MutableList<Any?>
                val paragraphLayoutCache = node.o000OOo()
                // The layout uses a style built from node.OooOOo and Color.OooOOO0, not the
                // cache's own style.
                val textStyle = TextStyle.OooO0o0(
                    node.OooOOo,
                    Color.OooOOO0,
                    0L, null, null, 0L, 0, 0L, 16777214
                )
                val layoutDirection = paragraphLayoutCache.OooOOOO
                // A missing input at any step of this chain yields null, so the method returns
                // false and leaves the list untouched.
                val obj: TextLayoutResult? = if (layoutDirection == null) {
                    null
                } else {
                    val density = paragraphLayoutCache.OooO
                    if (density == null) {
                        null
                    } else {
                        val text = paragraphLayoutCache.OooO00o
                        val annotatedString = AnnotatedString(text)
                        if (paragraphLayoutCache.OooOO0 == null || paragraphLayoutCache.OooOOO == null) {
                            null
                        } else {
                            // The cached constraints are masked once here, and the same value
                            // feeds both the layout input and the MultiParagraph so the two agree.
                            val constraints = paragraphLayoutCache.OooOOOo and 0x1fffffffcL.inv()
                            val maxLines = paragraphLayoutCache.OooO0o
                            val softWrap = paragraphLayoutCache.OooO0o0
                            val v = paragraphLayoutCache.OooO0Oo
                            val fontFamilyResolver = paragraphLayoutCache.OooO0OO
                            // No placeholders are passed, so inline content takes no part in this
                            // layout.
                            val emptyList = emptyList<AnnotatedString.Range<Placeholder>>()
                            val textLayoutInput = TextLayoutInput(
                                annotatedString, textStyle, emptyList,
                                maxLines, softWrap, v, density,
                                layoutDirection, fontFamilyResolver, constraints
                            )
                            val multiParagraphIntrinsics2 = MultiParagraphIntrinsics(
                                annotatedString, textStyle, emptyList, density, fontFamilyResolver
                            )
                            // The paragraph is measured from fresh intrinsics built with
                            // textStyle, not from a paragraph held in the cache.
                            val multiParagraph = MultiParagraph(
                                multiParagraphIntrinsics2, constraints,
                                paragraphLayoutCache.OooO0o, paragraphLayoutCache.OooO0Oo
                            )
                            val textLayoutResult = TextLayoutResult(
                                textLayoutInput, multiParagraph,
                                paragraphLayoutCache.OooOO0o
                            )
                            // The result goes to the caller through the list; the return value
                            // only says whether a layout was produced.
                            list.add(textLayoutResult)
                            textLayoutResult
                        }
                    }
                }
                return obj != null
            }

            1 -> {
                val text = (p1 as AnnotatedString).OooOOo
                val textSubstitution: TextStringSimpleNode.TextSubstitutionValue? =
                    node.OooOoOO
                if (textSubstitution != null) {
                    // Setting the same text again skips the cache reset, but the follow-up calls
                    // at the end still run.
                    if (text != textSubstitution.OooO0O0) {
                        textSubstitution.OooO0O0 = text
                        val paragraphLayoutCache2 = textSubstitution.OooO0Oo
                        if (paragraphLayoutCache2 != null) {
                            val textStyle2 = node.OooOOo
                            val fontFamilyResolverImpl = node.OooOOoo
                            val i = node.OooOo00
                            val softWrap2 = node.OooOo0
                            val maxLines2 = node.OooOo0O
                            val minLines2 = node.OooOo0o
                            // The existing cache is reconfigured in place with the node's current
                            // parameters instead of being replaced.
                            paragraphLayoutCache2.OooO00o = text
                            paragraphLayoutCache2.OooO0O0 = textStyle2
                            paragraphLayoutCache2.OooO0OO = fontFamilyResolverImpl
                            paragraphLayoutCache2.OooO0Oo = i
                            paragraphLayoutCache2.OooO0o0 = softWrap2
                            paragraphLayoutCache2.OooO0o = maxLines2
                            paragraphLayoutCache2.OooO0oO = minLines2
                            // The old value is shifted left by two and its low bits set to 2, for
                            // example 1 becomes 4 and then 6.
                            paragraphLayoutCache2.OooOOoo =
                                (paragraphLayoutCache2.OooOOoo shl 2) or 2L
                            // Fields derived from the old text are reset to null, -1, zero
                            // constraints, 0 and false, so none of those values carry over to the
                            // new text.
                            paragraphLayoutCache2.OooOO0 = null
                            paragraphLayoutCache2.OooOOO = null
                            paragraphLayoutCache2.OooOOOO = null
                            paragraphLayoutCache2.OooOOo0 = -1
                            paragraphLayoutCache2.OooOOo = -1
                            paragraphLayoutCache2.OooOOOo = Constraints.Companion.OooO0OO(0, 0)
                            paragraphLayoutCache2.OooOO0o = 0L
                            paragraphLayoutCache2.OooOO0O = false
                        }
                    }
                } else {
                    // On the first substitution, the node's current text is kept as the original
                    // beside the new text.
                    val originalText = node.OooOOo0
                    val restitution = TextStringSimpleNode.TextSubstitutionValue(
                        originalText,
                        text
                    )
                    val paragraphLayoutCache3 = ParagraphLayoutCache(
                        text,
                        node.OooOOo,
                        node.OooOOoo,
                        node.OooOo00,
                        node.OooOo0,
                        node.OooOo0O,
                        node.OooOo0o
                    )
                    // The new cache receives the OooO value of the node's current cache before it
                    // is stored on the substitution.
                    paragraphLayoutCache3.OooO0OO(node.o000OOo().OooO)
                    restitution.OooO0Oo = paragraphLayoutCache3
                    node.OooOoOO = restitution
                }
                // Both branches above reach these calls, so index 1 returns true whether the text
                // changed, matched already or was newly installed.
                DelegatableNodeKt.OooO0o(node).OooOooo()
                DelegatableNodeKt.OooO0o(node).OooOooO()
                DrawModifierNodeKt.OooO00o(node)
                return true
            }

            else -> {
                // The argument must be a Boolean here, or the cast throws.
                val booleanValue = p1 as Boolean
                val textSubstitution2: TextStringSimpleNode.TextSubstitutionValue? =
                    node.OooOoOO
                return if (textSubstitution2 != null) {
                    textSubstitution2.OooO0OO = booleanValue
                    DelegatableNodeKt.OooO0o(node).OooOooo()
                    DelegatableNodeKt.OooO0o(node).OooOooO()
                    DrawModifierNodeKt.OooO00o(node)
                    true
                } else {
                    // With no active substitution, nothing is stored and no follow-up calls run.
                    false
                }
            }
        }
    }
}
