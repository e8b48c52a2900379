package com.callenix.zuhaowan.utils;

import android.app.Activity;

/**
 * Soft keyboard watcher of the login and chat screens, on top of KeyboardHeightHelper: onCreate
 * starts watching, onDestroy stops; the listener hears the keyboard open (with its height) and
 * close (with the last height).
 */
public class KeyBoardHelper extends KeyboardHeightHelper {

    public interface OnKeyBoardStatusChangeListener {
        void OnKeyBoardPop(int keyboardHeight);

        void OnKeyBoardClose(int oldKeyboardHeight);
    }

    public KeyBoardHelper(Activity activity) {
        super(activity);
    }

    public void onCreate() {
        register();
    }

    public void onDestroy() {
        unregister();
    }

    public void setOnKeyBoardStatusChangeListener(final OnKeyBoardStatusChangeListener listener) {
        setListener(listener == null ? null : new KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                listener.OnKeyBoardPop(keyboardHeight);
            }

            @Override
            public void onKeyboardHidden(int previousKeyboardHeight) {
                listener.OnKeyBoardClose(previousKeyboardHeight);
            }
        });
    }
}
