// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, which needs Google Play services and
// Google's server): the push token is made on the device and kept, and deliver() hands a push to the app's service.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * Completes on the main thread with the token.
     */
    public Task<String> getToken() {
        final TaskCompletionSource<String> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                source.setResult(blockingGetToken());
            }
        });
        return source.getTask();
    }

    /**
     * The token, made the first time and kept in this stand-in's preferences. The application comes from the
     * framework, as Firebase's init provider would give it.
     */
    public synchronized String blockingGetToken() {
        SharedPreferences prefs = ActivityThread.currentApplication()
                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }

    /**
     * What Google's servers do when the bank pushes: the data reaches the app's service declared for
     * "com.google.firebase.MESSAGING_EVENT", started for it on the main thread. Without such a service the push is
     * dropped.
     */
    public static void deliver(Context context, final Map<String, String> data) {
        final Context appContext = context.getApplicationContext();
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(appContext.getPackageName());
        List<ResolveInfo> services = appContext.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            return;
        }
        final String name = services.get(0).serviceInfo.name;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FirebaseMessagingService service;
                try {
                    service = (FirebaseMessagingService) appContext.getClassLoader().loadClass(name).newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                service.dispatch(appContext, new RemoteMessage(data));
            }
        });
    }
}
