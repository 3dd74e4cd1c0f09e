/*
 * Callbacks for one WebSocket's lifecycle, matching OkHttp's listener; PushSocketListener forwards
 * each event here, with binary frames routed to onBinaryMessage.
 */
package com.pelvatix.supplychain.push;

import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

/**
 * 封装处理webSocket各种事件的接口
 */
public interface IPushHandler {

    void onOpen(WebSocket webSocket, Response response);

    void onMessage(WebSocket webSocket, String text);

    void onBinaryMessage(WebSocket webSocket, ByteString bytes);

    void onClosing(WebSocket webSocket, int code, String reason);

    void onClosed(WebSocket webSocket, int code, String reason);

    void onFailure(WebSocket webSocket, Throwable t, Response response);

}
