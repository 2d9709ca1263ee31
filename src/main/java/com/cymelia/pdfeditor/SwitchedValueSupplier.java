/*
 * Function0 whose kind picks one value factory: Unit, results of static calls on the imported
 * short-named classes, the kotlinx JSON element serializers, fresh lazy list, grid and scroll
 * states, Compose configuration objects, constant defaults such as null or false, exceptions for
 * absent composition locals, and a reflective check on EmbeddingRule. The only state is the kind
 * int.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.OverscrollConfiguration;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.RippleKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.room.InvalidationTracker;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;
import androidx.window.embedding.EmbeddingRule;

import com.inmobi.media.Ji;
import com.inmobi.media.K2;
import com.inmobi.media.K4;
import com.inmobi.media.Lc;
import com.inmobi.media.Og;
import com.inmobi.media.Oj;
import com.inmobi.media.P9;
import com.inmobi.media.Qi;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class SwitchedValueSupplier implements Function0 {
    public final int kind;

    /**
     * The InvalidationTracker argument is not stored; only the kind is kept, so this constructor
     * behaves like the one-argument one.
     */
    public SwitchedValueSupplier(InvalidationTracker invalidationTracker, int i) {
        this.kind = i;
    }

    public SwitchedValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 both return Unit.INSTANCE.
            case 0:
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Ji.a();
            case 3:
                // Kinds 3 to 6 return the JsonPrimitiveSerializer, JsonNullSerializer,
                // JsonObjectSerializer and JsonArraySerializer singletons, in that order.
                JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
                return JsonPrimitiveSerializer.OooO0O0;
            case 4:
                JsonElementSerializer jsonElementSerializer2 = JsonElementSerializer.INSTANCE;
                return JsonNullSerializer.OooO0O0;
            case 5:
                JsonElementSerializer jsonElementSerializer3 = JsonElementSerializer.INSTANCE;
                return JsonObjectSerializer.OooO0O0;
            case 6:
                JsonElementSerializer jsonElementSerializer4 = JsonElementSerializer.INSTANCE;
                return JsonArraySerializer.OooO0O0;
            case 7:
                return K2.b();
            case 8:
                return K4.b();
            case 9:
                LazyGridMeasureResult lazyGridMeasureResult = LazyGridStateKt.OooO00o;
                // Each call makes a new state with first visible item 0 and scroll offset 0, so
                // callers never share a position; kind 10 does the same for a LazyListState.
                return new LazyGridState(0, 0);
            case 10:
                LazyListMeasureResult lazyListMeasureResult = LazyListStateKt.OooO00o;
                return new LazyListState(0, 0);
            case 11:
                return Lc.a();
            case 12:
                ProvidableCompositionLocal providableCompositionLocal = LocalLifecycleOwnerKt.OooO00o;
                // Kinds 12 and 14 never return: they throw IllegalStateException naming the
                // composition local, so reading one that was never provided fails at once.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 13:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = LocalRetainedValuesStoreKt.OooO00o;
                // Returns the shared ForgetfulRetainedValuesStore.OooO00o object rather than a new
                // one.
                return ForgetfulRetainedValuesStore.OooO00o;
            case 14:
                ProvidableCompositionLocal providableCompositionLocal2 = LocalSavedStateRegistryOwnerKt.OooO00o;
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 15:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = LocalViewModelStoreOwner.OooO00o;
                // Kinds 15, 27 and the default return null and kind 16 returns Boolean.FALSE, so
                // callers must accept a null result.
                return null;
            case 16:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal2 = MaterialThemeKt.OooO00o;
                return Boolean.FALSE;
            case 17:
                return Og.a();
            case 18:
                return Og.f();
            case 19:
                return Oj.a();
            case 20:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal2 = OverscrollConfiguration_androidKt.OooO00o;
                // Kinds 20 and 25 build a new OverscrollConfiguration and RippleConfiguration with
                // their no-argument constructors on each call.
                return new OverscrollConfiguration();
            case 21:
                return P9.b();
            case 22:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal3 = PlatformSelectionBehaviors_androidKt.OooO00o;
                DefaultScheduler defaultScheduler = Dispatchers.OooO00o;
                // Returns the DefaultIoScheduler.OooOOo field, not an object built here.
                return DefaultIoScheduler.OooOOo;
            case 23:
                return Qi.a();
            case 24:
                return Qi.b();
            case 25:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal3 = RippleKt.OooO00o;
                return new RippleConfiguration();
            case 26:
                try {
                    // Looks up a public method named OooO00o with no parameters on EmbeddingRule;
                    // the result is true only if ConcatHelpers.isPublicMethod accepts it and it
                    // returns String, otherwise false.
                    Method method = EmbeddingRule.class.getMethod("OooO00o", null);
                    return Boolean.valueOf(ConcatHelpers.isPublicMethod(method) && method.getReturnType().equals(String.class));
                } catch (NoSuchMethodException e) {
                    // If EmbeddingRule has no such method, invoke throws NoSuchMethodException
                    // rather than returning false, though its signature declares no checked
                    // exception.
                    throw sneakyThrow(e);
                }
            case 27:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal4 = SaveableStateRegistryKt.OooO00o;
                return null;
            case 28:
                // A new ScrollState starting at position 0 on each call.
                return new ScrollState(0);
            default:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal4 = SelectionRegistrarKt.OooO00o;
                return null;
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so thrown leaves as its own type; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
