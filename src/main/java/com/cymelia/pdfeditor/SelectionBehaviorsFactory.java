/*
 * Four-argument factory that builds a PlatformSelectionBehaviorsImpl from a coroutine context, an
 * Android Context, a selected text type and a locale list, in exactly that order.
 */
package com.cymelia.pdfeditor;

import android.content.Context;

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.text.intl.LocaleList;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

public final class SelectionBehaviorsFactory implements Function4 {
    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The arguments arrive untyped and are cast here, so passing them in another order throws
        // ClassCastException, while null arguments pass the casts unchanged.
        CoroutineContext coroutineContext = (CoroutineContext) obj;
        Context context = (Context) obj2;
        SelectedTextType selectedTextType = (SelectedTextType) obj3;
        LocaleList localeList = (LocaleList) obj4;
        StaticProvidableCompositionLocal staticProvidableCompositionLocal = PlatformSelectionBehaviors_androidKt.OooO00o;
        // A new instance is returned on every call; nothing is cached.
        return new PlatformSelectionBehaviorsImpl(coroutineContext, context, selectedTextType, localeList);
    }
}
