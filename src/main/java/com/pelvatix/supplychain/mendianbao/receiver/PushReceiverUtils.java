package com.pelvatix.supplychain.mendianbao.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.pelvatix.supplychain.App;

public class PushReceiverUtils {
    /**
     * A public mutable counter that is neither read nor updated within this class.
     */
    public static int notificationId = 0;

    private PushReceiverUtils() {
    }

    /**
     * Notification channels exist only from API 26 onward. Creating a channel again with id "1"
     * does not overwrite a user's changed settings.
     */
    public static void createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) App.context.getSystemService("notification")).createNotificationChannel(new NotificationChannel("1", "门店宝消息通知", NotificationManager.IMPORTANCE_HIGH));
        }
    }
}
