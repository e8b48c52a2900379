/*
 * A Lottie animation view used as the pull-to-refresh header of QMUIPullRefreshLayout. It loads a
 * looping animation from the assets, sizes itself to a fixed square, starts playing when doRefresh
 * is called and cancels playback on stop. Pull progress is ignored, so the animation does not
 * follow the finger.
 */
package com.callenix.zuhaowan.widget.qmui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.utils.DisplayUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HeadRefreshView extends LottieAnimationView implements QMUIPullRefreshLayout.IRefreshView {

    public HeadRefreshView(Context context) {
        super(context);
        initView(context);
    }

    public HeadRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeadRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Each constructor runs this; if PatchProxy reports the call as supported, the method
        // returns before any of the setup below.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14041, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Images referenced by the animation JSON are resolved from this assets folder.
        this.setImageAssetsFolder("images/");
        this.setAnimation("common_pull.json");
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);

        // Both sides get the same dimen value, replacing the -2 (WRAP_CONTENT) values passed
        // above, so the header is always square.
        layoutParams.height = layoutParams.width = (int) DisplayUtil.getDimenVal(context, R.dimen.dp_80);
        this.setLayoutParams(layoutParams);
        // -1 means repeat without end, so once doRefresh starts playback it loops until stop
        // cancels it.
        setRepeatCount(-1);
    }


    public static ChangeQuickRedirect changeQuickRedirect;

    
    private static final float TRIM_OFFSET = .4f;

    /**
     * Pull distance is not used; only doRefresh starts the animation.
     */
    @Override
    public void onPull(int currentPos, int refreshPos, int pullPos) {
    }

    @Override
    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14042, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cancelAnimation();

    }

    @Override
    public void doRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14043, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playAnimation();
    }
}
