/*
 * Hosts four circle-message lists in a pager driven by a tab bar. initViews builds the tab entries
 * and one CirMsgFragment per type code. loadData then attaches the pager adapter and the tab data,
 * so initViews must run first. Selecting a tab moves the pager, and loaDel pushes a deletion to
 * all four lists.
 */
package com.callenix.zuhaowan.ui.message.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.callenix.library.base.BaseFragment;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.TabEntity;
import com.callenix.zuhaowan.ui.circle.fragment.CirMsgFragment;
import com.callenix.zuhaowan.widget.CustomerViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CircleMsgFragment extends BaseFragment {
    /**
     * Tab titles; index i here must match the i-th fragment added in initViews, since getPageTitle
     * and the tab layout both index by position.
     */
    private String[] mTitles = {"全部", "评论", "赞", "私信"};
    private String[] mType = {"999", "1", "2", "3"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private CommonTabLayout mCircleTablayout;
    private CustomerViewPager viewpage;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mCircleTablayout = (CommonTabLayout) findViewById(R.id.tl_2);
        viewpage = (CustomerViewPager) findViewById(R.id.viewpage);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        // Type codes 999, 1, 2 and 3 follow the same order as the tab entries, so tab position n
        // shows the nth fragment.
        mFragments.add(CirMsgFragment.newInstance(999));
        mFragments.add(CirMsgFragment.newInstance(1));
        mFragments.add(CirMsgFragment.newInstance(2));
        mFragments.add(CirMsgFragment.newInstance(3));
        viewpage.setScanScroll(false);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The adapter is built here and relies on mFragments already holding all four children;
        // getChildFragmentManager nests them under this fragment.
        viewpage.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        setupTabLayout();
    }

    private void setupTabLayout() {

        mCircleTablayout.setTabData(mTabEntities);
        // Tab taps switch the pager's page; reselecting the current tab does nothing.
        mCircleTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewpage.setCurrentItem(0);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    /**
     * Forwards the id to every child list; the cast assumes each entry in mFragments is a
     * CirMsgFragment, which holds for the four added in initViews.
     */
    public void loaDel(String id) {
        for (int i = 0; i < mFragments.size(); i++) {
            CirMsgFragment cirMsgFragment = (CirMsgFragment) mFragments.get(i);
            cirMsgFragment.loaDel(id);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_circle_msg;
    }
}
