/*
 * Builds a title bar by inflating the title_bar layout into this LinearLayout and exposing setters
 * for a left button, a centre title, right-side text, two right-side images, a red dot and a
 * message-count badge. Most setters return this so calls can be chained, and most ignore a 0
 * resource or color or a null text, leaving the earlier state as it was. Until setLeftImage or
 * setLeftClickListener replaces it, tapping the left image asks AppManager to finish the activity
 * whose class matches the bar's context.
 */
package com.callenix.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.callenix.library.R;
import com.callenix.library.utils.AppManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Each setter, show and hide method first calls PatchProxy.proxy; when the result reports
 * isSupported, the method returns at once and skips its own body, handing back the proxy's result
 * when it returns a TitleBar.
 */
public class TitleBar extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView leftImage;
    private TextView titleText;
    /**
     * Public and also returned by getRightTextView, so callers can change this view directly
     * without going through the setters below.
     */
    public TextView rightText;
    private ImageView rightImage1;
    private ImageView rightImage2;
    private TextView redmsgNum;
    private ImageView redPoint;
    private LinearLayout llRight;
    /**
     * Final and set at the end of the constructor, but setTitleBarBg still checks it for null,
     * since findViewById returns null when the layout has no rl_all view.
     */
    private final View rl_all;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root attaches the inflated views to this bar and returns this bar, so
        // every findViewById below searches the bar's own children.
        View view = inflater.inflate(R.layout.title_bar, this);
        leftImage = (ImageView) view.findViewById(R.id.img_title_bar_left);
        titleText = (TextView) view.findViewById(R.id.tv_title_bar_title);
        llRight = (LinearLayout) view.findViewById(R.id.ll_title_bar_right);
        rightText = (TextView) view.findViewById(R.id.tv_title_bar_right);
        rightImage1 = (ImageView) view.findViewById(R.id.img_title_bar_right_image1);
        redmsgNum = (TextView) view.findViewById(R.id.tv_title_bar_right_image1_red_point);
        redPoint = (ImageView) view.findViewById(R.id.img_title_bar_right_image1_red_point);

        rightImage2 = (ImageView) view.findViewById(R.id.img_title_bar_right_image2);

        /* 此处设置返回键默认是关闭当前页 子页请自行设置左边键事件和触发  = = */
        leftImage.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 536, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The class of the context the bar was created with is the key passed to
                // AppManager.finishActivityByCls.
                AppManager.getAppManager().finishActivityByCls(getContext().getClass());
            }
        });

        rl_all = view.findViewById(R.id.rl_all);
    }

    public View getRightTextView() {
        return rightText;
    }

    /**
     * Returns only the first right image; rightImage2 has no getter.
     */
    public View getRightView() {
        return rightImage1;
    }

    /**
     * * 隐藏小红点
     */
    public void hideRedPoint() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        redPoint.setVisibility(View.GONE);
    }

    /**
     * * 隐藏消息数
     */
    public void hideRedmsgNum() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 534, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        redmsgNum.setVisibility(View.GONE);
    }

    /**
     * * 隐藏右边所有
     */
    public TitleBar hideRight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 528, new Class[0], TitleBar.class);
        if(proxyResult.isSupported) {
            return (TitleBar) proxyResult.result;
        }
        // Hides the whole right container in one step instead of each child view one by one.
        llRight.setVisibility(View.GONE);
        return this;
    }

    public TitleBar setLeftClickListener(OnClickListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 520, new Class[]{OnClickListener.class}, TitleBar.class);
        if(proxyResult.isSupported) {
            return (TitleBar) proxyResult.result;
        }
        // Replaces the default finish-activity listener; passing null leaves the left image with
        // no click action.
        leftImage.setOnClickListener(listener);
        return this;
    }

    /**
     * * 设置左边按钮
     */
    public TitleBar setLeftImage(@DrawableRes int resid, OnClickListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resid), listener}, this, changeQuickRedirect, false, 521, new Class[]{Integer.TYPE, OnClickListener.class}, TitleBar.class);
        if(proxyResult.isSupported) {
            return (TitleBar) proxyResult.result;
        }
        // A resid of 0 skips both the image and the listener, so the default finish behaviour
        // stays in place.
        if (resid != 0) {
            leftImage.setImageResource(resid);
            leftImage.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * * 设置右侧按钮1
     */
    public TitleBar setRightImage1(@DrawableRes int resid, OnClickListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resid), listener}, this, changeQuickRedirect, false, 529, new Class[]{Integer.TYPE, OnClickListener.class}, TitleBar.class);
        if(proxyResult.isSupported) {
            return (TitleBar) proxyResult.result;
        }
        // The image is only ever made visible here and nothing in this class hides it again; a
        // resid of 0 leaves it as it was, listener included.
        if (resid != 0) {
            rightImage1.setVisibility(View.VISIBLE);
            rightImage1.setImageResource(resid);
            rightImage1.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * * 设置右侧按钮2
     */
    public TitleBar setRightImage2(@DrawableRes int resid, OnClickListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resid), listener}, this, changeQuickRedirect, false, 530, new Class[]{Integer.TYPE, OnClickListener.class}, TitleBar.class);
        if(proxyResult.isSupported) {
            return (TitleBar) proxyResult.result;
        }
        // Same rule as setRightImage1: 0 changes nothing, any other resid shows the image and sets
        // its listener.
        if (resid != 0) {
            rightImage2.setVisibility(View.VISIBLE);
            rightImage2.setImageResource(resid);
            rightImage2.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * * 设置右侧按钮文字
     */
    public TitleBar setRightText(CharSequence text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 524, new Class[]{CharSequence.class}, TitleBar.class);
        if(proxyResult.isSupported) {
            return (TitleBar) proxyResult.result;
        }
        // A null text keeps the previous text and visibility, and this overload keeps whatever
        // click listener rightText already had.
        if (text != null) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(text);
        }
        return this;
    }

    /**
     * * 设置右侧按钮文字颜色
     */
    public TitleBar setRightTextColor(@ColorInt int colorID) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(colorID)}, this, changeQuickRedirect, false, 527, new Class[]{Integer.TYPE}, TitleBar.class);
        if(proxyResult.isSupported) {
            return (TitleBar) proxyResult.result;
        }
        // The value is a packed ARGB color, not a resource id; 0 is taken as no color, so fully
        // transparent 0x00000000 cannot be applied this way.
        if (colorID != 0) {
            rightText.setTextColor(colorID);
        }
        return this;
    }

    public TitleBar setTitle(CharSequence text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 522, new Class[]{CharSequence.class}, TitleBar.class);
        if(proxyResult.isSupported) {
            return (TitleBar) proxyResult.result;
        }
        // A null text keeps the current title rather than clearing it.
        if (text != null) {
            titleText.setText(text);
        }
        return this;
    }

    /**
     * * 设置标题色  跟设值tittle 不是同意方法
     */
    public void setTitleColor(int colorid) {
        // Returns void, so unlike the other setters it cannot sit in the middle of a chain.
        if(PatchProxy.proxy(new Object[]{new Integer(colorid)}, this, changeQuickRedirect, false, 523, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same 0 rule as setRightTextColor: a 0 argument leaves the current title color.
        if (colorid != 0) {
            titleText.setTextColor(colorid);
        }
    }

    /**
     * * 显示小红点
     */
    public void showRedPoint() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        redPoint.setVisibility(View.VISIBLE);
    }

    /**
     * * 显示消息数
     */
    public void showRedmsgNum(String num) {
        if(PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 533, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the exact string "0" hides the badge: "5" shows 5, while "00", " 0" or null are
        // shown as they are, null appearing as the text null through the string concatenation.
        if (!"0".equals(num)) {
            redmsgNum.setVisibility(View.VISIBLE);
            redmsgNum.setText("" + num);
        } else {
            redmsgNum.setVisibility(View.GONE);
        }
    }

    /**
     * * 设置右侧按钮
     */
    public TitleBar setRightText(CharSequence text, OnClickListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, listener}, this, changeQuickRedirect, false, 525, new Class[]{CharSequence.class, OnClickListener.class}, TitleBar.class);
        if(proxyResult.isSupported) {
            return (TitleBar) proxyResult.result;
        }
        // The listener is set only together with non-null text; a null text leaves both the text
        // and the old listener unchanged.
        if (text != null) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(text);
            rightText.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * * 设置右侧按钮
     */
    public TitleBar setRightText(int colorID, CharSequence text, OnClickListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(colorID), text, listener}, this, changeQuickRedirect, false, 526, new Class[]{Integer.TYPE, CharSequence.class, OnClickListener.class}, TitleBar.class);
        if(proxyResult.isSupported) {
            return (TitleBar) proxyResult.result;
        }
        // A colorID of 0 falls back to R.color.title_bar_title_color; the listener is attached only
        // when text is non-null.
        if (text != null) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(text);
            rightText.setTextColor(colorID != 0 ? colorID : getResources().getColor(R.color.title_bar_title_color));
            rightText.setOnClickListener(listener);
        }
        return this;
    }


    /**
     * 设置背景色
     */
    public void setTitleBarBg(int bgcolor) {
        if(PatchProxy.proxy(new Object[]{new Integer(bgcolor)}, this, changeQuickRedirect, false, 535, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Without rl_all the call does nothing; any exception from setBackgroundColor is printed
        // and swallowed, so the caller carries on.
        if (rl_all != null) {
            try {
                rl_all.setBackgroundColor(bgcolor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
