/*
 * Keeps one RadioButton checked across buttons placed directly in the group or one level deep
 * inside LinearLayout children, which a plain RadioGroup does not track. addView attaches a touch
 * listener to each RadioButton inside an added LinearLayout. When a tap's up event arrives, the
 * listener checks that button, calls checkRadioButton(RadioButton) to uncheck the others and
 * record its index, then notifies the stored listener. checkRadioButton(int) selects by position
 * instead. Both scans share checkIndex and size and number buttons in the same order: child by
 * child, and within a LinearLayout by its own child order.
 */
package com.callenix.zuhaowan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @Description:自定义实现多行RadioGroup
 */
public class MultiLineRadioGroup extends RadioGroup {
    /**
     * Handed to every PatchProxy.proxy call below; whenever that call reports isSupported, the
     * method returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MultiLineRadioGroup(Context context) {
        super(context);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //选中的RadioButton索引
    private int checkIndex = -1;
    //RadioButton数量
    private int size = 0;
    //记录监听器设置
    private OnCheckedChangeListener mOnCheckedChangeListener;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (PatchProxy.proxy(new Object[]{child, new Integer(index), params}, this, changeQuickRedirect, false, 13399, new Class[]{View.class, Integer.TYPE, ViewGroup.LayoutParams.class}, Void.TYPE).isSupported) {
            return;
        }
    /*
    * 新增LinearLayout控件时，给其中的RadioButton设置TouchListener，
    * 只遍历一层嵌套
    * */
        if (child instanceof LinearLayout) {
            // Only buttons already inside the LinearLayout when it is added get the listener;
            // buttons added to it later, or nested deeper than one level, get none.
            LinearLayout vg = (LinearLayout) child;
            for (int i = 0, n = vg.getChildCount(); i < n; i++) {
                View v = vg.getChildAt(i);
                if (v instanceof RadioButton) {
                    final RadioButton button = (RadioButton) v;
                    // Returning true consumes every event of the gesture, so the button's own
                    // click handling never runs. The selection is applied only on up, so the
                    // listener fires once per tap.
                    button.setOnTouchListener((v1, event) -> {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{button, v1, event}, MultiLineRadioGroup.this, changeQuickRedirect, false, 13402, new Class[]{RadioButton.class, View.class, MotionEvent.class}, Boolean.TYPE);
                        if (proxy.isSupported) {
                            return (Boolean) proxy.result;
                        }
                        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
                            return true;
                        }
                        // Checked before the scan because checkRadioButton(RadioButton) leaves the
                        // tapped button's own state as it is and only unchecks the others.
                        button.setChecked(true);
                        //现在多行控件中选中button
                        checkRadioButton(button);
                        //响应监听器
                        if (mOnCheckedChangeListener != null) {
                            // The listener fires on every tap, even when the tapped button was
                            // already checked, while selections made through checkRadioButton(int)
                            // never reach it.
                            mOnCheckedChangeListener.onCheckedChanged(MultiLineRadioGroup.this, button.getId());
                        }
                        return true;
                    });
                }
            }
        }
        super.addView(child, index, params);
    }

    /**
     * 直接设置某个索引的选中状态
     * @param index
     */
    public void checkRadioButton(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 13401, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A repeat of the current index returns before the scan, so size is not recomputed on that
        // call.
        if (index == checkIndex)
            return;

        int count = getChildCount();
        View child;
        // currentIndex counts RadioButtons in scan order: children [button, LinearLayout{button,
        // button}, button] are numbered 0, 1, 2, 3, so index 2 checks the second button in the
        // LinearLayout and unchecks the rest.
        int currentIndex = -1;
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setChecked(++currentIndex == index);
            } else if (child instanceof LinearLayout) {
                LinearLayout vg = (LinearLayout) child;
                for (int j = 0, n = vg.getChildCount(); j < n; j++) {
                    View v = vg.getChildAt(j);
                    if (v instanceof RadioButton) {
                        ((RadioButton) v).setChecked(++currentIndex == index);
                    }
                }
            }
        }
        // size becomes the number of buttons seen; an index outside 0..size-1, such as -1, leaves
        // every button unchecked yet is still stored in checkIndex.
        size = currentIndex + 1;
        checkIndex = index;
    }

    /**
     * Unchecks every button except the given one and records the given button's position; if the
     * button is not found, checkIndex keeps its old value while size is still refreshed.
     */
    private void checkRadioButton(RadioButton radioButton) {
        if (PatchProxy.proxy(new Object[]{radioButton}, this, changeQuickRedirect, false, 13400, new Class[]{RadioButton.class}, Void.TYPE).isSupported) {
            return;
        }
        int count = getChildCount();
        View view;
        int currentIndex = -1;
        for (int i = 0; i < count; i++) {
            view = getChildAt(i);
            if (view instanceof RadioButton) {
                currentIndex++;
                if (view == radioButton) {
                    checkIndex = currentIndex;
                } else {
                    ((RadioButton) view).setChecked(false);
                }
            } else if (view instanceof LinearLayout) {
                LinearLayout vg = (LinearLayout) view;
                for (int j = 0, n = vg.getChildCount(); j < n; j++) {
                    View v = vg.getChildAt(j);
                    if (v instanceof RadioButton) {
                        currentIndex++;
                        RadioButton button = (RadioButton) v;
                        if (button == radioButton) { // 当前checked
                            checkIndex = currentIndex;
                        } else {
                            button.setChecked(false);
                        }
                    }
                }
            }
        }
        size = currentIndex + 1;
    }

    /**
     * -1 until a selection is made, otherwise the last index recorded by either checkRadioButton
     * overload.
     */
    public int getCheckIndex() {
        return checkIndex;
    }

    /**
     * Button count from the most recent scan; 0 before any check, and not updated when buttons are
     * added or removed.
     */
    public int getSize() {
        return size;
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // The listener is only stored, not passed to RadioGroup, so it is called solely from the
        // touch listener set up in addView.
        mOnCheckedChangeListener = listener;
    }

}
