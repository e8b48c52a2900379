/*
 * Holds a mutable span of integer positions from mFrom to mTo. It offers checks against another
 * span given as two ints, a shift by an offset, and an ordering by start position for sorting.
 */
package com.callenix.zuhaowan.widget.edit.model;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;

public class Range implements Comparable<Range> {

  public static ChangeQuickRedirect changeQuickRedirect;
  private int mFrom;
  private int mTo;

  public Range(int from, int to) {
    mFrom = from;
    mTo = to;
  }

  public boolean isEqual(int from, int to) {
    // Matches either orientation, so a range stored as 7..3 is equal to (3, 7).
    return (mFrom == from && mTo == to) || (mFrom == to && mTo == from);
  }

  public boolean isWrapped(int from, int to) {
    return mFrom >= from && mTo <= to;
  }

  public boolean isWrappedBy(int from, int to) {
    // True when either given end lies strictly inside this range; an end equal to mFrom or mTo
    // does not count.
    return ((from > mFrom) && (from < mTo)) || ((to > mFrom) && (to < mTo));
  }

  public boolean contains(int from, int to) {
    return mFrom <= from && mTo >= to;
  }

  // Returns whichever end of the range is closer to the point (the end when equidistant).
  public int getAnchorPosition(int point) {
    return (point - mFrom - (mTo - point) >= 0) ? mTo : mFrom;
  }

  public void setOffset(int offset) {
    mFrom += offset;
    mTo += offset;
  }

  public int getFrom() {
    return mFrom;
  }

  public void setFrom(int from) {
    this.mFrom = from;
  }

  public int getTo() {
    return mTo;
  }

  public void setTo(int to) {
    this.mTo = to;
  }

  @Override public int compareTo(@NonNull Range range) {
    return mFrom - range.mFrom;
  }
}
