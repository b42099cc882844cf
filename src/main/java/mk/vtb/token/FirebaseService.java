package mk.vtb.token;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.vietinbank.softotplaos.R;

import java.util.Map;

import mk.vtb.token.activitys.RootActivity;

import util.app.AppPrefs;
import util.build.PendingIntentFlags;

/**
 * The app's push service. A push names a pending transaction by "transId" and "messageId": they
 * are kept for the advanced tab, a notification opens the app with them, and the open screens
 * hear of it through the local broadcast "FirebaseService.onMessageReceived".
 */
public class FirebaseService extends FirebaseMessagingService {

    public static final String CHANNEL_ID = "transactions";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String transId = data.get("transId");
        String messageId = data.get("messageId");
        // As on the login screen, the ids count only when both are non-empty.
        if (!TextUtils.isEmpty(transId) && !TextUtils.isEmpty(messageId)) {
            MainApplication.transId = transId;
            MainApplication.messageId = messageId;
        }

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // The launcher routes through login, which reads these extras.
        Intent intent = new Intent(this, RootActivity.class)
                .putExtra("transId", transId)
                .putExtra("messageId", messageId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntentFlags.MUTABLE_FLAG);
        manager.notify(0, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(getString(R.string.app_name))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());

        LocalBroadcastManager.getInstance(this).sendBroadcast(
                new Intent("FirebaseService.onMessageReceived").putExtra("KEY_HAS_TRANS", true));
    }

    @Override
    public void onNewToken(String token) {
        AppPrefs.getInstance(this).setFirebaseToken(token);
    }
}
