// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), not served by any
// registry: only the members the app calls. Wheels for year, month, day, hours, minutes and seconds (those
// the type turns on), kept inside the range date.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] mTimeWheels = new NumberPicker[6];
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = options.startDate != null ? (Calendar) options.startDate.clone() : newCalendar(1900, 0, 1, 0, 0, 0);
        mEnd = options.endDate != null ? (Calendar) options.endDate.clone() : newCalendar(2100, 11, 31, 23, 59, 59);
        for (int i = 0; i < 6; i++) {
            mTimeWheels[i] = addWheel();
            boolean shown = options.type != null && i < options.type.length && options.type[i];
            mTimeWheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown && options.isCenterLabel) {
                TextView label = new TextView(context);
                label.setText(options.labels[i]);
                label.setTextColor(options.textColorCenter);
                label.setGravity(Gravity.CENTER);
                super.mWheels.addView(label);
            }
            mTimeWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> showDate(readWheels()));
        }
        int startYear = mStart.get(Calendar.YEAR);
        String[] years = new String[mEnd.get(Calendar.YEAR) - startYear + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = label(startYear + i, 0);
        }
        setValues(mTimeWheels[0], years, 0);
        setValues(mTimeWheels[1], range(1, 12, 1), 0);
        setValues(mTimeWheels[3], range(0, 23, 3), 0);
        setValues(mTimeWheels[4], range(0, 59, 4), 0);
        setValues(mTimeWheels[5], range(0, 59, 5), 0);
        showDate(options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance());
        for (NumberPicker wheel : mTimeWheels) {
            wheel.setWrapSelectorWheel(options.cyclic);
        }
    }

    public void setDate(Calendar date) {
        showDate((Calendar) date.clone());
    }

    private static Calendar newCalendar(int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d, h, min, s);
        return c;
    }

    /** Wheel text: the number, with its unit appended unless the unit is shown once beside it. */
    private String label(int value, int field) {
        String text = field >= 3 ? String.format(Locale.US, "%02d", value) : String.valueOf(value);
        return mPickerOptions.isCenterLabel ? text : text + mPickerOptions.labels[field];
    }

    private String[] range(int from, int to, int field) {
        String[] out = new String[to - from + 1];
        for (int i = 0; i < out.length; i++) {
            out[i] = label(from + i, field);
        }
        return out;
    }

    private Calendar readWheels() {
        int year = mStart.get(Calendar.YEAR) + mTimeWheels[0].getValue();
        int month = mTimeWheels[1].getValue();
        Calendar c = newCalendar(year, month, 1, 0, 0, 0);
        int day = Math.min(mTimeWheels[2].getValue() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(year, month, day, mTimeWheels[3].getValue(), mTimeWheels[4].getValue(), mTimeWheels[5].getValue());
        return c;
    }

    /** Puts the date (moved inside the range) on the wheels. */
    private void showDate(Calendar c) {
        if (c.before(mStart)) {
            c = (Calendar) mStart.clone();
        } else if (c.after(mEnd)) {
            c = (Calendar) mEnd.clone();
        }
        mTimeWheels[0].setValue(c.get(Calendar.YEAR) - mStart.get(Calendar.YEAR));
        mTimeWheels[1].setValue(c.get(Calendar.MONTH));
        setValues(mTimeWheels[2], range(1, c.getActualMaximum(Calendar.DAY_OF_MONTH), 2), c.get(Calendar.DAY_OF_MONTH) - 1);
        mTimeWheels[2].setWrapSelectorWheel(mPickerOptions.cyclic);
        for (int i = 3; i < 6; i++) {
            mTimeWheels[i].setValue(c.get(FIELDS[i]));
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(readWheels().getTime(), v);
        }
    }
}
