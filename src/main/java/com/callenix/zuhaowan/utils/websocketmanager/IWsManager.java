/*
 * Defines a WebSocket manager that connects, disconnects, tracks an integer status and sends text
 * or binary messages, each send returning a boolean.
 */
package com.callenix.zuhaowan.utils.websocketmanager;

import okhttp3.WebSocket;

import okio.ByteString;

public interface IWsManager {
    void startConnect();

    void stopConnect();

    boolean isWsConnected();

    WebSocket getWebSocket();

    void setCurrentStatus(int status);

    int getCurrentStatus();

    boolean sendMessage(String msg);

    boolean sendMessage(ByteString byteString);
}
