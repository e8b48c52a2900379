package com.callenix.library.chooser.comm;

import android.widget.ImageView;

import com.callenix.library.chooser.bean.Media;

/**
 * Clicks in the chooser grid.
 */
public interface OnItemClickListener {
    void onImageClick(Media media, ImageView view);

    void onCheckedClick(Media media, ImageView view);

    boolean isSelect(Media media);
}
