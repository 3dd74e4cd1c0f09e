/*
 * A HandlerThread holding the PushConnectHandler that init builds on its own looper. connect
 * always asks for a reconnect, and connect and disconnect must follow init, while isConnected
 * reports false before init.
 */
package com.pelvatix.supplychain.push;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * 专用来执行具体连接的线程
 */

public class PushConnectThread extends HandlerThread implements IPushManager {
    private PushConnectHandler handler;
    public PushConnectThread(String name) {
        super(name);
    }

    public void connect(PushUser user) {
        handler.connect(user, true);
    }

    public boolean isConnected() {
        if (handler == null) {
            return false;
        }
        return handler.isConnected();
    }

    public void init(Looper looper, PushConnectHandler.OnNoticeListener listener) {
        // 1. 初始化handler
        handler = new PushConnectHandler(looper);
        // 2. 设置监听
        handler.setNoticeListener(listener);
        PushManager.PushLog.logDebug("Push", "处理连接线程开始工作");
    }

    public void disconnect() {
        handler.requestClose();
    }
}
