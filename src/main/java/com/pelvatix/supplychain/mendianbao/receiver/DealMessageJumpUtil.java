/*
 * Acts on push payloads by decoding their externalInfo JSON into PushExternalInfo. An order notice
 * opens OrderDetailActivity only when its bizType is "7" and its orgId matches the signed-in
 * organisation. A notice of type 2 has its speechText read aloud. A tapped notice shows its detail
 * page in every other case. A single instance holds one TtsHelper for all speech.
 */
package com.pelvatix.supplychain.mendianbao.receiver;

import android.content.Context;
import android.content.Intent;

import com.pelvatix.mdb_mall.order.detail.OrderDetailActivity;
import com.pelvatix.mdb_mall.util.TtsHelper;
import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.app.message.MessageActivity;
import com.pelvatix.supplychain.mendianbao.app.message.MessageDetailsActivity;
import com.pelvatix.supplychain.mendianbao.model.NoticeMessage;
import com.pelvatix.supplychain.util.JsonUtils;

import java.util.Map;

public class DealMessageJumpUtil {
    private static DealMessageJumpUtil instance;
    /**
     * Built once, together with the singleton, from App.context, so App.context must be set before
     * the first getInstance call.
     */
    private TtsHelper ttsHelper = new TtsHelper(App.context);

    private DealMessageJumpUtil() {
    }

    public static DealMessageJumpUtil getInstance() {
        if (instance == null) {
            instance = new DealMessageJumpUtil();
        }
        return instance;
    }

    public void jumpToDetail(Context context, String extMap) {
        // The payload is nested: the outer JSON holds externalInfo as a string, which is parsed a
        // second time below.
        PushMessageBean messageBean = JsonUtils.fromJson(extMap, PushMessageBean.class);
        if (messageBean == null) {
            return;
        }
        PushExternalInfo externalInfo = JsonUtils.fromJson(messageBean.externalInfo, PushExternalInfo.class);
        if (externalInfo == null) {
            return;
        }
        // Example: bizType "7" with orgId 12 while UserConfig.getOrgID() returns 12 opens that
        // orderId; an orgId of 13 or any other bizType does nothing.
        if (externalInfo.bizType.equals("7")) {
            if (externalInfo.orgId.longValue() == UserConfig.getOrgID()) {
                OrderDetailActivity.start(context, externalInfo.orderId);
            }
        }
    }

    /**
     * Applies the same "7" and orgId test as jumpToDetail, but falls back to
     * MessageDetailsActivity and passes the whole message under the "Message_Detail" key.
     */
    public void dealNoticeMessage(MessageActivity messageActivity, NoticeMessage message) {
        PushExternalInfo externalInfo = JsonUtils.fromJson(message.getExternalInfo(), PushExternalInfo.class);
        if (externalInfo != null && externalInfo.bizType.equals("7") && externalInfo.orgId.longValue() == UserConfig.getOrgID()) {
            OrderDetailActivity.start(messageActivity, externalInfo.orderId);
        } else {
            Intent intent = new Intent(messageActivity, MessageDetailsActivity.class);
            intent.putExtra("Message_Detail", message);
            messageActivity.startActivity(intent);
        }
    }

    public void speakMessage(Map<String, String> map) {
        PushExternalInfo externalInfo = JsonUtils.fromJson(map.get("externalInfo"), PushExternalInfo.class);
        // Only type 2 is spoken, and a missing "externalInfo" key makes the parse produce no info,
        // so nothing is said.
        if (externalInfo != null && externalInfo.type.intValue() == 2) {
            this.ttsHelper.speak(externalInfo.speechText);
        }
    }
}
