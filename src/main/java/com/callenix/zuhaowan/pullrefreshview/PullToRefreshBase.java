package com.callenix.zuhaowan.pullrefreshview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical container that wraps a scrollable view T between a header and a footer, built in
 * code. Dragging down at the top (pull refresh) or up at the end (pull load) past the header /
 * footer height and releasing starts a refresh and calls the listener; with scroll load on, the
 * subclass starts the load when the list reaches its end. The caller ends either state with
 * onPullDownRefreshComplete() / onPullUpRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Called when a refresh starts at the top (pull down) or at the end (pull up or scroll). */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Same callbacks as OnRefreshListener. */
    public interface OnRefreshListener2<V extends View> extends OnRefreshListener<V> {
    }

    private static final float OFFSET_RADIO = 2.0f;

    protected T mRefreshableView;
    private final TextView mHeaderView;
    private final TextView mFooterView;
    private final int mTriggerHeight;
    private final int mTouchSlop;

    private boolean mPullRefreshEnabled = true;
    private boolean mPullLoadEnabled = false;
    private boolean mScrollLoadEnabled = false;
    private boolean mPullDownRefreshing;
    private boolean mPullUpRefreshing;
    private OnRefreshListener<T> mRefreshListener;

    private float mLastMotionY = -1;
    private boolean mIsBeingDragged;
    /** +1 while dragging the header, -1 while dragging the footer. */
    private int mDragDirection;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());

        mHeaderView = createLabel(context);
        mRefreshableView = createRefreshableView(context, attrs);
        mFooterView = createLabel(context);

        addView(mHeaderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    private TextView createLabel(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return tv;
    }

    /** Creates the wrapped scrollable view. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the wrapped view shows its first row at the top. */
    protected abstract boolean isReadyForPullDown();

    /** True when the wrapped view shows its last row at the bottom. */
    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        mPullRefreshEnabled = pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        mPullLoadEnabled = pullLoadEnabled;
    }

    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        mScrollLoadEnabled = scrollLoadEnabled;
    }

    public boolean isPullRefreshEnabled() {
        return mPullRefreshEnabled;
    }

    public boolean isPullLoadEnabled() {
        return mPullLoadEnabled;
    }

    public boolean isScrollLoadEnabled() {
        return mScrollLoadEnabled;
    }

    public boolean isPullRefreshing() {
        return mPullDownRefreshing;
    }

    public boolean isPullLoading() {
        return mPullUpRefreshing;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        mRefreshListener = refreshListener;
    }

    /** Ends the refresh started at the top and hides the header. */
    public void onPullDownRefreshComplete() {
        mPullDownRefreshing = false;
        setLabelHeight(mHeaderView, 0);
    }

    /** Ends the load started at the end and hides the footer. */
    public void onPullUpRefreshComplete() {
        mPullUpRefreshing = false;
        setLabelHeight(mFooterView, 0);
    }

    /** Starts the end-of-list load, as a scroll to the end does when scroll load is on. */
    protected void startLoading() {
        if (mPullUpRefreshing || mPullDownRefreshing) {
            return;
        }
        mPullUpRefreshing = true;
        mFooterView.setText("正在加载...");
        setLabelHeight(mFooterView, mTriggerHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onPullUpToRefresh(this);
        }
    }

    private void startRefreshing() {
        mPullDownRefreshing = true;
        mHeaderView.setText("正在刷新...");
        setLabelHeight(mHeaderView, mTriggerHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onPullDownToRefresh(this);
        }
    }

    private void setLabelHeight(View label, int height) {
        ViewGroup.LayoutParams lp = label.getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = Math.max(0, height);
            label.setLayoutParams(lp);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mPullDownRefreshing || mPullUpRefreshing || (!mPullRefreshEnabled && !mPullLoadEnabled)) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - mLastMotionY;
                if (Math.abs(deltaY) > mTouchSlop) {
                    if (deltaY > 0 && mPullRefreshEnabled && isReadyForPullDown()) {
                        mIsBeingDragged = true;
                        mDragDirection = 1;
                    } else if (deltaY < 0 && mPullLoadEnabled && isReadyForPullUp()) {
                        mIsBeingDragged = true;
                        mDragDirection = -1;
                    }
                    if (mIsBeingDragged) {
                        mLastMotionY = ev.getY();
                    }
                }
                break;
            default:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mIsBeingDragged) {
            return false;
        }
        TextView label = mDragDirection > 0 ? mHeaderView : mFooterView;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                float deltaY = (ev.getY() - mLastMotionY) * mDragDirection;
                int current = label.getLayoutParams().height;
                int height = (int) Math.max(0, current + deltaY / OFFSET_RADIO);
                mLastMotionY = ev.getY();
                setLabelHeight(label, height);
                boolean overTrigger = height >= mTriggerHeight;
                if (mDragDirection > 0) {
                    label.setText(overTrigger ? "松开刷新" : "下拉刷新");
                } else {
                    label.setText(overTrigger ? "松开加载更多" : "上拉加载更多");
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mIsBeingDragged = false;
                boolean trigger = label.getLayoutParams().height >= mTriggerHeight;
                if (mDragDirection > 0) {
                    if (trigger) {
                        startRefreshing();
                    } else {
                        setLabelHeight(mHeaderView, 0);
                    }
                } else {
                    if (trigger) {
                        startLoading();
                    } else {
                        setLabelHeight(mFooterView, 0);
                    }
                }
                return true;
            }
            default:
                return true;
        }
    }
}
