// Stand-in for DKVideoPlayer 3 (com.dueeeke.videoplayer), not served by any registry: only the
// members the app calls. Holds the VideoViewConfig that new players read.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {

    private static VideoViewConfig sConfig;

    public static void setConfig(VideoViewConfig config) {
        sConfig = config;
    }

    public static VideoViewConfig getConfig() {
        if (sConfig == null) {
            sConfig = VideoViewConfig.newBuilder().build();
        }
        return sConfig;
    }
}
