/*
 * Shows the user's subscribed orders in five tabs: all, awaiting payment, in progress, completed
 * and awaiting review. Each tab is backed by a fixed fragment class in a ViewPager tied to a
 * TabLayout. The back button only finishes the activity.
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
import com.callenix.zuhaowan.ui.mine.fragment.MySubscribeFragmentA;
import com.callenix.zuhaowan.ui.mine.fragment.MySubscribeFragmentAll;
import com.callenix.zuhaowan.ui.mine.fragment.MySubscribeFragmentB;
import com.callenix.zuhaowan.ui.mine.fragment.MySubscribeFragmentC;
import com.callenix.zuhaowan.ui.mine.fragment.MySubscribeFragmentD;

import java.util.ArrayList;
import java.util.List;

public class MySubscribeOrdersActivity extends BaseActivity {

    private LinearLayout ll_back;
    private TabLayout tab_layout;
    private ViewPager viewPager;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_subscribe_orders);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    public void initData() {

        // Title order must match fragmentList order, because the adapter pairs them by index:
        // MySubscribeFragmentAll goes under "All", then A to D follow in turn.
        List<String> listTitle = new ArrayList<>();
        listTitle.add("全部");
        listTitle.add("待付款");
        listTitle.add("进行中");
        listTitle.add("已完成");
        listTitle.add("待评价");

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MySubscribeFragmentAll());
        fragmentList.add(new MySubscribeFragmentA());
        fragmentList.add(new MySubscribeFragmentB());
        fragmentList.add(new MySubscribeFragmentC());
        fragmentList.add(new MySubscribeFragmentD());
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(viewPagerAdapter);
        tab_layout.setupWithViewPager(viewPager);
        // Builds the tabs again from the adapter's page titles after the pager is linked.
        tab_layout.setTabsFromPagerAdapter(viewPagerAdapter);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySubscribeOrdersActivity.this.finish();
            }
        });
    }

}
