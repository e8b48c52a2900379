/*
 * Shows lease order records as tabbed pages, with one MyLeaseOrderFragment per tab, chosen by the
 * ordertype extra. initData reads ordertype, keyWords and tab from the intent. initViews then
 * binds the views, settles keyType and calls getfragment, which fills tabTitles and fragments in
 * matching order. The ViewPager adapter and the TabLayout are built from those two lists after
 * that. Tapping the search field hands the current tab and ordertype to RentOutOrderSearch and
 * closes this screen.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VBaseActivity;
import com.callenix.zuhaowan.ui.leasemine.fragment.MyLeaseOrderFragment;
import com.callenix.zuhaowan.ui.search.view.RentOutOrderSearch;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 租号/发布记录
 */
public class MyLeaseOrderActivity extends VBaseActivity {

    TextDrawable myleaseorderTitleBack;//标题后退按钮
    TextView myleaseorderTitleSearch;
    ImageView myleaseorderTitleSearchimg;
    TabLayout myleaseorderTablayout;
    ViewPager myleaseorderViewpager;
    RelativeLayout rlTablayout;
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private int ordertype;//记录来自哪个页面(1 代表租号今日订单，3代表租号全部订单，4代表发布)
    private String title = "";
    private String url = "";
    private String keyWords = "";
    /**
     * Key type given to each fragment. It stays 1 unless keyWords is non-empty, in which case it
     * comes from the keyType extra, or 0 if that extra is absent.
     */
    private int keyType = 1;
    /**
     * Zero-based tab to open first, taken from the tab extra; 0 keeps the first tab.
     */
    private int tab = 0;

