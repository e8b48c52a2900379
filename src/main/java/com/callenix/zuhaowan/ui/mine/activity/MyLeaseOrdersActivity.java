/*
 * Builds a tabbed pager of lease-order lists from the intent extras. `ordertype` decides how many
 * tabs there are and which status string each list fragment gets; `url` and `keyWords` are passed
 * to every fragment unchanged. A `tab` extra can preselect a tab. The keyword box does not take
 * input itself. Tapping it opens the order search screen, carrying the order type, title and the
 * selected tab position, and then closes this screen.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ViewPagerAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.fragment.MyLeaseOrderListFragment;
import com.callenix.zuhaowan.ui.search.activity.OrdersSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class MyLeaseOrdersActivity extends BaseActivity {

    private LinearLayout ll_back;
    private TextView tv_title;
    private ViewPager viewPager;
    private TabLayout tab_layout;
    private EditText et_keyword;

    /**
     * Only 1, 2 and 3 are handled; each builds a different tab set in `initData`.
     */
    private int ordertype;
    private String title = "";
    private String url = "";
    /**
     * Index of the tab to select after setup; it stays 0, the first tab, unless the intent gives a
     * nonzero value.
     */
    private int tab;
    String keyWords;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_lease_order);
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
    public void initData() {
        tv_title.setText("租赁订单");
        // Made non-focusable so that a tap goes to the click listener, which opens the search
        // screen, instead of starting text entry.
        et_keyword.setFocusable(false);
        // The extras must be present and hold an `ordertype`; unboxing a missing value in this
        // cast throws a `NullPointerException`.
        ordertype = (int) getIntent().getExtras().get("ordertype");
        title = (String) getIntent().getExtras().get("title");
        url = (String) getIntent().getExtras().get("url");
        keyWords = (String) getIntent().getExtras().get("keyWords");
        // With no keyword the hint is shown; otherwise the earlier search text is shown in the
        // box.
        if (TextUtils.isEmpty(keyWords)) {
            et_keyword.setHint(R.string.search_order_hint);
        } else {
            et_keyword.setText(keyWords);
        }
        // The field is written only for a nonzero extra, since 0 already means the first tab.
        if (getIntent().getIntExtra("tab", 0) != 0) {
            tab = getIntent().getIntExtra("tab", 0);
        }
        // Replaces the fixed title set at the start with the one passed in the intent.
        tv_title.setText(title);
        List<String> listTitle = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // Labels and fragments are added in pairs so that index i of `listTitle` is the tab label
        // for fragment i; an empty status string is used for the 全部 tab.
        if (ordertype == 1) {
            listTitle.add("全部");
            MyLeaseOrderListFragment mfa = new MyLeaseOrderListFragment().newInstance(url, "",keyWords);
            fragmentList.add(mfa);
            // With a single list the tab bar is hidden.
            tab_layout.setVisibility(View.GONE);
        } else if (ordertype == 3) {
            listTitle.add("全部");
            MyLeaseOrderListFragment mfa = new MyLeaseOrderListFragment().newInstance(url, "",keyWords);
            fragmentList.add(mfa);
            listTitle.add("正常");
            MyLeaseOrderListFragment mf0 = new MyLeaseOrderListFragment().newInstance(url, "0",keyWords);
            fragmentList.add(mf0);
            listTitle.add("取消预约");
            MyLeaseOrderListFragment mf4 = new MyLeaseOrderListFragment().newInstance(url, "4",keyWords);
            fragmentList.add(mf4);
            listTitle.add("已完成");
            MyLeaseOrderListFragment mf2 = new MyLeaseOrderListFragment().newInstance(url, "2",keyWords);
            fragmentList.add(mf2);
        } else if (ordertype == 2) {
            listTitle.add("全部");
            MyLeaseOrderListFragment mfa = new MyLeaseOrderListFragment().newInstance(url, "",keyWords);
            fragmentList.add(mfa);
            listTitle.add("正常");
            MyLeaseOrderListFragment mf0 = new MyLeaseOrderListFragment().newInstance(url, "0",keyWords);
            fragmentList.add(mf0);
            listTitle.add("预约");
            // This tab alone uses the four-argument `newInstance`, passing an empty status plus
            // "2".
            MyLeaseOrderListFragment mf02 = new MyLeaseOrderListFragment().newInstance(url, "","2",keyWords);
            fragmentList.add(mf02);
            listTitle.add("投诉中");
            MyLeaseOrderListFragment mf1 = new MyLeaseOrderListFragment().newInstance(url, "1",keyWords);
            fragmentList.add(mf1);
            listTitle.add("已完成");
            MyLeaseOrderListFragment mf2 = new MyLeaseOrderListFragment().newInstance(url, "2",keyWords);
            fragmentList.add(mf2);
            listTitle.add("撤单");
            MyLeaseOrderListFragment mf3 = new MyLeaseOrderListFragment().newInstance(url, "3",keyWords);
            fragmentList.add(mf3);
            listTitle.add("取消预约");
            MyLeaseOrderListFragment mf4 = new MyLeaseOrderListFragment().newInstance(url, "4",keyWords);
            fragmentList.add(mf4);
        }

        // An `ordertype` other than 1, 2 or 3 reaches here with both lists empty, so the pager
        // gets no pages.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(viewPagerAdapter);
        tab_layout.setupWithViewPager(viewPager);
        // This must run after `setupWithViewPager`, which creates the tabs, and `tab` must be
        // below the tab count. For example, `ordertype` 1 has one tab, so `tab` 2 would make
        // `getTabAt` return null.
        if (tab != 0) {
            tab_layout.getTabAt(tab).select();
        }
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        et_keyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyLeaseOrdersActivity.this, OrdersSearchActivity.class);
                intent.putExtra("ordertype", ordertype);
                intent.putExtra("title", title);
                // The current tab position is sent so that the search screen can pass it back as
                // the `tab` extra.
                intent.putExtra("tab", tab_layout.getSelectedTabPosition());
                startActivity(intent);
                finish();
            }
        });
    }
}
