package com.ixmevio.playservicesinfo.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import c0.d0_2;
import c0.s_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.ixmevio.playservicesinfo.R;
import com.ixmevio.playservicesinfo.servicesinfoerro.SplashActivity;

import d0.a_2;

public class FirebaseMessaging extends FirebaseMessagingService {
    @Override
    public final void d() {
        Log.d("TAG", "onMessageReceived: message");

        Intent intent;

        intent = new Intent(this, SplashActivity.class);

        // NEW_TASK is needed to start an activity from a service. CLEAR_TASK makes the splash
        // screen the only activity in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);


        // Request code 0 is fixed, so every call maps to the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE);



        s_2 notificationBuilder = new s_2(this, "com.ixmevio.playservicesinfo");
        notificationBuilder.s.icon = R.drawable.icon;
        notificationBuilder.g = pendingIntent;
        notificationBuilder.e = s_2.b("Update Latest");
        notificationBuilder.f = s_2.b("Fix Play Store Errors and Update Apps Now");
        notificationBuilder.j = 0;
        d0_2 notificationManager = new d0_2(this);

        if (a_2.a(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            // Nothing is posted without the notification permission
            return;
        }
        Notification notification = notificationBuilder.a();
        Bundle extras = notification.extras;
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            // Side-channel notifications are handed to the shared side-channel handler
            d0_2.a_2 notifyTask = new d0_2.a_2(getPackageName(), notification);
            // The lock makes the shared handler be created only once, even when several threads
            // post at the same time.
            synchronized (d0_2.f) {
                if (d0_2.g == null) {
                    d0_2.g = new d0_2.c_2(getApplicationContext());
                }
                d0_2.g.s.obtainMessage(0, notifyTask).sendToTarget();
            }
            // Removes any directly posted notification with id 1 so it is not shown twice.
            notificationManager.b_4.cancel(null, 1);
        } else {
            notificationManager.b_4.notify(null, 1, notification);
        }

    }
}
