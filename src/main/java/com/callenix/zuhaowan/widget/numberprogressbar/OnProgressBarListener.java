package com.callenix.zuhaowan.widget.numberprogressbar;

/**
 * Told the new progress and the maximum each time a NumberProgressBar is incremented.
 */
public interface OnProgressBarListener {
    void onProgressChange(int current, int max);
}
