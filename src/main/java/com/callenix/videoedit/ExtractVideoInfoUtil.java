package com.callenix.videoedit;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

/**
 * Reads the facts of a local video file. The constructor throws when the file is not a video
 * that can be read (no path, unreadable file, no duration).
 */
public class ExtractVideoInfoUtil {
    private final long videoLength;

    public ExtractVideoInfoUtil(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("path is empty");
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (TextUtils.isEmpty(duration)) {
                throw new IllegalArgumentException("not a video: " + path);
            }
            videoLength = Long.parseLong(duration);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Length of the video in milliseconds.
     */
    public long getVideoLength() {
        return videoLength;
    }
}
