/*
 * Holds every setting of a lazy list, namely modifier, scroll state, padding, arrangement,
 * alignment, fling behaviour, reverse flag and item content. When invoked with a Composer, it
 * passes them all to LazyDslKt.OooO0O0 to emit the list. The fields are final, so each invocation
 * emits the same configuration, and a different list needs a new instance.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListContent implements Function2 {
  public final Modifier modifier;
  public final LazyListState listState;
  public final PaddingValues contentPadding;
  public final Arrangement.Vertical verticalArrangement;
  public final Alignment.Horizontal horizontalAlignment;
  public final FlingBehavior flingBehavior;
  public final boolean reverseLayout;
  public final Function1 content;

  public LazyListContent(
      Modifier modifier,
      LazyListState listState,
      PaddingValues contentPadding,
      Arrangement.Vertical verticalArrangement,
      Alignment.Horizontal horizontalAlignment,
      FlingBehavior flingBehavior,
      boolean reverseLayout,
      Function1 content,
      int i) {
    this.modifier = modifier;
    this.listState = listState;
    this.contentPadding = contentPadding;
    this.verticalArrangement = verticalArrangement;
    this.horizontalAlignment = horizontalAlignment;
    this.flingBehavior = flingBehavior;
    this.reverseLayout = reverseLayout;
    this.content = content;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The second argument must be a non-null Integer or the cast and getClass throw; its value is
    // not used, and the final argument is computed from the constant 1 instead.
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    LazyDslKt.OooO0O0(
        modifier,
        listState,
        contentPadding,
        verticalArrangement,
        horizontalAlignment,
        flingBehavior,
        reverseLayout,
        content,
        composer,
        RecomposeScopeImplKt.OooO00o(1));
    // Function2 requires an Object result, so Unit.INSTANCE stands for no value.
    return Unit.INSTANCE;
  }
}
