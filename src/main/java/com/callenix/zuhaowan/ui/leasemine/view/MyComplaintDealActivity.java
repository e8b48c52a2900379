/*
 * Shows a complaint-handling screen with three tabs, each backed by a MyComplaintDealFragment in a
 * ViewPager, plus an order-number search box in the custom title. initData allocates fragmentList,
 * and initViews wires the views and listeners. The pager adapter then fills fragmentList lazily,
 * through getFragment or through instantiateItem when pages come back from saved state. Searches
 * and the clear button push the order id into each slot of fragmentList via updateArguments, so
 * only pages already created receive it. Tab taps go through toPage to the pager, and page changes
 * set the current tab, which keeps the two in step. Most methods first ask the Robust PatchProxy
 * whether a patch handles the call and, if so, return without running their own body.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.money.view.BackFreeFragment;
import com.callenix.zuhaowan.widget.CustomerViewPager;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉处理界面
 */
public class MyComplaintDealActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextDrawable mycomplaintTitleBack;
    private EditText mycomplaintTitleSearch;
    private ImageView mycomplaintTitleSearchimg;
    private SlidingTabLayout complaint_tablayout;
    private CustomerViewPager complaint_viewpager;
    private RelativeLayout rl_delete;
    /**
     * Used only to size fragmentList in initData; it must keep the same length as mTitles, whose
     * length getCount returns, or the pager would index outside fragmentList.
     */
    private List<String> listTitle = new ArrayList<>();
    /**
     * Tab titles returned by getPageTitle; indexes 0, 1 and 2 match the fragment types all,
     * pending and completed chosen in getFragment.
     */
    private String mTitles[] = {"全部", "待处理", "已完成"};
    /**
     * One slot per tab, allocated in initData and filled lazily; a null slot means that page has
     * not been created yet, so search and clear skip it.
     */
    private MyComplaintDealFragment[] fragmentList;
    /**
     * Order id last searched for, or empty after the clear button; it is pushed to the fragments
     * as their filter.
     */
    private String orderId = "";

    @Override
    public void initViews(Bundle savedInstanceState) {
        // If an installed patch supports this call, the patched code has already run and the body
        // below is skipped; the same check opens most methods in both classes.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5834, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        //初始化View
        mycomplaintTitleBack = findViewById(R.id.mycomplaint_title_back);
        mycomplaintTitleSearch = findViewById(R.id.mycomplaint_title_search);
        mycomplaintTitleSearchimg = findViewById(R.id.mycomplaint_title_searchimg);
        complaint_tablayout = findViewById(R.id.complaint_tablayout);
        complaint_viewpager = findViewById(R.id.complaint_viewpager);
        mycomplaintTitleBack.setText("投诉处理");
        // The back control also carries the screen title and simply closes the activity.
        mycomplaintTitleBack.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5839, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            finish();
        });
        rl_delete = findViewById(R.id.rl_delete);
        // Clear button: empties the search box, which hides this button again through
        // afterTextChanged, and resets every created fragment's orderId to empty.
        rl_delete.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5840, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (fragmentList != null && fragmentList.length != 0) {
                    mycomplaintTitleSearch.setText("");
                    for (int i = 0; i < fragmentList.length; i++) {
                        if (fragmentList[i] != null) {
                            orderId = "";
                            // updateArguments with an empty id only stores it and does not fetch,
                            // so each list keeps its current rows until its next refresh or
                            // load-more, which then sends no orderId filter.
                            fragmentList[i].updateArguments(orderId);
                        }
                    }
                }
            }
        });
        mycomplaintTitleSearch.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5841, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                //如果“搜索输入框”有内容，则显示“取消输入按钮”
                if (!TextUtils.isEmpty(mycomplaintTitleSearch.getText().toString())) {
                    rl_delete.setVisibility(View.VISIBLE);
                } else {
                    rl_delete.setVisibility(View.GONE);
                }
            }
        });
        mycomplaintTitleSearchimg.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5838, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The text is trimmed, so input of only spaces counts as empty and shows the prompt
            // toast instead of searching.
            orderId = mycomplaintTitleSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(orderId)) {
                // Each created page gets the id, and updateArguments starts a page-1 reload in
                // each, so up to three requests go out together. fragmentList must already be
                // allocated by initData here.
                for (int i = 0; i < fragmentList.length; i++) {
                    if (fragmentList[i] != null) {
                        fragmentList[i].updateArguments(orderId);
                    }
                }
            } else {
                showToastMsg("请输入订单编号进行查询");
            }
        });
        // The keyboard's search action repeats the search-button logic; other editor actions do
        // nothing.
        mycomplaintTitleSearch.setOnEditorActionListener((TextView.OnEditorActionListener) (v, actionId, event) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 5837, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                orderId = mycomplaintTitleSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(orderId)) {
                    for (int i = 0; i < fragmentList.length; i++) {
                        if (fragmentList[i] != null) {
                            fragmentList[i].updateArguments(orderId);
                        }
                    }
                } else {
                    showToastMsg("请输入订单编号进行查询");
                }
                // Returning false in both branches leaves the action to the editor's default
                // handling instead of consuming it.
                return false;
            }
            return false;

        });
        complaint_tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabSelect(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5842, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Tab taps go through toPage, whose currPos check drops a tap on the position it
                // last set.
                toPage(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        complaint_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 5843, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Swipes only move the selected tab; they do not pass through toPage, so currPos
                // is left unchanged.
                complaint_tablayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // FragmentPagerAdapter keeps created fragments in the FragmentManager and looks them up
        // again by position, so getItem runs only when no fragment is found for that page.
        complaint_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Fragment getItem(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5844, new Class[]{Integer.TYPE}, Fragment.class);
                if (result.isSupported) {
                    return (Fragment) result.result;
                }
                return getFragment(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A page restored by the pager skips getItem, so it is recorded here as well.
                Object item = super.instantiateItem(container, position);
                if (item instanceof MyComplaintDealFragment) {
                    // The slot is overwritten so that later searches and clears reach the fragment
                    // actually shown in the pager.
                    fragmentList[position] = (MyComplaintDealFragment) item;
                }
                return item;
            }

            @Override
            public int getCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5845, new Class[0], Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Page count is the length of mTitles, 3, while fragmentList is sized from
                // listTitle; both lengths must match.
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5846, new Class[]{Integer.TYPE}, CharSequence.class);
                if (result.isSupported) {
                    return (CharSequence) result.result;
                }
                return mTitles[position];
            }
        });
        // The tab layout is bound after the adapter is set, so it can build its tabs from getCount
        // and getPageTitle.
        complaint_tablayout.setViewPager(complaint_viewpager);
        // Because currPos starts at -1, this first call is never skipped; it shows page 0 and
        // records 0 as the current position.
        toPage(0);
    }

    /**
     * Last position set through toPage; -1 means none has been set yet.
     */
    private int currPos = -1;

    private void toPage(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5835, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: after toPage(1), a second toPage(1) returns here without touching the pager.
        if (position == currPos) {
            return;
        }
        complaint_viewpager.setCurrentItem(position);
        currPos = position;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_complaint_order;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5833, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        listTitle.add("全部");
        listTitle.add("待处理");
        listTitle.add("已完成");
        // Must run before any page is created or any search is made, since getFragment and the
        // search handlers index fragmentList and never allocate it.
        fragmentList = new MyComplaintDealFragment[listTitle.size()];

    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    /**
     * Returns the cached fragment for a tab, creating it on first use with the type string that
     * the fragment later sends as complaintType; positions 0 to 2 map to all, pending and
     * completed.
     */
    public BackFreeFragment getFragment(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5836, new Class[]{Integer.TYPE}, BackFreeFragment.class);
        if (result.isSupported) {
            return (BackFreeFragment) result.result;
        }
        if (fragmentList[position] == null) {
            switch (position) {
                case 0:
                    fragmentList[position] = MyComplaintDealFragment.newInstance("all");
                    break;
                case 1:
                    fragmentList[position] = MyComplaintDealFragment.newInstance("pending");
                    break;
                case 2:
                    fragmentList[position] = MyComplaintDealFragment.newInstance("completed");
                    break;
            }

        }
        return fragmentList[position];
    }
}
