/*
 * Wraps an OkHttp ResponseBody so that reading its body reports download progress to listeners.
 * source() builds one buffered source, once, over a ForwardingSource that counts the bytes of each
 * read. A report is made when refreshInterval ms have passed since the last one, at end of stream,
 * or once the total equals the content length. For each report it posts one Runnable per listener
 * to the Handler, which updates the shared ProgressInfo and calls onProgress. A failed read calls
 * onError on every listener and then rethrows.
 */
package com.callenix.zuhaowan.utils.progressmanager;

import android.os.Handler;
import android.os.SystemClock;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * ================================================
 *  可用于监听 response 下载进度的 {@link ResponseBody}
 * <p>
 * ================================================
 */
public class ProgressResponseBody extends ResponseBody {
    protected final ResponseBody responseBody;
    protected final ProgressListener[] listeners;
    protected final ProgressInfo progressInfo;
    protected int refreshInterval;
    private BufferedSource mBufferedSource;
    protected Handler handler;

    public ProgressResponseBody(Handler handler, ResponseBody responseBody, List<ProgressListener> listeners, int refreshTime) {
        this.responseBody = responseBody;
        // The list is copied into a new array here, so listeners added to or removed from the list
        // later are not notified.
        this.listeners = listeners.toArray(new ProgressListener[listeners.size()]);
        this.handler = handler;
        this.refreshInterval = refreshTime;
        this.progressInfo = new ProgressInfo(System.currentTimeMillis());
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is built only once, so every caller shares one set of byte counters
        // and reads from the same stream.
        if (mBufferedSource == null) {
            mBufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return mBufferedSource;
    }

    /**
     * 包装完成的 {@link BufferedSource}
     */
    private Source source(Source source) {
        return new ForwardingSource(source) {
            private long totalBytesRead = 0;
            private long lastRefreshTime = 0;//最后一次刷新的时间
            private long tempSize = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = 0;
                try {
                    bytesRead = super.read(sink, byteCount);
                } catch (IOException e) {
                    e.printStackTrace();
                    for (ProgressListener listener : listeners) {
                        listener.onError(progressInfo.getId(), e);
                    }
                    throw e;
                }
                // A stored length of 0 triggers the lookup. An unknown length of -1 is therefore
                // stored once, while a real length of 0 is looked up again on each read.
                if (progressInfo.getContentLength() == 0) {//避免重复调用 contentLength()
                    progressInfo.setContentLength(contentLength());
                }
                // A read of -1 means end of stream and adds nothing to the counters.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // tempSize counts the bytes since the last report and is reset after each one.
                tempSize += bytesRead != -1 ? bytesRead : 0;
                if (listeners == null) return bytesRead;

                long curTime = SystemClock.elapsedRealtime();
                // lastRefreshTime starts at 0, so the first read always reports. With
                // refreshInterval 150 and reports at 1000 and 1100, the second report happens only
                // because of end of stream or a full length.
                if (curTime - lastRefreshTime >= refreshInterval || bytesRead == -1 || totalBytesRead == progressInfo.getContentLength()) {
                    // The values are copied because the counters keep changing before the posted
                    // Runnable runs on the handler's thread.
                    final long finalTotalBytesRead = totalBytesRead;
                    final long finalTempSize = tempSize;
                    final long intervalTime = curTime - lastRefreshTime;
                    final long finalBytesRead = bytesRead;
                    for (final ProgressListener listener : listeners) {
                        handler.post(new Runnable() {
                                         @Override
                                         public void run() {
                                             progressInfo.setEachBytes(finalBytesRead != -1 ? finalTempSize : -1);
                                             progressInfo.setCurrentBytes(finalTotalBytesRead);
                                             progressInfo.setIntervalTime(intervalTime);
                                             // Finish needs both end of stream and a total equal
                                             // to the length. For example, with a length of 1000
                                             // and a -1 read at a total of 1000, it is true. With
                                             // an unknown length of -1 it is never true.
                                             progressInfo.setFinish(finalBytesRead == -1 && finalTotalBytesRead == progressInfo.getContentLength());
                                             listener.onProgress(progressInfo);
                                         }
                                     }
                        );
                    }
                    lastRefreshTime = curTime;
                    tempSize = 0;
                }

                return bytesRead;
            }
        };
    }
}
