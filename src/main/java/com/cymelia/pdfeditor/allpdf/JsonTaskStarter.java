/*
 * Runnable bound to a MainAct. When the device-PDF fragment's static reload handler exists, it
 * posts that handler a message and then starts the activity's JsonTask with no arguments.
 * Otherwise it does nothing.
 */
package com.cymelia.pdfeditor.allpdf;

import android.os.Message;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cymelia.pdfeditor.allpdf.fragmetspdf.DevicePdfFragment;

public final class  JsonTaskStarter implements Runnable {
    public final  MainAct activity;

    public JsonTaskStarter(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public final  void run() {
        DrawerLayout drawerLayout = MainAct.drawerLayout;
        if (DevicePdfFragment.reloadHandler != null) {
            // The message carries what = 1 and obj = boxed Integer 0. The JsonTask starts only
            // after the message is queued.
            Message message = new Message();
            message.what = 1;
            message.obj = 0;
            DevicePdfFragment.reloadHandler.sendMessage(message);
            activity.new JsonTask().execute(new String[0]);
        }
    }
}
