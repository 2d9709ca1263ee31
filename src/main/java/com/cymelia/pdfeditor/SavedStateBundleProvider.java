/*
 * Saved-state provider that builds a Bundle from one of five sources picked by kind: a
 * ComponentActivity, a Compose SaveableStateRegistry, a FragmentActivity, a FragmentManager or a
 * SavedStateHandleImpl. Target must be the type its kind casts to, or saveState throws
 * ClassCastException. Each branch returns either a Bundle built here or one produced by the source
 * itself.
 */
package com.cymelia.pdfeditor;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SavedStateBundleProvider implements SavedStateRegistry.SavedStateProvider {
    // Selects which saved-state source this provider handles.
    public final int kind;
    public final Object target;

    public SavedStateBundleProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                return ComponentActivity.OooOO0((ComponentActivity) this.target);
            case 1:
                Map<String, List<Object>> values = ((SaveableStateRegistry) this.target).OooO0Oo();
                Bundle bundle = new Bundle();
                for (Map.Entry<String, List<Object>> entry : values.entrySet()) {
                    String key = entry.getKey();
                    List<Object> value = entry.getValue();
                    // Bundle needs an ArrayList, so a value list that already is one is stored as
                    // is, and any other List is copied into a new ArrayList.
                    bundle.putParcelableArrayList(key, value instanceof ArrayList ? (ArrayList) value : new ArrayList(value));
                }
                return bundle;
            case 2:
                FragmentActivity fragmentActivity = (FragmentActivity) this.target;
                int i = FragmentActivity.OooOo0o;
                // The empty loop repeats the static check on OooOO0o() against CREATED until it
                // returns false. Only then is ON_STOP sent through OooOOoo. The Bundle returned
                // for this kind is always empty.
                do {
                } while (FragmentActivity.OooOOO0(fragmentActivity.OooOO0o(), Lifecycle.State.CREATED));
                fragmentActivity.OooOOoo.OooO0OO(Lifecycle.Event.ON_STOP);
                return new Bundle();
            case 3:
                return ((FragmentManager) this.target).OoooOOo();
            default:
                SavedStateHandleImpl savedStateHandleImpl = (SavedStateHandleImpl) this.target;
                // Current flow values are written into the handle first and nested providers'
                // state second, so the OooO00o map holds the latest values before it is turned
                // into pairs.
                for (Map.Entry entry2 : (Set<Map.Entry>) MapsKt.OooOOo0(savedStateHandleImpl.OooO0Oo).entrySet()) {
                    String str = (String) entry2.getKey();
                    savedStateHandleImpl.OooO00o(((MutableStateFlow) entry2.getValue()).getValue(), str);
                }
                for (Map.Entry entry3 : (Set<Map.Entry>) MapsKt.OooOOo0(savedStateHandleImpl.OooO0O0).entrySet()) {
                    String str2 = (String) entry3.getKey();
                    savedStateHandleImpl.OooO00o(((SavedStateRegistry.SavedStateProvider) entry3.getValue()).saveState(), str2);
                }
                LinkedHashMap linkedHashMap = savedStateHandleImpl.OooO00o;
                Pair[] pairArr;
                // An empty map gives an empty pair array and so an empty Bundle. Otherwise each
                // entry becomes one key-value Pair in the map's insertion order, so two entries
                // give a two-element array.
                if (linkedHashMap.isEmpty()) {
                    pairArr = new Pair[0];
                } else {
                    ArrayList pairList = new ArrayList(linkedHashMap.size());
                    for (Map.Entry entry4 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        pairList.add(new Pair((String) entry4.getKey(), entry4.getValue()));
                    }
                    pairArr = (Pair[]) pairList.toArray(new Pair[0]);
                }
                int length = pairArr.length;
                return BundleKt.OooO00o((Pair[]) Arrays.copyOf(pairArr, length));
        }
    }
}
