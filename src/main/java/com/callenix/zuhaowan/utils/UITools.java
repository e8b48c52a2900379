/*
 * Reads colours, bitmaps, drawables, dimensions, strings and resource ids from the resources of
 * App.getApp(), so callers need no Context of their own. setTabLayoutIndicator reaches into a
 * TabLayout by reflection and gives every tab equal width with the given side margins. Apart from
 * the reflection errors that setTabLayoutIndicator catches and prints, lookup errors such as
 * Resources.NotFoundException reach the caller.
 */
package com.callenix.zuhaowan.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.callenix.zuhaowan.App;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * Description: APP界面工具类 <p>
 */

public class UITools {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The one-argument getColor resolves the colour without a theme; an id that is not a colour
     * resource throws Resources.NotFoundException.
     */
    public static int getColorById(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, 12941, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        return App.getApp().getResources().getColor(resId);
    }

    /**
     * decodeStream with null options applies no density scaling, unlike
     * BitmapFactory.decodeResource: a 100×100 image comes back at 100×100 on any screen. It
     * returns null when the bytes are not a decodable image; the stream is closed in finally
     * either way, and a close failure is only printed.
     */
    public static Bitmap getBitmapById(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, 12944, new Class[]{Integer.TYPE}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }

        InputStream in = App.getApp().getResources().openRawResource(id);
        try {
            return BitmapFactory.decodeStream(in, null, null);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static Drawable getDrawableByID(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, 12942, new Class[]{Integer.TYPE}, Drawable.class);
        if (result.isSupported) {
            return (Drawable) result.result;
        }

        return App.getApp().getResources().getDrawable(resId);
    }

    /**
     * Display density as a scale factor, e.g. 3.0 on a 480-dpi screen, where 1 dp is 3 px.
     */
    public static float getDensity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12943, new Class[0], Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }

        return App.getApp().getResources().getDisplayMetrics().density;
    }

    /**
     * getDimension returns pixels, not the number written in the resource: a 16dp dimen on a
     * density 3.0 screen gives 48.0.
     */
    public static float getDeminVal(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, 12945, new Class[]{Integer.TYPE}, Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }

        return App.getApp().getResources().getDimension(id);
    }

    public static String getStringById(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, 12940, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        return App.getApp().getResources().getString(id);
    }

    /**
     * Looks the name up in this app's own package, e.g. name "ic_launcher" with defType
     * "drawable"; returns 0 when no such resource exists, and 0 is never a valid resource id.
     */
    public static int getResIdentifier(String name, String defType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name, defType}, null, changeQuickRedirect, true, 12946, new Class[]{String.class, String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        return App.getApp().getResources().getIdentifier(name, defType, App.getApp().getPackageName());
    }

    public static void setTabLayoutIndicator(TabLayout tabs, int marginStart, int marginEnd) {
        if (PatchProxy.proxy(new Object[]{tabs, new Integer(marginStart), new Integer(marginEnd)}, null, changeQuickRedirect, true, 12947, new Class[]{TabLayout.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // getDeclaredField sees only fields declared by the runtime class itself. tabs must
        // therefore be a TabLayout instance, not a subclass, whose class declares slidingTabIndicator.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }
        // setAccessible lets get() read the private field.
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            // The field must hold a LinearLayout whose children are the tab views; any other type
            // fails the cast with ClassCastException.
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }
        // Margins are given in dp and converted with the system display metrics; the cast
        // truncates, e.g. 10 dp at density 2.625 gives 26.25 and so 26 px.
        int sidePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginStart, Resources.getSystem().getDisplayMetrics());
        int side = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginEnd, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 shares the strip's width equally among all tabs; each tab's
            // padding is cleared so only the margins set the spacing, and two neighbouring tabs
            // end up marginEnd + marginStart apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = sidePadding;
            params.rightMargin = side;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
