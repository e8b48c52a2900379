// Stand-in for the China UMS pay SDK (com.chinaums.pppay.app.CallbackRunner), not served by any
// registry: wraps the pay-result callback registered with AppManager2.
package com.chinaums.pppay.app;

public class CallbackRunner implements Runnable {
    private final AppManager2.Callback2 callback;

    public CallbackRunner(AppManager2.Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onCallback();
        }
    }
}
