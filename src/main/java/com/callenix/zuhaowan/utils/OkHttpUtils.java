package com.callenix.zuhaowan.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The older request helper of the app: form posts, gets and file uploads over the library's
 * OkHttpClient (com.callenix.library.utils.OkHttpUtils.getClientNet()). The callback is called on
 * the main thread, with the reply body (parsed by Gson when the callback asks for another type
 * than String) or with the exception of a failed call or a non-2xx reply.
 */
public class OkHttpUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    /**
     * Callback of one request; T is the type the reply body is turned into.
     */
    public static abstract class ResultCallback<T> {
        Type mType;

        public ResultCallback() {
            Type superclass = getClass().getGenericSuperclass();
            mType = superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
        }

        public abstract void onSuccess(T response);

        public abstract void onFailure(Exception e);
    }

    /**
     * One form field.
     */
    public static class Param {
        String key;
        String value;

        public Param() {
        }

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public static void get(String url, ResultCallback<?> callback) {
        get(url, null, callback);
    }

    public static void get(String url, Map<String, String> headers, ResultCallback<?> callback) {
        Request.Builder builder = new Request.Builder().url(url);
        addHeaders(builder, headers);
        enqueue(builder.build(), callback);
    }

    public static void post(String url, ResultCallback<?> callback, List<Param> params) {
        post(url, null, params, callback);
    }

    public static void post(String url, Map<String, String> headers, List<Param> params, ResultCallback<?> callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Param param : params) {
                form.add(param.key, param.value == null ? "" : param.value);
            }
        }
        Request.Builder builder = new Request.Builder().url(url).post(form.build());
        addHeaders(builder, headers);
        enqueue(builder.build(), callback);
    }

    /**
     * Multipart post: every entry of params as a text part, files[i] as a file part named
     * fileKeys[i].
     */
    public static void upload(String url, ResultCallback<?> callback, Map<String, String> params, File[] files, String[] fileKeys) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                String type = URLConnection.guessContentTypeFromName(file.getName());
                RequestBody fileBody = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
                body.addFormDataPart(fileKeys[i], file.getName(), fileBody);
            }
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    private static void addHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    private static void enqueue(Request request, final ResultCallback<?> callback) {
        com.callenix.library.utils.OkHttpUtils.getInstance().getClientNet().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        failure(callback, new IOException("HTTP " + response.code()));
                        return;
                    }
                    String body = response.body() == null ? "" : response.body().string();
                    Object result = callback == null || callback.mType == String.class ? body : gson.fromJson(body, callback.mType);
                    success(callback, result);
                } catch (Exception e) {
                    failure(callback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void success(final ResultCallback<?> callback, final Object result) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ((ResultCallback<Object>) callback).onSuccess(result);
            }
        });
    }

    private static void failure(final ResultCallback<?> callback, final Exception e) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }
}
