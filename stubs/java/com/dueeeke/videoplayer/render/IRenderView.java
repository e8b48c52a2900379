// Stand-in for DKVideoPlayer 3 (com.dueeeke.videoplayer), not served by any registry: only the
// members the app calls. The surface a VideoView's MediaPlayer draws into.
package com.dueeeke.videoplayer.render;

import android.media.MediaPlayer;
import android.view.View;

public interface IRenderView {

    /** Hands the player the surface, now or as soon as it exists. */
    void attachToPlayer(MediaPlayer player);

    void setVideoSize(int videoWidth, int videoHeight);

    /** One of the VideoView.SCREEN_SCALE_* values. */
    void setScaleType(int scaleType);

    View getView();

    void release();
}
