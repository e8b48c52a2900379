// Stand-in for the UPYUN Android SDK (com.upyun.library.listener.UpCompleteListener), not served by
// any registry: the upload result callback (the app passes a lambda).
package com.upyun.library.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}
