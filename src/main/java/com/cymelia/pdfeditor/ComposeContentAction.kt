/*
 * Two-argument function object that picks one of ten bodies by kind. Each body casts firstValue
 * and secondValue to the types it expects, so a wrong pairing of kind and stored values fails with
 * ClassCastException at the first cast. Most bodies are composable content: arg1 is the Composer
 * and arg2 an Int that is cast but not passed on, and a fixed value from RecomposeScopeImplKt goes
 * in its place. Kind 1 dispatches on arg2's runtime type, kind 7 returns a measure result and kind
 * 8 advances a shared float offset; every other kind returns Unit.
 */
package com.cymelia.pdfeditor

import androidx.compose.foundation.CanvasKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.pager.`PagerScrollScopeKt$LazyLayoutScrollScope$1`
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.selection.SimpleLayoutKt
import androidx.compose.material3.BasicAlertDialogOverrideScope
import androidx.compose.material3.DefaultBasicAlertDialogOverride
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride
import androidx.compose.material3.SingleRowTopAppBarOverrideScope
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImplKt
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserverHolder
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.RememberEventDispatcher
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class ComposeContentAction : (Any?, Any?) -> Any? {

    /**
     * Selects the branch in invoke and never changes afterwards.
     */
    val kind: Int
    /**
     * Stored untyped; the meaning of both values depends entirely on kind.
     */
    val firstValue: Any?
    val secondValue: Any?

    // The third argument is not used; the fourth selects the action
    constructor(valueA: Any?, valueB: Any?, flags: Int, kind: Int) {
        this.kind = kind
        firstValue = valueA
        secondValue = valueB
    }

    /**
     * Fills the same fields as the four-argument constructor, with kind given first.
     */
    constructor(kind: Int, valueA: Any?, valueB: Any?) {
        this.kind = kind
        firstValue = valueA
        secondValue = valueB
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                val content = secondValue as Function1<Density, Unit>
                // These casts only check types; the caller's Int in arg2 is dropped.
                arg1 as androidx.compose.runtime.Composer
                arg2 as Int
                // Delegates with the stored Modifier and the Density lambda.
                CanvasKt.OooO00o(firstValue as Modifier, content, arg1, RecomposeScopeImplKt.OooO00o(1))
                return Unit
            }

            1 -> {
                // Here arg1 is an Int handed unchanged to ComposerImplKt with the slot writer.
                val applier = firstValue as RememberManager
                val slots = secondValue as SlotWriter
                val controller = arg1 as Int
                // Checks run in order: a ReusableRememberObserverHolder matches its own branch and
                // nothing is done, and a value of none of these types has no effect.
                when (arg2) {
                    is ComposeNodeLifecycleCallback ->
                        (applier as RememberEventDispatcher).OooO0o.OooO0O0(arg2)

                    is ReusableRememberObserverHolder -> Unit
                    is RememberObserverHolder -> {
                        // Holders and recompose scopes both go through this call before their own
                        // follow-up call.
                        ComposerImplKt.OooO0OO(slots, controller, arg2)
                        (applier as RememberEventDispatcher).OooO0o0(arg2)
                    }

                    is RecomposeScopeImpl -> {
                        ComposerImplKt.OooO0OO(slots, controller, arg2)
                        arg2.OooO0Oo()
                    }
                }
                return Unit
            }

            2 -> {
                // Kinds 2, 3, 4 and 6 share one shape: the stored receiver is called with the
                // stored scope or colors object and the Composer.
                val content = secondValue as ContextMenuColors
                arg1 as androidx.compose.runtime.Composer
                arg2 as Int
                (firstValue as ContextMenuScope)
                    .OooO00o(content, arg1, RecomposeScopeImplKt.OooO00o(1))
                return Unit
            }

            3 -> {
                val content = secondValue as BasicAlertDialogOverrideScope
                arg1 as androidx.compose.runtime.Composer
                arg2 as Int
                (firstValue as DefaultBasicAlertDialogOverride)
                    .OooO00o(content, arg1, RecomposeScopeImplKt.OooO00o(1))
                return Unit
            }

            4 -> {
                val content = secondValue as SingleRowTopAppBarOverrideScope
                arg1 as androidx.compose.runtime.Composer
                arg2 as Int
                (firstValue as DefaultSingleRowTopAppBarOverride)
                    .OooO00o(content, arg1, RecomposeScopeImplKt.OooO00o(1))
                return Unit
            }

            5 -> {
                // Both the session and its data come from the stored values; the call is static.
                val session = firstValue as TextContextMenuSession
                val data = secondValue as TextContextMenuData
                arg1 as androidx.compose.runtime.Composer
                arg2 as Int
                DefaultTextContextMenuDropdownProvider_androidKt.OooO00o(
                    session,
                    data,
                    arg1,
                    RecomposeScopeImplKt.OooO00o(1),
                )
                return Unit
            }

            6 -> {
                val content = secondValue as TwoRowsTopAppBarOverrideScope
                arg1 as androidx.compose.runtime.Composer
                arg2 as Int
                (firstValue as DefaultTwoRowsTopAppBarOverride)
                    .OooO00o(content, arg1, RecomposeScopeImplKt.OooO00o(1))
                return Unit
            }

            7 -> {
                val factory = firstValue as LazyLayoutItemContentFactory
                val measurePolicy = secondValue as LazyLayoutMeasurePolicy
                arg1 as SubcomposeMeasureScope
                arg2 as Constraints
                // Builds a measure scope from the stored item factory and the subcompose scope and
                // returns the policy's result; the Constraints go in as their inner field.
                return measurePolicy.OooO00o(
                    LazyLayoutMeasureScopeImpl(factory, arg1),
                    arg2.OooO00o,
                )
            }

            8 -> {
                val offsetRef = firstValue as Ref.FloatRef
                val scope = secondValue as `PagerScrollScopeKt$LazyLayoutScrollScope$1`
                arg1 as Float
                arg2 as Float
                val localDensity: Density = PagerStateKt.OooO00o
                // Only the change since the previous call is offered: with offsetRef at 10 and
                // arg1 at 25, 15 is offered, and if 12 is consumed offsetRef becomes 22, so the
                // unconsumed 3 is offered again next time. arg2 is not used.
                val consumed = scope.OooO00o.OooO00o(arg1 - offsetRef.element)
                offsetRef.element += consumed
                return Unit
            }

            else -> {
                val composeContextProviderBox = secondValue as ComposableLambdaImpl
                arg1 as androidx.compose.runtime.Composer
                arg2 as Int
                val composableModifier = firstValue as Modifier
                // This branch passes 49 where the other composable branches pass 1; arg2 is again
                // ignored.
                val changed: Int = RecomposeScopeImplKt.OooO00o(49)
                SimpleLayoutKt.OooO00o(
                    composableModifier,
                    composeContextProviderBox,
                    arg1,
                    changed,
                )
                return Unit
            }
        }
    }
}
