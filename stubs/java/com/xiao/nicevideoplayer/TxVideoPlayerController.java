// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer), not served by any registry: only the
// members the app calls. The controller drawn over the video, built in code. Its child views carry
// the app's ids "image", "title", "share", "center_start" and "length" (looked up by name at run
// time, since the app reads them with findViewById(R.id.x)). One tap pauses or resumes, a double
// tap goes to the double-click listener.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public class TxVideoPlayerController extends FrameLayout {

    private NiceVideoPlayer mPlayer;
    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mBack;
    private final TextView mShare;
    private final ImageView mCenterStart;
    private final ImageView mResume;
    private final ProgressBar mLoading;
    private final TextView mLength;
    private final LinearLayout mBottom;
    private final TextView mPosition;
    private final SeekBar mSeek;
    private View.OnClickListener mShareListener;
    private View.OnClickListener mDoubleClickListener;
    private final GestureDetector mGestures;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mPlayer == null) {
                return;
            }
            long duration = mPlayer.getDuration();
            long position = mPlayer.getCurrentPosition();
            if (duration > 0) {
                mSeek.setMax((int) duration);
                mSeek.setProgress((int) position);
            }
            mPosition.setText(formatTime(position) + " / " + formatTime(duration));
            postDelayed(this, 1000);
        }
    };

    public TxVideoPlayerController(Context context) {
        super(context);
        int dp8 = NiceUtil.dp2px(context, 8);

        mImage = new ImageView(context);
        mImage.setId(idOf(context, "image"));
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(dp8, dp8, dp8, dp8);
        mBack = new TextView(context);
        mBack.setText("\u2039");
        mBack.setTextSize(24);
        mBack.setTextColor(Color.WHITE);
        mBack.setPadding(0, 0, dp8, 0);
        mBack.setVisibility(GONE);
        mBack.setOnClickListener(v -> {
            if (mPlayer != null) {
                mPlayer.exitFullScreen();
            }
        });
        top.addView(mBack);
        mTitle = new TextView(context);
        mTitle.setId(idOf(context, "title"));
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(16);
        mTitle.setSingleLine(true);
        top.addView(mTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mShare = new TextView(context);
        mShare.setId(idOf(context, "share"));
        mShare.setText("分享");
        mShare.setTextColor(Color.WHITE);
        mShare.setTextSize(14);
        mShare.setPadding(dp8, 0, 0, 0);
        mShare.setOnClickListener(v -> {
            if (mShareListener != null) {
                mShareListener.onClick(v);
            }
        });
        top.addView(mShare);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        int startSize = NiceUtil.dp2px(context, 50);
        mCenterStart = new ImageView(context);
        mCenterStart.setId(idOf(context, "center_start"));
        mCenterStart.setImageResource(android.R.drawable.ic_media_play);
        mCenterStart.setOnClickListener(v -> {
            if (mPlayer != null && mPlayer.isIdle()) {
                mPlayer.start();
            }
        });
        addView(mCenterStart, new LayoutParams(startSize, startSize, Gravity.CENTER));

        mResume = new ImageView(context);
        mResume.setImageResource(android.R.drawable.ic_media_play);
        mResume.setVisibility(GONE);
        mResume.setOnClickListener(v -> {
            if (mPlayer != null) {
                mPlayer.restart();
            }
        });
        addView(mResume, new LayoutParams(startSize, startSize, Gravity.CENTER));

        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mLength = new TextView(context);
        mLength.setId(idOf(context, "length"));
        mLength.setTextColor(Color.WHITE);
        mLength.setTextSize(12);
        mLength.setPadding(dp8, dp8, dp8, dp8);
        addView(mLength, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        mBottom = new LinearLayout(context);
        mBottom.setGravity(Gravity.CENTER_VERTICAL);
        mBottom.setBackgroundColor(0x66000000);
        mBottom.setPadding(dp8, 0, dp8, 0);
        mBottom.setVisibility(GONE);
        mSeek = new SeekBar(context);
        mSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                removeCallbacks(mProgressTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mPlayer != null) {
                    mPlayer.seekTo(seekBar.getProgress());
                }
                post(mProgressTask);
            }
        });
        mBottom.addView(mSeek, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mPosition = new TextView(context);
        mPosition.setTextColor(Color.WHITE);
        mPosition.setTextSize(12);
        mBottom.addView(mPosition);
        addView(mBottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPlayer == null) {
                    return false;
                }
                if (mPlayer.isPlaying() || mPlayer.isBufferingPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.restart();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mDoubleClickListener != null) {
                    mDoubleClickListener.onClick(TxVideoPlayerController.this);
                }
                return true;
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** The cover image shown before playback starts. */
    public ImageView imageView() {
        return mImage;
    }

    public void setOnshareClickListener(View.OnClickListener listener) {
        mShareListener = listener;
    }

    public void setOnDoubleClickListener(View.OnClickListener listener) {
        mDoubleClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps only mean something once the player has left the idle state.
        if (mPlayer == null || mPlayer.isIdle()) {
            return super.onTouchEvent(event);
        }
        return mGestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        mPlayer = player;
    }

    void onPlayStateChanged(int state) {
        mLoading.setVisibility(GONE);
        mResume.setVisibility(GONE);
        switch (state) {
            case NiceVideoPlayer.STATE_PREPARING:
                mCenterStart.setVisibility(GONE);
                mLength.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            case NiceVideoPlayer.STATE_PLAYING:
                mImage.setVisibility(GONE);
                mBottom.setVisibility(VISIBLE);
                removeCallbacks(mProgressTask);
                post(mProgressTask);
                break;
            case NiceVideoPlayer.STATE_BUFFERING_PLAYING:
            case NiceVideoPlayer.STATE_BUFFERING_PAUSED:
                mLoading.setVisibility(VISIBLE);
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                mResume.setVisibility(VISIBLE);
                removeCallbacks(mProgressTask);
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
            case NiceVideoPlayer.STATE_ERROR:
                removeCallbacks(mProgressTask);
                mImage.setVisibility(VISIBLE);
                mBottom.setVisibility(GONE);
                mResume.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    void onPlayModeChanged(int mode) {
        mBack.setVisibility(mode == NiceVideoPlayer.MODE_FULL_SCREEN ? VISIBLE : GONE);
    }

    /** Back to the look before playback: cover and start button shown. */
    void reset() {
        removeCallbacks(mProgressTask);
        mImage.setVisibility(VISIBLE);
        mCenterStart.setVisibility(VISIBLE);
        mLength.setVisibility(VISIBLE);
        mResume.setVisibility(GONE);
        mLoading.setVisibility(GONE);
        mBottom.setVisibility(GONE);
        mBack.setVisibility(GONE);
        mSeek.setProgress(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mProgressTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPlayer != null && mPlayer.isPlaying()) {
            post(mProgressTask);
        }
    }

    private static String formatTime(long millis) {
        long total = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60);
    }

    /** The app's id of that name when it has one, otherwise a fresh id. */
    private static int idOf(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }
}
