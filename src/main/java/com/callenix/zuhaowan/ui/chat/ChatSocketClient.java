/*
 * Keeps one app-wide websocket to the chat server, built from the saved chat domain and token. It
 * sends JSON text and hands each incoming JSON message to a single ChatMessageListener, chosen by
 * the message's action field. connect builds a WsManager whose OkHttp client pings every 15
 * seconds and which reconnects on its own. onOpen starts a 30-second heartbeat; onFailure and
 * disconnect cancel it. send reconnects on demand when the socket is down, so callers need not
 * call connect first.
 */
package com.callenix.zuhaowan.ui.chat;

import android.os.Handler;
import android.text.TextUtils;

import com.callenix.library.utils.GsonUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.NetUtils;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.utils.SpUtil;
import com.rabtman.wsmanager.WsManager;
import com.rabtman.wsmanager.listener.WsStatusListener;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

import org.json.JSONObject;

public class ChatSocketClient {

    private String tag = "DFWsManager";

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily and only once.
     */
    private static class SingletonHolder {
        private static ChatSocketClient instance = new ChatSocketClient();
    }

    public static ChatSocketClient getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Only one listener is held at a time, and incoming messages are dropped while it is null.
     */
    private ChatMessageListener listener;

    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * the heartbeat runs on that thread.
     */
    private Handler handler = new Handler();

    private WsManager wsManager;

    private ChatSocketClient() {

    }

    /**
     * Each run sends a heartbeat action and reposts itself 30 seconds later, so beats continue
     * until cancelHeartBeat removes the task.
     */
    private Runnable heartBeatTask = new Runnable() {
        @Override
        public void run() {
            send(GsonUtils.getInstance().toJson(ChatActionBean.getHeartBeatAction()));
            handler.postDelayed(this, 30000L);
        }
    };

    /**
     * Does nothing while a socket is connected; otherwise it stops any old manager and builds a
     * new one from the saved domain and token.
     */
    public void connect(ChatMessageListener listener) {
        if (wsManager == null || !wsManager.isWsConnected()) {
            if (wsManager != null) {
                wsManager.stopConnect();
            }

            String domain = (String) SpUtil.getPrivateValue("spnameuser", "appchaturl_sao", "");
            String user_token = (String) SpUtil.getPrivateValue("spnameuser", "appgetmsgnumtoken", "");
            String url = domain + "/chat?v=2&im_token=" + user_token;
            if (!TextUtils.isEmpty(url) && url.contains("ws")) {
                // OkHttp pings every 15 seconds and retries failed connections, and needReconnect
                // lets WsManager reconnect by itself after drops.
                wsManager = new WsManager.Builder(App._context)
                        .client(
                                new OkHttpClient().newBuilder()
                                        .pingInterval(15, TimeUnit.SECONDS)
                                        .retryOnConnectionFailure(true)
                                        .build())
                        .needReconnect(true)
                        .wsUrl(url)
                        .build();
                wsManager.startConnect();
                wsManager.setWsStatusListener(statusListener);
                // A null argument keeps the current listener, which is how send reconnects without
                // losing it.
                if (listener != null) {
                    setListener(listener);
                }
            } else {
                L.e("请填写需要链接的地址");
            }

        }
    }

    public void setListener(ChatMessageListener listener) {
        this.listener = listener;
    }

    public boolean isConnected() {
        if (wsManager != null) {
            return wsManager.isWsConnected();
        } else {
            return false;
        }
    }

    /**
     * The manager is kept, so a later connect sees it as disconnected and replaces it.
     */
    public void disconnect() {
        cancelHeartBeat();
        if (wsManager != null) {
            wsManager.stopConnect();
        }
    }

    /**
     * The first beat goes out 30 seconds after the socket opens.
     */
    private void scheduleHeartBeat() {
        handler.postDelayed(heartBeatTask, 30000L);
    }

    private void cancelHeartBeat() {

        handler.removeCallbacks(heartBeatTask);

    }

