package com.pelvatix.supplychain.push;

import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

/**
 * 封装处理webSocket各种事件的接口
 */
public interface IPushHandler {

    /**
     * Each method mirrors one OkHttp WebSocketListener callback; PushSocketListener forwards to
     * these on OkHttp's thread, not the handler's looper.
     */
    void onOpen2(WebSocket webSocket, Response response);

    void onMessage2(WebSocket webSocket, String text);

    void onBinaryMessage(WebSocket webSocket, ByteString bytes);

    void onClosing2(WebSocket webSocket, int code, String reason);

    void onClosed2(WebSocket webSocket, int code, String reason);

    void onFailure2(WebSocket webSocket, Throwable t, Response response);

}
