/*
 * Sends one JSON string as an HTTP POST and reports the outcome through a callback, synchronously
 * on the calling thread. A 200 response body is read line by line and passed to onSuccess. Any
 * other status goes to onError with its code and message, and any throwable during the exchange
 * goes to onError with code -1. The finally block disconnects the connection and closes both
 * streams whatever the outcome.
 */
package com.kwai.monitor.report;

import android.text.TextUtils;

import com.kwai.monitor.model.RequestError;
import com.kwai.monitor.util.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpPoster {
    private static final String TAG = "b";

    /**
     * 发送jsonData数据
     */
    public void post(String serverURL, String jsonData, HttpCallback callback) {
        HttpURLConnection httpURLConnection = null;
        BufferedWriter bufferedWriter = null;
        BufferedReader bufferedReader = null;
        // Set just before onSuccess, so that an exception thrown from inside onSuccess is logged
        // but not also reported through onError.
        boolean successReported = false;

        try {
            // 建立连接
            httpURLConnection = openConnection(serverURL, "POST");
            // openConnection returns null when setup fails. Calling connect then throws
            // NullPointerException, which the catch block turns into onError with code -1.
            httpURLConnection.connect();

            // 写入JSONData
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(httpURLConnection.getOutputStream()));
            bufferedWriter.write(jsonData);
            bufferedWriter.flush();

            int responseCode = httpURLConnection.getResponseCode();
            // Only 200 counts as success; other 2xx codes such as 201 take the error path.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                StringBuilder builder = new StringBuilder();
                String readLine;
                // 读到空行或结尾即停止
                while (!TextUtils.isEmpty(readLine = bufferedReader.readLine())) {
                    // Line breaks are dropped when joining, so a body split over two lines arrives
                    // as one line of JSON.
                    builder.append(readLine);
                }
                successReported = true;
                callback.onSuccess(builder.toString());
            } else {
                Logger.info(TAG, "response code error:" + responseCode);
                callback.onError(new RequestError(responseCode, httpURLConnection.getResponseMessage()));
            }
        } catch (Throwable e) {
            // Catching Throwable means errors as well as exceptions end in a callback rather than
            // escaping the worker thread.
            Logger.info(TAG, "postRequestByJson error:" + e.getMessage());
            if (!successReported) {
                callback.onError(new RequestError(-1, e.getMessage()));
            }
            e.printStackTrace();
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private HttpURLConnection openConnection(String urlPath, String requestMethod) {
        HttpURLConnection conn = null;

        // Connect and read timeouts are each 5000 ms, applied separately to opening the connection
        // and to each read.
        try {
            //创建一个URL对象
            URL mURL = new URL(urlPath);
            //通过URL对象，创建一个HttpURLConnection对象
            conn = (HttpURLConnection) mURL.openConnection();
            //设置连接超时时间
            conn.setConnectTimeout(1000 * 5);
            //设置Read操作超时时间
            conn.setReadTimeout(1000 * 5);
            //设置是否可读取
            conn.setDoInput(true);
            //设置是否可写入
            conn.setDoOutput(true);
            //设置是否使用缓存
            conn.setUseCaches(false);
            //设置请求方式（GET、POST）
            conn.setRequestMethod(requestMethod);
            //设置请求内容类型
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        } catch (Exception e) {
            Logger.info(TAG, "getHttpURLConnection error:" + e.getMessage());
            e.printStackTrace();
        }

        // May return null, which post handles through its catch block.
        return conn;
    }
}
