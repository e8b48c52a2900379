/*
 * Holds one shared VideoView, created on the first getInstance call with center-crop scaling,
 * looping playback and a TikTokController. release stops the player but keeps the instance for
 * reuse. reset also removes the view from its parent and clears the field, so the next getInstance
 * builds a new view for the activity it is given.
 */
package com.callenix.zuhaowan.ui.main.utils;

import android.app.Activity;

import com.callenix.zuhaowan.ui.video.Utils;
import com.callenix.zuhaowan.ui.video.tiktok.TikTokController;
import com.dueeeke.videoplayer.player.VideoView;

public class VideoManager {

    private static VideoView videoView;

    public static synchronized VideoView getInstance(Activity activity) {
        if (videoView == null) {
            try {
                // If construction or setup throws, the exception is swallowed and the field may be
                // left null or only partly configured.
                videoView =  new VideoView(activity);
                videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
                videoView.setLooping(true);
                TikTokController controller = new TikTokController(activity);
                videoView.setVideoController(controller);
            } catch (Exception e) {
            }
        }
        return videoView;
    }

    public static synchronized void release() {
        if (videoView != null) {
            videoView.release();
        }
    }

    public static void reset() {
        if (videoView != null) {
            try {
            Utils.removeViewFormParent(videoView);
                videoView.release();
                videoView = null;
            }catch (Exception e){}

        }
    }

}
