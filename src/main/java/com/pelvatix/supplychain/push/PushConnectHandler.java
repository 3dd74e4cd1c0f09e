/*
 * Keeps one push WebSocket alive on a looper thread. connect() posts an open request, and OkHttp's
 * callbacks come back through PushSocketListener into the IPushHandler methods. Socket writes are
 * posted as messages, so they run on the looper: 4 opens, 0 sends the passport, 3 sends an ack and
 * 10001 closes. After opening, the handler sends a passport; a reply with error code "000" starts
 * a 15-second keep-alive cycle in which each keep-alive reply arms the next. Type-2 notices go to
 * the listener and are acknowledged by ID. The connected and autoReconnect flags are shared by
 * callbacks and looper: a failure retries after a doubling delay, and a close with autoReconnect
 * set reopens at once.
 */
package com.pelvatix.supplychain.push;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;

/**
 * 用于实现socket 通信的 handler
 */

public class PushConnectHandler extends Handler implements IPushHandler {

    /**
     * Replaced by the socket delivered in onOpen, so sends after open use the live connection.
     */
    private WebSocket socket;
    /**
     * Set by connect() before it posts an open; openSocket, sendPassport and the reconnect
     * runnable all read it.
     */
    private PushUser pushUser;
    /**
     * Written in onOpen, onClosed and onFailure, which run on OkHttp's threads, and read on the
     * looper by connect() and the reconnect runnable.
     */
    private boolean connected = false;
    /**
     * When true, the next onClosed posts a fresh open. connect() leaves it set only when closing a
     * live connection, and onClosed clears it, so each request reopens once.
     */
    private boolean autoReconnect = false;
    private OnNoticeListener noticeListener;
    /**
     * Holds at most one pending keep-alive; its size is the guard that stops repeated triggers
     * from scheduling several sends in one 15-second window.
     */
    private List<PushMessage> keepAliveQueue = new ArrayList<>(1);
    private PushSocketListener socketListener = new PushSocketListener(this);

    public PushConnectHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        PushManager.PushLog.logDebug("Push", "handleMessage : " + msg.what);
        switch (msg.what) {
            case 4:
                openSocket();
                break;
            case 0:
                sendPassport();
                break;
            case 3:
                // The ack ID travels in the message bundle under "ID"; -1 is sent if the bundle
                // lacks it.
                sendAck(msg.getData().getLong("ID", -1));
                break;
            case 10001:
                // A close made before onOpen is queued on the opening socket, which sends it as
                // soon as it opens.
                if (socket == null) {
                    return;
                }
                try {
                    socket.close(1000, "Normal Closure");
                } catch (Exception e) {
                    PushManager.PushLog.logError("Push", "close", e);
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Starts an asynchronous connect to the user's host and stores the returned socket at once,
     * before onOpen. The 20-second read timeout is longer than the 15-second keep-alive delay.
     */
    private void openSocket() {
        // 1. 新建一个客户端
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        // 2. 构造一个请求体
        Request request = new Request.Builder()
                .url(pushUser.getHost())
                .build();

        // 3.5 建立webSocket
        socket = client.newWebSocket(request, socketListener);
    }


    /**
     * Queues one keep-alive (type 1) and sends it 15000 ms later from the looper. It is called
     * after a successful passport reply and after each keep-alive reply, so the cycle runs while
     * the server answers; two quick type-1 replies still yield one send.
     */
    private void sendKeepAlive() {
        try {
            // 1. 排除重复入队列
            if (keepAliveQueue.size() != 0) {
                return;
            }
            keepAliveQueue.add(new PushMessage(1));
        } catch (Exception e) {
            PushManager.PushLog.logError("Push", "doKeep", e);
            return;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Re-checks the queue so the runnable sends only while exactly one keep-alive is
                // waiting.
                if (keepAliveQueue.size() != 1) {
                    return;
                }
                try {
                    PushMessage msg = null;
                    if (keepAliveQueue.size() == 1) {
                        msg = keepAliveQueue.remove(0);
                    }
                    if (msg != null) {
                        socket.send(JsonUtils.toJson(msg));
                    }
                } catch (Exception e) {
                    PushManager.PushLog.logError("Push", "doKeep", e);
                }
            }
        }, 15000);
    }

    /**
     * Must be set before the first type-2 message arrives, because notifyNotice calls it directly.
     */
    public void setNoticeListener(OnNoticeListener noticeListener) {
        this.noticeListener = noticeListener;
    }

    /**
     * Receives each parsed type-2 notice on OkHttp's reader thread, before its ack is posted.
     */
    interface OnNoticeListener {
        void onNotice(PushMessage message);
    }

