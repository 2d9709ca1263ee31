package com.cymelia.pdfeditor;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

/**
 * Maps one SidecarDisplayFeature per call through SidecarAdapter. Any other input type throws
 * ClassCastException.
 */
public final class SidecarFeatureMapper2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return SidecarAdapter.OooO0o((SidecarDisplayFeature) obj);
    }
}
