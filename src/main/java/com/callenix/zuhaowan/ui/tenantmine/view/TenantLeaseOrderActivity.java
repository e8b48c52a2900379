/*
 * Shows a tenant's lease orders as pages under a sliding tab strip. initData reads the order type
 * and starting tab from the launching intent. initViews then builds the page list through
 * getfragment, hands it to a pager adapter that reads fragmentList and listTitle by index, and
 * links the tab strip to the pager. Order type 2 yields six TenantLeaseOrderFragment pages, while
 * order type 1 yields one TenantTodayLeaseOrderFragment page with the tab strip hidden.
 * RefreshWithKeyWord and deleteFragmentsAd let outside code push a keyword or an ad removal into
 * the pages of the list.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VBaseActivity;
import com.callenix.zuhaowan.ui.search.view.MyRentSearchActivity;
import com.callenix.zuhaowan.ui.tenantmine.fragment.TenantLeaseOrderFragment;
import com.callenix.zuhaowan.ui.tenantmine.fragment.TenantTodayLeaseOrderFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;
import android.widget.EditText;
import com.callenix.zuhaowan.widget.TextDrawable;

public class TenantLeaseOrderActivity extends VBaseActivity {
    // bound by TenantLeaseOrderActivity_ViewBinding
    TextDrawable leaseorderTitleBack;
    EditText mycomplaintTitleSearch;
    ImageView mycomplaintTitleSearchimg;

    SlidingTabLayout leaseorderTablayout;
    ViewPager leaseorderViewpager;
    private List<String> listTitle = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private String title = "";
    private String url="";
    private String token;
    private String keyWords = "";
    private int keyType = 1;
    /**
     * Chooses the page set: 2 gives six tabs and 1 gives one. Any other value leaves both lists
     * empty, so the pager has no pages.
     */
    private int ordertype;
    private int tab=0;
    /**
     * Last selected tab index. It is -1 until initViews copies the starting tab, and each tab tap
     * updates it afterwards.
     */
    private int currentTab=-1;
    private ImageView img_adbg;
    private String[] tabs={"全部", "正常", "预约", "投诉","完成", "撤单"};

    @Override
    public void initData() {
        // Read from the extras bundle and cast to int, so the launching intent has to carry
        // ordertype as an integer extra.
        ordertype = (int) getIntent().getExtras().get("ordertype");
        // Starting tab index. It defaults to 0, which is the pager's first page.
        tab = getIntent().getIntExtra("tab", 0);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("租赁订单");
        leaseorderTablayout = (SlidingTabLayout) findViewById(R.id.leaseorder_tablayout);
        leaseorderViewpager = (ViewPager) findViewById(R.id.leaseorder_viewpager);

        // Runs after both views are looked up, because the order type 1 branch hides the tab
        // strip. It runs before setAdapter, because the adapter sizes itself from fragmentList.
        getfragment();
        // The adapter holds no lists of its own: page count, pages and titles come straight from
        // fragmentList and listTitle, which getfragment fills in matching order.
        leaseorderViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return listTitle.get(position);
            }
        });
        // The tab strip takes its labels from getPageTitle, so the adapter has to be set before
        // this call.
        leaseorderTablayout.setViewPager(leaseorderViewpager);
        leaseorderTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTab=position;
                leaseorderViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Page 0 is already current once the pager is linked, so only a nonzero start tab needs an
        // explicit switch; for example, tab 3 selects the fourth page.
        currentTab=tab;
        if (tab != 0) {
            leaseorderTablayout.setCurrentTab(tab);
        }

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The title bar search icon opens a separate search screen.
        getTitleBar().setRightImage1(R.mipmap.icon_circle_search, view -> {
            startActivity(new Intent(mContext, MyRentSearchActivity.class));
        });
    }

    /**
     * Fills listTitle and fragmentList in pairs, so title i labels page i. Every page starts with
     * the empty keyWords and keyType 1. The first string argument runs from "" on the first tab to
     * "3" on the last, and the third tab uses the overload that takes an extra "2" argument.
     */
    private void getfragment() {
        if (ordertype == 2) {
            listTitle.add("全部");
            TenantLeaseOrderFragment f0=TenantLeaseOrderFragment.newInstance("",keyWords,keyType, Api.POST_ORDER_RENT);
            fragmentList.add(f0);
            listTitle.add("正常");
            TenantLeaseOrderFragment f1=TenantLeaseOrderFragment.newInstance("0",keyWords,keyType,Api.POST_ORDER_RENT);
            fragmentList.add(f1);
            listTitle.add("预约");
            TenantLeaseOrderFragment f2=TenantLeaseOrderFragment.newInstance("","2",keyWords,keyType,Api.POST_ORDER_RENT);
            fragmentList.add(f2);
            listTitle.add("投诉");
            TenantLeaseOrderFragment f3=TenantLeaseOrderFragment.newInstance("1",keyWords,keyType,Api.POST_ORDER_RENT);
            fragmentList.add(f3);
            listTitle.add("完成");
            TenantLeaseOrderFragment f4=TenantLeaseOrderFragment.newInstance("2",keyWords,keyType,Api.POST_ORDER_RENT);
            fragmentList.add(f4);
            listTitle.add("撤单");
            TenantLeaseOrderFragment f5=TenantLeaseOrderFragment.newInstance("3",keyWords,keyType,Api.POST_ORDER_RENT);
            fragmentList.add(f5);
        } else if(ordertype==1){
            listTitle.add("全部");
            TenantTodayLeaseOrderFragment f0=TenantTodayLeaseOrderFragment.newInstance("",keyWords,keyType,Api.POST_ORDER_RENT_TODAY);
            fragmentList.add(f0);
            leaseorderTablayout.setVisibility(View.GONE);
        }
    }

    public void deleteFragmentsAd(){
        // stops at the first entry that is null or not a TenantLeaseOrderFragment
        for (int i = 0; i < fragmentList.size() && fragmentList.get(i)!=null && fragmentList.get(i) instanceof TenantLeaseOrderFragment; i++) {
            ((TenantLeaseOrderFragment)fragmentList.get(i)).deleteAD();
        }
    }


    /**
     * The cast matches ordertype, because type 1 puts only TenantTodayLeaseOrderFragment in the
     * list and type 2 only TenantLeaseOrderFragment. With any other type the list is empty and
     * nothing runs.
     */
    public void RefreshWithKeyWord(String keyWords) {
        if (ordertype == 1) {
            for (int i = 0; i < fragmentList.size(); i++) {
                ((TenantTodayLeaseOrderFragment) fragmentList.get(i)).doRefreshWithKeyWord(keyWords);
            }
        }else {
            for (int i = 0; i < fragmentList.size(); i++) {
                ((TenantLeaseOrderFragment) fragmentList.get(i)).doRefreshWithKeyWord(keyWords);
            }
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_tenantleaseorder;
    }
}
