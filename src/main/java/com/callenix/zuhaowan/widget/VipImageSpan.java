/*
 * Image span that draws its drawable centred vertically on the text line, between the ascent and
 * descent of the paint, instead of resting it on the baseline.
 */
package com.callenix.zuhaowan.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipImageSpan extends ImageSpan {
    public static ChangeQuickRedirect changeQuickRedirect;//热修复

    public VipImageSpan(Drawable b) {
        super(b);
    }

    public VipImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        // When the patch proxy reports isSupported, the patched draw has already run, so nothing
        // is drawn here.
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 13768, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }

        // The bounds' bottom is taken as the image height, which holds only when the bounds start
        // at 0. For example, y 100, ascent -30, descent 8 and bottom 20 give transY (108 + 70) / 2
        // - 10 = 79.
        Drawable b = getDrawable();
        // 获取所绘制文字的字体度量
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 文字中线的位置-图片高度的一半，高度取自Drawable的getBounds
        /*
         *  文字顶部到Baseline的距离：fm.ascent
         *  文字底部到Baseline的距离：fm.descent
         */
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        // 绘制之前保存当前画布状态
        canvas.save();
        // 画布位移到图片绘制的地方
        canvas.translate(x, transY);
        // 绘制图片
        b.draw(canvas);
        // 画布恢复原始状态
        canvas.restore();
    }
}
