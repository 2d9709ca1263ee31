/*
 * Packs many unrelated no-argument lambdas into one Function0. The caseIndex, fixed at
 * construction, picks the branch, and captured is cast to whatever type that branch needs, so a
 * wrong pairing fails with ClassCastException only when invoke runs. Branches either perform a
 * side effect and return Unit, compute a value from the captured object, or return what a static
 * helper of another class gives. Case 6 has its own control flow: it inflates the purchase dialog
 * layout and builds a DialogPurchaseBinding, reporting the first missing view.
 */
package com.cymelia.pdfeditor;

import android.app.RemoteAction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.text.platform.style.ShaderBrushSpan;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntRect;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.viewbinding.ViewBindings;
import androidx.window.core.Version;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.utils.EnqueueRunnable;

import com.inmobi.media.S2;
import com.inmobi.media.V5;
import com.inmobi.media.Wm;
import com.inmobi.media.bb;
import com.inmobi.media.ci;
import com.inmobi.media.fd;
import com.inmobi.media.ja;
import com.cymelia.pdfeditor.databinding.DialogPurchaseBinding;
import com.cymelia.pdfeditor.revenucat.SharedPreferenceHelper;
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionStatusDialogs;

import java.math.BigInteger;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

public final class SwitchFunction0 implements Function0 {
    /**
     * Values 0 to 21 each pick their own branch, and any other value, including negatives, runs
     * the default.
     */
    public final int caseIndex;
    public final Object captured;

