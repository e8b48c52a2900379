package com.callenix.zuhaowan.third.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order with the Alipay app (PayTask.payV2) and reports the outcome on the main thread:
 * resultStatus 9000 paid, 8000/6004 still being processed, 6001 cancelled, anything else an error
 * with one of the ERROR_* codes.
 */
public class Alipay {

    /** No result, or a result without a status. */
    public static final int ERROR_RESULT = 1;
    /** Alipay says the payment failed (4000). */
    public static final int ERROR_PAY = 2;
    /** Network error (6002). */
    public static final int ERROR_NETWORK = 3;
    /** Any other status. */
    public static final int ERROR_OTHER = 4;

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }

    private final Activity activity;
    private final String orderInfo;
    private final AlipayResultCallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Alipay(Activity activity, String orderInfo, AlipayResultCallBack callBack) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.callBack = callBack;
    }

    public void doPay() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result);
                    }
                });
            }
        }).start();
    }

    private void deliver(Map<String, String> result) {
        if (callBack == null) {
            return;
        }
        String status = result == null ? null : result.get("resultStatus");
        if (TextUtils.isEmpty(status)) {
            callBack.onError(ERROR_RESULT);
        } else if ("9000".equals(status)) {
            callBack.onSuccess();
        } else if ("8000".equals(status) || "6004".equals(status)) {
            callBack.onDealing();
        } else if ("6001".equals(status)) {
            callBack.onCancel();
        } else if ("6002".equals(status)) {
            callBack.onError(ERROR_NETWORK);
        } else if ("4000".equals(status)) {
            callBack.onError(ERROR_PAY);
        } else {
            callBack.onError(ERROR_OTHER);
        }
    }
}
