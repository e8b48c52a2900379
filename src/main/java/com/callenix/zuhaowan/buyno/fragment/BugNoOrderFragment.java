/*
 * Shows the user's bought orders as seven swipeable tabs, each backed by an order-list fragment
 * filtered by one status code. initViews finds the title bar, tab strip and pager, then gives the
 * pager an adapter whose pages come from getFragment and whose titles come from tabs. Fragments
 * are created on first request and cached in frags by position.
 */
package com.callenix.zuhaowan.buyno.fragment;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.library.base.BaseFragment;
import com.callenix.library.widget.TitleBar;
import com.callenix.zuhaowan.R;

public class BugNoOrderFragment extends BaseFragment {
    @Override
    public int getContentViewId() {
        return R.layout.fragment_buy_order;
    }

    private TitleBar mTitleBar;
    private TabLayout mTablayout;
    private ViewPager mViewpager;
    private String[] tabs = {"全部", "待支付", "已支付", "已完成", "进行中", "审核失败", "已取消"};
    // order status passed to each tab's list, same index as tabs
    private String[] orderStatus = {"all", "0", "1", "2", "4", "5","6"};
    /**
     * Sized from tabs, so tabs, orderStatus and frags must keep the same length; a page index with
     * no orderStatus entry would throw when that page is built.
     */
    private BaseFragment[] frags = new BaseFragment[tabs.length];

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTablayout = (TabLayout) findViewById(R.id.tablayout);
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
        mTitleBar.setTitle("我购买的订单");
        mViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
        // Must come after setAdapter, because the tab strip takes its tab count and titles from
        // the adapter already set.
        mTablayout.setupWithViewPager(mViewpager);
    }

    private Fragment getFragment(int position) {
        BaseFragment frag = frags[position];
        // Example: the first request for position 2 builds OrderListFragment.instance("1") and
        // stores it, and later requests for 2 return that same instance.
        if (frag == null) {
            frag = OrderListFragment.instance(orderStatus[position]);
            frags[position] = frag;
        }
        return frag;
    }
}
