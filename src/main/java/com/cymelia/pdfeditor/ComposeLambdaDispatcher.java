/*
 * Packs many unrelated one-argument callbacks into a single Function1, with the kind fixed at
 * construction picking the branch that invoke runs. Each branch casts the argument to the type it
 * expects, so an argument of the wrong type for a kind fails with ClassCastException. Branches
 * cover annotation filtering, semantics blocks, coroutine-context lookups, map-entry formatting, a
 * DataStore corruption fallback, snapshot observer dispatch, JSON descriptor building and
 * scroll-state restoration. Kinds 0 to 28 have their own branches, and any other value falls to
 * the default, which builds a LazyListState. Results vary by branch: Unit, a Boolean, a String, a
 * state object, a dispatcher or null.
 */
package com.cymelia.pdfeditor;

import android.content.Context;
import android.util.Log;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.CompositionLocalMapKt;
import androidx.compose.runtime.ComputedProvidableCompositionLocal;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.datastore.core.CorruptionException;
import androidx.work.Data;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.firebase.sessions.settings.SessionConfigsSerializer;
import com.inmobi.media.B1;
import com.inmobi.media.I2;
import com.inmobi.media.Jh;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonElementSerializersKt$defer$1;
import kotlinx.serialization.json.internal.StringOpsKt;

public final class ComposeLambdaDispatcher implements Function1 {

    /**
     * Fixed for the lifetime of the object, so one instance always behaves as the same callback.
     */
    public final int kind;

