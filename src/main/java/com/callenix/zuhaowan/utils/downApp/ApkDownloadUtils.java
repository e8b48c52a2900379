/*
 * Downloads a file over HTTP with OkHttp, saves it under a given directory and name, and reports
 * progress, success and failure to an OnDownloadListener. One shared instance holds an
 * OkHttpClient built through ProgressManager. Each download enqueues the request and also
 * registers a progress listener with ProgressManager under the same url. The body is streamed to
 * disk on OkHttp's worker thread. Only the success callback is posted to the main thread through
 * mHandler.
 */
package com.callenix.zuhaowan.utils.downApp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.callenix.zuhaowan.utils.progressmanager.ProgressInfo;
import com.callenix.zuhaowan.utils.progressmanager.ProgressListener;
import com.callenix.zuhaowan.utils.progressmanager.ProgressManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApkDownloadUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getInstance call and reused afterwards, so every download shares one
     * client.
     */
    private static ApkDownloadUtils instance;
    private OkHttpClient okHttpClient;
    /**
     * Bound to the main looper, so the success callback runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private ApkDownloadUtils() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The builder passes through ProgressManager before it is built. This is the same manager
        // with which download registers its per-url progress listeners.
        okHttpClient = ProgressManager.getInstance()
                .with(builder)
                .build();
    }

    /**
     * 获取单例
     */
    public static ApkDownloadUtils getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12972, new Class[0], ApkDownloadUtils.class);
        if (result.isSupported) {
            return (ApkDownloadUtils) result.result;
        }
        if (instance == null) {
            instance = new ApkDownloadUtils();
        }
        return instance;
    }

    /**
     * 下载
     */
    public void download(String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        if (PatchProxy.proxy(new Object[]{url, destFileDir, destFileName, listener}, this, changeQuickRedirect, false, 12973, new Class[]{String.class, String.class, String.class, OnDownloadListener.class}, Void.TYPE).isSupported) {
            return;
        }
        //发起请求
        Request request = new Request.Builder().url(url).build();
        // enqueue runs the call asynchronously, so download returns at once and the callbacks
        // below run on an OkHttp worker thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailure(Call call, IOException e) {
                if (PatchProxy.proxy(new Object[]{call, e}, this, changeQuickRedirect, false, 12974, new Class[]{Call.class, IOException.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Called directly on the worker thread, not through mHandler.
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 12975, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        // A non-success code such as 404 becomes "HTTP 404" and ends in the catch
                        // block, which reports failure.
                        throw new IOException("HTTP " + response.code());
                    }
                    File file = new File(destFileDir, destFileName);
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    // Any existing file with the same name is overwritten from the start.
                    fos = new FileOutputStream(file);
                    int len;
                    // Copies in 2048-byte chunks until read returns -1 at the end of the stream.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();

                    //下载完成
                    mHandler.post(() -> {
                        if (PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 12976, new Class[]{OnDownloadListener.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        listener.onDownloadSuccess();
                    });
                } catch (Exception e) {
                    Log.e("下载异常", e.getMessage());
                    // Runs on the worker thread. Any exception from reading, creating directories
                    // or writing ends here.
                    listener.onDownloadFailed();
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    // Each stream is closed in its own try, so a failing close of one does not
                    // skip the other.
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
        //进度监听
        ProgressManager.getInstance().addResponseListener(url, new ProgressListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProgress(ProgressInfo progressInfo) {
                if (PatchProxy.proxy(new Object[]{progressInfo}, this, changeQuickRedirect, false, 12977, new Class[]{ProgressInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                listener.onDownloading(progressInfo);
            }

            @Override
            public void onError(long id, Exception e) {
                if (PatchProxy.proxy(new Object[]{new Long(id), e}, this, changeQuickRedirect, false, 12978, new Class[]{Long.TYPE, Exception.class}, Void.TYPE).isSupported) {
                    return;
                }
                listener.onDownloadFailed();
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloading(ProgressInfo progressInfo);

        /**
         * 下载成功
         */
        void onDownloadSuccess();

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
