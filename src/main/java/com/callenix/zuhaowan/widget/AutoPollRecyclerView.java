/*
 * Makes a RecyclerView scroll by itself: it scrolls 2 pixels on each axis every 100 ms while
 * polling is on, and pauses while a finger is down. start switches polling on and posts a task,
 * and the task keeps posting itself until stop clears the running flag. The task holds the view
 * through a weak reference, so a pending post does not keep the view alive.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    /**
     * Delay between scroll steps in milliseconds; with 2 pixels per step this is about 20 pixels
     * per second on each axis.
     */
    private static final long TIME_AUTO_POLL = 100;
    public static ChangeQuickRedirect changeQuickRedirect;
    AutoPollTask pollTask = new AutoPollTask(this);
    private boolean running;
    private boolean canRun;//标识，是否可以运行轮询任务

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Only pauses or resumes polling, then always passes the event on, so normal touch scrolling
     * still works.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 13164, new Class[]{MotionEvent.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        switch(e.getAction()){
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                //当用户抬起手的时候，开启轮询任务
                if (canRun){
                    start();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                //当用户按下的时候，停止自动轮询任务
                if (running) {
                    stop();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    public void start() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13162, new Class[]{}, void.class).isSupported) {
            return;
        }
        // Removes any pending post first, so repeated start calls never leave two tasks running at
        // once.
        if (running)
            stop();
        // canRun stays true after stop, which is how lifting a finger knows to resume polling.
        canRun = true;
        running = true;
        postDelayed(pollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13163, new Class[]{}, void.class).isSupported) {
            return;
        }
        running = false;
        removeCallbacks(pollTask);
    }


    static class AutoPollTask implements Runnable {


        private final WeakReference<AutoPollRecyclerView> mReference;

        public AutoPollTask(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference<AutoPollRecyclerView>(reference);
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13165, new Class[]{}, void.class).isSupported) {
                return;
            }
            AutoPollRecyclerView recyclerView = mReference.get();
            // Stops the loop when the view is gone or polling was stopped, so the task is not
            // reposted.
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                recyclerView.scrollBy(2, 2);//滚动方式为每次x/y方向各滚2px
                // Reposts itself through the view, so the next step runs one delay after this one.
                recyclerView.postDelayed(recyclerView.pollTask, TIME_AUTO_POLL);
            }
        }
    }
}
