/*
 * An EditText that shows bracketed number tokens such as [12] as inline images. Every setText call
 * with non-empty text goes through replace. replace finds the tokens with the pattern from
 * buildPattern, loads the mipmap resource named by an underscore plus the digits, and covers the
 * token with an ImageSpan. Tokens with no decodable image stay as text. Each method first asks
 * PatchProxy, and when that result is supported it is returned instead of running the body.
 */
package com.callenix.zuhaowan.ui.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmoticonsEditText extends AppCompatEditText {

    public static ChangeQuickRedirect changeQuickRedirect;

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Pattern buildPattern() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2691, new Class[]{}, Pattern.class);
        if (proxyResult.isSupported) {
            return (Pattern) proxyResult.result;
        }
        // 正则表达式匹配字符串里是否含有表情，如： 我好[12]啊
        String regex = "\\[[0-9]{0,2}]";
        // Matches an opening bracket, zero to two digits and a closing bracket, so [7] and [12]
        // match while [123] or [a] do not; [] also matches.
        return Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
    }

    /**
     * 转换含有表情的字符为相应的表情图片
     *
     * @param str 对应的格式，如：[12]
     * @return 含表情图片的文本，出错时返回原字符串
     */
    private CharSequence replace(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2692, new Class[]{String.class}, CharSequence.class);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        CharSequence sequence = str;
        try {
            SpannableString spannableString = new SpannableString(sequence);

            Pattern pattern = buildPattern();
            Matcher matcher = pattern.matcher(str);
            String tempText;
            Bitmap bitmap;
            ImageSpan imageSpan;
            int start = 0;
            int end;
            while (matcher.find()) {
                tempText = matcher.group();
                // Strips the brackets: for [12], substring(1) gives 12], indexOf of [ is -1 so the
                // cut starts at 0, and indexOf of ] is 2, leaving 12 and the resource name _12.
                tempText = tempText.substring(1);
                tempText = tempText.substring(tempText.indexOf("[") + 1, tempText.indexOf("]"));
                BitmapFactory.Options options = new BitmapFactory.Options();
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), getContext().getResources().getIdentifier("_" + tempText, "mipmap",
                        getContext().getPackageName()), options);
                // When no image is decoded the token keeps its text and start is not advanced.
                if (bitmap == null) {
                    continue;
                }
                imageSpan = new ImageSpan(getContext(), bitmap);
                // Searching from the previous start sends repeated tokens to successive places: in
                // a[1][1] the first [1] is found at 1 with end 4, start becomes 1 - 1 + 3 = 3, and
                // the second is found at 4.
                start = str.indexOf(matcher.group(), start);
                end = start + matcher.group().length();
                if (start >= 0) {
                    spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                start = start - 1 + matcher.group().length();
            }

            // Assigned only after the loop finishes, so an exception anywhere above leaves
            // sequence as the unstyled input.
            sequence = spannableString;
        } catch (Exception e) {
        }
        return sequence;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (PatchProxy.proxy(new Object[]{text, type}, this, changeQuickRedirect, false, 2690, new Class[]{CharSequence.class, BufferType.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty text bypasses replace; otherwise the text is flattened to a String first,
        // so any spans it already carried are dropped before emoticon spans are added.
        if (!TextUtils.isEmpty(text)) {
            super.setText(replace(text.toString()), type);
        } else {
            super.setText(text, type);
        }
    }
}
