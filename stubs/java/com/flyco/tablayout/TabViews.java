// Stand-in for FlycoTabLayout (com.flyco.tablayout), not served by any registry: only the members
// the app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Views and colours shared by the tab layouts, built in code.
 */
final class TabViews {
    static final int SELECTED_COLOR = 0xFFF7472E;
    static final int UNSELECTED_COLOR = 0xFF666666;

    private TabViews() {
    }

    static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A tab title. It carries the id the app's layouts name tv_tab_title (looked up by name,
     * since these views have no resources of their own), so getTitleView(i).findViewById of that
     * id finds the title itself.
     */
    static TextView title(Context context, CharSequence text) {
        TextView title = new TextView(context);
        int id = context.getResources().getIdentifier("tv_tab_title", "id", context.getPackageName());
        if (id != 0) {
            title.setId(id);
        }
        title.setText(text);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(UNSELECTED_COLOR);
        title.setTypeface(Typeface.DEFAULT);
        return title;
    }

    /**
     * A red round badge for an unread count, hidden until a count is shown.
     */
    static TextView badge(Context context) {
        TextView badge = new TextView(context);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setTextColor(Color.WHITE);
        badge.setGravity(Gravity.CENTER);
        badge.setIncludeFontPadding(false);
        int pad = dp(context, 4);
        badge.setPadding(pad, 0, pad, 0);
        badge.setMinWidth(dp(context, 16));
        badge.setMinHeight(dp(context, 16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFF4949);
        background.setCornerRadius(dp(context, 8));
        badge.setBackground(background);
        badge.setVisibility(View.GONE);
        return badge;
    }

    static FrameLayout.LayoutParams badgeParams(Context context) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                dp(context, 16), Gravity.TOP | Gravity.END);
        lp.topMargin = dp(context, 4);
        lp.rightMargin = dp(context, 4);
        return lp;
    }

    static void showBadge(TextView badge, int num) {
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        badge.setVisibility(View.VISIBLE);
    }
}
