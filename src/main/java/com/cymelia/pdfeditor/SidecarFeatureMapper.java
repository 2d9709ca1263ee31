/*
 * Wraps SidecarAdapter's static conversion as a Function1; each input must be a
 * SidecarDisplayFeature, or the cast throws ClassCastException.
 */
package com.cymelia.pdfeditor;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureMapper implements Function1 {
    @Override
    public Object invoke(Object feature) {
        return SidecarAdapter.OooO0o0((SidecarDisplayFeature) feature);
    }
}
