package com.callenix.zuhaowan.ui.video.tiktok;

import android.media.MediaPlayer;
import android.view.View;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.render.IRenderView;

/**
 * 短视频的渲染层：包住一个 IRenderView（通常是 TextureRenderView），其余调用原样转过去，只有缩放方式
 * 按视频方向定：竖屏视频铺满裁切（CENTER_CROP），横屏视频完整显示（DEFAULT）。
 */
public class TikTokRenderView implements IRenderView {

    private final IRenderView mProxyRenderView;

    public TikTokRenderView(IRenderView renderView) {
        this.mProxyRenderView = renderView;
    }

    @Override
    public void attachToPlayer(MediaPlayer player) {
        mProxyRenderView.attachToPlayer(player);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth > 0 && videoHeight > 0) {
            mProxyRenderView.setVideoSize(videoWidth, videoHeight);
            if (videoHeight > videoWidth) {
                mProxyRenderView.setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
            } else {
                mProxyRenderView.setScaleType(VideoView.SCREEN_SCALE_DEFAULT);
            }
        }
    }

    /**
     * The scale type follows the video's orientation (see setVideoSize), so a requested type is
     * not applied.
     */
    @Override
    public void setScaleType(int scaleType) {
    }

    @Override
    public View getView() {
        return mProxyRenderView.getView();
    }

    @Override
    public void release() {
        mProxyRenderView.release();
    }
}
