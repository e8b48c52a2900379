// Stand-in for FlycoTabLayout (com.flyco.tablayout), not served by any registry: only the members
// the app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equal-width tabs, each a title with the entity's icon above it when it has one. The
 * selected tab shows its selected icon and the accent colour, with a line under a title-only tab.
 * Tapping a tab selects it and tells the OnTabSelectListener; setCurrentTab selects without
 * telling it. Each tab can carry an unread-count badge.
 */
public class CommonTabLayout extends FrameLayout {
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(TabViews.SELECTED_COLOR);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the data given to setTabData.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        Context context = getContext();
        for (int i = 0; i < tabEntities.size(); i++) {
            CustomTabEntity entity = tabEntities.get(i);
            RelativeLayout tab = new RelativeLayout(context);

            LinearLayout content = new LinearLayout(context);
            content.setId(View.generateViewId());
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            if (entity.getTabUnselectedIcon() != 0 || entity.getTabSelectedIcon() != 0) {
                ImageView icon = new ImageView(context);
                int size = TabViews.dp(context, 24);
                content.addView(icon, new LinearLayout.LayoutParams(size, size));
            }
            content.addView(TabViews.title(context, entity.getTabTitle()),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tab.addView(content, contentParams);

            TextView badge = TabViews.badge(context);
            RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, TabViews.dp(context, 16));
            badgeParams.addRule(RelativeLayout.RIGHT_OF, content.getId());
            badgeParams.addRule(RelativeLayout.ALIGN_TOP, content.getId());
            badgeParams.topMargin = -TabViews.dp(context, 6);
            badgeParams.leftMargin = -TabViews.dp(context, 4);
            tab.addView(badge, badgeParams);

            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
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
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= tabEntities.size()) {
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
        if (currentTab < tabEntities.size()) {
            updateTabSelection();
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabEntities.size();
    }

    public TextView getTitleView(int tab) {
        return titleOf(tabsContainer.getChildAt(tab));
    }

    /**
     * Shows the count (99+ above 99) on the tab's badge.
     */
    public void showMsg(int position, int num) {
        if (position >= tabsContainer.getChildCount()) {
            return;
        }
        TabViews.showBadge(badgeOf(tabsContainer.getChildAt(position)), num);
    }

    public void hideMsg(int position) {
        if (position >= tabsContainer.getChildCount()) {
            return;
        }
        badgeOf(tabsContainer.getChildAt(position)).setVisibility(View.GONE);
    }

    private static LinearLayout contentOf(View tab) {
        return (LinearLayout) ((ViewGroup) tab).getChildAt(0);
    }

    private static TextView titleOf(View tab) {
        LinearLayout content = contentOf(tab);
        return (TextView) content.getChildAt(content.getChildCount() - 1);
    }

    private static TextView badgeOf(View tab) {
        return (TextView) ((ViewGroup) tab).getChildAt(1);
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            boolean selected = i == currentTab;
            View tab = tabsContainer.getChildAt(i);
            titleOf(tab).setTextColor(selected ? TabViews.SELECTED_COLOR : TabViews.UNSELECTED_COLOR);
            LinearLayout content = contentOf(tab);
            if (content.getChildCount() > 1) {
                CustomTabEntity entity = tabEntities.get(i);
                ((ImageView) content.getChildAt(0)).setImageResource(
                        selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        if (contentOf(tab).getChildCount() > 1) {
            return;
        }
        TextView title = titleOf(tab);
        int width = title.getWidth();
        int left = tab.getLeft() + (tab.getWidth() - width) / 2;
        int height = TabViews.dp(getContext(), 2);
        canvas.drawRect(left, getHeight() - height, left + width, getHeight(), indicatorPaint);
    }
}
