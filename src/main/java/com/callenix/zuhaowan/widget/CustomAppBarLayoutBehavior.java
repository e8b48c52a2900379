/*
 * Stops a nested-scroll fling once the app bar is fully expanded or fully collapsed. Both
 * nested-scroll callbacks first let the standard behavior move the bar. They then pass the
 * vertical distance to one shared check, which reads the offset just applied and ends the target's
 * non-touch scroll at either limit.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomAppBarLayoutBehavior extends AppBarLayout.Behavior {
	/**
	 * Used by all three PatchProxy calls. When the proxy reports a call as supported, the method
	 * returns at once and skips its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	public CustomAppBarLayoutBehavior() {
		super();
	}

	public CustomAppBarLayoutBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
		if (PatchProxy.proxy(new Object[]{coordinatorLayout, child, target, new Integer(dx), new Integer(dy), consumed, new Integer(type)}, this, changeQuickRedirect, false, 13271, new Class[]{CoordinatorLayout.class, AppBarLayout.class, View.class, int.class, int.class, int[].class, int.class}, void.class).isSupported) {
			return;
		}
		// The super call must run first because the end-of-range check reads the offset this call
		// has just applied.
		super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
		stopNestedScrollIfNeeded(dy, child, target, type);
	}

	@Override
	public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
		if (PatchProxy.proxy(new Object[]{coordinatorLayout, child, target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), new Integer(type)}, this, changeQuickRedirect, false, 13270, new Class[]{CoordinatorLayout.class, AppBarLayout.class, View.class, int.class, int.class, int.class, int.class, int.class}, void.class).isSupported) {
			return;
		}
		super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
		// Here the unconsumed distance is checked, which is the part the scrolling child could not
		// use itself.
		stopNestedScrollIfNeeded(dyUnconsumed, child, target, type);
	}

	private void stopNestedScrollIfNeeded(int dy, AppBarLayout child, View target, int type) {
		if (PatchProxy.proxy(new Object[]{new Integer(dy), child, target, new Integer(type)}, this, changeQuickRedirect, false, 13272, new Class[]{int.class, AppBarLayout.class, View.class, int.class}, void.class).isSupported) {
			return;
		}
		// Touch drags are left alone; only non-touch (fling) scrolling is cut short.
		if (type == ViewCompat.TYPE_NON_TOUCH) {
			// stop the fling once the app bar has reached either end
			final int currOverScroll = getTopAndBottomOffset();
			// An offset of 0 means fully expanded and -getTotalScrollRange() means fully
			// collapsed. With a range of 300, an offset of -300 and dy 20 stops the fling, while
			// an offset of -150 lets it continue.
			if ((dy < 0 && currOverScroll == 0) || (dy > 0 && currOverScroll == -child.getTotalScrollRange())) {
				ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
			}
		}
	}
}
