/*
 * Measures itself by scaling the size its parent imposes with factors taken from the screen size
 * in dp against a 360 by 640 dp baseline. It then forces every child to fill the resulting area
 * inside the padding. Attributes read in the constructor choose which axes scale and whether one
 * axis drives the other. The two ratios are computed once, clamped by the optional min and max
 * attributes, and reused on every measure pass.
 */
package com.cymelia.pdfeditor.allpdf.updfi;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.cymelia.pdfeditor.R;

/**
 * A simple full screen layout that will properly scale content on a full
 * screen.
 *
 */
public class intro_fil_layout extends FrameLayout {

    /**
     * The constructor's TypedArray lookups use this array's index order: 0 maxRatio, 1 minRatio, 2
     * relativeTo, 3 scaleHeight, 4 scaleWidth.
     */
    public static final int[] ATTRS = new int[]{
            R.attr.maxRatio,
            R.attr.minRatio,
            R.attr.relativeTo,
            R.attr.scaleHeight,
            R.attr.scaleWidth,
    };

    public final boolean scaleWidth;
    public final boolean scaleHeight;
    public final int relativeTo;
    public final float maxRatio;
    public final float minRatio;

    public final float widthRatio;
    public final float heightRatio;

    public intro_fil_layout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        scaleWidth = a.getBoolean(4, false);
        scaleHeight = a.getBoolean(3, false);

        // 0 links neither axis; in onMeasure, 1 makes width the driving axis and 2 makes height
        // the driving axis.
        relativeTo = a.getInt(2, 0);
        maxRatio = a.getFloat(0, 0.0f);
        minRatio = a.getFloat(1, 0.0f);

        a.recycle();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The ratios are computed after maxRatio and minRatio are assigned because clampRatio
        // reads them. Example: 1080 px at density 3 is 360 dp, giving (360 + 0.5) / 360, about
        // 1.001.
        widthRatio = clampRatio((dm.widthPixels / dm.density + 0.5f) / 360.0f);
        heightRatio = clampRatio((dm.heightPixels / dm.density + 0.5f) / 640.0f);
    }

    public final float clampRatio(float r) {
        // A bound applies only when it is positive and the pair is ordered. If maxRatio is left at
        // 0, a positive minRatio fails maxRatio >= minRatio and is ignored as well.
        if (maxRatio > 0 && maxRatio >= minRatio) {
            r = Math.min(r, maxRatio);
        }

        if (minRatio > 0 && maxRatio >= minRatio) {
            r = Math.max(r, minRatio);
        }

        return r;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int swidthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int sheightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int swidthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int sheightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;
        // With both specs exact and relativeTo 1, width is scaled and height keeps the parent's
        // aspect. A spec of 1000 by 2000 with widthRatio 1.2 gives 1200 by 2400.
        if (swidthSpecMode == MeasureSpec.EXACTLY
                && sheightSpecMode == MeasureSpec.EXACTLY
                && relativeTo == 1) {
            width = (int) (swidthSpecSize * widthRatio);
            height = (int) (width * (sheightSpecSize / 1.0f / swidthSpecSize));
        } else if (swidthSpecMode == MeasureSpec.EXACTLY
                && sheightSpecMode == MeasureSpec.EXACTLY
                && relativeTo == 2) {
            height = (int) (sheightSpecSize * heightRatio);
            width = (int) (height * (swidthSpecSize / 1.0f / sheightSpecSize));
        } else {
            // In the per-axis fallback, an axis scales only when its spec is exact and its flag is
            // set; otherwise standard default sizing applies.
            if (swidthSpecMode == MeasureSpec.EXACTLY && scaleWidth) {
                width = (int) (swidthSpecSize * widthRatio);
            } else {
                width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            }

            if (sheightSpecMode == MeasureSpec.EXACTLY && scaleHeight) {
                height = (int) (sheightSpecSize * heightRatio);
            } else {
                height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
            }
        }
        setMeasuredDimension(width, height);

        // Children are forced to exactly the measured size minus padding, whatever their own
        // layout params ask for.
        measureChildren(
                MeasureSpec.makeMeasureSpec(
                        width - getPaddingLeft() - getPaddingRight(),
                        MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(
                        height - getPaddingBottom() - getPaddingTop(),
                        MeasureSpec.EXACTLY));
    }
}
