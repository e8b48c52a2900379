/*
 * Makes every '@' mention in a text clickable, sets the result on the given TextView with a
 * LinkMovementMethodOverride touch listener, and returns it. Each tap calls the listener with that
 * mention's order in the text, counting from 0.
 */
package com.callenix.zuhaowan.widget.spannablestringutil;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.callenix.zuhaowan.utils.LinkMovementMethodOverride;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableUtil {
    private static final String AT = "@[^：]*";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SpannableString getWeiBoContent(Context activity, String content, TextView textView, OnClickSpanItemListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, content, textView, listener}, null, changeQuickRedirect, true, 14105, new Class[]{Context.class, String.class, TextView.class, OnClickSpanItemListener.class}, SpannableString.class);
        if (proxy.isSupported) {
            return (SpannableString) proxy.result;
        }

        SpannableString er_content = new SpannableString(content);
        Matcher matchertopics = Pattern.compile(AT).matcher(er_content);
        if (matchertopics.find()) {
            matchertopics.reset();
        }
        // Counts mentions in match order, so in "@a：x @b：" a tap on @b reports 1.
        int position = 0;
        while (matchertopics.find()) {
            String group = matchertopics.group(0);
            if (group != null) {
                int start = matchertopics.start(0);
                // Exclusive end index of the span: for "hi @bob：" the start is 3 and the end is 3
                // + 4 = 7.
                int length = group.length() + start;
                final int position2 = position;

                er_content.setSpan(new MyClickableSpan() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View widget) {
                        if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 14106, new Class[]{View.class}, Void.TYPE).isSupported)
                            return;
                        // listener is captured here and read only at click time, so it must not be
                        // null.
                        listener.onClickSpan(position2);
                    }
                }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            position++;
        }
        textView.setText(er_content);
        textView.setOnTouchListener(new LinkMovementMethodOverride());
        return er_content;
    }


    public interface OnClickSpanItemListener {
        void onClickSpan(int position);
    }


}
