/*
 * Function0 bound to a ScrollableNode that either reports whether the node is attached or computes
 * a rectangle from the node's delegate OoooO0. When the delegate is itself focused, it measures
 * itself. When focus sits below it, the focus owner's OooO0oO node is measured instead, with
 * DelegatableNodeKt.OooO0o0 of the delegate passed in.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.ui.focus.FocusOwnerImpl;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;

import kotlin.jvm.functions.Function0;

public final class ScrollableFocusRectSupplier implements Function0 {
    public final int kind;
    public final ScrollableNode node;

    public ScrollableFocusRectSupplier(ScrollableNode scrollableNode, int i) {
        this.kind = i;
        this.node = scrollableNode;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ScrollableNode scrollableNode = this.node;
        switch (i) {
            case 0:
                // Read on every call, so the value reflects attachment at call time.
                return Boolean.valueOf(scrollableNode.isAttached());
            default: {
                // Rectangle of the focused target, or null when this node holds no focus
                DelegatableNode delegatableNode = scrollableNode.OoooO0;
                Rect rect = null;
                // Checked first so that focus state is read only from an attached delegate. A
                // detached delegate yields null.
                if (delegatableNode.getNode().isAttached()) {
                    // The cast assumes the delegate is a FocusTargetNode. Any other delegate
                    // throws ClassCastException.
                    FocusState focusState = ((FocusTargetNode) delegatableNode).o00000O0();
                    if (focusState.getHasFocus()) {
                        if (focusState.isFocused()) {
                            rect = ((FocusTargetNode) delegatableNode).o000000o(null);
                        } else {
                            FocusTargetNode activeNode = ((FocusOwnerImpl) DelegatableNodeKt.OooO0oO(delegatableNode)
                                    .getFocusOwner()).OooO0oO();
                            // When the focus owner reports no node, the result stays null even
                            // though focus is held.
                            if (activeNode != null) {
                                rect = activeNode.o000000o(DelegatableNodeKt.OooO0o0(delegatableNode));
                            }
                        }
                    }
                }
                return rect;
            }
        }
    }
}
