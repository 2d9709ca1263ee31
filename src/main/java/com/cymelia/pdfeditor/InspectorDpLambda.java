/*
 * Fills Compose inspector info for a modifier built from two Dp values. Variant 0 records it as
 * "offset" with entries "x" and "y"; any other variant records it as "padding" with entries
 * "horizontal" and "vertical".
 */
package com.cymelia.pdfeditor;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InspectorDpLambda implements Function1 {
    public final int variant;
    /**
     * Reported as "x" for offset and as "horizontal" for padding. verticalDp maps in the same way
     * to "y" or "vertical".
     */
    public final float horizontalDp;
    public final float verticalDp;

    public InspectorDpLambda(float horizontalDp, float verticalDp, int i) {
        this.variant = i;
        this.horizontalDp = horizontalDp;
        this.verticalDp = verticalDp;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                InspectorInfo offsetInfo = (InspectorInfo) obj;
                offsetInfo.OooO00o = "offset";
                offsetInfo.OooO0OO.OooO0OO(new Dp(this.horizontalDp), "x");
                offsetInfo.OooO0OO.OooO0OO(new Dp(this.verticalDp), "y");
                return Unit.INSTANCE;
            default:
                InspectorInfo inspectorInfo = (InspectorInfo) obj;
                inspectorInfo.OooO00o = "padding";
                ValueElementSequence sequence = inspectorInfo.OooO0OO;
                sequence.OooO0OO(new Dp(this.horizontalDp), "horizontal");
                sequence.OooO0OO(new Dp(this.verticalDp), "vertical");
                return Unit.INSTANCE;
        }
    }
}
