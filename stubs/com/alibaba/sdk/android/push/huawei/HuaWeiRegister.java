// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push): the Huawei vendor
// channel. There is no Huawei push service here; registering it does nothing.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public class HuaWeiRegister {

    /**
     * Does nothing in this stub, unlike the Alibaba push SDK, which sets up the Huawei push
     * channel here.
     */
    public static void register(Application application) {
    }
}
