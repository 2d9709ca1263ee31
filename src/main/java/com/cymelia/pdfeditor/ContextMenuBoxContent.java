/*
 * Composable body that lays out one Box node around the given content, with the context-menu
 * provider's popup added after it. If the composer reports that this body must run, it remembers a
 * position callback that writes into the shared MutableState and adds that callback to the
 * caller's modifier. It then opens a node with a box measure policy, sets the node's properties,
 * emits the children and closes the node. If the composer reports that the body need not run, only
 * the composer call in the else branch runs. Unit is returned on both paths.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuBoxContent implements Function2 {
    public final Modifier modifier;
    /**
     * Shared with the remembered position callback, which writes layout updates into it.
     */
    public final MutableState state;
    public final ComposableLambdaImpl content;
    public final BasicTextContextMenuProvider contextMenuProvider;
    public final Function0 popupFunction;

    public ContextMenuBoxContent(Modifier modifier, MutableState mutableState, ComposableLambdaImpl composableLambdaImpl, BasicTextContextMenuProvider basicTextContextMenuProvider, Function0 function0) {
        this.modifier = modifier;
        this.state = mutableState;
        this.content = composableLambdaImpl;
        this.contextMenuProvider = basicTextContextMenuProvider;
        this.popupFunction = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        boolean z = false;
        // z is false only when the low two bits of the mask equal 2. For example, a mask of 6
        // gives 6 & 3 = 2 and z false, while a mask of 1 gives 1 & 3 = 1 and z true. The composer
        // receives z together with bit 0.
        if ((intValue & 3) != 2) {
            z = true;
        }
        int i = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When this check returns false, no node is emitted and the content and popup are not
        // invoked.
        if (composerImpl.Oooo0oo(i, z)) {
            Object remembered = composerImpl.Oooo0o0();
            // A new StateSetterLambda (mode 5, over the shared state) is created and stored only
            // when the slot holds the Composer.Companion sentinel. Later compositions reuse the
            // stored instance instead of building a fresh callback each time.
            if (remembered == Composer.Companion.OooO00o) {
                remembered = new StateSetterLambda(this.state, 5);
                composerImpl.OoooooO(remembered);
            }
            // The remembered lambda becomes the globally-positioned callback on the caller's
            // modifier, so each change in the box's layout position feeds the shared state.
            Modifier positionedModifier = OnGloballyPositionedModifierKt.OooO00o(this.modifier, (Function1) remembered);
            MeasurePolicy measurePolicy = BoxKt.OooO0OO(Alignment.Companion.OooO00o, true);
            int compositeKeyHash = Long.hashCode(composerImpl.OoooO);
            PersistentCompositionLocalMap localMap = composerImpl.OooOO0o();
            Modifier materializedModifier = ComposedModifierKt.OooO0OO(composerImpl, positionedModifier);
            ComposeUiNode.OooO0o_2.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.OooO0O0;
            composerImpl.Ooooo00();
            // This flag chooses between creating a node from the factory and the other composer
            // call. The same five property updates follow on either path.
            if (composerImpl.OoooO0O) {
                composerImpl.OooOO0O(nodeFactory);
            } else {
                composerImpl.ooOO();
            }
            // Each value is written through its matching ComposeUiNode companion setter: measure
            // policy, composition locals, key hash, the argument-free update, and then the
            // materialized modifier.
            Updater.OooO0OO(composerImpl, measurePolicy, ComposeUiNode.Companion.OooO0o);
            Updater.OooO0OO(composerImpl, localMap, ComposeUiNode.Companion.OooO0o0);
            Updater.OooO00o(composerImpl, compositeKeyHash, ComposeUiNode.Companion.OooO);
            Updater.OooO0O0(composerImpl, ComposeUiNode.Companion.OooOO0);
            Updater.OooO0OO(composerImpl, materializedModifier, ComposeUiNode.Companion.OooO0OO);
            // Children are emitted in order: the content first, then the provider's popup, both
            // inside the node opened above. The closing call below ends that node.
            this.content.invoke(composerImpl, 0);
            this.contextMenuProvider.OooO0O0(this.popupFunction, composerImpl, 6);
            composerImpl.OooOOOo(true);
        } else {
            composerImpl.OoooO0();
        }
        return Unit.INSTANCE;
    }
}
