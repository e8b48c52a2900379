package com.callenix.zuhaowan.utils.websocketmanager;

import okhttp3.Response;

import okio.ByteString;

/**
 * Events of a WsManager socket, called on the main thread. Every method does nothing unless
 * overridden.
 */
public abstract class WsStatusListener {

    public void onOpen(Response response) {
    }

    public void onMessage(String text) {
    }

    public void onMessage(ByteString bytes) {
    }

    /** A reconnection attempt is about to start. */
    public void onReconnect() {
    }

    public void onClosing(int code, String reason) {
    }

    public void onClosed(int code, String reason) {
    }

    public void onFailure(Throwable t, Response response) {
    }
}
