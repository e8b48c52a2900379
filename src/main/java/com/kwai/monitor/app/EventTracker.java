/*
 * Public entry point for reporting conversion-style events. start registers the SDK with the
 * server, and each public on* method funnels into sendEvent, which hands the action to
 * EventReporter only after registration has succeeded. On a successful first registration, the
 * device is marked registered before the conversion and first-active events are sent, since
 * sendEvent drops anything sent while unregistered. Once registered, it asks the server for a
 * global id again only when AppInfo reports none stored and the retry interval has passed.
 */
package com.kwai.monitor.app;

import android.text.TextUtils;

import com.kwai.monitor.model.ServerResponse;
import com.kwai.monitor.report.EventReporter;
import com.kwai.monitor.report.RegisterCallback;
import com.kwai.monitor.util.Logger;

import org.json.JSONObject;

/**
 * 事件跟踪埋点，上报
 */
public class EventTracker {
    private static final String TAG = "b";

    /**
     * 注册SDK
     */
    private void registerSdk() {

        if (!AppInfo.isRegistered()) {
            EventReporter.getInstance().registerSdk("https://api.monitor.example/rest/config/client/v1/open/globalId",
                    new RegisterCallback() {
                        @Override
                        public void onResult(ServerResponse.Data data) {
                            // Runs on the main thread, posted by EventReporter only when the
                            // server result was 1. A null data or a false success leaves the
                            // device unregistered, so the next start tries registration again.
                            if (data != null && data.success) {
                                Logger.info(TAG, "register sdk success");
                                // 标记注册提交服务器成功
                                AppInfo.markRegistered();
                                // 上报转化
                                reportConversion();
                                // 上报第一次活跃
                                onAppActive(null);

                                // An empty id is not saved, so shouldRequestGlobalId keeps
                                // treating the id as missing.
                                if (!TextUtils.isEmpty(data.globalId)) {
                                    AppInfo.saveGlobalId(data.globalId);
                                }
                            }
                        }
                    });

        } else {
            /**
             * 未获取到globalId，重新请求一次globalId，相隔3天
             */
            if (AppInfo.shouldRequestGlobalId()) {
                EventReporter.getInstance().registerSdk("https://api.monitor.example/rest/config/client/v1/open/globalId",
                        new RegisterCallback() {
                            @Override
                            public void onResult(ServerResponse.Data data) {
                                // Logs on every response delivered here, even one carrying no id;
                                // only a non-empty id is saved.
                                Logger.debug(TAG, "request global success");

                                if (data != null && !TextUtils.isEmpty(data.globalId)) {
                                    AppInfo.saveGlobalId(data.globalId);
                                }
                            }
                        });
            }
        }
    }

    /**
     * 上报转化事件
     */
    private void reportConversion(){
        onEvent("EVENT_CONVERSION",null);
    }
    /**
     * 启动
     */
    public static void start() {
        // Can be called repeatedly; each call re-checks the persisted registration state rather
        // than an in-memory flag.
        EventTracker tracker = EventTracker.getInstance();
        tracker.registerSdk();
    }

    public static EventTracker getInstance() {
        return InstanceHolder.INSTANCE.getTracker();
    }

    /**
     * 单例，枚举持有实例
     */
    private enum InstanceHolder {
        /**
         * The enum constant is created on first use of InstanceHolder, so the tracker is built
         * once and lazily, with class initialization guarding concurrent first calls.
         */
        INSTANCE;

        private EventTracker tracker;

        InstanceHolder() {
            tracker = new EventTracker();
        }

        EventTracker getTracker() {
            return tracker;
        }
    }

    private EventTracker() {

    }

    /*
     * -------------
     * 对外暴露方法
     * -------------
     */

    /**
     * 事件上报
     */
    public void onEvent(String action, JSONObject ext) {
        // Amount -1 marks an event without a purchase amount, because EventReporter only writes
        // purchaseAmount when the amount is 0 or more.
        sendEvent(action, -1, ext);
    }

    /**
     * 充值上报
     */
    public void onPay(double amount, JSONObject ext) {
        // A negative amount passed here is dropped from the payload in the same way as the -1 from
        // onEvent.
        sendEvent("EVENT_PAY", amount, ext);
    }

    /**
     * 提交订单上报
     */
    public void onOrderSubmit(double amount, JSONObject ext) {
        sendEvent("EVENT_ORDER_SUBMIT", amount, ext);
    }

    /**
     * 提交表单上报
     */
    public void onFormSubmit(JSONObject ext) {
        onEvent("EVENT_FORM_SUBMIT", ext);
    }

    /**
     * 加入购物车上报
     */
    public void onAddShoppingCart(double amount, JSONObject ext) {
        sendEvent("EVENT_ADD_SHOPPINGCART", amount, ext);
    }

    /**
     * 看商品详情
     */
    public void onGoodsView(double amount, JSONObject ext) {
        sendEvent("EVENT_GOODS_VIEW", amount, ext);
    }

    /**
     * 注册成功上报
     */
    public void onRegister(JSONObject ext) {
        onEvent("EVENT_REGISTER", ext);
    }

    /**
     * 授信成功上报
     */
    public void onCreditGrant(JSONObject ext) {
        onEvent("EVENT_CREDIT_GRANT", ext);
    }

    /**
     * 订单完结
     */
    public void onAffairFinish(JSONObject ext) {
        onEvent("EVENT_JINJIAN", ext);
    }


    /**
     * 订单成功支付上报
     */
    public void onOrderPayed(double amount, JSONObject ext) {
        sendEvent("EVENT_ORDER_PAIED", amount, ext);
    }

    /**
     * 第一次活跃
     */
    public void onAppActive(JSONObject ext){
        onEvent("EVENT_ACTIVE", ext);
    }

    /**
     * 发送事件，SDK未注册时不上报
     */
    private void sendEvent(String action, double amount, JSONObject ext) {

        // 未成功注册SDK，不允许记录日志
        if (!AppInfo.isRegistered()) {
            // Events sent before registration succeeds are discarded, not queued for later.
            Logger.debug(TAG, "onEvent sdk is not register return");
            return;
        }
        EventReporter.getInstance().reportEvent("https://log.monitor.example/api/v2/sdk/log?token=YOUR_LOG_TOKEN", action, amount, ext);
    }
}
