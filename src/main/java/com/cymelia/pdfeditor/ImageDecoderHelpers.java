/*
 * Passes fixed literal values to a BottomAppBar's outline shadow colors and to an ImageDecoder's
 * allocator and memory-size policy, so each call replaces whatever setting was there.
 */
package com.cymelia.pdfeditor;

import android.graphics.ImageDecoder;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class ImageDecoderHelpers {
    public static void clearOutlineAmbientShadow(BottomAppBar appBar) {
        // Color 0 is fully transparent ARGB, so the ambient shadow is invisible.
        appBar.setOutlineAmbientShadowColor(0);
    }

    public static void clearOutlineSpotShadow(BottomAppBar appBar) {
        appBar.setOutlineSpotShadowColor(0);
    }

    public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }

    public static void setHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }

    public static void setDefaultMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }
}
