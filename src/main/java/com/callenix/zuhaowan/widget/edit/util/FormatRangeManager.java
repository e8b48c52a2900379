/*
 * Builds display text from a string by replacing each FormatRange span with its converter's text
 * and copying the characters between spans unchanged.
 */
package com.callenix.zuhaowan.widget.edit.util;

import com.callenix.zuhaowan.widget.edit.model.FormatRange;
import com.callenix.zuhaowan.widget.edit.model.Range;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;

public class FormatRangeManager extends RangeManager {

  public static ChangeQuickRedirect changeQuickRedirect;

  public CharSequence getFormatCharSequence(String contentStr) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contentStr}, this, changeQuickRedirect, false, 13935, new Class[]{String.class}, CharSequence.class);
    if (proxyResult.isSupported) {
      return (CharSequence) proxyResult.result;
    }

    // When isEmpty reports true, the input is returned unchanged.
    if (isEmpty()) return contentStr;
    ArrayList<Range> rangeList = get();
    // Sorting by start lets the copy walk left to right, each substring starting where the
    // previous range ended.
    Collections.sort(rangeList);
    int indexEnd = 0;
    StringBuilder result = new StringBuilder();
    // Replace each formatted range with its converted text, copying the text in between.
    for (Range range : rangeList) {
      if (range instanceof FormatRange){
          CharSequence image = ((FormatRange) range).getConvert().formatCharSequence();
          result.append(contentStr.substring(indexEnd, range.getFrom()));
          result.append(image);
          // For example, content "ab@xy" with a range 2..5 gives "ab", then the converted text,
          // then the empty tail from index 5.
          indexEnd = range.getTo();

      }
    }
    return result.append(contentStr.substring(indexEnd)).toString();
  }

}
