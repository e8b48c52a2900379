package com.callenix.library.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's two OkHttpClients: getClientNet carries the API requests (OkGo is set up with it),
 * getClientImage the other downloads (splash switches, images).
 */
public class OkHttpUtils {
    private static volatile OkHttpUtils instance;
    private final OkHttpClient clientNet;
    private final OkHttpClient clientImage;

    private OkHttpUtils() {
        clientNet = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        clientImage = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClientNet() {
        return clientNet;
    }

    public OkHttpClient getClientImage() {
        return clientImage;
    }
}
