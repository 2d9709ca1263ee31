/*
 * Handles incoming cloud messages and token refreshes. When a message has a notification part, it
 * logs the data payload and keeps one key/value pair from it as extras on an intent that opens
 * SplashActivity. It then posts a notification built from the message's title and body, which
 * opens that intent when tapped, on the "notification_channel" channel, creating that channel on
 * Android 8 and later. A new token is only logged.
 */
package com.cymelia.pdfeditor;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cymelia.pdfeditor.allpdf.SplashActivity;

import java.util.Map;

/**
 * Builds and posts a notification for incoming messages that carry a notification part; messages
 * without one are only logged.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("vbvb...", "From: " + remoteMessage.getFrom());

        NotificationChannel notificationChannel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel("HEADS_UP_NOTIFICATION", "Heads Up Notification", NotificationManager.IMPORTANCE_HIGH);
        }

        if(remoteMessage.getNotification() != null) {

            // Only String values are kept, and keys starting with "google." or "gcm." plus from,
            // message_type and collapse_key are dropped.
            Map<String, String> data = remoteMessage.getData();
            Log.e("vbvb--TAG", "Rcv--------data ::: " + data);
            String strKey = null;
            String strValue = null;

            // Each pass overwrites strKey and strValue, so only the pair seen last survives. With
            // several data entries, the map's iteration order decides which pair is forwarded.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                Log.e("vbvb--TAG", " Key :: " + entry.getKey() + " -- Value :: " + entry.getValue());
                strKey = entry.getKey();
                strValue = entry.getValue();
            }

            String title = remoteMessage.getNotification().getTitle();
            Uri imageUrl = remoteMessage.getNotification().getImageUrl();
            String.valueOf(imageUrl);
            String notificationText = remoteMessage.getNotification().getBody();

            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            Log.e("vbvb--TAG", "Rcv--intent------strKey ::: " + strKey);
            Log.e("vbvb--TAG", "Rcv--intent----strValue ::: " + strValue);

            // Extras are added only when the data map had at least one entry with a non-null key
            // and value, so SplashActivity must handle an intent without "key" and "value".
            if (strKey != null && strValue != null) {
                intent.putExtra("key", strKey);
                intent.putExtra("value", strValue);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras with the newest message's pair. FLAG_IMMUTABLE is required for PendingIntents
            // on Android 12 and later.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            // This channel id must equal the id created below, or Android 8+ will not show the
            // notification.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel");

            builder.setContentTitle(title);
            builder.setContentText(notificationText);
            builder.setSmallIcon(R.drawable.app_logo);
            builder.setAutoCancel(true);
            // The array alternates off and on durations in milliseconds, starting with a one
            // second wait.
            builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            builder.setOnlyAlertOnce(true);
            builder.setContentIntent(pendingIntent);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_ID = "notification_channel";
                // createNotificationChannel does nothing when a channel with this id already
                // exists, so calling it on every message is harmless.
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "web_app", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }
            // Every notification uses id 0, so a new message replaces the one already shown.
            // Together with setOnlyAlertOnce, the replacement does not vibrate or sound again
            // while the old one is still visible.
            manager.notify(0, builder.build());
        }
    }

    @Override
    public final void onNewToken(String str) {
        Log.d("TAG", "Refreshed token received");
    }
}
