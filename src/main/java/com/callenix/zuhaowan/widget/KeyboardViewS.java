/*
 * Drives an on-screen keyboard that types into a single EditText. The constructor finds the
 * KeyboardView with id keyboard_view in the activity's layout, gives it the letter layout and
 * registers this object as its key listener. onKey edits the field at the cursor or switches
 * between the letter and symbol layouts, and shift rewrites the letter keys' labels and codes in
 * place. showKeyboard and the static hideKeyboard animate the view in and out, and
 * setSystemInputGone keeps the system soft keyboard from opening for a field.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Method;
import java.util.List;

public class KeyboardViewS implements KeyboardView.OnKeyboardActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 键盘隐藏和显示的动画时间
     */
    private static final int KEYBOARD_DURATION = 350;

    /**
     * Letter layout. uperCase changes its Key objects in place, so the current case lives in these
     * keys and in isUperCase together.
     */
    private Keyboard mKeyboardLetter;
    private Keyboard mSymbolKeyboard;

    private KeyboardView keyboardView;
    /**
     * 输入框
     */
    private EditText mEditText;
    /**
     * Current case of the letter keys. It must stay in step with their labels, which is why
     * uperCase flips this flag and the keys together.
     */
    private boolean isUperCase = false;


    /**
     * The activity's layout must already contain keyboard_view when this object is created. The
     * EditText is kept as the target of every later key press.
     */
    public KeyboardViewS(Activity activity, EditText edt) {
        mEditText = edt;

        mKeyboardLetter = new Keyboard(activity, R.xml.keyboard_english);
        mSymbolKeyboard = new Keyboard(activity, R.xml.keyboard_symbol);

        keyboardView = (KeyboardView) activity.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(mKeyboardLetter);

        keyboardView.setPreviewEnabled(false);

        keyboardView.setOnKeyboardActionListener(this);
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13383, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        int visibility = keyboardView.getVisibility();
        // Only a hidden view is animated in; a call while it is visible does nothing.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            Animation an = AnimationUtils.translateAnimationOut(KEYBOARD_DURATION);
            // The view is made visible before the animation starts, so the animation has something
            // to draw.
            keyboardView.setVisibility(View.VISIBLE);
            keyboardView.startAnimation(an);
            an.setAnimationListener(new AnimationListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 13386, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onAnimationEnd(animation);
                    // Clearing the finished animation detaches it from the view.
                    KeyboardViewS.this.keyboardView.clearAnimation();
                }
            });
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(KeyboardView keyboardView) {
        if (PatchProxy.proxy(new Object[]{keyboardView}, null, changeQuickRedirect, true, 13384, new Class[]{KeyboardView.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null view is ignored, and so is one that is not currently visible.
        if (keyboardView == null) {
            return;
        }
        int visibility = keyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            Animation an = AnimationUtils.translateAnimationIn(KEYBOARD_DURATION);
            keyboardView.startAnimation(an);
            an.setAnimationListener(new AnimationListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 13387, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onAnimationEnd(animation);
                    keyboardView.clearAnimation();
                }
            });
            keyboardView.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否是英文字符
     */
    private boolean isword(String str) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 13385, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        String wordstr = "abcdefghijklmnopqrstuvwxyz";
        return wordstr.indexOf(str.toLowerCase()) > -1;
    }

    /**
     * 禁用系统键盘
     */
    public static void setSystemInputGone(EditText ed) {
        if (PatchProxy.proxy(new Object[]{ed}, null, changeQuickRedirect, true, 13382, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(false);
                method.invoke(ed, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ed.setInputType(InputType.TYPE_NULL);
            ed.setInputType(ed.getInputType());
        }
    }

    private void uperCase() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Flips the case of every letter key in the letter layout. An ASCII capital's code is 32
        // below its small letter, so code 97 ('a') becomes 65 ('A') going up and returns to 97
        // going down; keys with null or non-letter labels keep their codes.
        List<Keyboard.Key> keylist = mKeyboardLetter.getKeys();
        if (isUperCase) {//大写切换小写
            isUperCase = false;
            for (Keyboard.Key key : keylist) {
                if (key.label != null && isword(key.label.toString())) {
                    key.label = key.label.toString().toLowerCase();
                    key.codes[0] = key.codes[0] + 32;
                }
            }
        } else {//小写切换大写
            isUperCase = true;
            for (Keyboard.Key key : keylist) {
                if (key.label != null && isword(key.label.toString())) {
                    key.label = key.label.toString().toUpperCase();
                    key.codes[0] = key.codes[0] - 32;
                }
            }
        }
    }

    @Override
    public void onKey(int i, int[] ints) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), ints}, this, changeQuickRedirect, false, 13380, new Class[]{Integer.TYPE, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        Editable editable = mEditText.getText();
        // Cursor position at which text is inserted or deleted.
        int start = mEditText.getSelectionStart();
        if (i == Keyboard.KEYCODE_DELETE) {
            if (editable != null && editable.length() > 0) {
                // At position 0 there is nothing before the cursor, so delete changes nothing.
                if (start > 0) {
                    editable.delete(start - 1, start);
                }
            }
        } else if (i == Keyboard.KEYCODE_SHIFT) {
            uperCase();
            // Setting the same keyboard again makes the view draw the rewritten labels. Shift also
            // brings the letter layout back when the symbol layout is showing.
            keyboardView.setKeyboard(mKeyboardLetter);
        } else if (i == Keyboard.KEYCODE_ALT) {
            keyboardView.setKeyboard(mSymbolKeyboard);
        } else if (i == 90001) {
            keyboardView.setKeyboard(mKeyboardLetter);
        } else {
            // Any other code is typed as the character with that value, e.g. code 65 inserts 'A'.
            editable.insert(start, Character.toString((char) i));
        }
    }

    /**
     * Press, release, text and swipe callbacks do nothing; only onKey acts on input.
     */
    @Override
    public void onPress(int i) {

    }

    @Override
    public void onRelease(int i) {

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

}
