/*
 * Drives an in-app KeyboardView that edits one EditText, switching between a letter layout and a
 * symbol layout. The constructor loads both layouts from XML, finds the view by id in the activity
 * and registers this object as its listener. onKey then edits the text at the cursor or swaps
 * layouts, and toggleCase rewrites the letter keys' labels and codes in place. disableSoftInput
 * stops the system keyboard for a field, while showKeyboard and hideKeyboard animate the view in
 * and out.
 */
package com.callenix.zuhaowan.widget;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.callenix.zuhaowan.R;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import java.lang.reflect.Method;
import java.util.List;

public class KeyboardHelper implements KeyboardView.OnKeyboardActionListener {
    private Keyboard letterKeyboard, symbolKeyboard;
    private KeyboardView keyboardView;
    private EditText editText;
    /**
     * True while the letter keys show upper case; toggleCase flips it together with the key labels
     * and codes.
     */
    private boolean shifted = false;

    private static final int ANIM_DURATION = 350;

    public KeyboardHelper(Activity activity, EditText editText) {
        this.editText = editText;
        letterKeyboard = new Keyboard(activity, R.xml.keyboard_english);
        symbolKeyboard = new Keyboard(activity, R.xml.keyboard_symbol);
        keyboardView = (KeyboardView)activity.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(letterKeyboard);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
    }

    @Override
    public void onPress(int i) {

    }

    @Override
    public void onRelease(int i) {

    }

    @Override
    public void onKey(int i, int[] ints) {
        Editable editable = editText.getText();
        // Edits happen at the selection start, so typed text goes in before any selected range
        // instead of replacing it.
        int start = editText.getSelectionStart();
        if (i == Keyboard.KEYCODE_DELETE) {  // 回删键
            if (null != editable && editable.length() > 0) {//有可能删除完了，判空
                // At position 0 there is nothing before the cursor, so delete does nothing.
                if (start > 0) {
                    editable.delete(start - 1, start);
                }
            }
        } else if (i == Keyboard.KEYCODE_SHIFT) { // 大小写切换
            toggleCase();
            // Setting the letter keyboard again redraws the changed labels, and also leaves the
            // symbol layout if it was showing.
            keyboardView.setKeyboard(letterKeyboard);
        } else if (i == Keyboard.KEYCODE_ALT) { // 符号键盘切换
            keyboardView.setKeyboard(symbolKeyboard);
        } else if (i == 90001) {// 切回字母键盘
            keyboardView.setKeyboard(letterKeyboard);
        } else {
            // Any other code is treated as a character code; for example, 65 inserts "A" at the
            // cursor.
            editable.insert(start, Character.toString((char) i));
        }
    }

    @Override
    public void onText(CharSequence charSequence) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }

    /**
     * Lower-case and upper-case ASCII letters differ by 32 ('a' is 97, 'A' is 65), so the first
     * code of each letter key moves by 32 along with its label. Non-letter keys keep their code.
     */
    private void toggleCase() {
        List<Keyboard.Key> keylList = letterKeyboard.getKeys();
        if (shifted) {
            shifted = false;
            for (Keyboard.Key key : keylList) {
                if (key.label != null && isLetter(key.label.toString())) {
                    key.label = key.label.toString().toLowerCase();
                    key.codes[0] = key.codes[0] + 32;
                }
            }
        } else {
            shifted = true;
            for (Keyboard.Key key : keylList) {
                if (key.label != null && isLetter(key.label.toString())) {
                    key.label = key.label.toString().toUpperCase();
                    key.codes[0] = key.codes[0] - 32;
                }
            }
        }
    }

    private boolean isLetter(String dataName) {
        String letter = "abcdefghijklmnopqrstuvwxyz";
        // Matches when the lower-cased label occurs anywhere in the alphabet string.
        if (letter.indexOf(dataName.toLowerCase()) > -1) {
            return true;
        }
        return false;
    }

    public static void disableSoftInput(EditText editText) {
        // From API 11, the reflective call turns off the soft keyboard on focus, and failures are
        // only printed. Older versions set the input type to TYPE_NULL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(false);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        } else {
            editText.setInputType(InputType.TYPE_NULL);
            editText.setInputType(editText.getInputType());
        }
    }

    public void showKeyboard() {
        int visibility = keyboardView.getVisibility();
        // Only a hidden view is animated in, so repeated calls while it is visible do nothing.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            Animation mAnimation = AnimationHelper.showAnimation(ANIM_DURATION);
            keyboardView.setVisibility(View.VISIBLE);
            keyboardView.startAnimation(mAnimation);
            mAnimation.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    keyboardView.clearAnimation();
                }

            });
        }
    }

    public static void hideKeyboard(final KeyboardView keyboardView) {
        if (keyboardView != null && keyboardView.getVisibility() == View.VISIBLE) {
            Animation mAnimation = AnimationHelper.hideAnimation(ANIM_DURATION);
            keyboardView.startAnimation(mAnimation);
            mAnimation.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    keyboardView.clearAnimation();
                }
            });
            // Visibility becomes GONE right after the hide animation starts, not when it ends.
            keyboardView.setVisibility(View.GONE);
        }
    }


}
