// Stand-in for OkGo 3 (com.lzy.okgo), not served by any registry: only the members the app calls.
package com.lzy.okgo.callback;

import android.text.TextUtils;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Saves the response body as destFileDir/destFileName and delivers that File. Without a file name
 * the name comes from the Content-Disposition header or the last segment of the URL. Progress is
 * reported on the main thread through downloadProgress. A response other than 2xx is an error and
 * writes no file; a failed download leaves no partial file behind.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty response body");
        }
        if (TextUtils.isEmpty(destFileDir)) {
            throw new IOException("no destination folder");
        }
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        String fileName = destFileName;
        if (TextUtils.isEmpty(fileName)) {
            fileName = fileNameOf(response);
        }
        File file = new File(dir, fileName);

        long total = body.contentLength();
        long current = 0;
        long lastReport = 0;
        boolean done = false;
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                long now = System.currentTimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    postProgress(current, total);
                }
            }
            out.flush();
            done = true;
        } finally {
            if (!done) {
                file.delete();
            }
        }
        postProgress(current, total < 0 ? current : total);
        return file;
    }

    private void postProgress(long current, long total) {
        final Progress progress = new Progress();
        progress.currentSize = current;
        progress.totalSize = total;
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }

    private static String fileNameOf(okhttp3.Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int i = disposition.toLowerCase().indexOf("filename=");
            if (i >= 0) {
                String name = disposition.substring(i + "filename=".length()).trim();
                int end = name.indexOf(';');
                if (end >= 0) {
                    name = name.substring(0, end).trim();
                }
                name = name.replace("\"", "");
                name = new File(name).getName();
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
        }
        List<String> segments = response.request().url().pathSegments();
        for (int i = segments.size() - 1; i >= 0; i--) {
            if (!TextUtils.isEmpty(segments.get(i))) {
                return segments.get(i);
            }
        }
        return "download_" + System.currentTimeMillis();
    }
}
