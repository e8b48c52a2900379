/*
 * Shows the user's purchase orders as five swipeable tabs: an all-orders tab followed by four
 * status tabs. Each tab's fragment is created here and passed, together with the titles, to
 * ViewPagerAdapter. The TabLayout is then linked to the ViewPager, so tapping a tab and swiping
 * pages stay in step.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ViewPagerAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.buy.fragment.MyBuyFragmentA;
import com.callenix.zuhaowan.ui.buy.fragment.MyBuyFragmentAll;
import com.callenix.zuhaowan.ui.buy.fragment.MyBuyFragmentB;
import com.callenix.zuhaowan.ui.buy.fragment.MyBuyFragmentC;
import com.callenix.zuhaowan.ui.buy.fragment.MyBuyFragmentD;

import java.util.ArrayList;
import java.util.List;

public class MyBuyOrdersActivity extends BaseActivity {
    private LinearLayout ll_back;
    private TextView tv_title;
    private TabLayout tab_layout;
    private ViewPager viewPager;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_buy_orders);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    public void initData() {
        tv_title.setText("购买订单");
        // Titles and fragments are added in the same order, so index i of listTitle names the
        // fragment at index i; a new tab needs an entry in both lists at the same position.
        List<String>listTitle=new ArrayList<>();
        listTitle.add("全部");
        listTitle.add("待付款");
        listTitle.add("待审核");
        listTitle.add("进行中");
        listTitle.add("已完成");
        List<Fragment>  fragmentList = new ArrayList<>();
        MyBuyFragmentAll fragmentAll = new MyBuyFragmentAll();
        MyBuyFragmentA fragmentA = new MyBuyFragmentA();
        MyBuyFragmentB fragmentB = new MyBuyFragmentB();
        MyBuyFragmentC fragmentC = new MyBuyFragmentC();
        MyBuyFragmentD fragmentD = new MyBuyFragmentD();
        fragmentList.add(fragmentAll);
        fragmentList.add(fragmentA);
        fragmentList.add(fragmentB);
        fragmentList.add(fragmentC);
        fragmentList.add(fragmentD);
        // The support fragment manager is used because the pager's pages are fragments hosted by
        // this activity.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(viewPagerAdapter);
        // Links tab taps and page swipes to each other; the next call then rebuilds the tab row
        // from the same adapter.
        tab_layout.setupWithViewPager(viewPager);
        tab_layout.setTabsFromPagerAdapter(viewPagerAdapter);
    }

    @Override
    public void initListeners() {
        // The back row simply finishes the activity without returning a result.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
