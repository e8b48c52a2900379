package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Countdown shown as three boxes, hours : minutes : seconds, built in code. setStopTime() takes
 * the seconds left and the boxes tick down once a second until 00:00:00.
 */
public class CountDownView extends LinearLayout {

    private final TextView mHourView;
    private final TextView mMinuteView;
    private final TextView mSecondView;
    private final SecondsCountDown mCountDown = new SecondsCountDown(this, this::updateText);

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mHourView = createBox(context);
        mMinuteView = createBox(context);
        mSecondView = createBox(context);
        addView(mHourView);
        addView(createColon(context));
        addView(mMinuteView);
        addView(createColon(context));
        addView(mSecondView);
        updateText(0);
    }

    private TextView createBox(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFF333333);
        bg.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        tv.setBackground(bg);
        return tv;
    }

    private TextView createColon(Context context) {
        TextView tv = new TextView(context);
        tv.setText(":");
        tv.setTextColor(0xFF333333);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    /** Padding in px inside each number box. */
    public void setTextViewPadding(int left, int top, int right, int bottom) {
        mHourView.setPadding(left, top, right, bottom);
        mMinuteView.setPadding(left, top, right, bottom);
        mSecondView.setPadding(left, top, right, bottom);
    }

    /** Starts counting down from the given number of seconds. */
    public void setStopTime(long remainingSeconds) {
        mCountDown.start(Math.max(0, remainingSeconds) * 1000);
    }

    private void updateText(long seconds) {
        mHourView.setText(String.format(Locale.US, "%02d", seconds / 3600));
        mMinuteView.setText(String.format(Locale.US, "%02d", seconds % 3600 / 60));
        mSecondView.setText(String.format(Locale.US, "%02d", seconds % 60));
    }
}
