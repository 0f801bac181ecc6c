// Stand-in for the push messaging service: a platform Service that calls d() for each message
// intent it is started with.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    // Handles one received message.
    public void d() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        d();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