    /**
     * 连接后的第一次握手发送passport 作为注册
     */
    protected void sendPassport() {
            // 1. 新建一个Passport
        PushMessage message = new PushMessage();
        // Registers this client with msgType 0, the device ID from PushService, device type 2, the
        // user's ID and token, version "1.0" and wsVersion 4. Runs on the looper after onOpen
        // posts message 0; the server's type-0 reply is checked in onMessage.
        message.setMsgType(0);
        message.setClientId(PushService.deviceId);
        message.setDeviceType(2);
        message.setUserId(pushUser.getUserId());
        message.setUserToken(pushUser.getUserToken());
        message.setVersion("1.0");
        message.setWsVersion(4);
        try {
            String json = JsonUtils.toJson(message);
            PushManager.PushLog.logDebug("Push", "doPassport : " + json);
            socket.send(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * 主动发起与服务器的连接操作
     */
    public void connect(PushUser pushUser, boolean reconnect) {
        // With reconnect true and a live connection, it only requests a close and leaves
        // autoReconnect set so onClosed posts the open. Otherwise it clears autoReconnect and
        // posts the open directly. PushConnectThread always passes true; the reconnect runnable
        // passes the current autoReconnect.
        this.pushUser = pushUser;
        autoReconnect = reconnect;
        if (reconnect && connected) {
            requestClose();
            /**
             * 当需要自动重连,当前又连接着的时候,我们关闭连接,然后到关闭成功的回调中接着处理
             */
        } else {
            autoReconnect = false;
            sendEmptyMessage(4);
        }
    }

    /**
     * Posting the close keeps socket.close on the looper, in order with earlier open and send
     * messages.
     */
    public void requestClose() {
        sendEmptyMessage(10001);
    }

    private void notifyNotice(PushMessage message) {
        noticeListener.onNotice(message);
    }

    /**
     * 发送ack
     */
    private void sendAck(final long id) {
        // Replies with msgType 3 and the notice's ID; an ID of 42 gives an object holding only ID
        // 42 and msgType 3.
        PushManager.PushLog.logDebug("Push", "doACK : " + id);
        PushMessage message = new PushMessage();
        message.setMsgType(3);
        message.setId(id);
        try {
            socket.send(JsonUtils.toJson(message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onMessage on OkHttp's thread; it moves the ack onto the looper as message 3,
     * with the ID in a bundle.
     */
    private void postAckMessage(final long id) {
        Message msg = Message.obtain();
        msg.what = 3;
        Bundle bundle = new Bundle();
        bundle.putLong("ID", id);
        msg.setData(bundle);
        sendMessage(msg);
    }

    /**
     * 监听webSocket连接的实现
     */
    static class PushSocketListener extends WebSocketListener {
        /**
         * Each OkHttp callback is passed on unchanged to this handler. A separate class is needed
         * because PushConnectHandler already extends Handler, and a Java class has one superclass.
         */
        private IPushHandler handler;

        PushSocketListener(IPushHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            handler.onOpen(webSocket, response);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            handler.onMessage(webSocket, text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            handler.onBinaryMessage(webSocket, bytes);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            handler.onClosing(webSocket, code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            handler.onClosed(webSocket, code, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            handler.onFailure(webSocket, t, response);
        }
    }

    /**
     * Runs on OkHttp's thread: it flags the connection, adopts the live socket and posts message 0
     * so the passport goes out from the looper.
     */
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        connected = true;
        PushManager.PushLog.logDebug("Push", "onOpen : " + Thread.currentThread().getName());
        socket = webSocket;
        sendEmptyMessage(0);
    }

    /**
     * Dispatches by msgType. For 0, the passport reply, code "000" starts keep-alives and anything
     * else posts a close. 1 is a keep-alive reply that schedules the next. 2 is a notice that is
     * delivered, then acknowledged by ID. Other types are ignored.
     */
    @Override
    public void onMessage(WebSocket webSocket, String text) {
        try {
            PushMessage msg = JsonUtils.fromJson(text);
            PushManager.PushLog.logDebug("Push", "onMessage : " + text);
            switch (msg.getMsgType()) {
                case 0:
                    // 认证回复
                    String code = msg.getErrorCode();
                    if ("000".equals(code)) {
                        sendKeepAlive();
                    } else {
                        PushManager.PushLog.logDebug("Push", "验证失败");
                        sendEmptyMessage(10001);
                        // 请求退出
                    }
                    break;
                case 1:
                    sendKeepAlive();
                    break;
                case 2:
                    notifyNotice(msg);
                    postAckMessage(msg.getId());
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBinaryMessage(WebSocket webSocket, ByteString bytes) {

    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {

    }

    /**
     * 作为这次链接, 或者用这个socket的最后一个回调/可以在这个地方进行连接的情况
     *
     * @param webSocket supper socket
     * @param code      错误码
     * @param reason    原因string
     */
    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // Clearing autoReconnect before posting the open means a close requested by disconnect or
        // by a failed passport, with the flag already false, does not reopen.
        connected = false;
        PushManager.PushLog.logDebug("Push", "onClose code : " + code + "  reason : " + reason);
        if (autoReconnect) {
            autoReconnect = false;
            sendEmptyMessage(4);
        }
    }

    /**
     * 连接失败时延时重新连接
     *
     * @param webSocket supper socket
     * @param t         错误
     * @param response  response
     */
    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // connected is cleared first so the delayed runnable does not skip the retry.
        connected = false;
        PushManager.PushLog.logDebugWithThrowable("Push", "onFailure", t);
        scheduleReconnect();
    }

    /**
     * 当连接失败的时候 重连规则都是2的n次方秒
     */
    private void scheduleReconnect() {
        // The delayed retry does nothing if a connection came up meanwhile. Otherwise connect()
        // sees connected false and posts the open directly.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (connected)
                    return;
                connect(pushUser, autoReconnect);
            }
        }, OpenTime.nextDelay());
    }

    /**
     * 因为连接一直断开，要处理连接开启时间
     */
    static class OpenTime {
        /**
         * A static counter shared by all handlers. nextDelay cycles attempt through 1 to 8 and
         * returns 2^attempt seconds in milliseconds: 2000, 4000 … 256000, then 2000 again. With
         * attempt 8: 8 % 8 = 0, then 1, giving 2000. attempt carries over between failures,
         * including across successful opens.
         */
        static int attempt = 0;

        public static int nextDelay() {
            attempt %= 8;
            attempt++;
            double delay = Math.pow(2, attempt);
            return ((int) (delay * 1000));
        }
    }
}
