/*
 * Composable Function3 that builds a scroll modifier for a text field from a
 * TextFieldScrollerPosition. It reads the layout direction and the position's orientation. It
 * keeps a ScrollableState driven by a SwitchFunction over the position and wraps it together with
 * the position. It then passes the wrapper, with enabled and reverse flags, to
 * ScrollableKt.OooO00o. The OoooOOo call with a fixed key at the start is matched by
 * OooOOOo(false) just before the return.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TextFieldScrollModifier implements Function3 {
    public final TextFieldScrollerPosition scrollerPosition;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;

    public TextFieldScrollModifier(TextFieldScrollerPosition textFieldScrollerPosition, boolean z, MutableInteractionSource mutableInteractionSource) {
        this.scrollerPosition = textFieldScrollerPosition;
        this.enabled = z;
        this.interactionSource = mutableInteractionSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TextFieldScrollerPosition textFieldScrollerPosition = this.scrollerPosition;
        // OooO0o holds the orientation as snapshot state. It is read twice below, once for the
        // reverse flag and once for the modifier itself.
        MutableState orientationState = textFieldScrollerPosition.OooO0o;
        ((Integer) obj3).getClass();
        ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj2);
        composerImpl.OoooOOo(-2137546592);
        Object currentDirection = composerImpl.OooOO0(CompositionLocalsKt.OooOOO);
        LayoutDirection layoutDirection = LayoutDirection.Rtl;
        // Identity comparison is enough because LayoutDirection is an enum.
        boolean isRtl = currentDirection == layoutDirection;
        // Vertical scrolling is reversed in either direction, and horizontal scrolling is reversed
        // in left-to-right. Only horizontal right-to-left gives false.
        boolean reverseDirection = ((Orientation) ((SnapshotMutableStateImpl) orientationState).getValue()) == Orientation.Vertical || !isRtl;
        // The lambda below is rebuilt and stored with OoooooO when OooO0o reports a change for the
        // position or when Oooo0o0 returns the Empty marker. Otherwise the stored object is
        // reused.
        boolean positionChanged = composerImpl.OooO0o(textFieldScrollerPosition);
        Object remembered = composerImpl.Oooo0o0();
        Composer$Companion$Empty$1 empty = Composer.Companion.OooO00o;
        if (positionChanged || remembered == empty) {
            // A SwitchFunction of kind 8 over the position becomes the Function1 given to
            // ScrollableStateKt.OooO0O0.
            remembered = new SwitchFunction(textFieldScrollerPosition, 8);
            composerImpl.OoooooO(remembered);
        }
        ScrollableState scrollableState = ScrollableStateKt.OooO0O0((Function1) remembered, composerImpl);
        // The non-short-circuit | makes OooO0o run for both the state and the position on every
        // call. The same number of composer calls happens each time.
        boolean stateChanged = composerImpl.OooO0o(scrollableState) | composerImpl.OooO0o(textFieldScrollerPosition);
        Object wrappedState = composerImpl.Oooo0o0();
        if (stateChanged || wrappedState == empty) {
            wrappedState = new TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1(scrollableState, textFieldScrollerPosition);
            composerImpl.OoooooO(wrappedState);
        }
        // Scrolling is enabled only when requested and there is content to scroll
        Modifier modifier = ScrollableKt.OooO00o((TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1) wrappedState, (Orientation) ((SnapshotMutableStateImpl) orientationState).getValue(), this.enabled && ((SnapshotMutableFloatStateImpl) textFieldScrollerPosition.OooO0O0).OooO() != 0.0f, reverseDirection, this.interactionSource);
        // Paired with the OoooOOo call at the start. The modifier is returned only after this
        // call.
        composerImpl.OooOOOo(false);
        return modifier;
    }
}
