/*
 * Runs an Alipay payment for a signed order string and reports the outcome through PayCallback.
 * pay() calls the blocking payV2 on a new thread, then posts the result back to the thread that
 * called pay(). The resultStatus code chooses which callback runs.
 */
package com.callenix.zuhaowan.third.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付
 */
public class AlipayHelper {

    private PayTask payTask;

    private String orderInfo;

    private PayCallback callback;

    public AlipayHelper(Context context, String orderInfo, PayCallback callback) {
        this.orderInfo = orderInfo;
        this.callback = callback;
        // The context must be an Activity, or the cast throws ClassCastException.
        payTask = new PayTask((Activity) context);
    }

    public void pay(){
        // Bound to the calling thread's Looper, so pay() must be called on a thread that has one,
        // such as the main thread.
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks until the payment ends; true asks the SDK to show its loading UI.
                final Map<String,String> map = payTask.payV2(orderInfo,true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With no callback the result is dropped.
                        if (callback != null){
                            if (map == null){
                                callback.onError(CODE_ERROR);
                            }else{
                                // Any status other than the five checked below triggers no
                                // callback.
                                String statusCode = map.get("resultStatus");
                                if (TextUtils.equals(statusCode,"9000")){
                                    callback.onSuccess();
                                }else if (TextUtils.equals(statusCode,"8000")){
                                    callback.onProcessing();
                                }else if (TextUtils.equals(statusCode,"6001")){
                                    callback.onCancel();
                                }else if (TextUtils.equals(statusCode,"6002")){
                                    callback.onError(CODE_NETWORK_ERROR);
                                }else if (TextUtils.equals(statusCode,"4000")){
                                    callback.onError(CODE_FAILED);
                                }
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Codes passed to onError: 1 for no result map, 2 for status 4000, 3 for status 6002.
     */
    public static final int CODE_ERROR = 1;//支付出错
    public static final int CODE_FAILED = 2;//支付失败
    public static final int CODE_NETWORK_ERROR = 3;//网络连接失败

    public interface PayCallback{
        void onSuccess();

        void onError(int code);

        void onProcessing();

        void onCancel();
    }
}
