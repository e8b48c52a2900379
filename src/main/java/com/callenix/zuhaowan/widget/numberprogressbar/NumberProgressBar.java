package com.callenix.zuhaowan.widget.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal progress bar with the percentage written on it: the reached part on the left, the
 * "NN%" text at the boundary and the unreached part on the right. Maximum 100.
 */
public class NumberProgressBar extends View {

    private static final int MAX = 100;

    private int mProgress;
    private OnProgressBarListener mListener;
    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mReachedBarHeight;
    private final float mUnreachedBarHeight;
    private final float mTextOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mReachedBarHeight = dp(1.5f);
        mUnreachedBarHeight = dp(1f);
        mTextOffset = dp(3f);
        mReachedPaint.setColor(0xFFFF3D7F);
        mUnreachedPaint.setColor(0xFFCCCCCC);
        mTextPaint.setColor(0xFFFF3D7F);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public int getMax() {
        return MAX;
    }

    public int getProgress() {
        return mProgress;
    }

    /** Sets the progress (0..max) without telling the listener. */
    public void setProgress(int progress) {
        if (progress >= 0 && progress <= MAX) {
            mProgress = progress;
            invalidate();
        }
    }

    /** Adds to the progress (capped at max) and tells the listener. */
    public void incrementProgressBy(int by) {
        if (by > 0) {
            setProgress(Math.min(MAX, mProgress + by));
        }
        if (mListener != null) {
            mListener.onProgressChange(mProgress, MAX);
        }
    }

    public void setOnProgressBarListener(OnProgressBarListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int height = (int) Math.ceil(Math.max(fm.descent - fm.ascent, mReachedBarHeight)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize((int) dp(200), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = mProgress * 100 / MAX + "%";
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float available = right - left - textWidth - 2 * mTextOffset;
        float reachedEnd = left + Math.max(0, available) * mProgress / MAX;
        if (mProgress > 0) {
            canvas.drawRect(left, centerY - mReachedBarHeight / 2, reachedEnd, centerY + mReachedBarHeight / 2, mReachedPaint);
        }
        float textStart = mProgress > 0 ? reachedEnd + mTextOffset : left;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(text, textStart, centerY - (fm.ascent + fm.descent) / 2, mTextPaint);
        float unreachedStart = textStart + textWidth + mTextOffset;
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - mUnreachedBarHeight / 2, right, centerY + mUnreachedBarHeight / 2, mUnreachedPaint);
        }
    }
}
