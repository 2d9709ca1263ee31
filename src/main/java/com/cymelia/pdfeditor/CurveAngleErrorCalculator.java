/*
 * Evaluates the stored cubic at t and subtracts the measurer's two stored coordinates from the
 * point. It reduces that pair with Utils.OooO00o and compares the result against the stored angle
 * using Utils.OooO0Oo with Utils.OooO0OO. It returns the absolute distance of that value from
 * tolerance.
 */
package com.cymelia.pdfeditor;

import androidx.graphics.shapes.AngleMeasurer;
import androidx.graphics.shapes.Cubic;
import androidx.graphics.shapes.PointKt;
import androidx.graphics.shapes.Utils;

public final class CurveAngleErrorCalculator {

    public final Cubic curve;
    public final AngleMeasurer angleMeasurer;
    public final float angle;
    public final float tolerance;

    public CurveAngleErrorCalculator(Cubic cubic, AngleMeasurer angleMeasurer, float e, float t) {

        this.curve = cubic;
        this.angleMeasurer = angleMeasurer;
        this.angle = e;
        this.tolerance = t;
    }

    public final float measureAngleError(float t) {
        Cubic cubic = this.curve;
        cubic.getClass();

        AngleMeasurer angleMeasurer = this.angleMeasurer;
        angleMeasurer.getClass();

        long point = cubic.OooO0OO(t);
        float derivativeAngle = Utils.OooO00o(PointKt.OooO0Oo(point) - angleMeasurer.OooO00o, PointKt.OooO0o0(point) - angleMeasurer.OooO0O0);

        // A result of 0 means the reduced difference equals tolerance exactly; larger values mean
        // it lies further away on either side.
        return Math.abs(Utils.OooO0Oo(derivativeAngle - this.angle, Utils.OooO0OO) - this.tolerance);
    }
}
