// Stand-in for the UPYUN Android SDK (com.upyun.library.listener.UpProgressListener), not served by
// any registry: the upload progress callback (the app passes a lambda).
package com.upyun.library.listener;

public interface UpProgressListener {
    void onRequestProgress(long bytesWrite, long contentLength);
}
