package com.callenix.zuhaowan.utils.progressmanager;

/**
 * Told of the progress of the downloads of one URL, on the main thread.
 */
public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
