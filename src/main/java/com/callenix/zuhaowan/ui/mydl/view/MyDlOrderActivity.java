/*
 * Hosts three order-list tabs, each a DlOrderFragment built with a different status value, in a
 * ViewPager linked to a TabLayout. getfragment fills two parallel lists, one of titles and one of
 * fragments. Their positions must stay aligned because the adapter reads both by the same index.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VBaseActivity;
import com.callenix.zuhaowan.ui.mydl.fragment.DlOrderFragment;

import java.util.ArrayList;
import java.util.List;

// 代练订单
public class MyDlOrderActivity extends VBaseActivity {


    TabLayout dlorderTablayout;
    ViewPager dlorderViewpager;
    private int status;
    private List<String> listTitle = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void initData() {

        setTitle("我的订单");

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        dlorderTablayout=findViewById(R.id.dlorder_tablayout);
        dlorderViewpager=findViewById(R.id.dlorder_viewpager);
        // Must run before setAdapter, since the adapter's page count comes from
        // fragmentList.size().
        getfragment();

        dlorderViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return listTitle.get(position);
            }
        });
        // setupWithViewPager builds the tabs from the adapter, taking each label from
        // getPageTitle.
        dlorderTablayout.setupWithViewPager(dlorderViewpager);
    }

    /**
     * Status values 0, 2 and 5 go to tabs 0, 1 and 2. Each title is added together with its
     * fragment so both lists keep the same length, and calling this again would append duplicate
     * tabs.
     */
    private void getfragment() {
        //全部
        listTitle.add("全部");
        DlOrderFragment fg0= DlOrderFragment.newInstance(0);
        fragmentList.add(fg0);
        //进行中
        listTitle.add("进行中");
        DlOrderFragment fg2= DlOrderFragment.newInstance(2);
        fragmentList.add(fg2);
        //已完结
        listTitle.add("已完结");
        DlOrderFragment fg5= DlOrderFragment.newInstance(5);
        fragmentList.add(fg5);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_mydlorder;
    }

}
