/*
 * Shows a two-page upgrade screen: a tab strip above a swipeable pager, where each page is an
 * UpgradeMerchantFragment built with argument 1 or 2. initData fills the fragment list, and
 * initViews sets up the pager adapter plus two listeners that keep the selected tab and the
 * visible page in step. loadData sets the screen title.
 */
package com.callenix.zuhaowan.ui.commercial.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.TabEntity;
import com.callenix.zuhaowan.ui.commercial.fragment.UpgradeMerchantFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * @desc 账户升级
 */
public class AccountUpgradeActivity extends BaseMvpActivity {
    private CommonTabLayout tablayout;
    private ViewPager viewpager;
    /**
     * Pages shown by the pager, in order. The adapter reads this list directly, so its size is the
     * page count.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels. The tab strip and getPageTitle both index this array by page position, so it
     * must stay the same length as mFragments, which is two entries each here.
     */
    private String[] mTitles = {"升级为商户", "升级为分销商"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_account_upgrade;
    }

    @Override
    public void initData() {
        mFragments.add(UpgradeMerchantFragment.newInstance(1));
        mFragments.add(UpgradeMerchantFragment.newInstance(2));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tablayout = findViewById(R.id.tablayout);
        viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        for (int i = 0; i < mTitles.length; i++) {
            // Each tab uses the same loading image for both its selected and unselected icon.
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_image_loading, R.mipmap.ic_image_loading));
        }
        tablayout.setTabData(mTabEntities);
        // Tapping a tab moves the pager, and the page listener below moves the tab when the page
        // changes. A tap and a swipe therefore leave both on the same position.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the first page, the merchant upgrade built with argument 1.
        viewpager.setCurrentItem(0);
    }

    @Override
    public void loadData() {
        super.loadData();
        setTitle("账号升级");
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
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance from the list rather than creating a new fragment on
            // each call.
            return mFragments.get(position);
        }
    }
}
