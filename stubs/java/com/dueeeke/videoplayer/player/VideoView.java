// Stand-in for DKVideoPlayer 3 (com.dueeeke.videoplayer), not served by any registry: only the
// members the app calls. A FrameLayout over android.media.MediaPlayer with a render view
// from the RenderViewFactory (a TextureRenderView by default) and a controller on top.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;
import com.dueeeke.videoplayer.render.TextureRenderView;

public class VideoView extends FrameLayout {

    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    private static final String TAG = "DKPlayer";

    private final FrameLayout mPlayerContainer;
    private MediaPlayer mMediaPlayer;
    private IRenderView mRenderView;
    private RenderViewFactory mRenderViewFactory;
    private BaseVideoController mVideoController;
    private String mUrl;
    private int mScreenScaleType = SCREEN_SCALE_DEFAULT;
    private boolean mLooping;
    private float mLeftVolume = 1f;
    private float mRightVolume = 1f;
    private int mCurrentPlayState = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public void setVolume(float leftVolume, float rightVolume) {
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    public void setScreenScaleType(int screenScaleType) {
        mScreenScaleType = screenScaleType;
        if (mRenderView != null) {
            mRenderView.setScaleType(screenScaleType);
        }
    }

    public void setRenderViewFactory(RenderViewFactory renderViewFactory) {
        mRenderViewFactory = renderViewFactory;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            mPlayerContainer.removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(new ControlWrapper(this));
            mPlayerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(mCurrentPlayState);
        }
    }

    /** Opens the URL from the idle state (or after an error); resumes a paused player. */
    public void start() {
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_ERROR) {
            if (mCurrentPlayState == STATE_ERROR) {
                release();
            }
            startPlay();
        } else if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
            mPlayerContainer.setKeepScreenOn(true);
        }
    }

    private void startPlay() {
        if (mVideoController != null && mVideoController.showNetWarning()) {
            // The controller holds playback until the user agrees to play on a mobile network.
            return;
        }
        if (mUrl == null || mUrl.length() == 0) {
            return;
        }
        PlayerFactory factory = VideoViewManager.getConfig().mPlayerFactory;
        mMediaPlayer = factory != null ? factory.createPlayer(getContext()) : new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> {
            setPlayState(STATE_PREPARED);
            mp.start();
            setPlayState(STATE_PLAYING);
        });
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (mRenderView != null) {
                mRenderView.setVideoSize(width, height);
            }
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            mPlayerContainer.setKeepScreenOn(false);
            setPlayState(STATE_PLAYBACK_COMPLETED);
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mPlayerContainer.setKeepScreenOn(false);
            setPlayState(STATE_ERROR);
            return true;
        });
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setPlayState(STATE_BUFFERING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                setPlayState(STATE_BUFFERED);
                if (mp.isPlaying()) {
                    setPlayState(STATE_PLAYING);
                }
            }
            return false;
        });

        mRenderView = mRenderViewFactory != null
                ? mRenderViewFactory.createRenderView(getContext())
                : new TextureRenderView(getContext());
        mPlayerContainer.addView(mRenderView.getView(), 0,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mRenderView.setScaleType(mScreenScaleType);
        mRenderView.attachToPlayer(mMediaPlayer);
        try {
            mMediaPlayer.setDataSource(getContext().getApplicationContext(), Uri.parse(mUrl));
            mMediaPlayer.setLooping(mLooping);
            mMediaPlayer.setVolume(mLeftVolume, mRightVolume);
            mMediaPlayer.prepareAsync();
            mPlayerContainer.setKeepScreenOn(true);
            setPlayState(STATE_PREPARING);
        } catch (Exception e) {
            log("setDataSource failed: " + e);
            setPlayState(STATE_ERROR);
        }
    }

    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
            mPlayerContainer.setKeepScreenOn(false);
        }
    }

    /** Frees the player and the render view and goes back to idle; setUrl/start can follow. */
    public void release() {
        if (mCurrentPlayState == STATE_IDLE) {
            return;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
            mRenderView.release();
            mRenderView = null;
        }
        mPlayerContainer.setKeepScreenOn(false);
        setPlayState(STATE_IDLE);
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(long pos) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo((int) pos);
        }
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null
                && mCurrentPlayState != STATE_ERROR
                && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING;
    }

    private void setPlayState(int playState) {
        mCurrentPlayState = playState;
        log("play state " + playState);
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
    }

    private void log(String msg) {
        if (VideoViewManager.getConfig().mIsEnableLog) {
            Log.d(TAG, msg);
        }
    }
}
