/*
 * Shows the orders the user has rented out as seven tabbed pages. Each page is a
 * MyRentOutOrderFragment that loads the same lease-list endpoint with its own status filter and
 * the keyword passed in the Intent. initViews finds the views that initData and initListeners use,
 * so it has to run before them. An optional "tab" extra picks the page shown first. Tapping the
 * keyword box sends the current tab to RentOutOrderSearch and closes this screen.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ViewPagerAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.fragment.MyRentOutOrderFragment;
import com.callenix.zuhaowan.ui.search.activity.RentOutOrderSearch;

import java.util.ArrayList;
import java.util.List;

public class MyRentOutOrdersListActivity extends BaseActivity {

    private LinearLayout ll_back;
    private TextView tv_title;
    private EditText et_keyword;
    private TabLayout tab_layout;
    private ViewPager viewPager;
    private String title = "";
    private String url = "";
    private int tab;
    private int ordertype;

    /**
     * Search keyword from the "keyWords" extra, given unchanged to every page; it is null when the
     * extra is absent.
     */
    String keyWords;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_myrentout_orders);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_keyword = (EditText) findViewById(R.id.et_keyword);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    public void initData()
    {
        tv_title.setText("我出租的订单");
        //搜索代码
        et_keyword.setFocusable(false);
        et_keyword.setHint("货架ID/订单ID/货架标题/角色名");

        keyWords =(String) getIntent().getExtras().get("keyWords");
        // Index of the page to open first; it falls back to 0, the "All" page, when the extra is
        // missing.
        tab = getIntent().getIntExtra("tab",0);

        if(getIntent().getIntExtra("tab",0) != 0) {
            tab = getIntent().getIntExtra("tab",0);
        }

        // The two lists are paired by index, so each title and its fragment must be added together
        // to keep tab labels on their own pages.
        List<String> listTitle = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();

        listTitle.add("全部");
        fragmentList.add(MyRentOutOrderFragment.newInstance(Api.POST_ORDER_LEASE_LIST,"",keyWords));

        listTitle.add("正常");
        fragmentList.add(MyRentOutOrderFragment.newInstance(Api.POST_ORDER_LEASE_LIST,"0",keyWords));

        listTitle.add("预约");
        // This page uses the overload with an extra argument: "" where the other pages pass their
        // status value, then "2".
        fragmentList.add(MyRentOutOrderFragment.newInstance(Api.POST_ORDER_LEASE_LIST,"","2",keyWords));

        listTitle.add("取消预约");
        fragmentList.add(MyRentOutOrderFragment.newInstance(Api.POST_ORDER_LEASE_LIST,"4",keyWords));

        listTitle.add("投诉中");
        fragmentList.add(MyRentOutOrderFragment.newInstance(Api.POST_ORDER_LEASE_LIST,"1",keyWords));

        listTitle.add("已完成");
        fragmentList.add(MyRentOutOrderFragment.newInstance(Api.POST_ORDER_LEASE_LIST,"2",keyWords));

        listTitle.add("撤单");
        fragmentList.add(MyRentOutOrderFragment.newInstance(Api.POST_ORDER_LEASE_LIST,"3",keyWords));

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),fragmentList,listTitle);
        viewPager.setAdapter(viewPagerAdapter);
        tab_layout.setupWithViewPager(viewPager);

        // Page 0 is already current after setAdapter, so only a nonzero tab needs selecting; the
        // value must be a valid page index from 0 to 6.
        if(tab != 0) {
            tab_layout.getTabAt(tab).select();
            viewPager.setCurrentItem(tab);
        }
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRentOutOrdersListActivity.this.finish();
            }
        });
        //搜索
        et_keyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MyRentOutOrdersListActivity.this,RentOutOrderSearch.class);
                // Passes the selected page index, for example 3 for the "cancelled booking" tab,
                // so the search screen can start on the same filter.
                intent.putExtra("tab",tab_layout.getSelectedTabPosition());
                startActivity(intent);
                // Finishing here keeps this list from staying on the back stack under the search
                // screen.
                MyRentOutOrdersListActivity.this.finish();
            }
        });
    }

}
