/*
 * A ClickableSpan that draws its text blue with no underline and ignores clicks, leaving onClick
 * for subclasses to override.
 */
package com.callenix.zuhaowan.widget.spannablestringutil;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyClickableSpan extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void updateDrawState(TextPaint ds) {
        if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 14104, new Class[]{TextPaint.class}, Void.TYPE).isSupported)
            return;

        // The base call applies the link color and underline first; the two lines after it
        // override both.
        super.updateDrawState(ds);
        ds.setColor(Color.BLUE);// 设置字体颜色
        ds.setUnderlineText(false);// 去掉字体底部下划线
    }

    @Override
    public void onClick(View widget) {

    }
}
