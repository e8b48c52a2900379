/*
 * Shows the user's sold orders in five tabs: all, awaiting payment, in progress, completed and
 * awaiting review. The tabs sit in a ViewPager linked to a TabLayout. The first page is built by
 * MyLeaseOrderListFragment.newInstance with two empty arguments, and the other four are the fixed
 * classes MyLeaseFragmentA to D. The back button only closes the screen.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ViewPagerAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.fragment.MyLeaseFragmentA;
import com.callenix.zuhaowan.ui.mine.fragment.MyLeaseFragmentB;
import com.callenix.zuhaowan.ui.mine.fragment.MyLeaseFragmentC;
import com.callenix.zuhaowan.ui.mine.fragment.MyLeaseFragmentD;
import com.callenix.zuhaowan.ui.mine.fragment.MyLeaseOrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我出售的订单
 */
public class MySellOrdersActivity extends BaseActivity {

    private LinearLayout ll_back;
    private TabLayout tab_layout;
    private ViewPager viewPager;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_sell_orders);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    public void initData() {

        // The adapter pairs these titles with fragmentList by position, so both lists must keep
        // the same order and the same length of five.
        List<String> listTitle = new ArrayList<>();
        listTitle.add("全部");
        listTitle.add("待付款");
        listTitle.add("进行中");
        listTitle.add("已完成");
        listTitle.add("待评价");

        List<Fragment> fragmentList = new ArrayList<>();
        MyLeaseOrderListFragment fap = new MyLeaseOrderListFragment();
        // newInstance is called through a separate instance; only the fragment it returns, fat,
        // goes into the pager.
        MyLeaseOrderListFragment fat = fap.newInstance("","");

        fragmentList.add(fat);
        fragmentList.add(new MyLeaseFragmentA());
        fragmentList.add(new MyLeaseFragmentB());
        fragmentList.add(new MyLeaseFragmentC());
        fragmentList.add(new MyLeaseFragmentD());
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(viewPagerAdapter);
        tab_layout.setupWithViewPager(viewPager);
        // Builds the tabs again from the same adapter's page titles after the pager is linked.
        tab_layout.setTabsFromPagerAdapter(viewPagerAdapter);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySellOrdersActivity.this.finish();
            }
        });
    }

}
