/*
 * Static wrappers over the platform window-insets APIs. They build insets-animation bounds and
 * animations, read and set insets, and change system bar behaviour and appearance through a
 * WindowInsetsController. The class is abstract and has only static members, so callers use it
 * without creating instances.
 */
package com.cymelia.pdfeditor;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    
    public static android.view.WindowInsetsAnimation.Bounds createInsetsBounds(Insets lowerBound, Insets upperBound) {
        return new android.view.WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    
    public static Insets getInsetsOfType(WindowInsets windowInsets) {
        // Type mask 2 is WindowInsets.Type.navigationBars(), so the result is the navigation bar
        // insets.
        return windowInsets.getInsets(2);
    }

    
    public static android.view.WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        // durationMillis is the animation length in milliseconds, and typeMask names the inset
        // types being animated.
        return new android.view.WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    
    public static void setBuilderInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    
    public static void clearSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    
    public static void setTransientBarsBySwipe(WindowInsetsController windowInsetsController) {
        // 2 is the controller's BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, so hidden bars reappear
        // temporarily on a swipe.
        windowInsetsController.setSystemBarsBehavior(2);
    }

    
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // setSystemBarsAppearance(appearance, mask) changes only the bits in mask to the matching
        // bits of appearance; 8 is APPEARANCE_LIGHT_STATUS_BARS, so this sets that flag and leaves
        // the others as they are.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    
    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        // The same mask with zero appearance clears only the light-status-bars bit.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    
    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        // 16 is APPEARANCE_LIGHT_NAVIGATION_BARS; it is set here and cleared below with the same
        // mask and a zero value.
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    
    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }
}
