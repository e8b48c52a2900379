// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer), not served by any registry: only the
// members the app calls. A second manager of the same shape for the home screen's player; the
// players in this stand-in register with NiceVideoPlayerManager, so this one holds a player only
// when one is set here.
package com.xiao.nicevideoplayer;

public class HomeNiceVideoPlayerManager extends NiceVideoPlayerManager {

    private static HomeNiceVideoPlayerManager sInstance;

    private HomeNiceVideoPlayerManager() {
    }

    public static synchronized HomeNiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new HomeNiceVideoPlayerManager();
        }
        return sInstance;
    }
}
