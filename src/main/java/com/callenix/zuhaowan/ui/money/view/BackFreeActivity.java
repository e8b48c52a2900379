/*
 * Screen with two tabs whose tab strip is linked to a pager. Each page comes from a fragment
 * created on first request and cached by position. Tab taps go through toPage to move the pager,
 * and page selection moves the tab, so the two stay in step. Tab titles come from mTitles, while
 * the fragment cache is sized in initData from listTitle. The cache must therefore exist before
 * the adapter asks for its first page.
 */
package com.callenix.zuhaowan.ui.money.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.CustomerViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/****
 * 免手续费
 ***/
public class BackFreeActivity extends BaseActivity {
    /**
     * Used only to size fragmentList; its labels are never shown, since page titles come from
     * mTitles.
     */
    private List<String> listTitle = new ArrayList<>();
    private SlidingTabLayout backfree_tablayout;
    private CustomerViewPager backfree_viewpager;

    private String[] mTitles = {"明细", "参与货架"};
    private BackFreeFragment[] fragmentList;
    /**
     * Starts at -1 so the first toPage(0) is not skipped as a repeat.
     */
    private int currPos = -1;

    @Override
    public void initData() {
        super.initData();
        listTitle.add("账号");
        listTitle.add("游戏");
        // Both lists hold two entries, so positions 0 and 1 fit the array; if the lists grow
        // apart, getFragment can go out of bounds.
        fragmentList = new BackFreeFragment[listTitle.size()];
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("免手续费");
        backfree_tablayout = (SlidingTabLayout) findViewById(R.id.backfree_tablayout);
        backfree_viewpager = (CustomerViewPager) findViewById(R.id.backfree_viewpager);
        backfree_tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                toPage(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        backfree_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                backfree_tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        backfree_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return getFragment(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });

        // This runs after setAdapter so the tab layout can read the page count and titles from the
        // adapter.
        backfree_tablayout.setViewPager(backfree_viewpager);
        toPage(0);
    }

    private void toPage(int position) {
        // A tap on the page already shown skips the redundant setCurrentItem.
        if (position == currPos) return;
        backfree_viewpager.setCurrentItem(position);
        currPos = position;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_backfree;
    }

    public BackFreeFragment getFragment(int position) {
        // A fragment is created once per position and reused after that; only positions 0 and 1
        // get a fragment, and any other index left null is returned as null.
        if (fragmentList[position] == null) {
            switch (position) {
                case 0:
                    fragmentList[position] = new BackFreeMoneyFragment();
                    break;
                case 1:
                    fragmentList[position] = new BackFreeOrderFragment();
                    break;
            }
        }
        return fragmentList[position];
    }
}
