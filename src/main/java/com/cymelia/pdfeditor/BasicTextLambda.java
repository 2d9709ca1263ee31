/*
 * Stores the fourteen arguments of one BasicTextKt.OooO0OO call so that a Composer can replay it
 * later as a two-argument Kotlin function. The constructor copies each value into a final field.
 * The invoke method passes them back in the same order, followed by the supplied Composer, so the
 * field order has to match the parameter order of OooO0OO.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextLambda implements Function2 {
  public final Modifier $modifier;
  public final AnnotatedString arg$text;
  public final Function1 $onTextLayout;
  public final boolean $softWrap;
  public final Map $inlineContents;
  public final TextStyle arg$style;
  public final int $overflow;
  public final boolean $softWrapOverride;
  public final int $maxLines;
  public final int $minLines;
  public final FontFamily.Resolver $fontFamilyResolver;
  public final Function1 $onInlineLayout;
  /**
   * Mask that is forwarded with its lowest bit forced on by the OR with 1, so 6 becomes 7 and 7
   * stays 7.
   */
  public final int $$changed;
  public final int $$default;

  public BasicTextLambda(Modifier modifier, AnnotatedString annotatedString, Function1 function1, boolean z, Map map, TextStyle textStyle, int i, boolean z2, int i2, int i3, FontFamily.Resolver resolver, Function1 function12, int i4, int i5) {
    this.$modifier = modifier;
    this.arg$text = annotatedString;
    this.$onTextLayout = function1;
    this.$softWrap = z;
    this.$inlineContents = map;
    this.arg$style = textStyle;
    this.$overflow = i;
    this.$softWrapOverride = z2;
    this.$maxLines = i2;
    this.$minLines = i3;
    this.$fontFamilyResolver = resolver;
    this.$onInlineLayout = function12;
    this.$$changed = i4;
    this.$$default = i5;
  }

  /**
   * The int argument is ignored. Only the Composer reaches the forwarded call, and both masks come
   * from the stored fields through RecomposeScopeImplKt.OooO00o.
   */
  public final void invoke(Composer composer, int i) {
    BasicTextKt.OooO0OO(this.$modifier, this.arg$text, this.$onTextLayout, this.$softWrap, this.$inlineContents, this.arg$style, this.$overflow, this.$softWrapOverride, this.$maxLines, this.$minLines, this.$fontFamilyResolver, this.$onInlineLayout, composer, RecomposeScopeImplKt.OooO00o(this.$$changed | 1), RecomposeScopeImplKt.OooO00o(this.$$default));
  }

  @Override
  public final Object invoke(Object composer, Object obj) {
    invoke((Composer) composer, ((Integer) obj).intValue());
    return Unit.INSTANCE;
  }
}
