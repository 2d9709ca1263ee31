/*
 * Implements the semantics actions of a Compose text field as one function object, and every
 * branch returns a Boolean saying whether the action was handled. All branches work on the state
 * in textFieldNode.OooOo0. Replacing text goes through
 * CoreTextFieldSemanticsModifierNode.o000000o, while inserting text builds a new TextFieldValue
 * and hands it to OooOo0.OooOo0O.invoke. It is built from the input session's edit commands when a
 * session exists, or by splicing the text in directly when none does.
 */
package com.cymelia.pdfeditor

import android.view.autofill.AutofillValue

import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.autofill.AndroidFillableData
import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRangeKt
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession

/**
 * Semantics actions of a text field node. [mode] selects the action: 0 fills autofilled text,
 * 1 reports the text layout result, 2 replaces the text and any other value inserts text
 * at the current selection.
 */
class TextFieldSemanticsAction(
    private val textFieldNode: CoreTextFieldSemanticsModifierNode,
    private val mode: Int,
) : (Any?) -> Any? {

    /**
     * The receiver is not stored; this constructor fixes mode 3, which falls into the else branch
     * that inserts text at the selection.
     */
    constructor(textFieldNode: CoreTextFieldSemanticsModifierNode, receiver: SemanticsPropertyReceiver) : this(textFieldNode, 3)

    /**
     * A failed cast in any branch throws instead of returning false.
     */
    override fun invoke(argument: Any?): Any {
        return when (mode) {
            0 -> {
                val fillableData = argument as FillableData
                (textFieldNode.OooOo0.OooOo00 as SnapshotMutableStateImpl<Any?>).value = true
                (textFieldNode.OooOo0.OooOOoo as SnapshotMutableStateImpl<Any?>).value = true
                // Only an AndroidFillableData passes this cast; any other FillableData throws.
                val autofillValue: AutofillValue = (fillableData as AndroidFillableData).OooO00o
                // A non-text autofill value gives null here, and the !! below then throws a
                // NullPointerException.
                val autofillText = if (autofillValue.isText) autofillValue.textValue else null
                // The autofilled text is passed on together with OooOo0O, the same flag the insert
                // branch checks before editing.
                CoreTextFieldSemanticsModifierNode.o000000o(
                    textFieldNode.OooOo0,
                    autofillText!! as String,
                    textFieldNode.OooOo0O
                )
                true
            }
            1 -> {
                // The caller's list is filled in place, and nothing is added when OooO0Oo() has no
                // result.
                val textLayoutResults = argument as MutableList<Any?>
                // OooO0Oo() is called twice, once to test for null and once to read the proxy
                // whose OooO00o is added.
                if (textFieldNode.OooOo0.OooO0Oo() != null) {
                    val proxy: TextLayoutResultProxy = textFieldNode.OooOo0.OooO0Oo()!!
                    textLayoutResults.add(proxy.OooO00o)
                    true
                } else {
                    false
                }
            }
            2 -> {
                val annotatedString = argument as AnnotatedString
                // The AnnotatedString's OooOOo member is passed as the new text, the same member
                // whose length sets the caret in the else branch.
                CoreTextFieldSemanticsModifierNode.o000000o(
                    textFieldNode.OooOo0,
                    annotatedString.OooOOo,
                    textFieldNode.OooOo0O
                )
                true

            }
            else -> {
                val text = argument as AnnotatedString
                // When OooOo0O is false, nothing is inserted and the action reports false.
                if (textFieldNode.OooOo0O) {
                    val inputSession: TextInputSession? = textFieldNode.OooOo0.OooO0o0
                    if (inputSession != null) {
                        // FinishComposingTextCommand runs first so that pending composing text is
                        // committed, then CommitTextCommand with cursor position 1 puts the caret
                        // just after the inserted text.
                        val commands =
                            listOf(FinishComposingTextCommand(), CommitTextCommand(text, 1))
                        val newValue =
                            textFieldNode.OooOo0.OooO0Oo.OooO00o(commands)
                        // Only an input session that is still the active one is updated
                        if (inputSession.OooO00o.OooO0O0.get() == inputSession) {
                            inputSession.OooO0O0.OooO0Oo(null, newValue)
                        }
                        // The new value is reported to OooOo0O whether or not the session was
                        // still the active one.
                        textFieldNode.OooOo0.OooOo0O.invoke(newValue)
                    } else {
                        // The selection is packed into a long: start in the high bits, end in the low bits
                        val currentText = textFieldNode.OooOo00.OooO00o.OooOOo
                        val currentSelection = textFieldNode.OooOo00.OooO0O0
                        // For text "abcdef" with selection start 2 and end 5, the characters "cde"
                        // are replaced, so inserting "XY" gives "abXYf".
                        val newUntransformedText =
                            currentText.replaceRange(
                                (currentSelection shr 32).toInt(),
                                (currentSelection and 0xffffffffL).toInt(),
                                text
                            )
                                .toString()

                        // The caret goes right after the inserted text: start 2 plus length 2
                        // gives 4 in the example above, as a collapsed range with start equal to
                        // end.
                        val selectionStart =
                            (textFieldNode.OooOo00.OooO0O0 shr 32).toInt() + text.OooOOo.length
                        val newSelection = TextRangeKt.OooO00o(selectionStart, selectionStart)


                        textFieldNode.OooOo0.OooOo0O.invoke(
                            TextFieldValue(newUntransformedText, newSelection, 4)
                        )
                    }
                    true
                } else {
                    false
                }
            }
        }
    }

}
