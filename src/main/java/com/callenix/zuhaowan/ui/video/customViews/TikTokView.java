package com.callenix.zuhaowan.ui.video.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * 短视频条目上的控制层（加入 TikTokController 的私有组件）：单击暂停/继续，暂停时居中显示播放图标；
 * 双击回调 {@link OnDoubleClick}（点赞）；播放进度经 {@link ProgressOnChangeListener} 交给页面。
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    /**
     * Gets the player's progress about once a second while it plays, in milliseconds.
     */
    public interface ProgressOnChangeListener {
        void progressOnChange(int duration, int position);
    }

    public interface OnDoubleClick {
        void onDoubleClick();
    }

    private ControlWrapper mControlWrapper;
    private final ImageView mPlayIcon;
    private final GestureDetector mGestureDetector;
    private ProgressOnChangeListener progressOnChangeListener;
    private OnDoubleClick onDoubleClick;

    public TikTokView(@NonNull Context context) {
        this(context, null);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayIcon = new ImageView(context);
        mPlayIcon.setImageResource(android.R.drawable.ic_media_play);
        mPlayIcon.setVisibility(GONE);
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        addView(mPlayIcon, new LayoutParams(size, size, Gravity.CENTER));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onDoubleClick != null) {
                    onDoubleClick.onDoubleClick();
                }
                return true;
            }
        });
    }

    public void setProgressOnChangeListener(ProgressOnChangeListener progressOnChangeListener) {
        this.progressOnChangeListener = progressOnChangeListener;
    }

    public void setOnDoubleClick(OnDoubleClick onDoubleClick) {
        this.onDoubleClick = onDoubleClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        mPlayIcon.setVisibility(playState == VideoView.STATE_PAUSED ? VISIBLE : GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
        if (progressOnChangeListener != null) {
            progressOnChangeListener.progressOnChange(duration, position);
        }
    }
}
