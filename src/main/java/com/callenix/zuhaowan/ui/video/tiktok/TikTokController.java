/*
 * A video controller that passes each constructor straight to BaseVideoController and overrides
 * only two hooks: it reports a layout id of 0 and answers false to showNetWarning, so all other
 * behavior comes from the base class.
 */
package com.callenix.zuhaowan.ui.video.tiktok;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.meituan.robust.ChangeQuickRedirect;

public class TikTokController extends BaseVideoController {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }
}
