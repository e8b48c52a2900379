// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer), not served by any registry: only the
// members the app calls. A second manager of the same shape for the home screen's player; the
// players in this stand-in register with NiceVideoPlayerManager, so this one holds a player only
// when one is set here.
package com.xiao.nicevideoplayer;

public class HomeNiceVideoPlayerManager {

    private static HomeNiceVideoPlayerManager sInstance;

    private NiceVideoPlayer mVideoPlayer;

    private HomeNiceVideoPlayerManager() {
    }

    public static synchronized HomeNiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new HomeNiceVideoPlayerManager();
        }
        return sInstance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return mVideoPlayer;
    }

    public void setCurrentNiceVideoPlayer(NiceVideoPlayer videoPlayer) {
        if (mVideoPlayer != videoPlayer) {
            releaseNiceVideoPlayer();
            mVideoPlayer = videoPlayer;
        }
    }

    public void pauseNiceVideoPlayer() {
        if (mVideoPlayer != null && (mVideoPlayer.isPlaying() || mVideoPlayer.isBufferingPlaying())) {
            mVideoPlayer.pause();
        }
    }

    public void releaseNiceVideoPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
    }

    /** Returns true when the back press was used to leave full screen. */
    public boolean onBackPressd() {
        if (mVideoPlayer != null && mVideoPlayer.isFullScreen()) {
            return mVideoPlayer.exitFullScreen();
        }
        return false;
    }
}
