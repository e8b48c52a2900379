/*
 * Turns a RecyclerView into a tab strip for a ViewPager. Once the list's adapter is set,
 * bindViewPager links the two: a page change highlights the matching item, and a tapped item
 * selects its page. The list then shifts by one step toward the new selection; the step is the
 * display width divided by the item count. mViewPagerIndex holds the page recorded when a drag
 * starts or an item is tapped, and it decides whether the step goes left or right. Page events are
 * listened to only when the pager and the list have the same number of items.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.adapter.IndexRecyclerIndicatorAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IndexRecyclerIndicator extends RecyclerView implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Display width in pixels, read once in the constructor. Divided by the item count it gives
     * the scroll step, e.g. 1080 / 6 = 180 px.
     */
    private int screenWidth;
    private ViewPager mViewPager;
    private RecyclerView.Adapter adapter;
    /**
     * Page index from before the current change, compared with the new position to choose the
     * scroll direction.
     */
    private int mViewPagerIndex;

    public IndexRecyclerIndicator(@NonNull Context context) {
        this(context, null);
    }

    public IndexRecyclerIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexRecyclerIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = getScreenWidth(context);
    }

    /**
     * Call this after the list's adapter is set, since the adapter is read here only once. With no
     * list adapter, a null pager or a pager without an adapter, the pager is stored and nothing is
     * wired.
     */
    public void bindViewPager(final ViewPager mViewPager) {

        // When PatchProxy reports the call as handled through changeQuickRedirect, the body is
        // skipped; most methods below open with the same guard.
        if (PatchProxy.proxy(new Object[]{mViewPager}, this, changeQuickRedirect, false, 13368, new Class[]{ViewPager.class}, Void.TYPE).isSupported) {
            return;
        }

        this.mViewPager = mViewPager;
        adapter = getAdapter();

        if (adapter == null) {
            return;
        }

        if (mViewPager == null || mViewPager.getAdapter()==null) {
            return;
        }

        // Pages follow the list only when both counts are equal, so that every page index is also
        // a valid item position.
        if (mViewPager.getAdapter().getCount() == adapter.getItemCount()) {
            mViewPager.addOnPageChangeListener(this);
        }

        // Taps are handled only for IndexRecyclerIndicatorAdapter, which supplies doSelect for the
        // highlight.
        if (adapter instanceof IndexRecyclerIndicatorAdapter){
            ((IndexRecyclerIndicatorAdapter)adapter).setOnItemClickListener((adapter, view, position) -> {
                if (PatchProxy.proxy(new Object[]{mViewPager, adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13372, new Class[]{ViewPager.class, BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                ((IndexRecyclerIndicatorAdapter) adapter).doSelect(position);
                // When pages are followed and the page changes, onPageSelected scrolls the list.
                boolean followed = mViewPager.getCurrentItem() != position
                        && mViewPager.getAdapter() != null
                        && mViewPager.getAdapter().getCount() == adapter.getItemCount();
                mViewPager.setCurrentItem(position);
                // Without page following (same page tapped again, or unequal counts) the list is
                // scrolled here instead, one step away from the previous index; e.g. tapping item
                // 1 after item 3 scrolls by -180 px with the numbers above.
                if (!followed) {
                    if (mViewPagerIndex > position) {
                        IndexRecyclerIndicator.this.smoothScrollBy(-screenWidth / adapter.getItemCount(), 0);
                    } else {
                        IndexRecyclerIndicator.this.smoothScrollBy(screenWidth / adapter.getItemCount(), 0);
                    }
                }
                // Set only after setCurrentItem, so a page callback caused by that call still
                // compares against the previous index.
                mViewPagerIndex = position;
            });
        }
    }

    /**
     * The width comes from the display metrics, not from this view, so the step assumes the list
     * spans the full screen.
     */
    public int getScreenWidth(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13371, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
    }

    /**
     * Scroll offsets are not tracked; the list moves only when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13369, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (adapter instanceof IndexRecyclerIndicatorAdapter) {
            ((IndexRecyclerIndicatorAdapter) adapter).doSelect(position);
        }
        // Only a move to a lower index scrolls left. A move forward, or a selection equal to the
        // stored index, scrolls one step right.
        if (mViewPagerIndex > position) {
            this.smoothScrollBy(-screenWidth / adapter.getItemCount(), 0);
        } else {
            this.smoothScrollBy(screenWidth / adapter.getItemCount(), 0);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 13370, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // State 1 is ViewPager.SCROLL_STATE_DRAGGING; recording the current item when a drag
        // starts gives onPageSelected the page the swipe began on.
        if (state == 1) {
            mViewPagerIndex = mViewPager.getCurrentItem();
        }
    }
}
