/*
 * Owns the connection thread and relays its notices. The constructor starts a HandlerThread,
 * builds a PushConnectHandler on that looper and installs a listener that wraps each notice in a
 * Bundle under "Notice" for the callback handler. connect, disconnect and quit pass through to the
 * thread, whose handler posts the work onto its looper.
 */
package com.pelvatix.supplychain.push;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 用来管理webSocket连接， 和HandlerThread关联
 */

public class PushConnectManager implements IPushManager {

    private Handler callbackHandler;
    private PushConnectThread connectThread;

    private PushConnectManager() {
        connectThread = new PushConnectThread("连接线程");
        // start must come before getLooper below, which blocks until this thread has prepared its
        // looper.
        connectThread.start();
        // 2. 启动连接线程

        // 3. 连接线程 初始化 handler， 并且处理Notice
        connectThread.init(connectThread.getLooper(), new PushConnectHandler.OnNoticeListener() {
            @Override
            public void onNotice(PushMessage message) {
                // 处理notice,发送出去
                Message msg = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putParcelable("Notice", message);
                msg.setData(bundle);
                // callbackHandler must already be set through setCallbackHandler when the first
                // notice arrives; PushService sets it right after create.
                callbackHandler.sendMessage(msg);
            }
        });
    }

    protected static PushConnectManager create() {
        return new PushConnectManager();
    }


    public boolean isConnected() {
        if (connectThread == null) {
            return false;
        }
        return connectThread.isConnected();
    }

    /**
     * 设置消息的回调handler
     */
    public void setCallbackHandler(Handler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    public void connect(PushUser user) {
        connectThread.connect(user);
    }


    public void disconnect() {
        PushManager.PushLog.logErrorWithLocation("Push", "connect - close");
        // A disconnect is passed on even while the socket is still opening.
        if (connectThread != null) {
            connectThread.disconnect();
        }
    }

    /**
     * Closes the connection and ends the connect thread once the close has been handled.
     */
    public void quit() {
        disconnect();
        connectThread.quitSafely();
    }
}
