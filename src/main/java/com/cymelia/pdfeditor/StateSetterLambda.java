/*
 * Turns a single MutableState into a one-argument callback whose behavior depends on classId. Some
 * cases store the argument in the state. Others read the state's current value as a Function1 and
 * call it. The casts are unchecked, so the state's content type must match the classId chosen at
 * construction.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class StateSetterLambda implements Function1 {
    public final int classId;
    public final MutableState state;

    public StateSetterLambda(MutableState mutableState, int i) {
        this.classId = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MutableState mutableState = this.state;
        Unit unit = Unit.INSTANCE;
        // Cases 0, 1 and 5 behave the same way and store a LayoutCoordinates. Any other argument
        // type throws ClassCastException.
        switch (this.classId) {
            case 0:
                mutableState.setValue((LayoutCoordinates) obj);
                return unit;
            case 1:
                mutableState.setValue((LayoutCoordinates) obj);
                return unit;
            case 2:
                TextAnnotatedStringNode.TextSubstitutionValue textSubstitutionValue = (TextAnnotatedStringNode.TextSubstitutionValue) obj;
                // Stores OooO0O0 when the flag OooO0OO is true, and OooO00o otherwise.
                mutableState.setValue(textSubstitutionValue.OooO0OO ? textSubstitutionValue.OooO0O0 : textSubstitutionValue.OooO00o);
                return unit;
            case 3:
                List list = (List) obj;
                // This is the only case that tolerates a null state. With a null state the list is
                // dropped and Unit is returned, while every other case would throw.
                if (mutableState != null) {
                    mutableState.setValue(list);
                }
                return unit;
            case 4:
                Float delta = (Float) obj;
                // getClass throws NullPointerException for a null delta before the stored function
                // is called with it.
                delta.getClass();
                // Only initializes the owning class.
                Function3 draggableCallback = DraggableKt.OooO00o;
                ((Function1) mutableState.getValue()).invoke(delta);
                return unit;
            case 5:
                mutableState.setValue((LayoutCoordinates) obj);
                return unit;
            case 6:
                // Unboxes the argument as a float, boxes it again, calls the stored Function1, and
                // unboxes its Number result to a float. For example, an Integer 3 reaches the
                // function as 3.0f, and a returned Double 2.5 comes back as Float 2.5.
                return Float.valueOf(((Number) ((Function1) mutableState.getValue()).invoke(Float.valueOf(((Number) obj).floatValue()))).floatValue());
            default:
                // Any classId outside 0 to 6 lands here and passes the Offset to the function held
                // in the state.
                Offset offset = (Offset) obj;
                ((Function1) mutableState.getValue()).invoke(offset);
                return unit;
        }
    }
}
