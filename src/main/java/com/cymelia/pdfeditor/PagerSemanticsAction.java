/*
 * Adds accessibility semantics to a Compose node, in one of two modes picked by variant. Variant 0
 * registers two paging actions for a PagerState, and any other variant describes a snackbar. The
 * two Object fields change meaning with the variant, so the constructor arguments must match it: a
 * PagerState and CoroutineScope for variant 0, and a String and SnackbarData otherwise. In both
 * modes the receiver is filled in place and Unit is returned.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.pager.OooO;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.OooO00o;
import androidx.compose.material3.SnackbarData;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.LiveRegionMode;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

public final class PagerSemanticsAction implements Function1 {
    public final int variant;
    /**
     * For variant 0 it chooses which pair of action keys gets the paging actions; for the snackbar
     * it decides whether a live-region mode is set.
     */
    public final boolean flag;
    /**
     * Typed as Object so that one class can carry both argument pairs. A mismatched pair fails
     * with ClassCastException only when invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;

    public PagerSemanticsAction(boolean flag, Object first, Object second, int i) {
        this.variant = i;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                PagerState pagerState = (PagerState) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                boolean flag = this.flag;
                // true registers OooO variants 0 and 1 under one pair of action keys; false
                // registers variants 2 and 3 under a different pair. Each action captures both the
                // pager state and the scope and carries a null label.
                if (flag) {
                    OooO pagingAction = new OooO(pagerState, coroutineScope, 0);
                    SemanticsPropertyKey firstKey = SemanticsActions.OooOoO0;
                    KProperty[] properties = SemanticsPropertiesKt.OooO00o;
                    AccessibilityAction accessibilityAction = new AccessibilityAction(null, pagingAction);
                    semantics.OooO0OO(firstKey, accessibilityAction);
                    OooO oppositePagingAction = new OooO(pagerState, coroutineScope, 1);
                    SemanticsPropertyKey secondKey = SemanticsActions.OooOoOO;
                    AccessibilityAction oppositeAccessibilityAction = new AccessibilityAction(null, oppositePagingAction);
                    semantics.OooO0OO(secondKey, oppositeAccessibilityAction);
                } else {
                    OooO pagingAction = new OooO(pagerState, coroutineScope, 2);
                    SemanticsPropertyKey firstKey = SemanticsActions.OooOoO;
                    KProperty[] properties = SemanticsPropertiesKt.OooO00o;
                    AccessibilityAction accessibilityAction = new AccessibilityAction(null, pagingAction);
                    semantics.OooO0OO(firstKey, accessibilityAction);
                    OooO oppositePagingAction = new OooO(pagerState, coroutineScope, 3);
                    SemanticsPropertyKey secondKey = SemanticsActions.OooOoo0;
                    AccessibilityAction oppositeAccessibilityAction = new AccessibilityAction(null, oppositePagingAction);
                    semantics.OooO0OO(secondKey, oppositeAccessibilityAction);
                }
                return Unit.INSTANCE;
            default:
                String str = (String) this.first;
                SnackbarData snackbarData = (SnackbarData) this.second;
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                // The live-region mode is set only when flag is true, and it is built with its
                // no-argument constructor.
                if (this.flag) {
                    KProperty[] liveRegionProperties = SemanticsPropertiesKt.OooO00o;
                    SemanticsPropertyKey liveRegionKey = SemanticsProperties.OooOO0;
                    KProperty liveRegionProperty = SemanticsPropertiesKt.OooO00o[3];
                    LiveRegionMode liveRegionMode = new LiveRegionMode();
                    semanticsPropertyReceiver.OooO0OO(liveRegionKey, liveRegionMode);
                }
                // The snackbar data is wrapped as variant 1 of OooO00o and registered under one
                // action key with a null label.
                OooO00o snackbarAction = new OooO00o(snackbarData, 1);
                SemanticsPropertyKey actionKey = SemanticsActions.OooOo0O;
                KProperty[] delegatedProperties = SemanticsPropertiesKt.OooO00o;
                AccessibilityAction snackbarAccessibilityAction = new AccessibilityAction(null, snackbarAction);
                semanticsPropertyReceiver.OooO0OO(actionKey, snackbarAccessibilityAction);
                SemanticsPropertyKey labelKey = SemanticsProperties.OooO0Oo;
                KProperty labelProperty = SemanticsPropertiesKt.OooO00o[2];
                // The message string is stored under the SemanticsProperties.OooO0Oo key after the
                // action is registered.
                semanticsPropertyReceiver.OooO0OO(labelKey, str);
                return Unit.INSTANCE;
        }
    }
}
