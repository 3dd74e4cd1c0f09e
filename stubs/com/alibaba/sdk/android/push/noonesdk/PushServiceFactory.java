// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push): sets up the device's
// push service. There is no push server here: the service accepts registration and the channel
// switches and answers each call with success, on the main thread, but no push ever arrives. The
// device id is made once per installation and kept in the app's preferences.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {

    private static CloudPushService service;

    public static synchronized void init(Context context) {
        if (service == null) {
            SharedPreferences prefs = context.getSharedPreferences("cloud_push", Context.MODE_PRIVATE);
            String deviceId = prefs.getString("device_id", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", deviceId).apply();
            }
            service = new LocalPushService(deviceId);
        }
    }

    /** Null until {@link #init(Context)} has run. */
    public static synchronized CloudPushService getCloudPushService() {
        return service;
    }

    private static class LocalPushService implements CloudPushService {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final String deviceId;
        private boolean debug;

        LocalPushService(String deviceId) {
            this.deviceId = deviceId;
        }

        @Override
        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            answer(callback, deviceId);
        }

        @Override
        public void turnOnPushChannel(CommonCallback callback) {
            answer(callback, "on");
        }

        @Override
        public void turnOffPushChannel(CommonCallback callback) {
            answer(callback, "off");
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        /**
         * Every call answers success here, posted to the main thread, without contacting any
         * server; the Alibaba push SDK talks to its push server and can report onFailed instead.
         */
        private void answer(final CommonCallback callback, final String response) {
            if (debug) {
                Log.d("CloudPush", "success: " + response);
            }
            if (callback != null) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(response);
                    }
                });
            }
        }
    }
}
