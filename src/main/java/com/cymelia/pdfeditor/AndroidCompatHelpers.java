/*
 * Static one-line wrappers that each forward a call to a single platform API on the object passed
 * in; none of them keeps any state.
 */
package com.cymelia.pdfeditor;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.widget.EditText;

public abstract class AndroidCompatHelpers {
    public static ActivityOptions withBackgroundActivityStartMode(ActivityOptions options) {
        // Always passes the fixed mode 1 and returns whatever the platform setter returns.
        return options.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static Context createDeviceContext(int deviceId, Context context) {
        return context.createDeviceContext(deviceId);
    }

    public static void sendBroadcastWithBundle(Context context, Intent intent, Bundle bundle) {
        // Uses the three-argument overload with a null receiver permission, so the bundle goes in
        // as broadcast options.
        context.sendBroadcast(intent, null, bundle);
    }

    public static void setHandwritingDelegate(EditText editTextView) {
        editTextView.setIsHandwritingDelegate(true);
    }

    public static void setAudioBuilderContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }
}
