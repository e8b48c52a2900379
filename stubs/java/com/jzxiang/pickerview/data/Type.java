// Stand-in for TimePickerDialog (com.jzxiang.pickerview), not served by any registry: only the
// members the app calls. Which wheels the dialog shows.
package com.jzxiang.pickerview.data;

public enum Type {
    /** year, month, day, hour, minute */
    ALL,
    /** year, month, day */
    YEAR_MONTH_DAY
}
