package com.callenix.zuhaowan.widget.qmui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh container for one content view (its first child). When the content cannot
 * scroll further up, dragging down moves it down and brings the refresh view (a HeadRefreshView)
 * in from above; releasing past the refresh offset keeps it there, starts the refresh view's
 * animation and calls the listeners' onRefresh(). finishRefresh() stops the animation and moves
 * everything back. Disabled (setEnabled(false)) it passes all touches to the content.
 */
public class QMUIPullRefreshLayout extends ViewGroup {

    /** The view shown above the content while pulling and refreshing. */
    public interface IRefreshView {
        void stop();

        void doRefresh();

        void onPull(int offset, int total, int overPull);
    }

    /** Maps the content's pull offset to the refresh view's offset. */
    public interface RefreshOffsetCalculator {
        int calculateRefreshOffset(int startRefreshOffset, int targetRefreshOffset, int refreshOffset,
                                   int currentPullOffset, int startCalculateOffset, int targetPullOffset);
    }

    /** Called when a refresh starts. */
    public interface RefreshListener {
        void onRefresh();
    }

    /** RefreshListener for anonymous subclasses that only need onRefresh(). */
    public abstract static class SimpleRefreshListener implements RefreshListener {
    }

    /** Also follows the pull: onPull while dragging, cancelPull when released short of a refresh. */
    public interface OnPullRefreshListener {
        void onRefresh();

        void onPull(int offset, int refreshOffset, int maxOffset);

        void cancelPull();
    }

    private static final float DRAG_RATE = 0.5f;
    private static final int BACK_DURATION = 300;

    private View mTargetView;
    private final View mRefreshView;
    private final IRefreshView mIRefreshView;
    private final RefreshOffsetCalculator mRefreshOffsetCalculator = new QMUIDefaultRefreshOffsetCalculator();
    private RefreshListener mRefreshListener;
    private OnPullRefreshListener mOnPullRefreshListener;

    private final int mTouchSlop;
    /** Content offset at which a release starts a refresh. */
    private final int mTargetRefreshOffset;
    /** Largest content offset a pull can reach. */
    private final int mTargetMaxOffset;
    private int mTargetCurrentOffset;
    private int mRefreshCurrentOffset;

    private boolean mIsRefreshing;
    private boolean mIsDragging;
    private float mInitialDownY;
    private float mInitialMotionY;
    private ValueAnimator mAnimator;

    public QMUIPullRefreshLayout(Context context) {
        this(context, null);
    }

    public QMUIPullRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIPullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTargetRefreshOffset = dp(70);
        mTargetMaxOffset = dp(150);
        HeadRefreshView refreshView = new HeadRefreshView(context);
        mRefreshView = refreshView;
        mIRefreshView = refreshView;
        addView(mRefreshView);
        mRefreshCurrentOffset = getRefreshInitOffset();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int getRefreshViewHeight() {
        LayoutParams lp = mRefreshView.getLayoutParams();
        if (mRefreshView.getMeasuredHeight() > 0) {
            return mRefreshView.getMeasuredHeight();
        }
        return lp != null && lp.height > 0 ? lp.height : dp(80);
    }

    /** Refresh view fully hidden above the top edge. */
    private int getRefreshInitOffset() {
        return -getRefreshViewHeight();
    }

    /** Refresh view centred in the gap left by the content while refreshing. */
    private int getRefreshEndOffset() {
        return (mTargetRefreshOffset - getRefreshViewHeight()) / 2;
    }

    public void setRefreshListener(RefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mOnPullRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return mIsRefreshing;
    }

    /** Ends the refresh: stops the refresh view and moves the content back to the top. */
    public void finishRefresh() {
        mIsRefreshing = false;
        mIRefreshView.stop();
        animateTargetTo(0);
    }

    private void ensureTarget() {
        if (mTargetView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mRefreshView) {
                    mTargetView = child;
                    break;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mTargetView != null) {
            mTargetView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        measureChild(mRefreshView, widthMeasureSpec, heightMeasureSpec);
        if (!mIsDragging && !mIsRefreshing && (mAnimator == null || !mAnimator.isRunning())) {
            mRefreshCurrentOffset = getRefreshInitOffset();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        ensureTarget();
        if (mTargetView != null) {
            int top = getPaddingTop() + mTargetCurrentOffset;
            mTargetView.layout(getPaddingLeft(), top, getPaddingLeft() + mTargetView.getMeasuredWidth(),
                    top + mTargetView.getMeasuredHeight());
        }
        int refreshWidth = mRefreshView.getMeasuredWidth();
        int left = (width - refreshWidth) / 2;
        int top = getPaddingTop() + mRefreshCurrentOffset;
        mRefreshView.layout(left, top, left + refreshWidth, top + mRefreshView.getMeasuredHeight());
        mRefreshView.bringToFront();
    }

    private boolean canChildScrollUp() {
        return mTargetView != null && mTargetView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        if (!isEnabled() || mIsRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mIsDragging = false;
                mInitialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mInitialDownY;
                if (dy > mTouchSlop && !mIsDragging) {
                    mInitialMotionY = mInitialDownY + mTouchSlop;
                    mIsDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                break;
        }
        return mIsDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mIsRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging) {
                    float dy = ev.getY() - mInitialDownY;
                    if (dy <= mTouchSlop) {
                        return true;
                    }
                    mInitialMotionY = mInitialDownY + mTouchSlop;
                    mIsDragging = true;
                }
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                int offset = (int) ((ev.getY() - mInitialMotionY) * DRAG_RATE);
                moveTargetTo(Math.max(0, Math.min(offset, mTargetMaxOffset)));
                if (mOnPullRefreshListener != null) {
                    mOnPullRefreshListener.onPull(mTargetCurrentOffset, mTargetRefreshOffset, mTargetMaxOffset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    mIsDragging = false;
                    if (mTargetCurrentOffset >= mTargetRefreshOffset) {
                        startRefresh();
                    } else {
                        animateTargetTo(0);
                        if (mOnPullRefreshListener != null) {
                            mOnPullRefreshListener.cancelPull();
                        }
                    }
                }
                return false;
        }
        return true;
    }

    private void startRefresh() {
        mIsRefreshing = true;
        animateTargetTo(mTargetRefreshOffset);
        mIRefreshView.doRefresh();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
        if (mOnPullRefreshListener != null) {
            mOnPullRefreshListener.onRefresh();
        }
    }

    private void moveTargetTo(int offset) {
        mTargetCurrentOffset = offset;
        mRefreshCurrentOffset = mRefreshOffsetCalculator.calculateRefreshOffset(getRefreshInitOffset(),
                getRefreshEndOffset(), getRefreshViewHeight(), offset, 0, mTargetRefreshOffset);
        mIRefreshView.onPull(offset, mTargetRefreshOffset, offset - mTargetRefreshOffset);
        requestLayout();
    }

    private void animateTargetTo(int end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mTargetCurrentOffset == end) {
            moveTargetTo(end);
            return;
        }
        mAnimator = ValueAnimator.ofInt(mTargetCurrentOffset, end);
        mAnimator.setDuration(BACK_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTargetTo((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}
