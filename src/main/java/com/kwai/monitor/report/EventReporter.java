/*
 * Builds JSON request bodies from AppInfo values and posts them on a fixed pool of five worker
 * threads, so callers do not wait on the network. Each task fills the common app and device
 * fields, then the per-event fields, then any event-specific fields. It then sends the body
 * synchronously through a new HttpPoster on that worker thread. Common values are cached in a
 * concurrent map once they come back non-blank, while the timestamp and network type are read anew
 * each time. Registration responses with result 1 go to the caller's callback on the main thread;
 * other outcomes are only logged.
 */
package com.kwai.monitor.report;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.kwai.monitor.app.AppInfo;
import com.kwai.monitor.model.RequestError;
import com.kwai.monitor.model.ServerResponse;
import com.kwai.monitor.util.JsonUtils;
import com.kwai.monitor.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    private static final String TAG = "a";

    /**
     * Shared by all pool threads, hence concurrent. ConcurrentHashMap rejects null values, which
     * is why cacheValue filters them out.
     */
    private final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();

    /**
     * Filled only in the constructor and afterwards only read by worker threads. The order here is
     * the order in which fields are added to each request.
     */
    private final List<String> commonKeys = new ArrayList<>();
    private final List<String> eventKeys = new ArrayList<>();

    /**
     * At most five requests are built and posted at once; further tasks wait in the pool's queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5);
    /**
     * Delivers registration results on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventReporter getInstance() {
        return InstanceHolder.INSTANCE.getReporter();
    }

    private Object getCached(String key) {
        return cache.get(key);
    }

    private enum InstanceHolder {
        INSTANCE;

        private EventReporter reporter;

        InstanceHolder() {
            reporter = new EventReporter();
        }

        EventReporter getReporter() {
            return reporter;
        }
    }

    private EventReporter() {
        commonKeys.add("appId");
        commonKeys.add("appName");
        commonKeys.add("appChannel");
        commonKeys.add("imei");
        commonKeys.add("mac");
        commonKeys.add("clientIp");
        commonKeys.add("androidId");
        commonKeys.add("packageName");
        commonKeys.add("osType");
        commonKeys.add("osVersion");
        commonKeys.add("deviceModel");
        commonKeys.add("deviceBrand");
        commonKeys.add("deviceManufacturer");

        commonKeys.add("densityDpi");
        commonKeys.add("displayH");
        commonKeys.add("displayW");

        commonKeys.add("language");
        commonKeys.add("timezone");
        commonKeys.add("cpuAbi");
        commonKeys.add("region");
        commonKeys.add("rom");

        commonKeys.add("sdkVersion");
        commonKeys.add("sdkVersionName");
        commonKeys.add("globalId");

        eventKeys.add("eventTimestamp");
        eventKeys.add("netType");
    }

    private void fillCommonParams(JSONObject params) {
        Object value;
        for (String key : commonKeys) {
            value = getCached(key);
            // A blank value is looked up again on every request until a non-blank one appears.
            // Once a value is cached, later changes to it are not seen by this instance.
            if (isBlank(value)) {
                value = AppInfo.getInfo(key);
                if (!isBlank(value)) {
                    cacheValue(key, value);
                }
            }
            // Blank values, including null, are still passed to JsonUtils.put, so every common key
            // is attempted on each request.
            JsonUtils.put(params, key, value);
        }
    }

    private void fillEventParams(JSONObject paramsJson) {
        for (String key : eventKeys) {
            // These keys are read on each call and never cached, so each request carries its own
            // time and the current network type.
            JsonUtils.put(paramsJson, key, AppInfo.getInfo(key));
        }
    }

    private void cacheValue(String key, Object value) {
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        cache.put(key, value);
    }

    /**
     * 注册
     */
    public void registerSdk(final String url, final RegisterCallback callback) {
        // 放在线程池提交任务
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread. HttpPoster.post blocks here until a response arrives or
                // one of its five-second connect or read timeouts fires.
                JSONObject paramsJson = new JSONObject();
                // 组装数据
                fillCommonParams(paramsJson);
                fillEventParams(paramsJson);
                Logger.debug(TAG, "register sdk request json:" + paramsJson.toString());

                // 向传入的地址发送注册包
                new HttpPoster().post(url, paramsJson.toString(), new HttpCallback() {
                    @Override
                    public void onError(RequestError error) {
                        Logger.info(TAG, "register sdk fail server error:" + error);
                    }

                    @Override
                    public void onSuccess(String data) {
                        Logger.debug(TAG, "register sdk success jsonResult:" + data);
                        try {
                            final ServerResponse response = new ServerResponse();
                            // Only result 1 reaches the callback. Any other result, a transport
                            // error or unparsable JSON is logged, and the callback is not called.
                            response.parse(new JSONObject(data));
                            // 请求状态
                            if (1 == response.result) {
                                // Hops from the worker thread to the main looper, so
                                // RegisterCallback implementations run on the main thread.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 主线程回调
                                        if (callback != null) {
                                            callback.onResult(response.data);
                                        }
                                    }
                                });
                            } else {
                                Logger.info(TAG, "register sdk success fail and error message :" + response.errorMsg);
                            }
                        } catch (JSONException e) {
                            Logger.debug(TAG, "register sdk fail and json parse error:" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 打点日志记录
     */
    public void reportEvent(final String url, final String eventName, final double amount, final JSONObject ext) {
        // 放在线程池提交任务
        executor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject paramsJson = new JSONObject();
                // 组装数据
                fillCommonParams(paramsJson);
                fillEventParams(paramsJson);
                JsonUtils.put(paramsJson, "actionType", eventName);
                // Negative amounts, such as the -1 used for plain events, leave purchaseAmount
                // out; an amount of zero is still written.
                if (amount >= 0) {
                    JsonUtils.put(paramsJson, "purchaseAmount", amount);
                }
                // Caller-supplied extra data is nested under one key rather than merged into the
                // top level.
                JsonUtils.put(paramsJson, "ext_params", ext);
                Logger.debug(TAG, "report log request json:" + paramsJson.toString());

                // 向传入的地址发送日志
                new HttpPoster().post(url, paramsJson.toString(), new HttpCallback() {
                    @Override
                    public void onError(RequestError error) {
                        Logger.info(TAG, "report log fail server error:" + error);
                    }

                    @Override
                    public void onSuccess(String data) {
                        Logger.debug(TAG, "report log success jsonResult:" + data);
                        try {
                            final ServerResponse response = new ServerResponse();
                            response.parse(new JSONObject(data));
                            // 请求状态
                            if (1 == response.result) {
                                Logger.info(TAG, "report log success eventName:" + eventName);
                            } else {
                                Logger.info(TAG, "report log fail error message :" + response.errorMsg);
                            }
                        } catch (JSONException e) {
                            Logger.debug(TAG, "report log fail json parse error:" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    private boolean isBlank(Object value) {
        // Only a String can be blank while non-null. A numeric value such as 0 counts as present
        // and gets cached.
        if (value instanceof String) {
            return TextUtils.isEmpty((String) value);
        }
        return value == null;
    }

}
