/*
 * Screen listing the user's purchased orders, one tab per order status, inside a ViewPager. Two
 * parallel arrays, tabs and orderStatus, drive the pages: the adapter counts pages and takes
 * titles from tabs. getFragment turns a position into an OrderListFragment for the matching status
 * code. Fragments are cached in frags by position, so a page's fragment is built only once for the
 * life of the activity instance. SlidingTabLayout is attached after the adapter, and tapping a tab
 * moves the pager to that page.
 */
package com.callenix.zuhaowan.buyno.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.library.base.BaseActivity;
import com.callenix.library.base.BaseFragment;
import com.callenix.library.widget.TitleBar;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.buyno.fragment.OrderListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class BugNoOrderActivity extends BaseActivity {

    private TitleBar       mTitleBar;
    private SlidingTabLayout mTablayout;
    private ViewPager      mViewpager;
    /**
     * Indexed in step with orderStatus and frags. Adding a tab means adding a status code at the
     * same index.
     */
    private String[]       tabs        = new String[]{"全部", "待支付", "已支付", "已完成", "进行中", "审核失败", "已取消"};
    /**
     * "all" asks for every order. The other entries are the status codes the list fragment filters
     * on; for example, tab 1 "待支付" maps to "0".
     */
    private String[]       orderStatus = new String[]{"all", "0", "1", "2", "4", "5", "6"};
    /**
     * Sized from tabs.length, so every page position has a cache slot. The slots stay null until
     * first use.
     */
    private BaseFragment[] frags       = new BaseFragment[tabs.length];

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTablayout = (SlidingTabLayout) findViewById(R.id.tablayout);
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
        mTitleBar.setTitle("我购买的订单");
        // The FragmentPagerAdapter also keeps created fragments in the FragmentManager by
        // position, so getItem is only called for a page the manager does not already hold.
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public Fragment getItem(int position) {
                return getFragment(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        // Called after setAdapter because the tab layout builds its tabs from the adapter's count
        // and page titles.
        mTablayout.setViewPager(mViewpager);
        mTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_buy_order;
    }

    // Fragments are created lazily and cached per tab
    private Fragment getFragment(int position) {
        // Example: position 1 on first use creates OrderListFragment.instance("0") and stores it
        // in frags[1]. Every later call for 1 returns that same object.
        BaseFragment fragment = frags[position];
        if (fragment == null) {
            fragment = OrderListFragment.instance(orderStatus[position]);
            frags[position] = fragment;
        }
        return fragment;
    }

}
