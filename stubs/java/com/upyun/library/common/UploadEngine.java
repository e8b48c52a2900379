// Stand-in for the UPYUN Android SDK (com.upyun.library.common.UploadEngine), not served by any
// registry: only the members the app calls. The UPYUN upload server cannot be reached from this
// host, so a form upload sends nothing and its complete listener gets false with a message, later
// on the main thread as a real upload's answer would come.
package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;

import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import java.io.File;
import java.util.Map;

public class UploadEngine {
    private static final UploadEngine INSTANCE = new UploadEngine();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UploadEngine() {
    }

    public static UploadEngine getInstance() {
        return INSTANCE;
    }

    public void formUpload(final File file, Map<String, Object> params, String operator, String password,
                           final UpCompleteListener completeListener, UpProgressListener progressListener) {
        if (completeListener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                completeListener.onComplete(false, "upload of " + (file == null ? null : file.getName())
                        + " failed: the UPYUN server is not reachable");
            }
        });
    }
}
