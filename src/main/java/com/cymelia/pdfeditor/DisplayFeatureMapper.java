/*
 * Kotlin function adapter whose invoke casts its argument to SidecarDisplayFeature and returns
 * SidecarAdapter.OooO0oO's result; any other argument type throws ClassCastException.
 */
package com.cymelia.pdfeditor;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class DisplayFeatureMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SidecarDisplayFeature sidecarDisplayFeature = (SidecarDisplayFeature) obj;
        return SidecarAdapter.OooO0oO(sidecarDisplayFeature);
    }
}
