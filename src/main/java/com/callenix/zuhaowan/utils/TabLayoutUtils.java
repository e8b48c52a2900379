/*
 * Reaches into a TabLayout's tab strip, either through its private mTabStrip field by reflection
 * or by taking its first child. It then gives every tab view an equal share of the strip's width
 * plus the requested margins.
 */
package com.callenix.zuhaowan.utils;

import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

public class TabLayoutUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The three values go unchanged into margin fields, which LayoutParams measures in pixels; no
     * dip conversion is done here.
     */
    public static void setIndicator(TabLayout tabLayout, int leftDip, int rightDip,int bottomDip) {
        if (PatchProxy.proxy(new Object[]{tabLayout, leftDip, rightDip, bottomDip}, null, changeQuickRedirect, true, 13043, new Class[]{TabLayout.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Class<?> tabLayoutClass = tabLayout.getClass();
        LinearLayout llTab;
        try {
            // getDeclaredField only searches the runtime class itself. For a subclass of TabLayout,
            // or a version without this field, it throws and the strip is taken as the first child.
            Field tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            // With no children, getChildAt(0) is null and fails the instanceof check, so the
            // method returns and leaves the tabs untouched.
            if (!(tabLayout.getChildAt(0) instanceof LinearLayout)) {
                return;
            }
            llTab = (LinearLayout) tabLayout.getChildAt(0);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Clearing the padding lets the margins alone set the gap around each tab's content.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip's free space evenly. For example, three tabs
            // in a 300px strip with 10px left and right margins each get (300 - 60) / 3 = 80px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftDip;
            params.rightMargin = rightDip;
            params.bottomMargin = bottomDip;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
