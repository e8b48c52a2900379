package com.callenix.zuhaowan.ui.video;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 视频列表用的小工具：同一个播放器 View 在各条目的容器之间移动，加入新容器前要先从原来的父 View 里拿掉。
 */
public class Utils {

    /**
     * Removes the view from its parent, if it has one.
     */
    public static void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