    /**
     * 获取fragment
     */
    private void getfragment() {
        // Each branch appends a title and its fragment together, so index i of tabTitles names
        // page i of fragments. An ordertype other than 1, 3 or 4 leaves both lists empty and the
        // pager shows nothing; the extra defaults to 0. An exception is only printed, which can
        // leave the lists partly filled.
        try {
            //租号全部订单，在tablayout上把所有状态显示出来
            if (ordertype == 3) {
                tabTitles.add("全部");
                //传空调全部订单接口
                MyLeaseOrderFragment myLeaseOrderFragment = MyLeaseOrderFragment.newInstance(Api.POST_ORDER_LEASE_LIST, "", keyWords, keyType);
                fragments.add(myLeaseOrderFragment);

                tabTitles.add("正常");
                MyLeaseOrderFragment myLeaseOrderFragment1 = MyLeaseOrderFragment.newInstance(Api.POST_ORDER_LEASE_LIST, "0", keyWords, keyType);
                fragments.add(myLeaseOrderFragment1);

                tabTitles.add("预约");
                MyLeaseOrderFragment myLeaseOrderFragment2 = MyLeaseOrderFragment.newInstance(Api.POST_ORDER_LEASE_LIST, "", "2", keyWords, keyType);
                fragments.add(myLeaseOrderFragment2);

                tabTitles.add("投诉");
                MyLeaseOrderFragment myLeaseOrderFragment3 = MyLeaseOrderFragment.newInstance(Api.POST_ORDER_LEASE_LIST, "1", keyWords, keyType);
                fragments.add(myLeaseOrderFragment3);

                tabTitles.add("完成");
                MyLeaseOrderFragment myLeaseOrderFragment4 = MyLeaseOrderFragment.newInstance(Api.POST_ORDER_LEASE_LIST, "2", keyWords, keyType);
                fragments.add(myLeaseOrderFragment4);

                tabTitles.add("撤单");
                MyLeaseOrderFragment myLeaseOrderFragment5 = MyLeaseOrderFragment.newInstance(Api.POST_ORDER_LEASE_LIST, "3", keyWords, keyType);
                fragments.add(myLeaseOrderFragment5);
            } else if (ordertype == 1) {//租号今日订单，在tablayout上不显示任何状态，显示全部订单
                tabTitles.add("全部");
                //传空调全部订单接口
                MyLeaseOrderFragment myLeaseOrderFragment = MyLeaseOrderFragment.newInstance(Api.POST_ORDER_LEASE_LIST_TODAY, "", keyWords, keyType);
                fragments.add(myLeaseOrderFragment);

                // There is a single page, so the tab row is hidden. rlTablayout must already be
                // found by initViews before getfragment runs.
                rlTablayout.setVisibility(View.GONE);
            } else if (ordertype == 4) {//发布订单，在tablayout上不显示任何状态，显示全部订单
                tabTitles.add("全部");
                //传空调全部订单接口
                MyLeaseOrderFragment myLeaseOrderFragment = MyLeaseOrderFragment.newInstance(Api.POST_ORDER_LEASE_LIST, "", keyWords, keyType);
                fragments.add(myLeaseOrderFragment);

                rlTablayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_myleaseorder;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public void initData() {
        ordertype = getIntent().getIntExtra("ordertype", 0);
        title = getIntent().getStringExtra("title");
        // keyWords is null when the extra is missing, and initViews tests it with
        // TextUtils.isEmpty, which accepts null.
        keyWords = getIntent().getStringExtra("keyWords");
        tab = getIntent().getIntExtra("tab", 0);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        myleaseorderTitleBack = findViewById(R.id.myleaseorder_title_back);
        myleaseorderTitleSearch = findViewById(R.id.myleaseorder_title_search);
        myleaseorderTitleSearchimg = findViewById(R.id.myleaseorder_title_searchimg);
        rlTablayout = findViewById(R.id.rl_tablayout);
        myleaseorderTablayout = findViewById(R.id.myleaseorder_tablayout);
        myleaseorderViewpager = findViewById(R.id.myleaseorder_viewpager);

        // keyType must be settled here, before getfragment, because each fragment receives
        // keyWords and keyType when it is created.
        if (TextUtils.isEmpty(keyWords)) {
            myleaseorderTitleSearch.setText("订单号");
        } else {
            myleaseorderTitleSearch.setText(keyWords);
            keyType = getIntent().getIntExtra("keyType", 0);
        }

        getfragment();//获取fragment
        myleaseorderTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        myleaseorderTablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        for (int i = 0; i < tabTitles.size(); i++) {
            myleaseorderTablayout.addTab(myleaseorderTablayout.newTab().setText(tabTitles.get(i)));
        }

        // Pages come straight from fragments, so the page count equals the number of tabs built by
        // getfragment.
        myleaseorderViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

        });

        // setupWithViewPager rebuilds the tabs from the adapter's page titles. This adapter gives
        // none, so the loop below puts the texts back from tabTitles.
        myleaseorderTablayout.setupWithViewPager(myleaseorderViewpager);

        //Tablayout Fragment title 加载
        for (int i = 0; i < myleaseorderTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = myleaseorderTablayout.getTabAt(i);
            tab.setText(tabTitles.get(i));
        }

        // Both the tab and the page are moved. The index follows getfragment's order, so tab 3
        // with ordertype 3 opens 投诉.
        if (tab != 0) {
            myleaseorderTablayout.getTabAt(tab).select();
            myleaseorderViewpager.setCurrentItem(tab);
        }

        // 标题后退 按钮监听
        myleaseorderTitleBack.setOnClickListener(v -> finish());
        myleaseorderTitleSearch.setOnClickListener(v -> { // 标题查询 按钮监听
            // The search screen receives the selected tab and ordertype, and this activity
            // finishes so the search screen replaces it instead of stacking on top.
            Intent searchIntent = new Intent(mContext, RentOutOrderSearch.class);
            searchIntent.putExtra("tab", myleaseorderTablayout.getSelectedTabPosition());
            searchIntent.putExtra("ordertype", ordertype);
            startActivity(searchIntent);
            finish();
        });
        tab = getIntent().getIntExtra("tab", 0);
        if (getIntent().getIntExtra("tab", 0) != 0) {
            tab = getIntent().getIntExtra("tab", 0);
        }
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
