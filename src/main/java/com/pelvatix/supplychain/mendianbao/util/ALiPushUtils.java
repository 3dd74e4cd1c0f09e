/*
 * Sets up and toggles the cloud push service. initPush must run first with the Application,
 * because it calls PushServiceFactory.init before fetching the CloudPushService; the other methods
 * fetch that service from the same factory. Registration and each channel toggle report their
 * outcome only through log lines tagged "ALiCloud", so callers get no result back. After the main
 * registration, initPush also registers the MiPushRegister and HuaWeiRegister vendor channels.
 */
package com.pelvatix.supplychain.mendianbao.util;

import android.app.Application;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.pelvatix.supplychain.util.LogUtil;

/**
 * 阿里云推送配置
 */
public class ALiPushUtils {

    /**
     * Returns the id the factory's CloudPushService reports for this device, with no null check on
     * the service, so it relies on the factory that initPush set up.
     */
    public static String getDeviceId() {
        return PushServiceFactory.getCloudPushService().getDeviceId();
    }

    public static void initPush(Application application) {
        PushServiceFactory.init(application);

        final String tag = "ALiCloud";
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // The SDK's own debug output is switched off, which leaves the callbacks below as the only
        // log of what happened.
        pushService.setDebug(false);

        //注册消息接收
        pushService.register(application, new CommonCallback() {

            @Override
            public void onSuccess(String response) {
                LogUtil.log(tag, "register: " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // Failure is only logged with its code and message; initPush neither retries nor
                // rethrows, so callers cannot tell it failed.
                LogUtil.log(tag, "register: " + errorCode + " : " + errorMessage);
            }
        });

        //小米厂商通道
        MiPushRegister.register(application, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        //华为厂商通道
        HuaWeiRegister.register(application);
    }

    /**
     * Turns the push channel back on and logs the result under the same tag.
     */
    public static void turnOnPush() {
        final String tag = "ALiCloud";
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.turnOnPushChannel(new CommonCallback() {

            @Override
            public void onSuccess(String response) {
                LogUtil.log(tag, "turnOn: " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtil.log(tag, "turnOn: " + errorCode + " : " + errorMessage);
            }
        });
    }

    public static void turnOffPush() {
        final String tag = "ALiCloud";
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // A null service turns this into a silent no-op rather than a crash.
        if (pushService != null) {
            pushService.turnOffPushChannel(new CommonCallback() {

                @Override
                public void onSuccess(String response) {
                    LogUtil.log(tag, "turnOff: " + response);
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    LogUtil.log(tag, "turnOff: " + errorCode + " : " + errorMessage);
                }
            });
        }
    }
}
