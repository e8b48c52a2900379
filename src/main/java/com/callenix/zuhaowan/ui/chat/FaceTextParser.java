/*
 * Turns chat text containing face codes like "[12]" into a SpannableString whose codes are drawn
 * as mipmap images named like "_12". It also supplies the fixed list of codes the face picker
 * shows. buildFaceText scans the text with a regex, resolves each code to a resource, and lays an
 * ImageSpan over exactly that code's characters.
 */
package com.callenix.zuhaowan.ui.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceTextParser {

    /**
     * Public mutable list, filled once at class load with 72 codes, "[0]" through "[71]", in
     * order; FaceAdapter shows them by position.
     */
    public static List<FaceItem> FACE_LIST = new ArrayList<>();

    static {
        FACE_LIST.add(new FaceItem("[0]"));
        FACE_LIST.add(new FaceItem("[1]"));
        FACE_LIST.add(new FaceItem("[2]"));
        FACE_LIST.add(new FaceItem("[3]"));
        FACE_LIST.add(new FaceItem("[4]"));
        FACE_LIST.add(new FaceItem("[5]"));
        FACE_LIST.add(new FaceItem("[6]"));
        FACE_LIST.add(new FaceItem("[7]"));
        FACE_LIST.add(new FaceItem("[8]"));
        FACE_LIST.add(new FaceItem("[9]"));
        FACE_LIST.add(new FaceItem("[10]"));
        FACE_LIST.add(new FaceItem("[11]"));
        FACE_LIST.add(new FaceItem("[12]"));
        FACE_LIST.add(new FaceItem("[13]"));
        FACE_LIST.add(new FaceItem("[14]"));
        FACE_LIST.add(new FaceItem("[15]"));
        FACE_LIST.add(new FaceItem("[16]"));
        FACE_LIST.add(new FaceItem("[17]"));
        FACE_LIST.add(new FaceItem("[18]"));
        FACE_LIST.add(new FaceItem("[19]"));
        FACE_LIST.add(new FaceItem("[20]"));
        FACE_LIST.add(new FaceItem("[21]"));
        FACE_LIST.add(new FaceItem("[22]"));
        FACE_LIST.add(new FaceItem("[23]"));
        FACE_LIST.add(new FaceItem("[24]"));
        FACE_LIST.add(new FaceItem("[25]"));
        FACE_LIST.add(new FaceItem("[26]"));
        FACE_LIST.add(new FaceItem("[27]"));
        FACE_LIST.add(new FaceItem("[28]"));
        FACE_LIST.add(new FaceItem("[29]"));
        FACE_LIST.add(new FaceItem("[30]"));
        FACE_LIST.add(new FaceItem("[31]"));
        FACE_LIST.add(new FaceItem("[32]"));
        FACE_LIST.add(new FaceItem("[33]"));
        FACE_LIST.add(new FaceItem("[34]"));
        FACE_LIST.add(new FaceItem("[35]"));
        FACE_LIST.add(new FaceItem("[36]"));
        FACE_LIST.add(new FaceItem("[37]"));
        FACE_LIST.add(new FaceItem("[38]"));
        FACE_LIST.add(new FaceItem("[39]"));
        FACE_LIST.add(new FaceItem("[40]"));
        FACE_LIST.add(new FaceItem("[41]"));
        FACE_LIST.add(new FaceItem("[42]"));
        FACE_LIST.add(new FaceItem("[43]"));
        FACE_LIST.add(new FaceItem("[44]"));
        FACE_LIST.add(new FaceItem("[45]"));
        FACE_LIST.add(new FaceItem("[46]"));
        FACE_LIST.add(new FaceItem("[47]"));
        FACE_LIST.add(new FaceItem("[48]"));
        FACE_LIST.add(new FaceItem("[49]"));
        FACE_LIST.add(new FaceItem("[50]"));
        FACE_LIST.add(new FaceItem("[51]"));
        FACE_LIST.add(new FaceItem("[52]"));
        FACE_LIST.add(new FaceItem("[53]"));
        FACE_LIST.add(new FaceItem("[54]"));
        FACE_LIST.add(new FaceItem("[55]"));
        FACE_LIST.add(new FaceItem("[56]"));
        FACE_LIST.add(new FaceItem("[57]"));
        FACE_LIST.add(new FaceItem("[58]"));
        FACE_LIST.add(new FaceItem("[59]"));
        FACE_LIST.add(new FaceItem("[60]"));
        FACE_LIST.add(new FaceItem("[61]"));
        FACE_LIST.add(new FaceItem("[62]"));
        FACE_LIST.add(new FaceItem("[63]"));
        FACE_LIST.add(new FaceItem("[64]"));
        FACE_LIST.add(new FaceItem("[65]"));
        FACE_LIST.add(new FaceItem("[66]"));
        FACE_LIST.add(new FaceItem("[67]"));
        FACE_LIST.add(new FaceItem("[68]"));
        FACE_LIST.add(new FaceItem("[69]"));
        FACE_LIST.add(new FaceItem("[70]"));
        FACE_LIST.add(new FaceItem("[71]"));
    }


    /**
     * Returns an empty SpannableString for null or empty text, never null.
     */
    public static SpannableString buildFaceText(Context context, String text) {

        SpannableString spannableStringBuilder = null;
        if (!TextUtils.isEmpty(text)) {
            spannableStringBuilder = new SpannableString(text);
            // Matches a bracket, up to two digits and a closing bracket, so "[7]" and "[42]" match
            // but "[123]" does not.
            String regex = "\\[[0-9]{0,2}]";
            Pattern pat = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher mat = pat.matcher(text);
            int fromIndex = 0;
            while (mat.find()) {
                String faceText = mat.group();
                String tempText = faceText.substring(1);
                // For "[42]", tempText is "42]"; it holds no "[", so indexOf gives -1, the start
                // becomes 0, and the index is "42".
                String faceIndex = tempText.substring(tempText.indexOf("[") + 1, tempText.indexOf("]"));

                BitmapFactory.Options opt = new BitmapFactory.Options();
                int imageId = context.getResources().getIdentifier("_" + faceIndex, "mipmap", context.getPackageName());
                // A code with no matching mipmap stays as plain text, and fromIndex is left
                // unchanged.
                if (imageId == 0)
                    continue;
                Bitmap imgBitmap = BitmapFactory.decodeResource(context.getResources(), imageId,opt);
                ImageSpan span = new ImageSpan(context,imgBitmap);

                // The span position comes from searching the original text from fromIndex. For
                // example, in "a[3]b[3]" the first search gives start 1 and end 4, then fromIndex
                // 3 lets the second search find 5.
                int startIndex = text.indexOf(faceText, fromIndex);
                int endIndex = startIndex + faceText.length();

                if (startIndex >= 0)//不存在的时候indexof方法返回为-1
                    spannableStringBuilder.setSpan(span,startIndex,endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Stepping back one character still stays before the next code, because a code
                // ends in "]" and the next one begins with "[".
                fromIndex = endIndex -1;//刷新文本开始索引位置
            }
        } else {
            spannableStringBuilder = new SpannableString("");
        }
        return spannableStringBuilder;
    }

}
