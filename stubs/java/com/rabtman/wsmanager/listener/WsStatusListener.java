// Stand-in for WsManager (com.rabtman.wsmanager), not served by any registry: only the members the
// app calls. Connection events, delivered on the main thread.
package com.rabtman.wsmanager.listener;

import okhttp3.Response;
import okio.ByteString;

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
