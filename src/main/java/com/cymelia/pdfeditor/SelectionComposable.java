/*
 * Holds the arguments for one of two Compose selection-handle composables and, when called with a
 * composer, invokes that composable with them and returns Unit. The constructor used fixes the
 * kind: the modifier-and-function constructor sets 0 and the direction-and-manager constructor
 * sets 1. invoke then casts the two untyped fields back to the types that kind implies.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionComposable implements Function2 {
   // Selects which composable is invoked
   public final int kind;
   public final boolean startHandle;
   // Changed flags passed on to the composable
   public final int changed;
   // Modifier or handle direction, depending on kind
   public final Object styleArg;
   // Visibility provider or selection manager, depending on kind
   public final Object stateArg;

   public SelectionComposable(boolean startHandle, ResolvedTextDirection direction, TextFieldSelectionManager manager, int changed) {
      this.kind = 1;
      this.startHandle = startHandle;
      this.styleArg = direction;
      this.stateArg = manager;
      this.changed = changed;
   }

   public SelectionComposable(int changed, Modifier modifier, Function0 function, boolean startHandle) {
      this.kind = 0;
      this.styleArg = modifier;
      this.stateArg = function;
      this.startHandle = startHandle;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      int changed = this.changed;
      Object stateArg = this.stateArg;
      Object styleArg = this.styleArg;
      boolean startHandle = this.startHandle;
      switch(kind) {
      case 0:
         ((Integer)changedFlags).getClass();
         // changed | 1 sets the low bit before conversion, so a stored 6 becomes 7 and a stored 7
         // stays 7.
         AndroidSelectionHandles_androidKt.OooO0OO((Modifier)styleArg, (Function0)stateArg, startHandle, (Composer)composer, RecomposeScopeImplKt.OooO00o(changed | 1));
         break;
      // Of the two constructors, only the one that sets kind 1 leads here.
      default:
         ((Integer)changedFlags).getClass();
         TextFieldSelectionManagerKt.OooO00o(startHandle, (ResolvedTextDirection)styleArg, (TextFieldSelectionManager)stateArg, (Composer)composer, RecomposeScopeImplKt.OooO00o(changed | 1));
      }

      return unit;
   }
}
