// Stand-in for Firebase messaging's FirebaseMessagingService (firebase-messaging): the base of the app's push
// service, which FirebaseMessaging.deliver starts and hands each push to.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    /**
     * Starts this service for one push.
     */
    void dispatch(Context context, RemoteMessage remoteMessage) {
        attachBaseContext(context);
        onCreate();
        onMessageReceived(remoteMessage);
    }
}
