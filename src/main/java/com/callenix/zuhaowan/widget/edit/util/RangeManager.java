package com.callenix.zuhaowan.widget.edit.util;

import com.callenix.zuhaowan.widget.edit.model.Range;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The protected ranges (mentions) of an edit text, kept in step with edits of the text.
 */
public class RangeManager {

    private final ArrayList<Range> mRanges = new ArrayList<>();

    public void add(Range range) {
        mRanges.add(range);
    }

    public void clear() {
        mRanges.clear();
    }

    public boolean isEmpty() {
        return mRanges.isEmpty();
    }

    /** A copy of the ranges, in insertion order. */
    public ArrayList<Range> get() {
        return new ArrayList<>(mRanges);
    }

    /** The range whose end is at the given position, or null. */
    public Range getRangeEndingAt(int position) {
        for (Range range : mRanges) {
            if (range.getTo() == position) {
                return range;
            }
        }
        return null;
    }

    /** The range that has the position strictly inside it, or null. */
    public Range getRangeAround(int position) {
        for (Range range : mRanges) {
            if (position > range.getFrom() && position < range.getTo()) {
                return range;
            }
        }
        return null;
    }

    /**
     * Follows a change of the text in which {@code before} characters at {@code start} were
     * replaced by {@code count} new ones: a range that the change touches is dropped, and ranges
     * after it move by the difference.
     */
    public void onTextChanged(int start, int before, int count) {
        int end = start + before;
        Iterator<Range> iterator = mRanges.iterator();
        while (iterator.hasNext()) {
            Range range = iterator.next();
            boolean touched = before > 0
                    ? start < range.getTo() && end > range.getFrom()
                    : start > range.getFrom() && start < range.getTo();
            if (touched) {
                iterator.remove();
            } else if (start <= range.getFrom()) {
                range.setOffset(count - before);
            }
        }
    }
}
