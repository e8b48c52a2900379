/*
 * Gives every tab in a TabLayout equal width and the given margins by reaching its tab strip
 * LinearLayout. It first tries the private mTabStrip field by reflection and otherwise uses the
 * TabLayout's first child.
 */
package com.callenix.zuhaowan.utils;

import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

/**
 * @ClassName TabLayoutUtil
 */

public class TabLayoutUtil {
    public static void setTabMargins(TabLayout tabLayout, int leftDip, int rightDip, int bottomDip) {
        Class<?> tabLayout1 = tabLayout.getClass();
        LinearLayout layout;
        try {
            // 通过反射取得TabLayout内部的mTabStrip
            Field tabStrip = tabLayout1.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            layout = (LinearLayout) tabStrip.get(tabLayout);
        }catch (NoSuchFieldException e){
            e.printStackTrace();
            layout = (LinearLayout) tabLayout.getChildAt(0);
        }catch (IllegalAccessException e){
            e.printStackTrace();
            return;
        }
        for (int i = 0;i < layout.getChildCount(); i++){
            View tabView = layout.getChildAt(i);
            tabView.setPadding(0,0,0,0);
            // Width 0 with weight 1 splits the strip evenly. The margin arguments are set as
            // pixels, without dip conversion.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftDip;
            params.rightMargin = rightDip;
            params.bottomMargin = bottomDip;
            tabView.setLayoutParams(params);
            tabView.invalidate();

        }
    }
}
