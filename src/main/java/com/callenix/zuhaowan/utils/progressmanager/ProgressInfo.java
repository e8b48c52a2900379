package com.callenix.zuhaowan.utils.progressmanager;

/**
 * Progress of one download: bytes read so far, total length, bytes and time since the last report.
 */
public class ProgressInfo {
    private long currentBytes;
    private long contentLength;
    private long intervalTime;
    private long eachBytes;
    private final long id;
    private boolean finish;

    public ProgressInfo(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setEachBytes(long eachBytes) {
        this.eachBytes = eachBytes;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }

    /** Percent read, 0 while the length is unknown. */
    public int getPercent() {
        if (currentBytes <= 0 || contentLength <= 0) {
            return 0;
        }
        return (int) ((100 * currentBytes) / contentLength);
    }
}
