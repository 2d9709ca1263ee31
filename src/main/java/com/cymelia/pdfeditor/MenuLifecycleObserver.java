/*
 * Lifecycle observer tied to one menu provider: when its owner is destroyed it passes the provider
 * to helper.OooO0OO, and it ignores every other event.
 */
package com.cymelia.pdfeditor;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class MenuLifecycleObserver implements LifecycleEventObserver {
    public final MenuHostHelper helper;
    public final MenuProvider provider;

    public MenuLifecycleObserver(MenuHostHelper menuHostHelper, MenuProvider menuProvider) {
        this.helper = menuHostHelper;
        this.provider = menuProvider;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // getClass() only forces a NullPointerException if helper is null; its result is unused.
        this.helper.getClass();
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.helper.OooO0OO(this.provider);
        }
    }
}
