/*
 * Holds a single WebSocket connection for chat and passes incoming JSON actions to one ChatView.
 * init builds the socket URL from two stored preferences and starts the connection. sendMessage
 * calls init again when the socket is not connected. After the socket opens, a handler-driven
 * heartbeat sends a heartbeat action every 30 seconds. onFailure and stopConnect cancel it. Each
 * text frame is parsed for its action field and sent to the matching ChatView method.
 */
package com.callenix.zuhaowan.ui.chat;

import android.os.Handler;
import android.text.TextUtils;

import com.callenix.library.utils.GsonUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.NetUtils;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.websocketmanager.WsManager;
import com.callenix.zuhaowan.utils.websocketmanager.WsStatusListener;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

import org.json.JSONObject;

public class DFWsManager {

    private WsManager wsManager;

    private String TAG = "DFWsManager";

    private DFWsManager() {

    }

    /**
     * The nested holder class creates the instance the first time getInstance reads it, with
     * thread safety from JVM class loading.
     */
    private static class WsManagerHolder {

        private static DFWsManager mInstance = new DFWsManager();
    }


    public static DFWsManager getInstance() {

        return WsManagerHolder.mInstance;
    }

    private ChatView view;

    public void init(ChatView view) {
        // The manager is only rebuilt when there is no live or opening connection. The old manager
        // is stopped first so two sockets never run at once.
        if (wsManager == null || wsManager.getCurrentStatus() == WsManager.DISCONNECTED) {
            if (wsManager != null) {
                wsManager.stopConnect();
            }
            // The URL is the stored chat base address plus "/chat?v=2&im_token=" plus the stored
            // token. Either preference falls back to an empty string.
            String userToken = ((String) SharedPreferencesUtils.getParam("spnameuser", "appchaturl_sao", "")) + "/chat?v=2&im_token=" + ((String) SharedPreferencesUtils.getParam("spnameuser", "appgetmsgnumtoken", ""));
            // When the URL does not contain "ws", only an error is logged. Any manager stopped
            // above stays in wsManager, stopped.
            if (!TextUtils.isEmpty(userToken) && userToken.contains("ws")) {
            // The client pings every 15 seconds and the manager is set to reconnect by itself.
            wsManager = new WsManager.Builder(App._context)
                    .client(
                            new OkHttpClient()
                                    .newBuilder()
                                    .pingInterval(15, TimeUnit.SECONDS)
                                    .retryOnConnectionFailure(true)
                                    .build()
                    )
                    .needReconnect(true)
                    .wsUrl(userToken)
                    .build();
                wsManager.startConnect();
                wsManager.setWsStatusListener(wsStatusListener);
                if (view != null) {
                    // The view is replaced only when a non-null one is passed, so init(null) keeps
                    // the current view.
                    setVeiw(view);
                }
            } else {
                L.e("请填写需要链接的地址");
            }
        }

    }

    public void setVeiw(ChatView view) {
        this.view = view;
    }

    /**
     * Reports false when no manager has been built yet.
     */
    public boolean getConnected() {
        return wsManager != null ? wsManager.isWsConnected() : false;
    }

    /**
     * 发送消息
     *
     * @param msg
     */
    public boolean sendMessage(String msg) {
        if (!NetUtils.isNetworkAvailable(App._context)) {
            L.d(TAG, "网络不可用");
            return false;
        }
        if (wsManager == null || !wsManager.isWsConnected()) {
            init(view);
        }

        L.d(TAG, "WsManager-----send:" + msg);

        return wsManager == null ? false : wsManager.sendMessage(msg);
    }

    public void stopConnect() {
        // Stops the heartbeat first so it cannot call sendMessage and reconnect through init.
        cancelHeartbeat();
        if (wsManager != null) {
            wsManager.stopConnect();
        }
    }

    /**
     * A no-argument Handler runs on the looper of the thread that first calls getInstance, so
     * heartbeats run there.
     */
    private Handler mHandler = new Handler();
    private Runnable heartbeatTask = new Runnable() {

        @Override
        public void run() {
            // Goes through sendMessage, so each heartbeat also starts a reconnect attempt when the
            // socket is down.
            sendMessage(GsonUtils.getInstance().toJson(ChatActionBean.getHeartBeatAction()));
            mHandler.postDelayed(this, 30 * 1000);
        }
    };

    private void startHeartbeat() {
        mHandler.postDelayed(heartbeatTask, 30 * 1000);
    }


    private void cancelHeartbeat() {

        mHandler.removeCallbacks(heartbeatTask);
    }

    /**
     * Only JSON objects pass; arrays and plain text fail to parse and return false.
     */
    private boolean isJson(String value) {
        try {
            new JSONObject(value);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private WsStatusListener wsStatusListener = new WsStatusListener() {

        @Override
        public void onOpen(Response response) {
            L.d(TAG, "WsManager-----onOpen:服务器连接成功");
            startHeartbeat();
        }

        @Override
        public void onMessage(String text) {
            L.d(TAG, "WsManager-----onMessage:" + text);
            // Frames are dropped when they are not a JSON object or when no view is set yet.
            if (!isJson(text) || view == null)
                return;

            BaseActionBean baseActionBean = GsonUtils.getInstance().fromJson(text, BaseActionBean.class);
            //解析数据  根据不同的action 调用不同的回调方法  处理界面展示
            switch (baseActionBean.action) {
                case "linked":
                    view.connectSuccess();
                    break;
                case "session_list":
                    view.showSessionList(GsonUtils.getInstance().fromJson(text, SessionListBean.class));
                    break;
                case "session":
                    // The session payload is turned back into text with toString and parsed again
                    // as a SessionBean.
                    view.showSession(GsonUtils.getInstance().fromJson(baseActionBean.session.toString(), SessionBean.class));
                    break;
                case "history":
                    view.showHistory(GsonUtils.getInstance().fromJson(text, ChatListBean.class));
                    break;
                case "chat":
                    view.showMessage(GsonUtils.getInstance().fromJson(text, ChatActionBean.class));
                    break;
                case "dingdan_info":
                    view.showOrderInfo(GsonUtils.getInstance().fromJson(text, ChatOrderBean.class));
                    break;
                case "report_types":
                    view.showReportTypes(GsonUtils.getInstance().fromJson(text, ReportTypeListBean.class));
                    break;
                case "report":
                    view.showReportResult(baseActionBean.message);
                    break;
                case "ban":
                    view.showBan(GsonUtils.getInstance().fromJson(text, BanActionBean.class));
                    break;
                case "ban_self":
                    view.showBanSelf();
                    break;
                case "update_dingdan":
                    view.showUpdateOrder(GsonUtils.getInstance().fromJson(text, ChatOrderBean.class));
                    break;
                case "error":
                    view.showError(baseActionBean.message);
                    break;
            }
        }

        @Override
        public void onMessage(ByteString bytes) {
            L.d(TAG, "WsManager-----onMessage");
        }

        @Override
        public void onReconnect() {
            L.d(TAG, "WsManager-----onReconnect:服务器重连接中...");
        }

        @Override
        public void onClosing(int code, String reason) {
            L.d(TAG, "WsManager-----onClosing:服务器连接关闭中...");
        }

        @Override
        public void onClosed(int code, String reason) {
            L.d(TAG, "WsManager-----onClosed:服务器连接已关闭...");
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            L.d(TAG, "WsManager-----onFailure:服务器连接失败...");
            // Only the heartbeat is cancelled here; onOpen starts it again when a later connection
            // opens.
            cancelHeartbeat();
        }
    };
}
