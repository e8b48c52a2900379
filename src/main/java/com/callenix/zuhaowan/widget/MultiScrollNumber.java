package com.callenix.zuhaowan.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

/**
 * Number whose digits roll like an odometer from one value to another. Each digit turns upward
 * from its digit in the old value to the one in the new value; other characters are drawn as
 * they are. Digit i takes colour textColors[i] (colour resource ids, the last one repeating).
 */
public class MultiScrollNumber extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] mTextColors = new int[0];
    /** Digits turned per second. */
    private int mScrollVelocity = 15;
    private String mFrom = "0";
    private String mTo = "0";
    private float mProgress = 1f;
    private ValueAnimator mAnimator;

    public MultiScrollNumber(Context context) {
        this(context, null);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xFF333333);
        setTextSize(14);
    }

    /** Colour resource ids, one per digit from the left. */
    public void setTextColors(int[] textColors) {
        mTextColors = textColors == null ? new int[0] : textColors;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(int sp) {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setScrollVelocity(int velocity) {
        mScrollVelocity = Math.max(1, velocity);
    }

    /** Rolls the digits from the value from to the value to. */
    public void setNumber(String from, String to) {
        mTo = to == null ? "" : to;
        String start = from == null ? "" : from;
        // Right-align the old value under the new one: pad with zeros or cut from the left.
        StringBuilder padded = new StringBuilder(start);
        while (padded.length() < mTo.length()) {
            padded.insert(0, '0');
        }
        mFrom = padded.substring(padded.length() - mTo.length());
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        int maxSteps = 0;
        for (int i = 0; i < mTo.length(); i++) {
            maxSteps = Math.max(maxSteps, steps(i));
        }
        requestLayout();
        if (maxSteps == 0) {
            mProgress = 1f;
            invalidate();
            return;
        }
        mProgress = 0f;
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(maxSteps * 1000L / mScrollVelocity);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    /** Number of digit turns for position i, 0 for a non-digit. */
    private int steps(int i) {
        char to = mTo.charAt(i);
        char from = mFrom.charAt(i);
        if (!Character.isDigit(to) || !Character.isDigit(from)) {
            return 0;
        }
        return ((to - '0') - (from - '0') + 10) % 10;
    }

    private float charWidth() {
        return mPaint.measureText("0");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int width = (int) Math.ceil(charWidth() * mTo.length()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float baseline = getPaddingTop() - fm.ascent;
        float cw = charWidth();
        int save = canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getPaddingTop() + lineHeight);
        for (int i = 0; i < mTo.length(); i++) {
            if (mTextColors.length > 0) {
                mPaint.setColor(ContextCompat.getColor(getContext(), mTextColors[Math.min(i, mTextColors.length - 1)]));
            }
            float x = getPaddingLeft() + cw * i + cw / 2;
            char to = mTo.charAt(i);
            int steps = steps(i);
            if (steps == 0) {
                canvas.drawText(String.valueOf(to), x, baseline, mPaint);
                continue;
            }
            float position = steps * mProgress;
            int passed = (int) position;
            float fraction = position - passed;
            int current = (mFrom.charAt(i) - '0' + passed) % 10;
            int next = (current + 1) % 10;
            canvas.drawText(String.valueOf(current), x, baseline - fraction * lineHeight, mPaint);
            canvas.drawText(String.valueOf(next), x, baseline + (1 - fraction) * lineHeight, mPaint);
        }
        canvas.restoreToCount(save);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.end();
        }
    }
}
