/*
 * Wires the twelve views of the post-release screen into a CircleReleaseActivity: the circle
 * picker labels, the emoji text editor with its words-left label, the picture and video buttons,
 * the image grid, the release button, and the video preview with its delete icon. The constructor
 * fills every field from a layout root, and unbind nulls the same twelve fields, so the two lists
 * must stay in step when a view is added or removed.
 */
package com.callenix.zuhaowan.ui.circle.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.MyGridView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class CircleReleaseActivity_ViewBinding implements Unbinder {
    private CircleReleaseActivity target;

    @UiThread
    public CircleReleaseActivity_ViewBinding(CircleReleaseActivity target) {
        // Delegates to the two-argument constructor with the activity window's decor view, so the
        // whole window is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleReleaseActivity_ViewBinding(CircleReleaseActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not of the given
        // class; the quoted field text only appears in that exception message.
        target.tv_choose_circle = Utils.findRequiredViewAsType(source, R.id.tv_choose_circle, "field 'tv_choose_circle'", TextView.class);
        target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
        target.et_circle_release = Utils.findRequiredViewAsType(source, R.id.et_circle_release, "field 'et_circle_release'", EmojiconEditText.class);
        target.tv_words_left = Utils.findRequiredViewAsType(source, R.id.tv_words_left, "field 'tv_words_left'", TextView.class);
        target.tv_cicle_anonymity = Utils.findRequiredViewAsType(source, R.id.tv_cicle_anonymity, "field 'tv_cicle_anonymity'", TextView.class);
        target.tv_pic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tv_pic'", TextView.class);
        target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
        target.gv_img = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'gv_img'", MyGridView.class);
        target.tv_dorelease = Utils.findRequiredViewAsType(source, R.id.tv_dorelease, "field 'tv_dorelease'", TextView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", NiceVideoPlayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleReleaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind stops at the check above
        // instead of touching the activity again.
        this.target = null;

        target.tv_choose_circle = null;
        target.tv_circle_name = null;
        target.et_circle_release = null;
        target.tv_words_left = null;
        target.tv_cicle_anonymity = null;
        target.tv_pic = null;
        target.tv_video = null;
        target.gv_img = null;
        target.tv_dorelease = null;
        target.iv_delete = null;
        target.rl_video = null;
        target.video_player = null;
    }
}
