/*
 * Makes the layout ignore the left, top and right system-window insets and honour only the bottom
 * one. It does this on both the older fitSystemWindows path and the WindowInsets path, so bottom
 * space such as a navigation bar is still respected.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CustomLinearLayout extends LinearLayout{
	public static ChangeQuickRedirect changeQuickRedirect;

	public CustomLinearLayout(Context context) {
		super(context);
	}

	public CustomLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	@Override
	public boolean fitSystemWindows(Rect insets) {
		// If PatchProxy reports the call as supported, its boxed result is returned in place of
		// the code below.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{insets}, this, changeQuickRedirect, false, 13322, new Class[]{Rect.class}, boolean.class);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		// The rect is changed in place before the default handling reads it, so only its bottom
		// value takes effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			insets.left = 0;
			insets.top = 0;
			insets.right = 0;
		}
		return super.fitSystemWindows(insets);
	}

	@RequiresApi(api = 20)
	@Override
	public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{windowInsets}, this, changeQuickRedirect, false, 13323, new Class[]{WindowInsets.class}, WindowInsets.class);
		if (result.isSupported) {
			return (WindowInsets) result.result;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// For insets of 0, 63, 0, 126 the parent receives 0, 0, 0, 126.
			// replaceSystemWindowInsets returns a new object, so the incoming insets stay
			// unchanged.
			return super.onApplyWindowInsets(windowInsets.replaceSystemWindowInsets(0,0,0,windowInsets.getSystemWindowInsetBottom()));
		} else {
			return windowInsets;
		}
	}
}
