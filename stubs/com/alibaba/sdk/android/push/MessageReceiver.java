// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push): the receiver of push
// messages and notification events. There is no push server here, so no push ever arrives: a
// broadcast it receives is ignored, and its callbacks run only when called directly.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    /**
     * An empty body in this stub, so a received broadcast reaches none of the callbacks below,
     * unlike the Alibaba push SDK, whose receiver dispatches push intents to them.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
    }

    public abstract void onMessage(Context context, CPushMessage message);

    public abstract void onNotification(Context context, String title, String summary,
                                        Map<String, String> extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary,
                                                              String extraMap);

    public abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType,
                                                        String openActivity, String openUrl);

    public abstract void onNotificationRemoved(Context context, String messageId);
}
