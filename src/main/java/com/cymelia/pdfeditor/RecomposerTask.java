/*
 * A no-argument function that calls Oooo000 on the stored Recomposer and returns Unit. Both
 * variant values run the same call.
 */
package com.cymelia.pdfeditor;

import androidx.compose.runtime.Recomposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class RecomposerTask implements Function0 {
    public final int variant;
    public final Recomposer recomposer;

    public RecomposerTask(Recomposer recomposer, int i) {
        this.variant = i;
        this.recomposer = recomposer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Recomposer recomposer = this.recomposer;
        switch (this.variant) {
            case 0:
                // Reads the static Recomposer.OooOoO field into a local before the call; any
                // exception from Oooo000 propagates to the caller.
                MutableStateFlow mutableStateFlow = Recomposer.OooOoO;
                recomposer.Oooo000();
                return unit;
            default:
                MutableStateFlow mutableStateFlow2 = Recomposer.OooOoO;
                recomposer.Oooo000();
                return unit;
        }
    }
}
