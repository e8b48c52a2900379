package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * Picker wheel over a list of strings, built in code: five rows with the chosen one between two
 * lines in the middle. Dragging and flinging scroll it; it always settles on a row. getValue() is
 * the index of the chosen row in getDisplayedValues().
 */
public class NumberPickerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public interface OnValueChangeListenerInScrolling {
        void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal);
    }

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChange(NumberPickerView view, int scrollState);
    }

    private static final int SHOWN_COUNT = 5;

    private String[] mDisplayedValues = new String[0];
    private int mValue;
    /** Value at the centre line while scrolling, for the in-scrolling listener. */
    private int mValueInScrolling;
    /** Scroll offset: row i is centred when mCurrY == i * mItemHeight. */
    private int mCurrY;
    private final int mItemHeight;
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private float mLastY;
    private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;

    private final Paint mPaintNormal = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnValueChangeListener mOnValueChangeListener;
    private OnValueChangeListenerInScrolling mOnValueChangeListenerInScrolling;
    private OnScrollListener mOnScrollListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mItemHeight = dp(44);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mPaintNormal.setTextAlign(Paint.Align.CENTER);
        mPaintNormal.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mPaintNormal.setColor(0xFF999999);
        mPaintSelected.setTextAlign(Paint.Align.CENTER);
        mPaintSelected.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mPaintSelected.setColor(0xFF333333);
        mPaintDivider.setColor(0xFFE0E0E0);
        mPaintDivider.setStrokeWidth(dp(1));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        mOnValueChangeListener = listener;
    }

    public void setOnValueChangeListenerInScrolling(OnValueChangeListenerInScrolling listener) {
        mOnValueChangeListenerInScrolling = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    /** Shows new values with the first one chosen; no listener is called. */
    public void refreshByNewDisplayedValues(String[] displayedValues) {
        mScroller.forceFinished(true);
        mDisplayedValues = displayedValues == null ? new String[0] : displayedValues;
        mValue = 0;
        mValueInScrolling = 0;
        mCurrY = 0;
        setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
        invalidate();
    }

    public String[] getDisplayedValues() {
        return mDisplayedValues;
    }

    public int getValue() {
        return mValue;
    }

    private int getMaxY() {
        return Math.max(0, (mDisplayedValues.length - 1) * mItemHeight);
    }

    private int indexAt(int y) {
        if (mDisplayedValues.length == 0) {
            return 0;
        }
        int index = Math.round(y * 1f / mItemHeight);
        return Math.max(0, Math.min(mDisplayedValues.length - 1, index));
    }

    private void setScrollState(int state) {
        if (mScrollState != state) {
            mScrollState = state;
            if (mOnScrollListener != null) {
                mOnScrollListener.onScrollStateChange(this, state);
            }
        }
    }

    private void moveTo(int y) {
        mCurrY = Math.max(0, Math.min(getMaxY(), y));
        int index = indexAt(mCurrY);
        if (index != mValueInScrolling) {
            int old = mValueInScrolling;
            mValueInScrolling = index;
            if (mOnValueChangeListenerInScrolling != null) {
                mOnValueChangeListenerInScrolling.onValueChangeInScrolling(this, old, index);
            }
        }
        invalidate();
    }

    /** Scrolls to the nearest row, or, when already there, makes it the value. */
    private void settle() {
        int target = indexAt(mCurrY) * mItemHeight;
        if (target != mCurrY) {
            mScroller.startScroll(0, mCurrY, 0, target - mCurrY, 200);
            postInvalidateOnAnimation();
            return;
        }
        setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
        int newValue = indexAt(mCurrY);
        if (newValue != mValue) {
            int old = mValue;
            mValue = newValue;
            if (mOnValueChangeListener != null) {
                mOnValueChangeListener.onValueChange(this, old, newValue);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            moveTo(mScroller.getCurrY());
            if (mScroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(dp(120), widthMeasureSpec);
        int height = resolveSize(mItemHeight * SHOWN_COUNT, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        int first = (int) Math.floor((mCurrY - centerY) / mItemHeight) - 1;
        int last = (int) Math.ceil((mCurrY + centerY) / mItemHeight) + 1;
        for (int i = Math.max(0, first); i <= Math.min(mDisplayedValues.length - 1, last); i++) {
            float y = centerY + i * mItemHeight - mCurrY;
            boolean selected = Math.abs(y - centerY) < mItemHeight / 2f;
            Paint paint = selected ? mPaintSelected : mPaintNormal;
            Paint.FontMetrics fm = paint.getFontMetrics();
            String text = mDisplayedValues[i] == null ? "" : mDisplayedValues[i];
            canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2, paint);
        }
        float top = centerY - mItemHeight / 2f;
        float bottom = centerY + mItemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, mPaintDivider);
        canvas.drawLine(0, bottom, getWidth(), bottom, mPaintDivider);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mDisplayedValues.length == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                int dy = (int) (mLastY - event.getY());
                moveTo(mCurrY + dy);
                mLastY -= dy;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    setScrollState(OnScrollListener.SCROLL_STATE_FLING);
                    mScroller.fling(0, mCurrY, 0, -velocity, 0, 0, 0, getMaxY());
                    postInvalidateOnAnimation();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && mScrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    // A tap on a row above or below the centre line moves to that row.
                    int tapped = indexAt(mCurrY + (int) (event.getY() - getHeight() / 2f));
                    mScroller.startScroll(0, mCurrY, 0, tapped * mItemHeight - mCurrY, 200);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return true;
    }
}
