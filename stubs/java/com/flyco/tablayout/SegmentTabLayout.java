// Stand-in for FlycoTabLayout (com.flyco.tablayout), not served by any registry: only the members
// the app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A segmented control: equal segments in an outlined row, the selected one filled with the accent
 * colour and white text. Tapping a segment selects it and tells the OnTabSelectListener;
 * setCurrentTab selects without telling it.
 */
public class SegmentTabLayout extends FrameLayout {
    private final LinearLayout tabsContainer;
    private int currentTab;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable outline = new GradientDrawable();
        outline.setColor(Color.TRANSPARENT);
        outline.setStroke(TabViews.dp(context, 1), TabViews.SELECTED_COLOR);
        outline.setCornerRadius(TabViews.dp(context, 4));
        tabsContainer.setBackground(outline);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        tabsContainer.removeAllViews();
        Context context = getContext();
        int padding = TabViews.dp(context, 8);
        for (int i = 0; i < titles.length; i++) {
            TextView title = TabViews.title(context, titles[i]);
            title.setPadding(padding, 0, padding, 0);
            final int position = i;
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            tabsContainer.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= titles.length) {
            currentTab = 0;
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        if (currentTab < 0) {
            return;
        }
        this.currentTab = currentTab;
        if (currentTab < tabsContainer.getChildCount()) {
            updateTabSelection();
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void updateTabSelection() {
        Context context = getContext();
        float radius = TabViews.dp(context, 4);
        int count = tabsContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView title = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            title.setTextColor(selected ? Color.WHITE : TabViews.SELECTED_COLOR);
            if (selected) {
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(TabViews.SELECTED_COLOR);
                float left = i == 0 ? radius : 0;
                float right = i == count - 1 ? radius : 0;
                fill.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
                title.setBackground(fill);
            } else {
                title.setBackground(null);
            }
        }
    }
}
