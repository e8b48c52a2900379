/*
 * Holds the shared list of emoticon tokens and turns chat text into a SpannableString that draws
 * those tokens as images. The static block fills faceTexts once, when the class loads, with the 72
 * tokens [0] through [71] in ascending order. toSpannableString scans the string with the
 * bracket-digits pattern and turns each match into a mipmap resource name made of an underscore
 * and the digits. When a bitmap decodes it places an ImageSpan over the match, and matches without
 * an image are left as text.
 */
package com.callenix.zuhaowan.ui.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceTextUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable, so every user of the class sees the same list; index i holds the token
     * [i].
     */
    public static List<FaceText> faceTexts = new ArrayList<>();

    static {
        faceTexts.add(new FaceText("[0]"));

        faceTexts.add(new FaceText("[1]"));

        faceTexts.add(new FaceText("[2]"));

        faceTexts.add(new FaceText("[3]"));

        faceTexts.add(new FaceText("[4]"));

        faceTexts.add(new FaceText("[5]"));

        faceTexts.add(new FaceText("[6]"));

        faceTexts.add(new FaceText("[7]"));

        faceTexts.add(new FaceText("[8]"));

        faceTexts.add(new FaceText("[9]"));

        faceTexts.add(new FaceText("[10]"));

        faceTexts.add(new FaceText("[11]"));

        faceTexts.add(new FaceText("[12]"));

        faceTexts.add(new FaceText("[13]"));

        faceTexts.add(new FaceText("[14]"));

        faceTexts.add(new FaceText("[15]"));

        faceTexts.add(new FaceText("[16]"));

        faceTexts.add(new FaceText("[17]"));

        faceTexts.add(new FaceText("[18]"));

        faceTexts.add(new FaceText("[19]"));

        faceTexts.add(new FaceText("[20]"));

        faceTexts.add(new FaceText("[21]"));

        faceTexts.add(new FaceText("[22]"));

        faceTexts.add(new FaceText("[23]"));

        faceTexts.add(new FaceText("[24]"));

        faceTexts.add(new FaceText("[25]"));

        faceTexts.add(new FaceText("[26]"));

        faceTexts.add(new FaceText("[27]"));

        faceTexts.add(new FaceText("[28]"));

        faceTexts.add(new FaceText("[29]"));

        faceTexts.add(new FaceText("[30]"));

        faceTexts.add(new FaceText("[31]"));

        faceTexts.add(new FaceText("[32]"));

        faceTexts.add(new FaceText("[33]"));

        faceTexts.add(new FaceText("[34]"));

        faceTexts.add(new FaceText("[35]"));

        faceTexts.add(new FaceText("[36]"));

        faceTexts.add(new FaceText("[37]"));

        faceTexts.add(new FaceText("[38]"));

        faceTexts.add(new FaceText("[39]"));

        faceTexts.add(new FaceText("[40]"));

        faceTexts.add(new FaceText("[41]"));

        faceTexts.add(new FaceText("[42]"));

        faceTexts.add(new FaceText("[43]"));

        faceTexts.add(new FaceText("[44]"));

        faceTexts.add(new FaceText("[45]"));

        faceTexts.add(new FaceText("[46]"));

        faceTexts.add(new FaceText("[47]"));

        faceTexts.add(new FaceText("[48]"));

        faceTexts.add(new FaceText("[49]"));

        faceTexts.add(new FaceText("[50]"));

        faceTexts.add(new FaceText("[51]"));

        faceTexts.add(new FaceText("[52]"));

        faceTexts.add(new FaceText("[53]"));

        faceTexts.add(new FaceText("[54]"));

        faceTexts.add(new FaceText("[55]"));

        faceTexts.add(new FaceText("[56]"));

        faceTexts.add(new FaceText("[57]"));

        faceTexts.add(new FaceText("[58]"));

        faceTexts.add(new FaceText("[59]"));

        faceTexts.add(new FaceText("[60]"));

        faceTexts.add(new FaceText("[61]"));

        faceTexts.add(new FaceText("[62]"));

        faceTexts.add(new FaceText("[63]"));

        faceTexts.add(new FaceText("[64]"));

        faceTexts.add(new FaceText("[65]"));

        faceTexts.add(new FaceText("[66]"));

        faceTexts.add(new FaceText("[67]"));

        faceTexts.add(new FaceText("[68]"));

        faceTexts.add(new FaceText("[69]"));

        faceTexts.add(new FaceText("[70]"));

        faceTexts.add(new FaceText("[71]"));
    }

    /**
     * 将字符串转成spannableString显示
     */
    public static SpannableString toSpannableString(Context context, String str) {
        // The receiver is null and the static flag true because this method is static.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 2693, new Class[]{Context.class, String.class}, SpannableString.class);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        // Null or empty input skips the scan and yields an empty SpannableString rather than null.
        if (!TextUtils.isEmpty(str)) {
            // Two digits at most, so tokens [0] to [99] can match and three-digit ones such as
            // [100] are never touched.
            String zhengze = "\\[[0-9]{0,2}]";
            SpannableString spannableString = new SpannableString(str);
            Pattern pattern = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(str);
            String tempText;
            Bitmap bitmap;
            ImageSpan imageSpan;
            int start = 0;
            int end;
            // Unlike the EditText version there is no try/catch here, so any exception from
            // decoding or span placement reaches the caller.
            while (matcher.find()) {
                tempText = matcher.group();
                tempText = tempText.substring(1);
                // For a match [5]: substring(1) yields 5], indexOf of [ is -1 so the cut begins at
                // 0, and indexOf of ] is 1, leaving 5 and the resource name _5.
                tempText = tempText.substring(tempText.indexOf("[") + 1, tempText.indexOf("]"));
                BitmapFactory.Options options = new BitmapFactory.Options();
                bitmap = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("_" + tempText, "mipmap", context.getPackageName()), options);
                // A token whose image does not decode keeps its text, and start stays where it
                // was.
                if (bitmap == null) {
                    continue;
                }
                imageSpan = new ImageSpan(context, bitmap);
                // Searching from the last start keeps repeated tokens apart: in [3]x[3] the first
                // is found at 0 with end 3, start then becomes 0 - 1 + 3 = 2, and the search from
                // 2 finds the second at 4.
                start = str.indexOf(matcher.group(), start);
                end = start + matcher.group().length();
                if (start >= 0) {
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted right at either edge of the
                    // token outside the image span.
                    spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                start = start - 1 + matcher.group().length();
            }
            return spannableString;
        }

        return new SpannableString("");
    }
}
