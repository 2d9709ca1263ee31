/*
 * Replays one of eight captured composable calls, chosen by variant, each built from a receiver
 * object, an argument and an int and then handed a Composer: annotated-string inline content, a
 * ComposableLambdaImpl with one argument, one or several ProvidedValue entries around content, a
 * lazy-layout item, a pager item, a TextStyle around content, and a Transition as the default. In
 * most branches the int is a changed bitmask that gets bit 0 set and goes through
 * RecomposeScopeImplKt.updateChangedFlags. In variants 4 and 5 it is an item index instead.
 * Variant 4 reads the incoming flags itself and decides whether to emit the item or call the
 * ComposerImpl's OoooO0.
 */
package com.cymelia.pdfeditor;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderFunction implements Function2 {

    /**
     * Set to 4 and 5 by the first two constructors; the third lets the caller pick any value, and
     * any value outside 0 to 6 reaches the default branch.
     */
    public final int variant;
    public final Object receiver;
    /**
     * Changed bitmask for variants 0 to 3, 6 and the default branch; item index for variants 4 and
     * 5.
     */
    public final int number;
    public final Object argument;

    /**
     * Fixes variant 4; index is stored as number and argument is passed to the provider together
     * with it.
     */
    public ComposeRenderFunction(int index, LazyLayoutItemProvider lazyLayoutItemProvider, Object argument) {
        this.variant = 4;
        this.receiver = lazyLayoutItemProvider;
        this.number = index;
        this.argument = argument;
    }

    /**
     * Fixes variant 5; the trailing int is not stored, so variant 5 derives its flags from the
     * constant 1 instead.
     */
    public ComposeRenderFunction(PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider, int index, Object argument, int unusedFlags) {
        this.variant = 5;
        this.receiver = pagerLazyLayoutItemProvider;
        this.number = index;
        this.argument = argument;
    }

    /**
     * General form for the remaining variants; receiver and argument must match the casts made by
     * the chosen case.
     */
    public ComposeRenderFunction(Object receiver, Object argument, int number, int variant) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                AnnotatedString annotatedString = (AnnotatedString) receiver;
                List list = (List) argument;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                AnnotatedStringResolveInlineContentKt.OooO00o(annotatedString, list, composer,
                        RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return unit;
            }
            case 1: {
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) receiver;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Unlike the other bitmask cases, updateChangedFlags runs before bit 0 is set.
                composableLambdaImpl.OooO0O0(argument, composer, RecomposeScopeImplKt.updateChangedFlags(number) | 1);
                return unit;
            }
            case 2: {
                ProvidedValue value = (ProvidedValue) receiver;
                Function2 content = (Function2) argument;
                // The second argument is checked with intValue here rather than getClass, and
                // either one throws if it is null.
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                CompositionLocalKt.OooO00o(value, content, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return unit;
            }
            case 3: {
                // Array form of case 2, where all provided values wrap the same content.
                ProvidedValue[] values = (ProvidedValue[]) receiver;
                Function2 content = (Function2) argument;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                CompositionLocalKt.OooO0O0(values, content, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return unit;
            }
            case 4: {
                LazyLayoutItemProvider lazyLayoutItemProvider = (LazyLayoutItemProvider) receiver;
                Composer composer = (Composer) composerObject;
                // Unboxing throws NullPointerException if the flags argument is null.
                int intValue = (Integer) changedObject;
                // False only when the two low bits equal exactly 2: flags 2 and 6 give false,
                // while 0, 1 and 3 give true.
                boolean parametersChanged = (intValue & 3) != 2;
                // Bit 0 of the incoming flags, passed to Oooo0oo along with parametersChanged;
                // flags 3 give 1 here and flags 2 give 0.
                int lowestBit = intValue & 1;
                // Requires the concrete ComposerImpl; any other Composer implementation throws
                // ClassCastException at this cast.
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When Oooo0oo returns true, the item at index number is emitted with a changed
                // value of 0; otherwise OoooO0 is called and the provider is not used.
                if (composerImpl.Oooo0oo(lowestBit, parametersChanged)) {
                    lazyLayoutItemProvider.OooO0Oo(number, argument, composerImpl, 0);
                } else {
                    composerImpl.OoooO0();
                }
                return unit;
            }
            case 5: {
                PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider = (PagerLazyLayoutItemProvider) receiver;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // The flags are derived from the constant 1 rather than a captured bitmask, so
                // each invocation passes the same value.
                pagerLazyLayoutItemProvider.OooO0Oo(number, argument, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 6: {
                TextStyle textStyle = (TextStyle) receiver;
                Function2 content = (Function2) argument;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                TextKt.OooO00o(textStyle, content, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return unit;
            }
            default: {
                // Reached for variant 7 and for any value outside 0 to 6.
                Transition transition = (Transition) receiver;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                transition.OooO00o(argument, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return unit;
            }
        }
    }
}
