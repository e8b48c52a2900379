/*
 * Turns a range of a TextView's text into a tappable link with its own colour, optional underline
 * and optional size, passing taps on to a given listener. setSpan builds and installs the spans,
 * and sp2px converts the size from sp to pixels.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TextViewDiy {
    /**
     * Patch hook for the PatchProxy checks below; a patch that reports support replaces the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A start or end of -1 or below stands for the start or end of the text; size is in sp and
     * applies only when positive. Any exception, such as a range outside the text, falls back to
     * showing strText without spans.
     */
    public static void setSpan(final Context context, TextView textView, String strText, boolean isShowUnderline, @ColorRes int colorRes, int start, int end, int size, final View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{context, textView, strText, new Byte(isShowUnderline ? (byte) 1 : (byte) 0), new Integer(colorRes), new Integer(start), new Integer(end), new Integer(size), listener}, null, changeQuickRedirect, true, 13746, new Class[]{Context.class, TextView.class, String.class, boolean.class, int.class, int.class, int.class, int.class, View.OnClickListener.class}, void.class).isSupported) {
            return;
        }
        try {
            // A transparent highlight keeps a tapped link from flashing a background.
            textView.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
            SpannableString spanText = new SpannableString(strText);
            start = start <= -1 ? 0 : start;
            end = end <= -1 ? strText.length() : end;
            if (size > 0) {
                spanText.setSpan(new AbsoluteSizeSpan(sp2px(context, size)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spanText.setSpan(new ClickableSpan() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View widget) {
                    if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 13748, new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    // A null listener makes the link do nothing on tap.
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 13749, new Class[]{TextPaint.class}, void.class).isSupported) {
                        return;
                    }
                    // -1 means no color resource given: fall back to blue
                    ds.setColor(-1 == colorRes ? Color.BLUE : ContextCompat.getColor(context, colorRes));
                    ds.setUnderlineText(isShowUnderline);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spanText);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            textView.setText(strText);
        }
    }

    private static int sp2px(Context context, float spValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Float(spValue)}, null, changeQuickRedirect, true, 13747, new Class[]{Context.class, float.class}, int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the cast rounds to nearest: 14sp at scaledDensity 2.75 is 38.5, plus
        // 0.5 gives 39.
        return (int) (spValue * fontScale + 0.5f);
    }
}
