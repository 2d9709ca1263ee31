/*
 * Runs one of two deferred jobs, chosen by type, on six untyped values fixed at construction. Type
 * 0 measures an AnnotatedString's multi-paragraph intrinsics inside a trace section and a separate
 * mutable snapshot, and it finishes that snapshot on both the success path and the failure path.
 * Every other type passes all six values to l.OooO00o. Callers must put values of the expected
 * classes in the matching slots, because run casts them without checks.
 */
package com.cymelia.pdfeditor;

import android.content.Context;
import android.os.Trace;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.ironsource.B3;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.l;
import com.ironsource.mediationsdk.q;

import java.util.List;

import kotlin.collections.EmptyList;

public final class DeferredTaskRunnable2 implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public DeferredTaskRunnable2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // For type 0 the slots are, in order: style, layout direction, list, text, density
                // and font resolver. A value of the wrong class throws ClassCastException here.
                TextStyle textStyle = (TextStyle) this.first;
                LayoutDirection layoutDirection = (LayoutDirection) this.second;
                List list = (List) this.third;
                AnnotatedString annotatedString = (AnnotatedString) this.fourth;
                Density density = (Density) this.fifth;
                FontFamily.Resolver resolver = (FontFamily.Resolver) this.sixth;
                // Reading the field makes sure BasicText_androidKt is initialized.
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = BasicText_androidKt.OooO00o;
                // This is paired with endSection in the outer finally, so the section closes even
                // when measurement throws.
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    MutableSnapshot snapshot = Snapshot.Companion.OooO0oO(null, null);
                    try {
                        // The value returned here is restored in the inner finally, so the state
                        // entered for this snapshot never outlives the measurement block.
                        Snapshot previous = snapshot.OooOO0();
                        try {
                            TextStyle resolvedStyle = TextStyleKt.OooO00o(textStyle, layoutDirection);
                            // A null list is replaced with the empty list, so
                            // MultiParagraphIntrinsics always receives a non-null list.
                            if (list == null) {
                                list = EmptyList.INSTANCE;
                            }
                            MultiParagraphIntrinsics multiParagraphIntrinsics = new MultiParagraphIntrinsics(annotatedString, resolvedStyle, list, density, resolver);
                            // The result is discarded, so this call is made only for its effect on
                            // the intrinsics object.
                            multiParagraphIntrinsics.OooO0O0();
                        } finally {
                            Snapshot.OooOOo0(previous);
                        }
                    } catch (Throwable e) {
                        // On failure OooO0OO is still called on the snapshot before the exception
                        // propagates, the same final call the success path makes.
                        snapshot.OooO0OO();
                        throw e;
                    }
                    // This line is reached only when measurement completed, and this chained call
                    // must come before OooO0OO.
                    snapshot.OooOo0o().OooO00o();
                    snapshot.OooO0OO();
                } finally {
                    Trace.endSection();
                }
                return;
            default:
                // Every non-zero type lands here. The slots are cast to q, View, ISBannerSize,
                // Context, FrameLayout.LayoutParams and B3, in that order.
                l.OooO00o((q) this.first, (View) this.second, (ISBannerSize) this.third, (Context) this.fourth,
                        (FrameLayout.LayoutParams) this.fifth, (B3) this.sixth);
                return;
        }
    }
}
