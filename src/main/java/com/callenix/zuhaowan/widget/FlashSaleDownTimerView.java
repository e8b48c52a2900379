package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Flash-sale countdown text: setTime() takes days, hours, minutes and seconds left and start()
 * makes it tick down once a second, showing "HH:MM:SS" (days folded into the hours) until
 * "00:00:00".
 */
public class FlashSaleDownTimerView extends AppCompatTextView {

    private long mRemainingMillis;
    private final SecondsCountDown mCountDown = new SecondsCountDown(this, this::showSeconds);

    public FlashSaleDownTimerView(Context context) {
        super(context);
    }

    public FlashSaleDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashSaleDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTime(int day, int hour, int minute, int second) {
        mCountDown.stop();
        mRemainingMillis = (((day * 24L + hour) * 60 + minute) * 60 + second) * 1000;
        showSeconds(mRemainingMillis / 1000);
    }

    public void start() {
        mCountDown.start(mRemainingMillis);
    }

    private void showSeconds(long seconds) {
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }
}
