/*
 * Deferred call that unpacks target, code and argument and hands them to one of five receivers
 * chosen by kind. These are two activity-result registry paths, a DeviceProfileWriter field and
 * two InMobi media methods. Kind 0 delivers a synchronous contract result for request code, and
 * kind 1 delivers a failed intent-sender launch.
 */
package com.cymelia.pdfeditor;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.DeviceProfileWriter;

import com.inmobi.media.ci;
import com.inmobi.media.ja;

public final class ResultDispatchRunnable implements Runnable {
    public final Object target;
    public final int code;
    public final Object argument;
    // Selects which dispatch this runnable performs.
    public final int kind;

    public ResultDispatchRunnable(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.code = i;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.code;
        Object obj = this.target;
        Object obj2 = this.argument;
        switch (this.kind) {
            case 0:
                ((ComponentActivity$activityResultRegistry$1) obj).OooO00o(i, ((ActivityResultContract.SynchronousResult) obj2).OooO00o);
                return;
            case 1:
                ActivityResultRegistry registry = (ComponentActivity$activityResultRegistry$1) obj;
                // Result code 0 is Activity.RESULT_CANCELED. The Intent names the intent-sender
                // request action and carries the IntentSender.SendIntentException as an extra, so
                // the receiver gets the failure for this request code.
                registry.OooO0O0(i, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) obj2));
                return;
            case 2:
                ((DeviceProfileWriter) obj).OooO0O0.OooO0O0(i, obj2);
                return;
            case 3:
                com.inmobi.media.a2.a((com.inmobi.media.a2) obj, (ci) obj2, i);
                return;
            default:
                ja.a((ci) obj, (ja) obj2, i);
                return;
        }
    }

    /**
     * Differs from the first constructor only in parameter order, so code may come before or after
     * argument at the call site. Both constructors fill the same four fields.
     */
    public ResultDispatchRunnable(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.argument = obj2;
        this.code = i;
    }
}
