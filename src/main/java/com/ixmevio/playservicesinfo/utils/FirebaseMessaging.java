/*
 * Turns every incoming push message into the same fixed local notification that opens the splash
 * screen, without reading the message's payload. The notification is built first and is posted
 * only if POST_NOTIFICATIONS is granted. When the built notification asks for the support
 * library's side channel, it is posted that way; otherwise it goes directly through the platform
 * notification manager.
 */
package com.ixmevio.playservicesinfo.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixmevio.playservicesinfo.R;
import com.ixmevio.playservicesinfo.servicesinfoerro.SplashActivity;

public class FirebaseMessaging extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("TAG", "onMessageReceived: message");

        // NEW_TASK together with CLEAR_TASK makes a tap start the splash screen in a fresh task,
        // replacing any existing task of the app.
        Intent intent = new Intent(this, SplashActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);


        // The same intent and request code 0 on every message give back a matching PendingIntent
        // each time; FLAG_IMMUTABLE keeps whoever fires it from filling in or changing the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE);



        // The second argument is the notification channel ID; on platforms with channels, a
        // notification posted to a channel that does not exist is not shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "com.ixmevio.playservicesinfo");
        notificationBuilder.mNotification.icon = R.drawable.icon;
        notificationBuilder.mContentIntent = pendingIntent;
        // Title and text pass through the library's length cap before being stored directly on the
        // builder fields.
        notificationBuilder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength("Update Latest");
        notificationBuilder.mContentText =
                NotificationCompat.Builder.limitCharSequenceLength("Fix Play Store Errors and Update Apps Now");
        notificationBuilder.mPriority = NotificationCompat.PRIORITY_DEFAULT;
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            // Nothing is posted without the notification permission
            return;
        }
        Notification notification = notificationBuilder.build();
        Bundle extras = notification.extras;
        // The flag is read from the built notification's extras. When it is set, the notification
        // is queued for the side-channel manager, which is created once under the shared lock, and
        // any notification already posted under a null tag and ID 1 is cancelled.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            // Side-channel notifications are handed to the shared side-channel handler
            NotificationManagerCompat.NotifyTask notifyTask =
                    new NotificationManagerCompat.NotifyTask(getPackageName(), notification);
            synchronized (NotificationManagerCompat.sLock) {
                if (NotificationManagerCompat.sSideChannelManager == null) {
                    NotificationManagerCompat.sSideChannelManager =
                            new NotificationManagerCompat.SideChannelManager(getApplicationContext());
                }
                NotificationManagerCompat.sSideChannelManager.mHandler.obtainMessage(0, notifyTask).sendToTarget();
            }
            notificationManager.mNotificationManager.cancel(null, 1);
        } else {
            // Every message reuses a null tag and ID 1, so a new notification replaces the
            // previous one instead of stacking.
            notificationManager.mNotificationManager.notify(null, 1, notification);
        }

    }
}
