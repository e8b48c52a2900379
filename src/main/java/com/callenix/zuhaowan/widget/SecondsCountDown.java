package com.callenix.zuhaowan.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Countdown of a view: once a second, on the view's thread, gives its display the whole seconds
 * left (rounded up) until zero; it stops while the view is off the window and catches up when
 * the view is back.
 */
final class SecondsCountDown implements Runnable, View.OnAttachStateChangeListener {

    interface Display {
        void showSeconds(long seconds);
    }

    private final View view;
    private final Display display;
    /** elapsedRealtime() at which the countdown reaches zero, or 0 when not running. */
    private long endRealtime;

    SecondsCountDown(View view, Display display) {
        this.view = view;
        this.display = display;
        view.addOnAttachStateChangeListener(this);
    }

    /** Counts down from the given milliseconds. */
    void start(long millis) {
        view.removeCallbacks(this);
        endRealtime = SystemClock.elapsedRealtime() + millis;
        run();
    }

    /** Stops the countdown; reattaching the view does not start it again. */
    void stop() {
        view.removeCallbacks(this);
        endRealtime = 0;
    }

    @Override
    public void run() {
        long remaining = endRealtime - SystemClock.elapsedRealtime();
        display.showSeconds(remaining <= 0 ? 0 : (remaining + 999) / 1000);
        if (remaining > 0) {
            view.postDelayed(this, 1000);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (endRealtime > 0) {
            view.removeCallbacks(this);
            run();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        view.removeCallbacks(this);
    }
}
