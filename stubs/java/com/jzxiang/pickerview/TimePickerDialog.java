// Stand-in for TimePickerDialog (com.jzxiang.pickerview), not served by any registry: only the
// members the app calls. A bottom dialog built in code with android.widget.NumberPicker
// wheels; the chosen time, kept between the min and max, goes to the callback in milliseconds.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerDialog extends DialogFragment {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    private OnDateSetListener mCallBack;
    private String mTitle = "";
    private Type mType = Type.ALL;
    private long mMinMillseconds;
    private long mMaxMillseconds;
    private int mThemeColor = 0xFFE60012;

    private final NumberPicker[] mWheels = new NumberPicker[5];
    private Calendar mMin;
    private Calendar mMax;

    public TimePickerDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        mMin = Calendar.getInstance();
        mMin.setTimeInMillis(mMinMillseconds > 0 ? mMinMillseconds : System.currentTimeMillis());
        mMax = Calendar.getInstance();
        if (mMaxMillseconds > 0) {
            mMax.setTimeInMillis(mMaxMillseconds);
        } else {
            mMax.setTimeInMillis(mMin.getTimeInMillis());
            mMax.add(Calendar.YEAR, 25);
        }
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(mThemeColor);
        int pad = (int) (15 * density);
        TextView cancel = barText(context, "取消", pad);
        cancel.setOnClickListener(v -> dismiss());
        RelativeLayout.LayoutParams lpCancel = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpCancel.addRule(RelativeLayout.ALIGN_PARENT_START);
        bar.addView(cancel, lpCancel);
        TextView title = barText(context, mTitle, 0);
        title.setTextSize(17);
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, lpTitle);
        TextView sure = barText(context, "确定", pad);
        sure.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onDateSet(this, readWheels().getTimeInMillis());
            }
            dismiss();
        });
        RelativeLayout.LayoutParams lpSure = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpSure.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(sure, lpSure);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        int wheelCount = mType == Type.YEAR_MONTH_DAY ? 3 : 5;
        for (int i = 0; i < 5; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> showDate(readWheels()));
            wheel.setVisibility(i < wheelCount ? View.VISIBLE : View.GONE);
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mWheels[i] = wheel;
        }
        int minYear = mMin.get(Calendar.YEAR);
        setValues(mWheels[0], range(minYear, mMax.get(Calendar.YEAR), 0), 0);
        setValues(mWheels[1], range(1, 12, 1), 0);
        setValues(mWheels[3], range(0, 23, 3), 0);
        setValues(mWheels[4], range(0, 59, 4), 0);
        showDate((Calendar) mMin.clone());
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private static TextView barText(Context context, String text, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    private static String[] range(int from, int to, int field) {
        String[] out = new String[to - from + 1];
        for (int i = 0; i < out.length; i++) {
            int value = from + i;
            out[i] = (field >= 1 ? String.format(Locale.US, "%02d", value) : String.valueOf(value)) + UNITS[field];
        }
        return out;
    }

    private static void setValues(NumberPicker wheel, String[] values, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(index, values.length - 1)));
    }

    private Calendar readWheels() {
        int year = mMin.get(Calendar.YEAR) + mWheels[0].getValue();
        int month = mWheels[1].getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        int day = Math.min(mWheels[2].getValue() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        if (mType == Type.YEAR_MONTH_DAY) {
            // No time wheels: keep the time of day of the minimum.
            c.set(year, month, day, mMin.get(Calendar.HOUR_OF_DAY), mMin.get(Calendar.MINUTE), 0);
        } else {
            c.set(year, month, day, mWheels[3].getValue(), mWheels[4].getValue(), 0);
        }
        return c;
    }

    /** Puts the date (moved inside min..max) on the wheels. */
    private void showDate(Calendar c) {
        if (c.before(mMin)) {
            c = (Calendar) mMin.clone();
        } else if (c.after(mMax)) {
            c = (Calendar) mMax.clone();
        }
        mWheels[0].setValue(c.get(Calendar.YEAR) - mMin.get(Calendar.YEAR));
        mWheels[1].setValue(c.get(Calendar.MONTH));
        setValues(mWheels[2], range(1, c.getActualMaximum(Calendar.DAY_OF_MONTH), 2), c.get(Calendar.DAY_OF_MONTH) - 1);
        mWheels[3].setValue(c.get(FIELDS[3]));
        mWheels[4].setValue(c.get(FIELDS[4]));
    }

    public static class Builder {
        private final TimePickerDialog mDialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            mDialog.mCallBack = listener;
            return this;
        }

        public Builder setTitleStringId(String title) {
            mDialog.mTitle = title;
            return this;
        }

        public Builder setType(Type type) {
            mDialog.mType = type;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            mDialog.mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            mDialog.mMaxMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            mDialog.mThemeColor = color;
            return this;
        }

        public TimePickerDialog build() {
            return mDialog;
        }
    }
}
