/*
 * A base receiver for push notices. onReceive first hands the broadcast to the analytics helper,
 * then takes the PushMessage under "Notice" and calls the subclass's handleNotice, logging any
 * exception it throws instead of letting it escape.
 */
package com.pelvatix.supplychain.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public abstract class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // 2. 抽出数据
        PushManager.PushLog.logDebug("Push", "收到广播" + intent.getExtras());
        try {
            handleNotice(context, intent.<PushMessage>getParcelableExtra("Notice"));
        } catch (Exception e) {
            PushManager.PushLog.logError("Push", "收到广播", e);
            e.printStackTrace();
        }
    }

    /**
     * 抽象方法留给子类去实现
     *
     * @param data 消息内容
     */
    public abstract void handleNotice(Context context, PushMessage data);
}
