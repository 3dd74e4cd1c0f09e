/*
 * Shows a notice from the store's own push channel as a system notification. The notice's JSON is
 * parsed into PushExternalInfo, the notification channel is created when the platform needs one,
 * and a notification is posted that opens MessageActivity when tapped. The notification ID comes
 * from the notice's messageId, so a repeated ID replaces the earlier notification.
 */
package com.pelvatix.supplychain.mendianbao.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.message.MessageActivity;
import com.pelvatix.supplychain.util.JsonUtils;

public class PushReceiverUtils {
    public static int notificationId = 0;

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final PushReceiverUtils INSTANCE = new PushReceiverUtils();

    private PushReceiverUtils() {
    }

    public static PushReceiverUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Shows a notice from the store's own push service as a notification on channel "1". The data
     * is the notice's JSON (title, content, messageId); a tap opens the message list. Data that
     * cannot be parsed is ignored.
     */
    public void handleMessage(Context context, String data) {
        PushExternalInfo info = JsonUtils.fromJson(data, PushExternalInfo.class);
        if (info == null) {
            return;
        }
        // From API 26 a notification posted to a channel that does not exist is not shown, so the
        // channel is created before every post; creating an existing channel again leaves it in
        // place.
        createNotificationChannel();
        Intent intent = new Intent(context, MessageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notice share one PendingIntent.
        // FLAG_IMMUTABLE is required when targeting API 31 or later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1")
                .setSmallIcon(R.mipmap.icon_app)
                .setContentTitle(info.title)
                .setContentText(info.content)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // intValue keeps only the low 32 bits, so messageId 4294967297 gives ID 1 and can replace
        // the notification with ID 1; a null messageId gives 0.
        NotificationManagerCompat.from(context).notify(info.messageId == null ? 0 : info.messageId.intValue(), builder.build());
    }

    public static void createNotificationChannel() {
        // Notification channels exist only from API 26 (Android 8.0); "notification" is
        // Context.NOTIFICATION_SERVICE, and the channel ID "1" must match the ID passed to the
        // builder above.
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) App.context.getSystemService("notification")).createNotificationChannel(new NotificationChannel("1", "门店宝消息通知", NotificationManager.IMPORTANCE_HIGH));
        }
    }
}
