package com.callenix.zuhaowan.ui.video.cache;

import android.content.Context;
import android.text.TextUtils;

import com.callenix.library.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 视频预加载：列表绑定条目时 {@link #addPreloadTask} 在后台把视频整段下载到缓存目录，
 * 播放时 {@link #getPlayUrl} 若已下载完成就返回本地文件路径，否则返回原地址（边下边播由播放器自己处理）。
 * 单个视频超过 {@link #MAX_FILE_SIZE} 不缓存；缓存目录总大小超过 {@link #MAX_CACHE_SIZE} 时删掉最旧的文件。
 */
public class PreloadManager {

    private static final String TAG = "PreloadManager";
    private static final long MAX_FILE_SIZE = 50L * 1024 * 1024;
    private static final long MAX_CACHE_SIZE = 300L * 1024 * 1024;

    private static volatile PreloadManager sInstance;

    private final File cacheDir;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Set<String> pending = new HashSet<>();

    private PreloadManager(Context context) {
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "video-preload");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PreloadManager.class) {
                if (sInstance == null) {
                    sInstance = new PreloadManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Queues the video for download unless it is cached or already queued. position is the list
     * position the task belongs to; it only shows up in the log.
     */
    public void addPreloadTask(final String url, final int position) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return;
        }
        final File target = cacheFile(url);
        synchronized (pending) {
            if (target.exists() || !pending.add(url)) {
                return;
            }
        }
        executor.execute(() -> {
            try {
                download(url, target);
                L.d(TAG + " preloaded " + position + ": " + url);
            } catch (IOException e) {
                L.e(TAG + " preload failed " + position + ": " + e.getMessage());
            } finally {
                synchronized (pending) {
                    pending.remove(url);
                }
            }
        });
    }

    /**
     * The local copy's path when the whole video is cached, otherwise the url itself.
     */
    public String getPlayUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        File file = cacheFile(url);
        if (file.exists() && file.length() > 0) {
            file.setLastModified(System.currentTimeMillis());
            return file.getAbsolutePath();
        }
        return url;
    }

    private File cacheFile(String url) {
        return new File(cacheDir, md5(url) + ".mp4");
    }

    private void download(String url, File target) throws IOException {
        File tmp = new File(target.getPath() + ".tmp");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long length = connection.getContentLengthLong();
            if (length > MAX_FILE_SIZE) {
                throw new IOException("too large: " + length);
            }
            long written = 0;
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    written += n;
                    if (written > MAX_FILE_SIZE) {
                        throw new IOException("too large");
                    }
                    out.write(buffer, 0, n);
                }
            }
            if (length >= 0 && written != length) {
                throw new IOException("incomplete: " + written + "/" + length);
            }
            if (!tmp.renameTo(target)) {
                throw new IOException("rename failed");
            }
            trim();
        } finally {
            connection.disconnect();
            if (tmp.exists()) {
                tmp.delete();
            }
        }
    }

    /**
     * Deletes the least recently used files until the cache fits in MAX_CACHE_SIZE.
     */
    private void trim() {
        File[] files = cacheDir.listFiles((dir, name) -> name.endsWith(".mp4"));
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; i < files.length && total > MAX_CACHE_SIZE; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(s.hashCode());
        }
    }
}
