/*
 * Holds every argument of an alert-dialog call so it can be replayed later. invoke receives a
 * Composer and an Integer, then passes the stored values to one of two entry points chosen by
 * kind. All fields are final, so every invocation replays the same captured values. Kind 0 runs
 * each of the two flag words through updateChangedFlags. Any other kind does so only for changed
 * and passes defaultChanged unchanged.
 */
package com.cymelia.pdfeditor;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogLambda implements Function2 {
    /**
     * Selects the target in invoke. 0 calls AlertDialogKt.OooO0OO, and every other value,
     * including negatives, calls AndroidAlertDialog_androidKt.OooO00o.
     */
    public final int kind;

    public final Function0 onDismissRequest;
    public final Function2 dialogTitle;
    public final Modifier modifier;
    public final Function2 confirmButton;
    public final Function2 dismissButton;
    public final Function2 icon;
    public final Function2 text;
    public final Shape shape;
    /**
     * The four colors are kept as raw long values and forwarded without conversion.
     */
    public final long containerColor;
    public final long iconColor;
    public final long titleColor;
    public final long textColor;
    public final DialogProperties dialogProperties;
    /**
     * Caller's changed-flag bitmask. invoke always sets bit 0 on it before forwarding.
     */
    public final int changed;
    public final int defaultChanged;

    /**
     * The last int becomes kind, and the two before it become changed and defaultChanged, in that
     * order.
     */
    public AlertDialogLambda(Function0 function0, Function2 function2, Modifier modifier, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Shape shape, long j, long j2, long j3, long j4, DialogProperties dialogProperties, int i, int i2, int i3) {
        this.kind = i3;

        this.onDismissRequest = function0;
        this.dialogTitle = function2;
        this.modifier = modifier;
        this.confirmButton = function22;
        this.dismissButton = function23;
        this.icon = function24;
        this.text = function25;
        this.shape = shape;
        this.containerColor = j;
        this.iconColor = j2;
        this.titleColor = j3;
        this.textColor = j4;
        this.dialogProperties = dialogProperties;
        this.changed = i;
        this.defaultChanged = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();

                // The Integer argument is only null-checked by getClass and its value is never
                // used. The forwarded word is the captured changed with bit 0 forced on, e.g.
                // 0b110 becomes 0b111 before updateChangedFlags.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i = this.defaultChanged;

                AlertDialogKt.OooO0OO(
                        this.onDismissRequest,
                        this.dialogTitle,
                        this.modifier,
                        this.confirmButton,
                        this.dismissButton,
                        this.icon,
                        this.text,
                        this.shape,
                        this.containerColor,
                        this.iconColor,
                        this.titleColor,
                        this.textColor,
                        this.dialogProperties,
                        composer,
                        updatedChanged,
                        RecomposeScopeImplKt.updateChangedFlags(i));

                return unit;
            }

            // Unlike kind 0, this branch hands defaultChanged to the call exactly as captured,
            // without updateChangedFlags.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();

                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i2 = this.defaultChanged;
                AndroidAlertDialog_androidKt.OooO00o(this.onDismissRequest, this.dialogTitle, this.modifier, this.confirmButton, this.dismissButton, this.icon, this.text, this.shape, this.containerColor, this.iconColor, this.titleColor, this.textColor, this.dialogProperties, composer, updatedChanged, i2);
                return unit;
            }
        }
    }
}
