/*
 * Shows two red-packet management pages in a ViewPager under a CommonTabLayout and keeps the
 * selected tab and the current page in step in both directions. initViews registers the activity
 * on DFBus, fills titles, then calls initTabs and initFragment; titles must be set before initTabs
 * because it loops over them. Apart from taps and swipes, a MessageEventBean of type "HbSwitch"
 * posted on the bus moves the pager to its num through setTab, and onDestroy removes the bus
 * registration.
 */
package com.callenix.zuhaowan.ui.redpacket.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.library.DFBus;
import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.bean.TabEntity;
import com.callenix.zuhaowan.ui.redpacket.fragment.PlatformHbManageFragment;
import com.callenix.zuhaowan.ui.redpacket.fragment.ShopHbManageFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class NewRedPacketManageActivity extends BaseActivity {


    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private CommonTabLayout hb_tablayout;
    private ViewPager hb_viewpager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hb;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public boolean isBlackStatusBar() {
        return false;
    }

    @Override
    public int statusStyle() {
        return 2;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registering here lets switchEventBus receive events while the activity lives; the
        // matching unRegister is in onDestroy.
        DFBus.getInstance().register(this);
        hb_tablayout = (CommonTabLayout) findViewById(R.id.hb_tablayout);
        hb_viewpager = (ViewPager) findViewById(R.id.hb_viewpager);
        // Tab order must match the fragment order in initFragment: index 0 is the platform page
        // and index 1 the shop page.
        titles = new String[]{"平台红包", "店铺红包"};
        initTabs();
        initFragment();
    }

    private void initFragment() {
        // Clearing first keeps the list at two pages even if this runs again.
        fragments.clear();
        fragments.add(new PlatformHbManageFragment());
        fragments.add(new ShopHbManageFragment());
        // The adapter returns the prebuilt fragment instances by index, and its page count follows
        // the list size.
        hb_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
    }

    private void initTabs() {
        for (int i = 0; i < titles.length; i++) {
            // Every tab gets the launcher icon for both states, so only the titles tell the tabs
            // apart.
            mTabEntities.add(new TabEntity(titles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }

        hb_tablayout.setTabData(mTabEntities);
        hb_tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, and onPageSelected below moves the tab after a swipe,
                // so each side follows the other.
                hb_viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        hb_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                hb_tablayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DFBus.getInstance().unRegister(this);
    }

    /**
     * num is a page index into fragments, 0 or 1 here.
     */
    public void setTab(int num) {
        hb_viewpager.setCurrentItem(num);
    }

    @Subscribe
    public void switchEventBus(MessageEventBean messageEventBean) {
        if (messageEventBean != null) {
            // Events of any other type are ignored.
            if (messageEventBean.getType().equals("HbSwitch")) {
                setTab(messageEventBean.getNum());
            }
        }
    }
}
