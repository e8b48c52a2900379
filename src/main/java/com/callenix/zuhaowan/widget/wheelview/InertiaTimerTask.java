/*
 * Runs one step of a fling on WheelView and is called repeatedly by a timer. The first run clamps
 * the start velocity to ±2000. Each run moves totalScrollY by a share of the velocity, brings the
 * velocity 20 closer to zero and posts message 1000. At 20 or less it calls cancelFuture and posts
 * 2000. Without looping, hitting either end pins the offset and sets the velocity to ±40, so the
 * fling stops on the next run.
 */
package com.callenix.zuhaowan.widget.wheelview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TimerTask;

/**
 * Use a TimerTask to scroll a wheel view.
 */
public final class InertiaTimerTask extends TimerTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    final float velocityYParam ;
    final WheelView wheelView;
    float currentVelocityY;

    InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        this.wheelView = wheelView;
        this.velocityYParam = velocityY;
        // MAX_VALUE marks that run has not yet clamped the starting velocity.
        currentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14109, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (currentVelocityY == Integer.MAX_VALUE) {
            if (Math.abs(velocityYParam) > 2000F) {
                if (velocityYParam > 0.0F) {
                    currentVelocityY = 2000F;
                } else {
                    currentVelocityY = -2000F;
                }
            } else {
                currentVelocityY = velocityYParam;
            }
        }
        if (Math.abs(currentVelocityY) >= 0.0F && Math.abs(currentVelocityY) <= 20F) {
            wheelView.cancelFuture();
            wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // The division truncates toward zero: 2000 moves 20, 150 moves 1, and anything under 100
        // moves nothing while the velocity still decays.
        int i = (int) ((currentVelocityY * 10F) / 1000F);
        wheelView.totalScrollY -= i;
        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeightOuter;
            // Scroll limits are relative to initPosition: 10 items, initPosition 3 and height 50
            // give top -150 and bottom 300.
            float top = (-wheelView.initPosition) * itemHeight;
            float bottom = (wheelView.items.size() - 1 - wheelView.initPosition) * itemHeight;
            if (wheelView.totalScrollY <= (int) top) {
                currentVelocityY =40F;
                wheelView.totalScrollY = (int) top;
            } else if (wheelView.totalScrollY >= (int) bottom) {
                wheelView.totalScrollY = (int) bottom;
                currentVelocityY = -40F;
            }
        }
        if (currentVelocityY < 0.0F) {
            currentVelocityY = currentVelocityY + 20F;
        } else {
            currentVelocityY = currentVelocityY - 20F;
        }
        wheelView.handler.sendEmptyMessage(1000);
    }


}
