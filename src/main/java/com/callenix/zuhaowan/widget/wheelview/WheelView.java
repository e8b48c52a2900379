package com.callenix.zuhaowan.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Vertical wheel of text items built in code. Dragging scrolls it, a fling keeps it turning
 * (InertiaTimerTask) and it always comes to rest with one item on the centre line. The listener
 * hears of each new selection once the wheel has stopped (OnItemSelectedRunnable).
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }

    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SCROLL_LOOP = 2000;
    static final int MSG_SELECTED_ITEM = 3000;

    private static final int VISIBLE_ITEMS = 7;
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SCROLL_LOOP:
                    smoothScroll();
                    break;
                case MSG_SELECTED_ITEM:
                    itemSelected();
                    break;
            }
        }
    };

    OnItemSelectedListener onItemSelectedListener;
    List<String> items = new ArrayList<>();
    float itemHeightOuter;
    int totalScrollY;
    int initPosition;
    boolean isLoop = false;

    private volatile ScheduledFuture<?> mFuture;
    private final OnItemSelectedRunnable mSelectedRunnable = new OnItemSelectedRunnable(this);
    private final GestureDetector mGestureDetector;
    private final Paint mPaintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastY;
    private boolean mFlinging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mPaintOuter.setTextSize(textSize);
        mPaintOuter.setColor(0xFFAFAFAF);
        mPaintOuter.setTextAlign(Paint.Align.CENTER);
        mPaintCenter.setTextSize(textSize);
        mPaintCenter.setColor(0xFF313131);
        mPaintCenter.setTextAlign(Paint.Align.CENTER);
        mPaintLine.setColor(0xFFD5D5D5);
        itemHeightOuter = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scrollBy(velocityY);
                return true;
            }
        });
        mGestureDetector.setIsLongpressEnabled(false);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Shows the items with the one at position on the centre line; a position outside the list
     * (such as -1 from indexOf) selects the first item.
     */
    public void setItems(List<String> items, int position) {
        cancelFuture();
        this.items = items == null ? new ArrayList<String>() : new ArrayList<>(items);
        this.initPosition = position < 0 || position >= this.items.size() ? 0 : position;
        this.totalScrollY = 0;
        invalidate();
    }

    public int getSize() {
        return items.size();
    }

    public int getSelectedPosition() {
        if (items.isEmpty()) {
            return -1;
        }
        int position = initPosition + Math.round(totalScrollY / itemHeightOuter);
        if (isLoop) {
            position = ((position % items.size()) + items.size()) % items.size();
        } else {
            position = Math.max(0, Math.min(items.size() - 1, position));
        }
        return position;
    }

    public String getSelectedItem() {
        int position = getSelectedPosition();
        return position < 0 ? null : items.get(position);
    }

    public void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    private void scrollBy(float velocityY) {
        cancelFuture();
        mFlinging = true;
        schedule(new InertiaTimerTask(this, velocityY), 5);
    }

    /** Moves the wheel by the rest of an item so that the nearest item sits on the centre line. */
    void smoothScroll() {
        cancelFuture();
        mFlinging = false;
        float offset = ((totalScrollY % itemHeightOuter) + itemHeightOuter) % itemHeightOuter;
        final int distance = (int) (offset > itemHeightOuter / 2 ? itemHeightOuter - offset : -offset);
        schedule(new SmoothScrollTask(distance), 10);
    }

    private void schedule(Runnable step, long delayMs) {
        MainThreadTask task = new MainThreadTask(step);
        mFuture = task.future = EXECUTOR.scheduleWithFixedDelay(task, 0, delayMs, TimeUnit.MILLISECONDS);
    }

    private void itemSelected() {
        if (onItemSelectedListener != null) {
            postDelayed(mSelectedRunnable, 200L);
        }
    }

    /** Runs each step on the main thread, and none once another task has replaced it in mFuture. */
    private final class MainThreadTask implements Runnable {
        private final Runnable step;
        ScheduledFuture<?> future;

        MainThreadTask(Runnable step) {
            this.step = step;
        }

        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (future == mFuture) {
                        step.run();
                    }
                }
            });
        }
    }

    /** Covers the given distance in steps of a tenth, then reports the selection. */
    private final class SmoothScrollTask implements Runnable {
        private int remaining;

        SmoothScrollTask(int distance) {
            this.remaining = distance;
        }

        @Override
        public void run() {
            int step = (int) (remaining * 0.1f);
            if (step == 0) {
                step = remaining < 0 ? -1 : 1;
            }
            if (Math.abs(remaining) <= 1) {
                totalScrollY += remaining;
                remaining = 0;
            } else {
                totalScrollY += step;
                remaining -= step;
            }
            if (remaining == 0) {
                cancelFuture();
                handler.sendEmptyMessage(MSG_INVALIDATE);
                handler.sendEmptyMessage(MSG_SELECTED_ITEM);
            } else {
                handler.sendEmptyMessage(MSG_INVALIDATE);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeightOuter * VISIBLE_ITEMS), heightMeasureSpec);
        int width = resolveSize((int) (itemHeightOuter * 3), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        int change = (int) (totalScrollY / itemHeightOuter);
        float offset = totalScrollY - change * itemHeightOuter;
        int current = initPosition + change;
        Paint.FontMetrics fm = mPaintCenter.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        float x = getWidth() / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = current + i;
            if (isLoop) {
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeightOuter - offset;
            boolean centre = Math.abs(y - centerY) < itemHeightOuter / 2;
            canvas.drawText(items.get(index), x, y + baselineShift, centre ? mPaintCenter : mPaintOuter);
        }
        float top = centerY - itemHeightOuter / 2;
        float bottom = centerY + itemHeightOuter / 2;
        canvas.drawLine(0, top, getWidth(), top, mPaintLine);
        canvas.drawLine(0, bottom, getWidth(), bottom, mPaintLine);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        boolean fling = mGestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                mFlinging = false;
                mLastY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = mLastY - event.getRawY();
                mLastY = event.getRawY();
                totalScrollY += (int) dy;
                if (!isLoop) {
                    float top = -initPosition * itemHeightOuter;
                    float bottom = (items.size() - 1 - initPosition) * itemHeightOuter;
                    totalScrollY = (int) Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                if (!fling && !mFlinging) {
                    smoothScroll();
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelFuture();
        removeCallbacks(mSelectedRunnable);
    }
}
