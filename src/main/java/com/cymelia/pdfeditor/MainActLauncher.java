/*
 * Kotlin Function0 that opens MainAct from the SubscriptionController's activity as a fresh task
 * and returns Unit. It does not finish the activity itself; the intent flags clear the old task
 * instead.
 */
package com.cymelia.pdfeditor;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActLauncher implements Function0 {
    public final int mode;
    public final SubscriptionController controller;

    public MainActLauncher(SubscriptionController controller, int i) {
        this.mode = i;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SubscriptionController controller = this.controller;
        // Both modes start MainAct the same way and differ only in the text written to the error
        // log.
        switch (this.mode) {
            case 0:
                Log.e("vp----", "222");
                Activity activity = controller.activity;
                Intent intent = new Intent(activity, (Class<?>) MainAct.class);
                // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10000000 +
                // 0x8000), which removes the activities already in the task.
                intent.setFlags(268468224);
                activity.startActivity(intent);
                return unit;
            default:
                Log.e("vp----", "1111");
                Activity activity2 = controller.activity;
                Intent intent2 = new Intent(activity2, (Class<?>) MainAct.class);
                intent2.setFlags(268468224);
                activity2.startActivity(intent2);
                return unit;
        }
    }
}
