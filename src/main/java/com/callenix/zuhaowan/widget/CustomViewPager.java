/*
 * Sizes a ViewPager to the height of one registered page and can switch off swiping. Callers
 * register page views by position with setObjectForPosition. onMeasure measures the page at the
 * current position with unbounded height and forces that height on the pager. resetHeight records
 * a new current position and writes the stored height into the layout params. Swipe locking works
 * through scrollble, which both touch handlers read.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.callenix.library.utils.L;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CustomViewPager extends ViewPager {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Position whose page sets the height; it is changed only by resetHeight and is 0 until then.
	 */
	private int current;
	/**
	 * Last measured page height, reused when the current position has no registered view.
	 */
	private int height = 0;

	/**
	 * Maps position to page view; a second put for the same position replaces the first.
	 */
	private HashMap<Integer, View> mChildrenViews = new LinkedHashMap<Integer, View>();

	private boolean scrollble = true;

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isScrollble() {
		return scrollble;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 13324, new Class[]{int.class, int.class}, void.class).isSupported) {
			return;
		}
		if (mChildrenViews.containsKey(current)) {
			View mChildrenView = mChildrenViews.get(current);
			if (mChildrenView != null) {
				// UNSPECIFIED lets the page report its full content height instead of being
				// clipped to the pager's bound.
				mChildrenView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				height = mChildrenView.getMeasuredHeight();
			}
		}
		// EXACTLY pins the pager to that height, which is still 0 if no registered page has been
		// measured yet.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	/**
	 * 根据当前页面的高度重新设置控件高度
	 */
	public void resetHeight(int current) {
		if (PatchProxy.proxy(new Object[]{new Integer(current)}, this, changeQuickRedirect, false, 13325, new Class[]{int.class}, void.class).isSupported) {
			return;
		}
		this.current = current;
		if (mChildrenViews.containsKey(current)) {
			try {
				// The cast expects FrameLayout params; any exception in this block is caught and
				// logged, and the height stays as it was.
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
				// 获取当前控件的布局对象
				if (layoutParams == null) {
					layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
				} else {
					// This uses the height from the last onMeasure, not a fresh measurement of the
					// new page. setLayoutParams requests a new layout, which then measures the
					// page at the new current position.
					layoutParams.height = height;
				}
				setLayoutParams(layoutParams);// 将设置好的布局参数应用到当前控件上
			} catch (Exception e) {
				L.e(e);
			}
		}
	}

	public void setObjectForPosition(View view, int position) {
		if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 13326, new Class[]{View.class, int.class}, void.class).isSupported) {
			return;
		}
		// Registration alone does not remeasure; the height follows on the next measure pass or
		// resetHeight call.
		mChildrenViews.put(position, view);
	}

	public void setScrollble(boolean scrollble) {
		this.scrollble = scrollble;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// When scrolling is off, the pager never takes the gesture from its children.
		if (!scrollble) {
			return false;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 13327, new Class[]{MotionEvent.class}, boolean.class);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		// While locked, the event is consumed so it does not reach views behind the pager, yet no
		// page change happens.
		if (!scrollble) {
			return true;
		} else {
			return super.onTouchEvent(event);
		}
	}
}
