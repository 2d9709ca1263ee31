/*
 * Sets spatialization options on a caller-supplied AudioAttributes.Builder. Each helper changes
 * the builder in place and returns nothing, so the result shows only once build() is called.
 */
package com.cymelia.pdfeditor;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelpers {
    public static void setSpatializationBehaviorValue(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }

    public static void setSpatializationAuto(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(0);
    }

    public static void setContentNotSpatialized(AudioAttributes.Builder builder) {
        builder.setIsContentSpatialized(false);
    }
}
