// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push): the push service of
// this device, got from PushServiceFactory.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    void setDebug(boolean debug);

    /** Registers the device for pushes; on success the response is the device id. */
    void register(Context context, CommonCallback callback);

    void turnOnPushChannel(CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);

    /** Identifies this device to the push service. */
    String getDeviceId();
}
