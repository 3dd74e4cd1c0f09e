/*
 * Receives push notices and hands each message's data payload, with the context, to the shared
 * PushReceiverUtils instance, which does the actual handling.
 */
package com.pelvatix.supplychain.mendianbao.receiver;

import android.content.Context;

import com.pelvatix.supplychain.push.PushMessage;
import com.pelvatix.supplychain.push.PushReceiver;

public class MPushReceiver extends PushReceiver {
    @Override
    public void handleNotice(Context context, PushMessage message) {
        PushReceiverUtils.getInstance().handleMessage(context, message.getData());
    }
}
