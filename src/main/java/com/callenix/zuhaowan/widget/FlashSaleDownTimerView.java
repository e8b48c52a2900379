package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.os.SystemClock;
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
    /** elapsedRealtime() at which the countdown reaches zero, or 0 when not started. */
    private long mEndRealtime;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            long remaining = mEndRealtime - SystemClock.elapsedRealtime();
            showSeconds(remaining <= 0 ? 0 : (remaining + 999) / 1000);
            if (remaining > 0) {
                postDelayed(this, 1000);
            }
        }
    };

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
        removeCallbacks(mTicker);
        mEndRealtime = 0;
        mRemainingMillis = (((day * 24L + hour) * 60 + minute) * 60 + second) * 1000;
        showSeconds(mRemainingMillis / 1000);
    }

    public void start() {
        removeCallbacks(mTicker);
        mEndRealtime = SystemClock.elapsedRealtime() + mRemainingMillis;
        mTicker.run();
    }

    private void showSeconds(long seconds) {
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mEndRealtime > 0) {
            removeCallbacks(mTicker);
            mTicker.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mTicker);
    }
}
