/*
 * Turns each incoming Firebase Cloud Messaging push that has a notification payload into a local
 * heads-up notification that opens SplashActivity. onMessageReceived fills the message's data map
 * from the bundle's plain string extras when that map is still null. It then picks one key/value
 * pair from the map and passes the title, image URI text, body and that pair to showNotification.
 * showNotification registers the channel and posts under a fixed id of 0, so each new push
 * replaces the one already shown.
 */
package com.cymelia.pdfeditor.My_Ads.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("vbvb...", "From: " + remoteMessage.bundle.getString("from"));
        new NotificationChannel("HEADS_UP_NOTIFICATION", "Heads Up Notification", 4);
        // Data-only messages, which have no notification block, stop here after the log line
        // above.
        if (remoteMessage.getNotification() != null) {
            // Build the data map from the plain string extras of the message bundle
            if (remoteMessage.data == null) {
                BaseBundle bundle = remoteMessage.bundle;
                ArrayMap arrayMap = new ArrayMap(0);
                for (String str : bundle.keySet()) {
                    Object obj = bundle.get(str);
                    if (obj instanceof String) {
                        String str2 = (String) obj;
                        // Drops transport keys so only the sender's own pairs remain: anything
                        // starting with google. or gcm., plus from, message_type and collapse_key.
                        // Non-String extras were already skipped by the instanceof check.
                        if (!str.startsWith("google.") && !str.startsWith("gcm.") && !str.equals("from") && !str.equals("message_type") && !str.equals("collapse_key")) {
                            arrayMap.put(str, str2);
                        }
                    }
                }
                // Caching the map on the message lets later reads of remoteMessage.data reuse it
                // instead of rebuilding it.
                remoteMessage.data = arrayMap;
            }
            Map<String, String> map = remoteMessage.data;
            Map<String, String> hashMap = new HashMap<>(map);
            Log.e("vbvb--TAG", "Rcv--------data ::: " + hashMap);
            String str3 = null;
            String str4 = null;
            // Each pass overwrites str3/str4, so only the last entry that the HashMap iteration
            // reaches is forwarded. With data {screen=home}, the key is screen and the value is
            // home. With no data, both stay null.
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                Log.e("vbvb--TAG", " Key :: " + ((String) entry.getKey()) + " -- Value :: " + ((String) entry.getValue()));
                str3 = (String) entry.getKey();
                str4 = (String) entry.getValue();
            }
            // The image field OooO0OO is parsed to a Uri and then turned back into text, so a null
            // field becomes the string "null".
            showNotification(remoteMessage.getNotification().title, String.valueOf(remoteMessage.getNotification().OooO0OO != null ? Uri.parse(remoteMessage.getNotification().OooO0OO) : null), remoteMessage.getNotification().body, str3, str4);
        }
    }

    @Override
    public void onNewToken(@NonNull String str) {
        Log.d("TAG", "Refreshed token received");
    }

    /**
     * The parameters are, in order: title, image URI text, body, data key and data value. The key
     * and value go into the intent as extras "key" and "value" only when both are non-null.
     */
    public void showNotification(String str, String str2, String str3, String str4, String str5) {
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        Log.e("vbvb--TAG", "Rcv--intent------strKey ::: " + str4);
        Log.e("vbvb--TAG", "Rcv--intent----strValue ::: " + str5);
        if (!(str4 == null || str5 == null)) {
            intent.putExtra("key", str4);
            intent.putExtra("value", str5);
        }
        // This is FLAG_ACTIVITY_CLEAR_TOP: if SplashActivity is already in the task, the
        // activities above it are cleared.
        intent.addFlags(67108864);
        // 201326592 is FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE. Because request code 0 is reused,
        // each push updates the extras of the same pending intent.
        PendingIntent activity = PendingIntent.getActivity(getApplicationContext(), 0, intent, 201326592);
        // The channel id must match the channel created below, or the notification is not shown on
        // Android 8 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel");
        builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(str);
        builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(str3);
        Notification notification = builder.mNotification;
        notification.icon = R.drawable.app_logo;
        // Flag 16 is FLAG_AUTO_CANCEL, which dismisses the notification on tap. Flag 8 is
        // FLAG_ONLY_ALERT_ONCE, so a replacement posted under the same id does not alert again.
        builder.setFlag(16, true);
        // The pattern alternates wait and vibrate times in milliseconds: a 1 s delay, a 1 s buzz,
        // a 1 s pause, a 1 s buzz and a 1 s pause.
        notification.vibrate = new long[]{1000, 1000, 1000, 1000, 1000};
        builder.setFlag(8, true);
        builder.mContentIntent = activity;
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        // Importance 4 is IMPORTANCE_HIGH, which allows heads-up display. Re-creating an existing
        // channel does not change its importance or vibration.
        NotificationChannel notificationChannel = new NotificationChannel("notification_channel", "web_app", 4);
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(new long[]{1000, 1000, 1000, 1000, 1000});
        notificationManager.createNotificationChannel(notificationChannel);
        notificationManager.notify(0, builder.build());
    }
}
