/*
 * Shows the user's rent-out listings as five swipeable tabs: all, pending review, renting,
 * awaiting rent and delisted. Each tab is backed by its own fragment, and the back button closes
 * the screen.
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
import com.callenix.zuhaowan.ui.mine.fragment.MyRentFragmentA;
import com.callenix.zuhaowan.ui.mine.fragment.MyRentFragmentAll;
import com.callenix.zuhaowan.ui.mine.fragment.MyRentFragmentB;
import com.callenix.zuhaowan.ui.mine.fragment.MyRentFragmentC;
import com.callenix.zuhaowan.ui.mine.fragment.MyRentFragmentD;

import java.util.ArrayList;
import java.util.List;

public class MyRentOrdersActivity extends BaseActivity {
    private LinearLayout ll_back;
    private TabLayout tab_layout;
    private ViewPager viewPager;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_rent_orders);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    public void initData() {
        // Titles pair with fragmentList by index. Both lists must stay the same length and order,
        // or tabs will show the wrong pages.
        List<String> listTitle = new ArrayList<String>();
        listTitle.add("全部");
        listTitle.add("待审核");
        listTitle.add("出租中");
        listTitle.add("待出租");
        listTitle.add("已下架");
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        MyRentFragmentAll all = new MyRentFragmentAll();
        MyRentFragmentA a = new MyRentFragmentA();
        MyRentFragmentB b = new MyRentFragmentB();
        MyRentFragmentC c = new MyRentFragmentC();
        MyRentFragmentD d = new MyRentFragmentD();
        fragmentList.add(all);
        fragmentList.add(a);
        fragmentList.add(b);
        fragmentList.add(c);
        fragmentList.add(d);
        // The fragments are handed to the activity's support fragment manager through
        // ViewPagerAdapter.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(viewPagerAdapter);
        // Links tab selection and page swipes both ways. setTabsFromPagerAdapter then rebuilds the
        // tabs from the same adapter.
        tab_layout.setupWithViewPager(viewPager);
        tab_layout.setTabsFromPagerAdapter(viewPagerAdapter);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
