/*
 * One Function1 type used in two ways, chosen by variant. Variant 0 turns a position function into
 * a MagnifierElement, and variant 1 is the size-change callback that the element receives. The
 * callback converts the reported DpSize to pixels with the shared Density and writes an IntSize
 * into the shared MutableState. Both variants must therefore be built from the same density and
 * state.
 */
package com.cymelia.pdfeditor;

import android.os.Build;

import androidx.compose.foundation.MagnifierElement;
import androidx.compose.foundation.Magnifier_androidKt;
import androidx.compose.foundation.PlatformMagnifierFactory;
import androidx.compose.foundation.PlatformMagnifierFactoryApi28Impl;
import androidx.compose.foundation.PlatformMagnifierFactoryApi29Impl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MagnifierSetup implements Function1 {
    public final int variant;
    public final Density density;
    public final MutableState state;

    public MagnifierSetup(Density density, MutableState mutableState, int i) {
        this.variant = i;
        this.density = density;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Function0 function = (Function0) obj;
                GraphicsLayerBlock graphicsLayerBlock = new GraphicsLayerBlock(4, function);
                // The callback is a new instance of this class with variant 1 that shares this
                // instance's density and state, so size reports reach the same state holder.
                MagnifierSetup onSizeChanged = new MagnifierSetup(this.density, this.state, 1);
                SemanticsPropertyKey platformMagnifier = Magnifier_androidKt.OooO00o;
                if (Build.VERSION.SDK_INT >= 28) {
                    // API 28 gets its own magnifier factory; 29 and later share the other one.
                    PlatformMagnifierFactory factory = (Build.VERSION.SDK_INT != 28 ? PlatformMagnifierFactoryApi29Impl.OooO00o : PlatformMagnifierFactoryApi28Impl.OooO00o);
                    return Build.VERSION.SDK_INT >= 28 ? new MagnifierElement(graphicsLayerBlock, onSizeChanged, factory) : Modifier.Companion.OooO00o;
                } else {
                    MultiCallbackAdapter.throwUnsupported("Magnifier is only supported on API level 28 and higher.");
                    return null;
                }
            default:
                Density density = this.density;
                DpSize size = (DpSize) obj;
                int width = density.Oooo0O0(DpSize.OooO0O0(size.OooO00o));
                // Packs width into the high 32 bits and height into the low 32 bits.
                long packed = density.Oooo0O0(DpSize.OooO00o(size.OooO00o)) & 0xffffffffL | (long) width << 32;
                this.state.setValue(new IntSize(packed));
                return Unit.INSTANCE;
        }
    }
}
