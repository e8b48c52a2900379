// Stand-in for DKVideoPlayer 3 (com.dueeeke.videoplayer), not served by any registry: only the
// members the app calls. A view added to a BaseVideoController that follows the player.
package com.dueeeke.videoplayer.controller;

import android.view.View;

public interface IControlComponent {

    /** Gives the component control over the player. */
    void attach(ControlWrapper controlWrapper);

    View getView();

    /** One of the VideoView.STATE_* values. */
    void onPlayStateChanged(int playState);

    /** Called about once a second while playing, in milliseconds. */
    void setProgress(int duration, int position);
}
