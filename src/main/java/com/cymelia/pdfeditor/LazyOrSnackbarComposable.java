package com.cymelia.pdfeditor;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LazyOrSnackbarComposable implements Function2 {
    /**
     * 0 after the pinnable-item constructor and 1 after the snackbar constructor; any value other
     * than 0 takes the snackbar branch.
     */
    public final int mode;
    /**
     * first and second change meaning with mode: the item key and the pinned-item list in mode 0,
     * the host state and the modifier in mode 1.
     */
    public final Object first;
    public final Object second;
    public final Function3 content;
    /**
     * The item index in mode 0; in mode 1 it holds the changed flags.
     */
    public final int number;
    /**
     * The changed flags in mode 0; in mode 1 it is the default-parameter mask, passed through
     * unchanged.
     */
    public final int changedBits;

    public LazyOrSnackbarComposable(SnackbarHostState snackbarHostState, Modifier modifier, Function3 function3, int i, int i2) {
        this.mode = 1;
        this.first = snackbarHostState;
        this.second = modifier;
        this.content = function3;
        this.number = i;
        this.changedBits = i2;
    }

    public LazyOrSnackbarComposable(Object obj, int i, LazyLayoutPinnedItemList lazyLayoutPinnedItemList, ComposableLambdaImpl composableLambdaImpl, int i2) {
        this.mode = 0;
        this.first = obj;
        this.number = i;
        this.second = lazyLayoutPinnedItemList;
        this.content = composableLambdaImpl;
        this.changedBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.second;
        switch (i) {
            case 0:
                LazyLayoutPinnedItemList lazyLayoutPinnedItemList = (LazyLayoutPinnedItemList) obj3;
                // Mode 0 relies on its constructor having stored a ComposableLambdaImpl in
                // content.
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(this.first, this.number, lazyLayoutPinnedItemList, composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return unit;
            default:
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.first;
                Modifier modifier = (Modifier) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                SnackbarHostKt.SnackbarHost(snackbarHostState, modifier, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.changedBits);
                return unit;
        }
    }
}
