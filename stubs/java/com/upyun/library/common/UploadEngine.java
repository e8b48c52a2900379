// Stand-in for the UPYUN Android SDK (com.upyun.library.common.UploadEngine), not served by any
// registry: only the members the app calls. A form upload is a multipart POST of the app's params
// and the file to https://v0.api.upyun.com/<bucket> on a worker thread, signed in a simple scheme
// of this stand-in's own (not UPYUN's): the fields (the app's params plus operator, filename and
// content-md5), sorted and joined as "k=v&k=v", then "&" and the MD5 of the password, all MD5'd
// into "signature". Progress goes to the progress listener while the file is sent; the complete
// listener gets (HTTP 200, the answer's body) on the main thread, or false and the error.
package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;

import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class UploadEngine {
    static final String API_HOST = "https://v0.api.upyun.com";

    private static final UploadEngine INSTANCE = new UploadEngine();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UploadEngine() {
    }

    public static UploadEngine getInstance() {
        return INSTANCE;
    }

    public void formUpload(final File file, Map<String, Object> params, final String operator, final String password,
                           final UpCompleteListener completeListener, final UpProgressListener progressListener) {
        final Map<String, Object> fields = new TreeMap<>(params);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                String result;
                try {
                    HttpURLConnection conn = post(file, fields, operator, password, progressListener);
                    int code = conn.getResponseCode();
                    ok = code == 200;
                    InputStream in = ok ? conn.getInputStream() : conn.getErrorStream();
                    result = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
                    conn.disconnect();
                } catch (Exception e) {
                    ok = false;
                    result = "upload of " + (file == null ? null : file.getName()) + " failed: " + e;
                }
                final boolean success = ok;
                final String answer = result;
                if (completeListener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            completeListener.onComplete(success, answer);
                        }
                    });
                }
            }
        }, "upyun-upload").start();
    }

    private HttpURLConnection post(File file, Map<String, Object> fields, String operator, String password,
                                   final UpProgressListener progressListener) throws IOException {
        byte[] data = readAll(new FileInputStream(file));
        fields.put("operator", operator);
        fields.put("filename", file.getName());
        fields.put("content-md5", md5(data));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        signed.append(md5((password == null ? "" : password).getBytes(StandardCharsets.UTF_8)));
        fields.put("signature", md5(signed.toString().getBytes(StandardCharsets.UTF_8)));

        String boundary = "----upyun" + UUID.randomUUID().toString().replace("-", "");
        StringBuilder head = new StringBuilder();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            head.append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(e.getKey()).append("\"\r\n\r\n")
                    .append(e.getValue()).append("\r\n");
        }
        head.append("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(file.getName()).append("\"\r\n")
                .append("Content-Type: application/octet-stream\r\n\r\n");
        byte[] headBytes = head.toString().getBytes(StandardCharsets.UTF_8);
        byte[] tailBytes = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);

        HttpURLConnection conn = (HttpURLConnection) new URL(API_HOST + "/" + fields.get("bucket")).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(60000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        conn.setFixedLengthStreamingMode(headBytes.length + data.length + tailBytes.length);
        final long total = data.length;
        try (OutputStream out = conn.getOutputStream()) {
            out.write(headBytes);
            int done = 0;
            while (done < data.length) {
                int n = Math.min(8192, data.length - done);
                out.write(data, done, n);
                done += n;
                final long sent = done;
                if (progressListener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressListener.onRequestProgress(sent, total);
                        }
                    });
                }
            }
            out.write(tailBytes);
        }
        return conn;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
