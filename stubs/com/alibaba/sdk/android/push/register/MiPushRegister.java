// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push): the Xiaomi vendor
// channel. There is no Xiaomi push service here; registering it does nothing.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {

    /**
     * Does nothing in this stub, unlike the Alibaba push SDK, which sets up the Xiaomi push
     * channel with this app id and key.
     */
    public static void register(Context context, String appId, String appKey) {
    }
}
