// Stand-in for the China UMS pay SDK (com.chinaums.pppay.app.AppManager2), not served by any
// registry: the members the in-tree PayTimeoutTimer calls. The UMS pay service cannot be reached
// here, so no payment ever starts: there is no merchant or order id, and the registered callback
// is never run (the order stays unpaid).
package com.chinaums.pppay.app;

public class AppManager2 {

    public interface Callback2 {
        void onCallback();
    }

    private static final AppManager2 INSTANCE = new AppManager2();

    private static String merchantId;
    private static String orderId;

    private CallbackRunner callback;

    private AppManager2() {
    }

    public static AppManager2 getInstance() {
        return INSTANCE;
    }

    public static String getMerchantId() {
        return merchantId;
    }

    public static String getOrderId() {
        return orderId;
    }

    public synchronized void register(CallbackRunner runner) {
        this.callback = runner;
    }

    public synchronized void unregister() {
        this.callback = null;
    }
}