    public SwitchFunction0(Object obj, int i) {
        this.caseIndex = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        // obj stays null unless case 4 makes a shader, so it is the null result of case 4 when
        // there is no usable size and of case 6 when a view is missing.
        Object obj = null;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.captured;
        switch (i) {
            case 0:
                final SavedStateRegistryOwner owner = (SavedStateRegistryOwner) obj2;
                // Each invoke adds a fresh Recreator observer, so running this branch twice for
                // one owner registers two.
                owner.getLifecycle().addObserver(new Recreator(owner));
                return unit;
            case 1:
                return obj2;
            case 2:
                SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl) obj2;
                // The descriptor is passed together with its own OooOO0O field.
                return PluginGeneratedSerialDescriptorKt.OooO00o(serialDescriptorImpl, serialDescriptorImpl.OooOO0O);
            case 3:
                // Only the first element of the list is used; an empty list throws
                // IndexOutOfBoundsException.
                return ((KType) ((ArrayList) obj2).get(0)).OooO0O0();
            case 4:
                ShaderBrushSpan span = (ShaderBrushSpan) obj2;
                int i2 = ShaderBrushSpan.OooOo0;
                MutableState state = span.OooOOoo;
                long j = ((Size) ((SnapshotMutableStateImpl) state).getValue()).OooO00o;
                // No shader while the size is unspecified or empty
                if (j != 9205357640488583168L && !Size.OooO0o0(((Size) ((SnapshotMutableStateImpl) state).getValue()).OooO00o)) {
                    // createShader_uvyYCjk receives the packed size j read above, not the second
                    // read of the state.
                    obj = span.OooOOo0.createShader_uvyYCjk(j);
                }
                return obj;
            case 5:
                SharedPreferenceHelper sharedPreferenceHelper = (SharedPreferenceHelper) obj2;
                // Mode 0 is Context.MODE_PRIVATE; the file is looked up through the application
                // context, whatever context the helper was given.
                return sharedPreferenceHelper.context.getApplicationContext().getSharedPreferences("RevenueCatDemoPref", 0);
            case 6:
                SubscriptionStatusDialogs subscriptionStatusDialogs = (SubscriptionStatusDialogs) obj2;
                LayoutInflater from = LayoutInflater.from(subscriptionStatusDialogs.activity);
                // Inflating with a null parent and false means the root gets no parent layout
                // params here.
                View inflate = from.inflate(R.layout.dialog_purchase, null, false);
                // i3 holds the id of the view looked up last, reported if it is missing
                int i3 = R.id.ivDialogBanner;
                // Views are checked in a fixed order, and each lookup runs only if the previous
                // one found its view. For example, if ivDialogClose is absent, the chain stops
                // with i3 set to R.id.ivDialogClose, and the four later views are never looked up.
                ImageView imageView = (ImageView) ViewBindings.OooO00o(R.id.ivDialogBanner, inflate);
                if (imageView != null) {
                    i3 = R.id.ivDialogClose;
                    ImageView imageView2 = (ImageView) ViewBindings.OooO00o(R.id.ivDialogClose, inflate);
                    if (imageView2 != null) {
                        i3 = R.id.llPositive;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.OooO00o(R.id.llPositive, inflate);
                        if (linearLayout != null) {
                            i3 = R.id.tvDialogTitle1;
                            TextView textView = (TextView) ViewBindings.OooO00o(R.id.tvDialogTitle1, inflate);
                            if (textView != null) {
                                i3 = R.id.tvDialogTitle2;
                                TextView textView2 = (TextView) ViewBindings.OooO00o(R.id.tvDialogTitle2, inflate);
                                if (textView2 != null) {
                                    i3 = R.id.tvPositive;
                                    TextView textView3 = (TextView) ViewBindings.OooO00o(R.id.tvPositive, inflate);
                                    if (textView3 != null) {
                                        // The inflated root is cast to RelativeLayout, so the
                                        // layout's root element must be one.
                                        return new DialogPurchaseBinding((RelativeLayout) inflate, imageView, imageView2, linearLayout, textView, textView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
                UtilityCallbacks.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
                // If throwNullPointer returns instead of throwing, invoke returns null rather than
                // a binding.
                return obj;
            case 7:
                // Cases 7 and 11 take the same steps for two text node types. They null one cached
                // field, call OooOooo then OooOooO on what DelegatableNodeKt.OooO0o gives for the
                // node, call DrawModifierNodeKt.OooO00o on the node, and return TRUE.
                TextAnnotatedStringNode textAnnotatedStringNode = (TextAnnotatedStringNode) obj2;
                textAnnotatedStringNode.OooOooo = null;
                DelegatableNodeKt.OooO0o(textAnnotatedStringNode).OooOooo();
                DelegatableNodeKt.OooO0o(textAnnotatedStringNode).OooOooO();
                DrawModifierNodeKt.OooO00o(textAnnotatedStringNode);
                return Boolean.TRUE;
            case 8:
                // Hands the RemoteAction's PendingIntent to the helper and ignores anything it
                // gives back.
                TextClassificationHelperApi28.OooO00o(((RemoteAction) obj2).getActionIntent());
                return unit;
            case 9:
                Modifier.Node node = (TextContextMenuToolbarHandlerNode) obj2;
                // Only an attached node is asked for menu data; a detached one yields the shared
                // TextContextMenuData.OooO0O0 value.
                return node.isAttached() ? TextContextMenuModifierKt.OooO00o(node) : TextContextMenuData.OooO0O0;
            case 10:
                // The rect's OooO00o yields a packed long, which is wrapped as an IntOffset.
                return new IntOffset(((IntRect) obj2).OooO00o());
            case 11:
                TextStringSimpleNode textStringSimpleNode = (TextStringSimpleNode) obj2;
                textStringSimpleNode.OooOoOO = null;
                DelegatableNodeKt.OooO0o(textStringSimpleNode).OooOooo();
                DelegatableNodeKt.OooO0o(textStringSimpleNode).OooOooO();
                DrawModifierNodeKt.OooO00o(textStringSimpleNode);
                return Boolean.TRUE;
            case 12:
                // Cases 12, 14, 16 to 21 and the default only cast the captured object and return
                // what the matching static method gives for it.
                V5 v5 = (V5) obj2;
                return V5.a(v5);
            case 13:
                Version version = (Version) obj2;
                // Packs three parts into one BigInteger as a<<64 | b<<32 | c, where a is OooOOo0,
                // b is OooOOo and c is OooOOoo; for example, 1, 2, 3 gives 18446744082299486211.
                // While b and c are non-negative and below 2^32 the parts do not overlap, so
                // comparing results orders by a, then b, then c.
                return BigInteger.valueOf(version.OooOOo0).shiftLeft(32).or(BigInteger.valueOf(version.OooOOo)).shiftLeft(32).or(BigInteger.valueOf(version.OooOOoo));
            case 14:
                Wm wm = (Wm) obj2;
                return Wm.a(wm);
            case 15:
                WorkContinuationImpl workContinuationImpl = (WorkContinuationImpl) obj2;
                String str = WorkContinuationImpl.OooO;
                // The continuation is handed to EnqueueRunnable.OooO00o on the calling thread, and
                // Unit is returned rather than anything from that call.
                EnqueueRunnable.OooO00o(workContinuationImpl);
                return unit;
            case 16:
                com.inmobi.media.a2 a2 = (com.inmobi.media.a2) obj2;
                return com.inmobi.media.a2.e(a2);
            case 17:
                bb bbRef = (bb) obj2;
                return bb.a(bbRef);
            case 18:
                String str2 = (String) obj2;
                return ci.l(str2);
            case 19:
                fd fdRef = (fd) obj2;
                return com.inmobi.media.fd.a(fdRef);
            case 20:
                S2 s2 = (S2) obj2;
                return com.inmobi.media.i3.b(s2);
            case 21:
                ja jaRef = (ja) obj2;
                return com.inmobi.media.ja.d(jaRef);
            default:
                com.inmobi.media.y2 y2 = (com.inmobi.media.y2) obj2;
                // Any caseIndex not matched above runs here, so the default expects a y2 to be
                // captured.
                return com.inmobi.media.y2.a(y2);
        }
    }
}
