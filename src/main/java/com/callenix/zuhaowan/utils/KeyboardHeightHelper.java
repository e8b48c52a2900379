/*
 * Reports soft keyboard show and hide events for an Activity. The constructor records the screen
 * height, sets adjustResize and locks the Activity to portrait. A global layout listener then
 * takes the keyboard height as screen height minus the visible frame's bottom and calls the
 * listener only when that height changes. register and unregister attach and detach that same
 * listener object on the content view's tree observer, so they must be called as a pair. The
 * listener may be set at any time, and events are dropped while it is null.
 */
package com.callenix.zuhaowan.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;

public class KeyboardHeightHelper {
	public interface KeyboardListener {
		void onKeyboardShown(int keyboardHeight);

		void onKeyboardHidden(int previousKeyboardHeight);
	}

	private Activity activity;
	private int screenHeight;
	private int previousHeight = 0;

	private KeyboardListener listener;

	public KeyboardHeightHelper(Activity activity) {
		this.activity = activity;
		// Read once here; every later layout pass is measured against this value.
		screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		// With adjustResize the visible frame shrinks when the keyboard opens, and that shrinkage
		// is what the layout listener measures.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	private OnGlobalLayoutListener layoutListener = new OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			Rect rect = new Rect();
			activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
			// For example, a screen height of 2000 and a visible bottom of 1200 give 800 and
			// onKeyboardShown(800); a later bottom of 2000 gives 0 and onKeyboardHidden(800).
			int keyboardHeight = screenHeight - rect.bottom;

			// Repeated layout passes at the same height trigger no callback.
			if (keyboardHeight == previousHeight) {
				previousHeight = keyboardHeight;
				return;
			}

			if (keyboardHeight == 0 || keyboardHeight < 0) { // hide
				if (listener != null) {
					listener.onKeyboardHidden(previousHeight);
				}
			} else {
				if (listener != null) {
					listener.onKeyboardShown(keyboardHeight);
				}
			}
			// Updated only after the callbacks, so onKeyboardHidden receives the height the
			// keyboard had while open.
			previousHeight = keyboardHeight;
		}
	};

	public void register() {
		View rootView = activity.findViewById(android.R.id.content);
		ViewTreeObserver observer = rootView.getViewTreeObserver();
		observer.addOnGlobalLayoutListener(layoutListener);
	}

	public void unregister() {
		View rootView = activity.findViewById(android.R.id.content);
		ViewTreeObserver observer = rootView.getViewTreeObserver();
		observer.removeOnGlobalLayoutListener(layoutListener);
	}

	public void setListener(KeyboardListener listener) {
		this.listener = listener;
	}
}