    /**
     * Returns false without trying when the network is down; otherwise it reconnects if needed and
     * returns what sendMessage reports.
     */
    public boolean send(String message) {
        if (!NetUtils.isNetworkAvailable(App._context)) {
            L.d(tag, "网络不可用");
            return false;
        } else {
            if (wsManager == null || !wsManager.isWsConnected()) {
                connect(listener);
            }
            L.d(tag, "WsManager-----send:" + message);
            return wsManager == null ? false : wsManager.sendMessage(message);
        }
    }

    private WsStatusListener statusListener = new WsStatusListener() {
        @Override
        public void onOpen(Response response) {
            L.d(tag, "WsManager-----onOpen:服务器连接成功");
            // Every open, including one after a reconnect, starts the heartbeat again.
            scheduleHeartBeat();
        }

        @Override
        public void onMessage(String text) {
            L.d(tag, "WsManager-----onMessage:" + text);
            // Non-JSON text, and any message arriving while no listener is set, is ignored.
            if (isJson(text)) {
                if (listener != null) {
                    // The base bean is read only for action and message; each case parses the full
                    // text again into its own bean, and unknown actions are skipped silently.
                    BaseActionBean baseActionBean = GsonUtils.getInstance().fromJson(text, BaseActionBean.class);
                    switch (baseActionBean.action) {
                        case "linked":
                            listener.onLinked();
                            break;
                        case "session_list":
                            listener.onSessionList(GsonUtils.getInstance().fromJson(text, SessionListBean.class));
                            break;
                        case "session":
                            // Here only the string form of the nested session value is parsed, not
                            // the whole message.
                            String session = baseActionBean.session.toString();
                            listener.onSession(GsonUtils.getInstance().fromJson(session, SessionBean.class));
                            break;
                        case "history":
                            listener.onHistory(GsonUtils.getInstance().fromJson(text, ChatListBean.class));
                            break;
                        case "chat":
                            listener.onChat(GsonUtils.getInstance().fromJson(text, ChatActionBean.class));
                            break;
                        case "dingdan_info":
                            // Both this action and update_dingdan carry a ChatOrderBean.
                            listener.onOrder(GsonUtils.getInstance().fromJson(text, ChatOrderBean.class));
                            break;
                        case "report_types":
                            listener.onReportTypes(GsonUtils.getInstance().fromJson(text, ReportTypeListBean.class));
                            break;
                        case "report":
                            listener.onReport(baseActionBean.message);
                            break;
                        case "ban":
                            listener.onBan(GsonUtils.getInstance().fromJson(text, BanActionBean.class));
                            break;
                        case "ban_self":
                            listener.onBanSelf();
                            break;
                        case "update_dingdan":
                            listener.onUpdateOrder(GsonUtils.getInstance().fromJson(text, ChatOrderBean.class));
                            break;
                        case "error":
                            listener.onError(baseActionBean.message);
                            break;
                    }
                }
            }
        }


        @Override
        public void onMessage(ByteString bytes) {
            L.d(tag, "WsManager-----onMessage");
        }

        @Override
        public void onReconnect() {
            L.d(tag, "WsManager-----onReconnect:服务器重连接中...");
        }

        @Override
        public void onClosing(int code, String reason) {
            L.d(tag, "WsManager-----onClosing:服务器连接关闭中...");
        }

        @Override
        public void onClosed(int code, String reason) {
            L.d(tag, "WsManager-----onClosed:服务器连接已关闭...");
        }

        // Stops the heartbeat; reconnecting is left to WsManager, and the next onOpen restarts the
        // beats.
        @Override
        public void onFailure(Throwable t, Response response) {
            L.d(tag, "WsManager-----onFailure:服务器连接失败...");
            cancelHeartBeat();
        }
    };

    /**
     * Returns true only when the text parses as a JSON object, so a JSON array or plain string
     * gives false.
     */
    private boolean isJson(String text) {
        try {
            JSONObject jsonObject = new JSONObject(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
