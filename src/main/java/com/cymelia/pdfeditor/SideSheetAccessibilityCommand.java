/*
 * Accessibility action that, when performed, passes the target view and the preset int to a static
 * SideSheetBehavior method and reports that method's boolean as whether the action was handled;
 * the command arguments are not consulted.
 */
package com.cymelia.pdfeditor;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAccessibilityCommand implements AccessibilityViewCommand {
    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetAccessibilityCommand(SideSheetBehavior sideSheetBehavior, int i) {
        this.behavior = sideSheetBehavior;
        this.state = i;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return SideSheetBehavior.OooO00o(this.behavior, view, this.state);
    }
}
