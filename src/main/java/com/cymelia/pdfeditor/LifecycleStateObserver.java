/*
 * Lifecycle observer that, depending on kind, either publishes each event's target state into a
 * MutableStateFlow or toggles a flag on a SavedStateRegistryImpl.
 */
package com.cymelia.pdfeditor;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleStateObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            // Kind 0 mirrors every event, so collectors see the state the owner is moving into.
            // For example, ON_PAUSE yields STARTED.
            case 0:
                ((MutableStateFlow) this.target).setValue(event.getTargetState());
                return;
            default:
                SavedStateRegistryImpl savedStateRegistryImpl = (SavedStateRegistryImpl) this.target;
                // ON_START sets OooO0oo to true and ON_STOP clears it. Other events leave it as it
                // is, so it stays true from start through resume and pause.
                if (event == Lifecycle.Event.ON_START) {
                    savedStateRegistryImpl.OooO0oo = true;
                    return;
                } else {
                    if (event == Lifecycle.Event.ON_STOP) {
                        savedStateRegistryImpl.OooO0oo = false;
                        return;
                    }
                    return;
                }
        }
    }
}
