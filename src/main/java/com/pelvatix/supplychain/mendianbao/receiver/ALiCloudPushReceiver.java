/*
 * Receives callbacks from the Alibaba Cloud push SDK and turns them into app actions. A
 * notification that carries a custom map is passed to DealMessageJumpUtil, which speaks it aloud
 * when its type asks for that. A notification tapped with no preset action is parsed and may open
 * an order detail. An opened notification always brings up the message list. The remaining
 * callbacks only log.
 */
package com.pelvatix.supplychain.mendianbao.receiver;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.pelvatix.supplychain.mendianbao.app.message.MessageActivity;
import com.pelvatix.supplychain.util.LogUtil;

import java.util.Map;

public class ALiCloudPushReceiver extends MessageReceiver {
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        LogUtil.log("ALiCloud", "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> map) {
        String tag = "ALiCloud";
        if (map != null) {
            // Speaking runs before the loop that logs the entries, so a parse failure inside
            // speakMessage would stop that logging for this notification.
            DealMessageJumpUtil.getInstance().speakMessage(map);
            // The raw Map.Entry makes key and value plain Objects, hence the String casts; the map
            // is typed String to String, so the casts hold.
            for (Map.Entry entry : map.entrySet()) {
                LogUtil.log(tag, "@Get diy param : Key=" + ((String) entry.getKey()) + " , Value=" + ((String) entry.getValue()));
            }
        } else {
            LogUtil.log(tag, "@收到通知 && 自定义消息为空");
        }
        LogUtil.log(tag, "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogUtil.log("ALiCloud", "onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);
        // Here extraMap is a JSON string, not a Map; jumpToDetail parses it and does nothing when
        // it is not valid JSON.
        DealMessageJumpUtil.getInstance().jumpToDetail(context, extraMap);
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        LogUtil.log("ALiCloud", "onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap);
        Intent intent = new Intent(context, MessageActivity.class);
        // The context comes from a receiver rather than an Activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> map, int openType, String openActivity, String openUrl) {
        LogUtil.log("ALiCloud", "onNotificationReceivedInApp ：  : " + title + " : " + summary + "  " + map + " : " + openType + " : " + openActivity + " : " + openUrl);
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        LogUtil.log("ALiCloud", "onNotificationRemoved ： " + messageId);
    }
}