    public ComposeLambdaDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0: {
                AnnotatedString.Annotation annotation = (AnnotatedString.Annotation) obj;

                AnnotatedString annotatedString = AnnotatedStringKt.OooO00o;
                // Works as a filter that yields true for every annotation except a ParagraphStyle,
                // which yields false.
                return !(annotation instanceof ParagraphStyle);
            }
            case 1: {
                // The semantics receiver is cast but nothing is set on it, so this block only
                // returns Unit.
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                DynamicProvidableCompositionLocal compositionLocal = AppBarKt.OooO00o;
                return unit;
            }
            case 2: {
                return B1.a((AppSetIdInfo) obj);
            }
            case 3: {
                TextLayoutResult textLayoutResult = (TextLayoutResult) obj;
                int i = BasicTextFieldKt.OooO00o;
                return unit;
            }
            case 4: {
                // The draw scope must really be a LayoutNodeDrawScope, or this cast throws
                // ClassCastException.
                LayoutNodeDrawScope layoutNodeDrawScope = (LayoutNodeDrawScope) (ContentDrawScope) obj;
                layoutNodeDrawScope.OooO0O0();
                return unit;
            }
            case 5: {
                CompositionLocalAccessorScope compositionLocalAccessorScope = (CompositionLocalAccessorScope) obj;
                ComputedProvidableCompositionLocal bringIntoViewSpecLocal = BringIntoViewSpec_androidKt.OooO00o;
                StaticProvidableCompositionLocal LocalContext = AndroidCompositionLocals_androidKt.OooO0O0;
                // The accessor scope is cast to PersistentCompositionLocalMap so the current
                // LocalContext value can be read from it. A scope of any other type throws here.
                PersistentCompositionLocalMap map = (PersistentCompositionLocalMap) compositionLocalAccessorScope;
                map.getClass();
                Context context = (Context) CompositionLocalMapKt.OooO00o(map, LocalContext);
                // TV (leanback) devices get their own bring-into-view spec
                if (context.getPackageManager().hasSystemFeature("android.software.leanback")) {
                    return BringIntoViewSpec_androidKt.OooO0O0;
                }
                // Without the leanback feature, the value held on BringIntoViewSpec.Companion is
                // returned instead.
                BringIntoViewSpec.OooO00o.getClass();
                return BringIntoViewSpec.Companion.OooO0OO;
            }
            case 6: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.OooO0OO(semanticsPropertyReceiver, 0);
                return unit;
            }
            case 7: {

                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                return unit;
            }
            case 8: {
                ((TraversableNode) obj).getClass();
                throw new ClassCastException();
            }
            case 9: {
                ((TraversableNode) obj).getClass();
                throw new ClassCastException();
            }
            case 10: {
                // Kinds 7, 10, 19, 23 and 28 ignore their argument and only return Unit.
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return unit;
            }
            case 11: {
                CoroutineContext.Element element = (CoroutineContext.Element) obj;

                // Yields the element itself when it is a CoroutineDispatcher, and null for any
                // other kind of context element.
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            }
            case 12: {
                Map.Entry entry = (Map.Entry) obj;
                Data data = Data.OooO0O0;
                entry.getClass();

                String str = (String) entry.getKey();
                Object obj2 = entry.getValue();
                StringBuilder sb = AnalyticsLogger.newStringBuilder(str, " : ");

                // Object arrays are rendered with Arrays.toString, so {1, 2} is appended as [1, 2]
                // rather than as an identity string. A null value is appended as the text null.
                if (obj2 instanceof Object[]) {
                    obj2 = Arrays.toString((Object[]) obj2);
                    obj2.getClass();
                }

                sb.append(obj2);
                return sb.toString();
            }
            case 13: {
                // Kinds 13 and 14 run the identical call on the receiver.
                SemanticsPropertiesKt.OooO0oO((SemanticsPropertyReceiver) obj);
                return unit;
            }
            case 14: {
                SemanticsPropertiesKt.OooO0oO((SemanticsPropertyReceiver) obj);
                return unit;
            }
            case 15: {
                PointerType pointerType = (PointerType) obj;

                // Accepts every pointer type unconditionally.
                return Boolean.TRUE;
            }
            case 16: {
                CoroutineContext.Element element = (CoroutineContext.Element) obj;

                return element instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) element : null;
            }
            case 17: {
                // A corrupt store is not rethrown. The warning is logged and
                // SessionConfigsSerializer.OooO0O0 is returned as the replacement value.
                CorruptionException it = (CorruptionException) obj;
                it.getClass();
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", it);
                return SessionConfigsSerializer.OooO0O0;
            }
            case 18: {
                Object obj3 = SnapshotKt.OooO0OO;
                // Reading and invoking the list under the SnapshotKt.OooO0OO lock means no other
                // holder of that lock can change it mid-loop.
                synchronized (obj3) {
                    List<Function1<Object, Unit>> list = SnapshotKt.OooO;
                    int size = list.size();
                    // Callbacks run in index order with the same argument. If one throws, the
                    // later ones are skipped, the exception propagates, and the lock is still
                    // released.
                    for (int i2 = 0; i2 < size; i2++) {
                        list.get(i2).invoke(obj);
                    }
                }
                return unit;
            }
            case 19: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return unit;
            }
            case 20: {
                I2 i2 = (I2) obj;

                return Jh.a(i2);
            }
            case 21: {
                // Five names are added in a fixed order: JsonPrimitive, JsonNull, JsonLiteral,
                // JsonObject, JsonArray. Each gets its own supplier wrapped in
                // JsonElementSerializersKt$defer$1: SwitchedValueSupplier kinds 3 to 6, and a
                // kotlinx.serialization.json.OooO00o for JsonLiteral.
                ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder) obj;

                JsonElementSerializer jsonElementSerializer = JsonElementSerializer.OooO00o;
                classSerialDescriptorBuilder.getClass();
                SwitchedValueSupplier switchedValueSupplier = new SwitchedValueSupplier(3);
                classSerialDescriptorBuilder.OooO00o("JsonPrimitive", new JsonElementSerializersKt$defer$1(switchedValueSupplier));

                SwitchedValueSupplier switchedValueSupplier2 = new SwitchedValueSupplier(4);
                classSerialDescriptorBuilder.OooO00o("JsonNull", new JsonElementSerializersKt$defer$1(switchedValueSupplier2));

                kotlinx.serialization.json.OooO00o literalSupplier = new kotlinx.serialization.json.OooO00o();
                classSerialDescriptorBuilder.OooO00o("JsonLiteral", new JsonElementSerializersKt$defer$1(literalSupplier));

                SwitchedValueSupplier switchedValueSupplier3 = new SwitchedValueSupplier(5);
                classSerialDescriptorBuilder.OooO00o("JsonObject", new JsonElementSerializersKt$defer$1(switchedValueSupplier3));

                SwitchedValueSupplier switchedValueSupplier4 = new SwitchedValueSupplier(6);
                classSerialDescriptorBuilder.OooO00o("JsonArray", new JsonElementSerializersKt$defer$1(switchedValueSupplier4));
                return unit;
            }
            case 22: {
                Map.Entry entry2 = (Map.Entry) obj;
                entry2.getClass();

                String str2 = (String) entry2.getKey();
                JsonElement jsonElement = (JsonElement) entry2.getValue();
                StringBuilder sb2 = new StringBuilder();
                StringOpsKt.OooO00o(str2, sb2);
                sb2.append(':');
                sb2.append(jsonElement);
                return sb2.toString();
            }
            case 23: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return unit;
            }
            case 24: {
                List list2 = (List) obj;

                // Restores grid scroll state from a saved list. Element 0 is the first visible
                // item index and element 1 is its scroll offset, e.g. [3, 120] gives item 3 at
                // offset 120. A list shorter than two throws IndexOutOfBoundsException.
                return new LazyGridState(((Number) list2.get(0)).intValue(), ((Number) list2.get(1)).intValue());
            }
            // Kinds 25 to 27 ignore the index beyond a null check and return fixed fallbacks: an
            // empty list, -1 and null.
            case 25: {
                ((Integer) obj).getClass();
                LazyGridMeasureResult lazyGridMeasureResult = LazyGridStateKt.OooO00o;
                return EmptyList.INSTANCE;
            }
            case 26: {
                ((Integer) obj).getClass();
                LazyGridMeasureResult lazyGridMeasureResult2 = LazyGridStateKt.OooO00o;
                return -1;
            }
            case 27: {
                ((Integer) obj).getClass();
                return null;
            }
            case 28: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return unit;
            }
            default: {
                List list3 = (List) obj;
                return new LazyListState(((Number) list3.get(0)).intValue(), ((Number) list3.get(1)).intValue());
            }
        }
    }
}
