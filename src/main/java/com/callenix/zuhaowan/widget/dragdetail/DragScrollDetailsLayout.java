package com.callenix.zuhaowan.widget.dragdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * Two full-height parts stacked like a goods page: the upper part (first child) and, below it,
 * the details (second child). When the upper part is scrolled to its end, dragging further up
 * pulls the details in; when the details are scrolled to their top, dragging down brings the
 * upper part back. Past a fifth of the height the move completes, otherwise it springs back.
 * The listener hears which part is shown after each change.
 */
public class DragScrollDetailsLayout extends LinearLayout {

    public enum CurrentTargetIndex {
        UPSTAIRS,
        DOWNSTAIRS
    }

    public interface OnSlideFinishListener {
        void onStatueChanged(CurrentTargetIndex status);
    }

    private static final float SWITCH_PERCENT = 0.2f;

    private final OverScroller mScroller;
    private final int mTouchSlop;
    private CurrentTargetIndex mCurrentTargetIndex = CurrentTargetIndex.UPSTAIRS;
    private OnSlideFinishListener mListener;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public DragScrollDetailsLayout(Context context) {
        this(context, null);
    }

    public DragScrollDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideFinishListener listener) {
        mListener = listener;
    }

    /** Shows the upper part again. */
    public void scrollToTop() {
        switchTo(CurrentTargetIndex.UPSTAIRS);
    }

    /** Shows the details. */
    public void scrollToDownstairsView() {
        switchTo(CurrentTargetIndex.DOWNSTAIRS);
    }

    private void switchTo(CurrentTargetIndex target) {
        int targetY = target == CurrentTargetIndex.UPSTAIRS ? 0 : getMeasuredHeight();
        mScroller.forceFinished(true);
        mScroller.startScroll(0, getScrollY(), 0, targetY - getScrollY(), 300);
        postInvalidateOnAnimation();
        if (mCurrentTargetIndex != target) {
            mCurrentTargetIndex = target;
            if (mListener != null) {
                mListener.onStatueChanged(target);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        if (mScroller.isFinished()) {
            scrollTo(0, mCurrentTargetIndex == CurrentTargetIndex.UPSTAIRS ? 0 : getMeasuredHeight());
        }
    }

    /** True if a view under the point (in v's coordinates) can still scroll in the direction. */
    private boolean canScrollAt(View v, float x, float y, int direction) {
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            float localX = x + group.getScrollX();
            float localY = y + group.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE
                        && localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()
                        && canScrollAt(child, localX - child.getLeft(), localY - child.getTop(), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean shouldDrag(float x, float y, float dy) {
        if (getChildCount() < 2) {
            return false;
        }
        if (mCurrentTargetIndex == CurrentTargetIndex.UPSTAIRS) {
            View upstairs = getChildAt(0);
            return dy < 0 && !canScrollAt(upstairs, x, y + getScrollY() - upstairs.getTop(), 1);
        } else {
            View downstairs = getChildAt(1);
            return dy > 0 && !canScrollAt(downstairs, x, y + getScrollY() - downstairs.getTop(), -1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx) && shouldDrag(mDownX, mDownY, dy)) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                break;
            default:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int height = getMeasuredHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE: {
                int y = (int) (getScrollY() + mLastY - ev.getY());
                mLastY = ev.getY();
                scrollTo(0, Math.max(0, Math.min(height, y)));
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mDragging = false;
                int scrollY = getScrollY();
                if (mCurrentTargetIndex == CurrentTargetIndex.UPSTAIRS) {
                    switchTo(scrollY > height * SWITCH_PERCENT ? CurrentTargetIndex.DOWNSTAIRS : CurrentTargetIndex.UPSTAIRS);
                } else {
                    switchTo(height - scrollY > height * SWITCH_PERCENT ? CurrentTargetIndex.UPSTAIRS : CurrentTargetIndex.DOWNSTAIRS);
                }
                return true;
            }
        }
        return true;
    }
}
