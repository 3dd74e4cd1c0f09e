/*
 * A bound service that runs the push connection. Clients send Messenger messages: what 0 carries
 * host, userID and userToken to connect, and what 1 closes. Notices from the connection thread are
 * rebroadcast to this app, and a saved isConnect flag lets onStartCommand reopen with stored
 * credentials. onCreate must run before any of this, since it sets the device ID, preferences and
 * manager.
 */
package com.pelvatix.supplychain.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import net.grandcentrix.tray.AppPreferences;

public class PushService extends Service implements IPushManager {

    private Messenger messenger;
    /**
     * Set in onCreate and read by sendPassport as the client ID.
     */
    public static String deviceId;
    private PushConnectManager connectManager;
    private AppPreferences preferences;

    /**
     * A no-argument Handler binds to the constructing thread's looper, so notice broadcasts go out
     * from that thread, not the connection thread.
     */
    private Handler noticeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent();
            intent.setAction("com.pelvatix.supplychain.action.PUSH_MESSAGE");
            // Addressed to this app, so the manifest's receiver gets it on Android 8 and later too.
            intent.setPackage(getPackageName());
            intent.putExtra("Notice", msg.getData().<PushMessage>getParcelable("Notice"));
            sendBroadcast(intent);
        }
    };

    public void connect(PushUser user) {
        connectManager.connect(user);
    }

    public boolean isConnected() {
        return connectManager.isConnected();
    }


    public  PushService (){
        // Client messages are handled on the constructing thread's looper; any other what is
        // ignored.
        messenger = new Messenger(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        PushManager.PushLog.logDebug("Push", "open messenger");
                        Bundle data = msg.getData();

                        PushUser user = new PushUser(data.getString("host"), data.getLong("userID"), data.getString("userToken"));
                        connect(user);
                        break;
                    case 1:
                        PushManager.PushLog.logDebug("Push", "close messenger");
                        closeConnection();
                        break;
                }
            }
        });
    }

    //////////////////////// Service ////////////////////
    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = new AppPreferences(this);
        deviceId = PushUtils.getDeviceId(getApplicationContext());
        connectManager = PushConnectManager.create();
        connectManager.setCallbackHandler(noticeHandler);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // Logging is switched each start command from the "PushLog" preference, default off.
        PushManager.PushLog.setEnabled(preferences.getBoolean("PushLog", false));
        PushManager.PushLog.logDebug("Push", "Service - onStartCommand");
        // Skips reopening when already connected, because connect on a live connection would close
        // and reconnect it.
        if (!isConnected()) {
            // 1. 还未建立连接 看是否有需要启动的Service 需要则进行启动,不需要就不启动
            boolean isConnect = preferences.getBoolean("isConnect", false);
            if (isConnect) {
                PushManager.PushLog.logDebug("Push", "open Service");
                PushUser user = new PushUser(preferences.getString("host", ""),
                        preferences.getLong("userID", (long) 0),
                        preferences.getString("userToken", ""));
                connect(user);
            }
        }
        // The default return asks the system to restart the service after it is killed, which
        // reruns this check.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Clears isConnect first so a later start command won't reopen, then posts the close and stops
     * the service, whose onDestroy ends the connection thread.
     */
    public void closeConnection() {
        PushManager.PushLog.logDebug("Push", "service - close");
        // 1. 关闭preference中的开关
        preferences.put("isConnect", false);
        // 2. 关闭连接
        connectManager.disconnect();
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PushManager.PushLog.logDebug("Push", "Service - onDestroy");
        connectManager.quit();
    }
}
