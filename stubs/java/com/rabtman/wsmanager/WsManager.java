// Stand-in for WsManager (com.rabtman.wsmanager), not served by any registry: only the members the
// app calls. A WebSocket client over OkHttp's WebSocket. After a failure it
// connects again (when asked to and the network is up) after 0 s, 10 s, 20 s ... up to 120 s,
// until stopConnect.
package com.rabtman.wsmanager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.rabtman.wsmanager.listener.WsStatusListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class WsManager {

    private static final int CONNECTED = 1;
    private static final int CONNECTING = 0;
    private static final int RECONNECT = 2;
    private static final int DISCONNECTED = -1;

    private static final long RECONNECT_INTERVAL = 10 * 1000;
    private static final long RECONNECT_MAX_TIME = 120 * 1000;

    private final Context mContext;
    private final String mWsUrl;
    private final boolean mNeedReconnect;
    private OkHttpClient mOkHttpClient;
    private WebSocket mWebSocket;
    private volatile int mCurrentStatus = DISCONNECTED;
    private volatile boolean mManualClose;
    private WsStatusListener mWsStatusListener;
    private int mReconnectCount;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private final Runnable mReconnectRunnable = new Runnable() {
        @Override
        public void run() {
            mCurrentStatus = DISCONNECTED;
            if (mWsStatusListener != null) {
                mWsStatusListener.onReconnect();
            }
            buildConnect();
        }
    };

    /** Listener of the current connection; events from an older, replaced one are dropped. */
    private volatile SocketListener mActiveListener;

    private class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, final Response response) {
            if (this != mActiveListener) {
                return;
            }
            mWebSocket = webSocket;
            mCurrentStatus = CONNECTED;
            mReconnectCount = 0;
            mMainHandler.removeCallbacks(mReconnectRunnable);
            mMainHandler.post(() -> {
                if (mWsStatusListener != null) {
                    mWsStatusListener.onOpen(response);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            if (this != mActiveListener) {
                return;
            }
            mMainHandler.post(() -> {
                if (mWsStatusListener != null) {
                    mWsStatusListener.onMessage(text);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final ByteString bytes) {
            if (this != mActiveListener) {
                return;
            }
            mMainHandler.post(() -> {
                if (mWsStatusListener != null) {
                    mWsStatusListener.onMessage(bytes);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, final int code, final String reason) {
            webSocket.close(code, reason);
            if (this != mActiveListener) {
                return;
            }
            mMainHandler.post(() -> {
                if (mWsStatusListener != null) {
                    mWsStatusListener.onClosing(code, reason);
                }
            });
        }

        @Override
        public void onClosed(WebSocket webSocket, final int code, final String reason) {
            if (this != mActiveListener) {
                return;
            }
            mCurrentStatus = DISCONNECTED;
            mMainHandler.post(() -> {
                if (mWsStatusListener != null) {
                    mWsStatusListener.onClosed(code, reason);
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, final Throwable t, final Response response) {
            if (this != mActiveListener) {
                return;
            }
            mCurrentStatus = DISCONNECTED;
            tryReconnect();
            mMainHandler.post(() -> {
                if (mWsStatusListener != null) {
                    mWsStatusListener.onFailure(t, response);
                }
            });
        }
    }

    private WsManager(Builder builder) {
        mContext = builder.mContext;
        mWsUrl = builder.mWsUrl;
        mNeedReconnect = builder.mNeedReconnect;
        mOkHttpClient = builder.mOkHttpClient;
    }

    public void setWsStatusListener(WsStatusListener wsStatusListener) {
        mWsStatusListener = wsStatusListener;
    }

    public boolean isWsConnected() {
        return mCurrentStatus == CONNECTED;
    }

    public void startConnect() {
        mManualClose = false;
        buildConnect();
    }

    public void stopConnect() {
        mManualClose = true;
        mMainHandler.removeCallbacks(mReconnectRunnable);
        mReconnectCount = 0;
        if (mCurrentStatus == DISCONNECTED && mWebSocket == null) {
            return;
        }
        if (mOkHttpClient != null) {
            mOkHttpClient.dispatcher().cancelAll();
        }
        if (mWebSocket != null) {
            boolean closing = mWebSocket.close(1000, "normal close");
            if (!closing) {
                mMainHandler.post(() -> {
                    if (mWsStatusListener != null) {
                        mWsStatusListener.onClosed(1001, "abnormal close");
                    }
                });
            }
        }
        mCurrentStatus = DISCONNECTED;
    }

    /** Sends the text when connected; otherwise starts reconnecting and returns false. */
    public boolean sendMessage(String msg) {
        boolean sent = false;
        if (mWebSocket != null && mCurrentStatus == CONNECTED) {
            sent = mWebSocket.send(msg);
        }
        if (!sent) {
            tryReconnect();
        }
        return sent;
    }

    private synchronized void buildConnect() {
        if (!isNetworkConnected()) {
            mCurrentStatus = DISCONNECTED;
            return;
        }
        if (mCurrentStatus == CONNECTED || mCurrentStatus == CONNECTING) {
            return;
        }
        mCurrentStatus = CONNECTING;
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true).build();
        }
        Request request = new Request.Builder().url(mWsUrl).build();
        mOkHttpClient.dispatcher().cancelAll();
        mActiveListener = new SocketListener();
        mWebSocket = mOkHttpClient.newWebSocket(request, mActiveListener);
    }

    private void tryReconnect() {
        if (!mNeedReconnect || mManualClose) {
            return;
        }
        if (!isNetworkConnected()) {
            mCurrentStatus = DISCONNECTED;
            return;
        }
        if (mCurrentStatus == RECONNECT || mCurrentStatus == CONNECTING) {
            return;
        }
        mCurrentStatus = RECONNECT;
        long delay = Math.min(mReconnectCount * RECONNECT_INTERVAL, RECONNECT_MAX_TIME);
        mMainHandler.postDelayed(mReconnectRunnable, delay);
        mReconnectCount++;
    }

    private boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            // Without ACCESS_NETWORK_STATE the state is unknown: try anyway.
            return true;
        }
    }

    public static final class Builder {
        private final Context mContext;
        private String mWsUrl;
        private boolean mNeedReconnect = true;
        private OkHttpClient mOkHttpClient;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder wsUrl(String wsUrl) {
            mWsUrl = wsUrl;
            return this;
        }

        public Builder client(OkHttpClient client) {
            mOkHttpClient = client;
            return this;
        }

        public Builder needReconnect(boolean needReconnect) {
            mNeedReconnect = needReconnect;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
