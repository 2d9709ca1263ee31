/*
 * Adapts an OnContextAvailableListener callback to one of two actions picked by kind, so one class
 * can be registered for either. Kind 0 hands both the stored activity and the callback's argument
 * to a static ComponentActivity method. Any other kind treats the stored activity as a
 * FragmentActivity and calls into the host callback held by its OooOOo field.
 */
package com.cymelia.pdfeditor;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;

public final class ActivityContextListener implements OnContextAvailableListener {
    // Selects which context-available handling this listener performs.
    public final int kind;

    public final ComponentActivity activity;

    public ActivityContextListener(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void OooO00o(ComponentActivity componentActivity) {
        switch (this.kind) {
            case 0:
                ComponentActivity.OooOO0O(this.activity, componentActivity);
                return;
            default:
                // This cast throws ClassCastException unless the activity supplied for a nonzero
                // kind is a FragmentActivity.
                FragmentActivity fragmentActivity = (FragmentActivity) this.activity;
                int i = FragmentActivity.OooOo0o;
                FragmentHostCallback hostCallback = fragmentActivity.OooOOo.OooO00o;
                hostCallback.OooOo00.OooO0O0(hostCallback, hostCallback, null);
                return;
        }
    }
}
