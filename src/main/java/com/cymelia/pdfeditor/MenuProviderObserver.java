/*
 * Keeps a MenuProvider registered with a MenuHostHelper only while the observed lifecycle is at or
 * above a chosen state. When the lifecycle rises into that state, the provider is added and the
 * helper's runnable is run. When it falls out of it, the provider is removed and the runnable is
 * run. On destroy the provider is passed to the helper's OooO0OO.
 */
package com.cymelia.pdfeditor;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuProviderObserver implements LifecycleEventObserver {
    public final MenuHostHelper menuHost;
    public final Lifecycle.State state;
    public final MenuProvider provider;

    public MenuProviderObserver(MenuHostHelper menuHostHelper, Lifecycle.State state, MenuProvider menuProvider) {
        this.menuHost = menuHostHelper;
        this.state = state;
        this.provider = menuProvider;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        MenuHostHelper menuHostHelper = this.menuHost;
        Runnable runnable = menuHostHelper.OooO00o;
        CopyOnWriteArrayList copyOnWriteArrayList = menuHostHelper.OooO0O0;
        Lifecycle.State state = this.state;
        // upTo maps the state to the event that enters it: for example, STARTED gives ON_START,
        // while downFrom(STARTED) gives ON_STOP.
        Lifecycle.Event upToScopedEvent = Lifecycle.Event.upTo(state);
        MenuProvider menuProvider = this.provider;
        // The branches are tried in order, so for state CREATED, whose downFrom event is also
        // ON_DESTROY, the OooO0OO branch handles it and the plain list removal is skipped.
        if (event == upToScopedEvent) {
            copyOnWriteArrayList.add(menuProvider);
            runnable.run();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            menuHostHelper.OooO0OO(menuProvider);
        } else if (event == Lifecycle.Event.downFrom(state)) {
            copyOnWriteArrayList.remove(menuProvider);
            runnable.run();
        }
    }
}
