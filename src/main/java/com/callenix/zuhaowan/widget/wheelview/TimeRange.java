package com.callenix.zuhaowan.widget.wheelview;

import com.callenix.zuhaowan.utils.Common;

import java.util.Date;

/**
 * A span of time from start_time to end_time, the bounds of a date / time wheel.
 */
public class TimeRange {
    private Date start_time;
    private Date end_time;

    public TimeRange() {
    }

    /**
     * Both strings in "yyyy-MM-dd HH:mm:ss"; an unparseable one leaves that end null.
     */
    public TimeRange(String start, String end) {
        this.start_time = Common.dateTimeFromStr(start);
        this.end_time = Common.dateTimeFromStr(end);
    }

    public Date getStart_time() {
        return start_time;
    }

    public void setStart_time(Date start_time) {
        this.start_time = start_time;
    }

    public Date getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Date end_time) {
        this.end_time = end_time;
    }
}
