/*
 * Lifecycle observer whose behaviour is chosen by kind. Kind 0 reacts only to ON_STOP, by
 * cancelling pending input events on the activity's decor view. Any other kind forwards the stored
 * activity, the owner and the event to a static ComponentActivity method.
 */
package com.cymelia.pdfeditor;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    // Selects which lifecycle handling this observer performs.
    public final int kind;
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                int i = ComponentActivity.OooOOo0;
                if (event != Lifecycle.Event.ON_STOP) {
                    return;
                }
                Window window = this.activity.getWindow();
                // peekDecorView does not create a decor view the way getDecorView would. If the
                // window has none yet, or there is no window, there is no input to cancel and the
                // call is skipped.
                View peekDecorView = window != null ? window.peekDecorView() : null;
                if (peekDecorView != null) {
                    peekDecorView.cancelPendingInputEvents();
                    return;
                }
                return;
            default:
                ComponentActivity.OooO(this.activity, lifecycleOwner, event);
                return;
        }
    }
}
