/*
 * Shows the user's rent-out accounts as a row of status tabs, each paging to its own account list,
 * optionally narrowed by a search keyword. Startup reads the keyword, tab index and keyType from
 * the intent extras, wires the header buttons and registers with DFBus. loadData asks the
 * presenter for per-status counts. The presenter answers through loadRentOutData, which builds the
 * tab titles and hands them to getfragment to rebuild the pager. Bus events either repeat that
 * request or restart the screen with its original intent.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.library.DFBus;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.event.DelAccountEvent;
import com.callenix.zuhaowan.event.FastBindEvent;
import com.callenix.zuhaowan.ui.leasemine.contract.RentOutAccountContract;
import com.callenix.zuhaowan.ui.leasemine.fragment.RentAccountListFragment;
import com.callenix.zuhaowan.ui.leasemine.presenter.RentOutAccountPresenter;
import com.callenix.zuhaowan.ui.search.view.RentOutAccountSearch;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class MyRentAccountActivity extends VMVPActivity<RentOutAccountPresenter> implements RentOutAccountContract.View {

    /**
     * Consulted by each PatchProxy.proxy guard below; when a guard reports isSupported, its result
     * replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    ImageView myrentaccountTitleBack;
    ImageView myrentaccountTitleSetting;
    LinearLayout myrentaccountLinsearch;
    TextView myrentaccountTitleSearch;
    ImageView myrentaccountTitleSearchimg;
    TabLayout myrentaccountTablayout;
    ViewPager myrentaccountViewpager;
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private String title = "";
    private String url = "";
    private String keyWords = "";
    /**
     * Search field type sent with keyWords; it defaults to 1 and is replaced from the "keyType"
     * extra only when a keyword is present.
     */
    private int keyType = 1;
    private int ordertype;
    /**
     * Tab index to open after the pager is built; 0 leaves the first tab selected.
     */
    private int tab;
    private LinearLayout llClear;
    private TextView tvClear;


    /**
     * Rebuilds all pages from scratch. tabTitles must hold at least seven titles, in the same
     * status order as the fragments created here, because titles are matched to pages by position.
     */
    private void getfragment(List<String> tabTitles) {
        if (PatchProxy.proxy(new Object[]{tabTitles}, this, changeQuickRedirect, false, 5883, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        this.tabTitles = tabTitles;
        fragments.clear();
        //全部  出租中 待租 待审核 下架 投诉中 审核不通过
        RentAccountListFragment instance = RentAccountListFragment.newInstance("", keyWords, keyType);
        fragments.add(instance);
        instance = RentAccountListFragment.newInstance("1", keyWords, keyType);
        fragments.add(instance);
        instance = RentAccountListFragment.newInstance("0", keyWords, keyType);
        fragments.add(instance);
        instance = RentAccountListFragment.newInstance("-2", keyWords, keyType);
        fragments.add(instance);
        instance = RentAccountListFragment.newInstance("-1", keyWords, keyType);
        fragments.add(instance);
        instance = RentAccountListFragment.newInstance("2", keyWords, keyType);
        fragments.add(instance);
        instance = RentAccountListFragment.newInstance("-3", keyWords, keyType);
        fragments.add(instance);

        myrentaccountViewpager.removeAllViews();
        myrentaccountTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        myrentaccountTablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        for (int i = 0; i < this.tabTitles.size(); i++) {
            myrentaccountTablayout.addTab(myrentaccountTablayout.newTab().setText(this.tabTitles.get(i)));
        }
        myrentaccountViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Fragment getItem(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 5895, new Class[]{int.class}, Fragment.class);
                if (result.isSupported) {
                    return (Fragment) result.result;
                }
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5896, new Class[0], int.class);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                return fragments.size();
            }
        });
        myrentaccountTablayout.setupWithViewPager(myrentaccountViewpager);
        // setupWithViewPager rebuilds the tabs from the adapter, which gives no page titles, so
        // the count-bearing titles are written back by index here.
        for (int i = 0; i < myrentaccountTablayout.getTabCount(); i++) {
            myrentaccountTablayout.getTabAt(i).setText(this.tabTitles.get(i));
        }
        // tab must be a valid index from 1 to 6, or getTabAt returns null. Selecting the tab and
        // setting the pager item together keep both widgets in step.
        if (tab != 0) {
            myrentaccountTablayout.getTabAt(tab).select();
            myrentaccountViewpager.setCurrentItem(tab);
        }

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5884, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        myrentaccountTitleBack = (ImageView) findViewById(R.id.myrentaccount_title_back);
        myrentaccountTitleSetting = (ImageView) findViewById(R.id.myrentaccount_title_setting);
        myrentaccountLinsearch = (LinearLayout) findViewById(R.id.myrentaccount_linsearch);
        myrentaccountTitleSearch = (TextView) findViewById(R.id.myrentaccount_title_search);
        myrentaccountTitleSearchimg = (ImageView) findViewById(R.id.myrentaccount_title_searchimg);
        myrentaccountTablayout = (TabLayout) findViewById(R.id.myrentaccount_tablayout);
        llClear = (LinearLayout) findViewById(R.id.ll_clear);
        tvClear = (TextView) findViewById(R.id.tv_clear);
        myrentaccountViewpager = (ViewPager) findViewById(R.id.myrentaccount_viewpager);

        // TextUtils.isEmpty treats null the same as "", and getStringExtra returns null when the
        // extra is absent, so a missing keyword falls back to the hint text.
        if (TextUtils.isEmpty(keyWords)) {
            myrentaccountTitleSearch.setText("货架号/标题/角色名");
        } else {
            myrentaccountTitleSearch.setText(keyWords);
            // Runs only with a keyword. The extra must then exist and hold an Integer, or the
            // unboxing cast fails.
            keyType = (int) getIntent().getExtras().get("keyType");
        }
        // getIntExtra defaults to 0, so a missing or zero extra leaves tab unchanged.
        if (getIntent().getIntExtra("tab", 0) != 0) {
            tab = getIntent().getIntExtra("tab", 0);
        }

        myrentaccountTitleBack.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5894, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }

            finish();
        });

        myrentaccountLinsearch.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5893, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }

            Intent intent = new Intent(mContext, RentOutAccountSearch.class);
            // Passes the currently selected tab index so the search screen knows which status was
            // open. This screen then finishes instead of staying on the back stack.
            intent.putExtra("tab", myrentaccountTablayout.getSelectedTabPosition());
            startActivity(intent);
            finish();
        });
        myrentaccountTitleSetting.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5892, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }

            Intent setIntent = new Intent();
            setIntent.setClass(mContext, RentOutAccountSettingActivity.class);
            startActivity(setIntent);
        });

    }

    @Override
    public void getFastReBind(String locationData) {

    }

    @Override
    public int getContentViewId() {

        return R.layout.activity_myrentaccount;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Subscribe
    public void getFastBind(FastBindEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5891, new Class[]{FastBindEvent.class}, Void.TYPE).isSupported) {
            return;
        }

        // Restarts the screen with its original intent, so keyWords, keyType and tab survive the
        // reload.
        L.e("fast_token", "===列表重新");
        finish();
        startActivity(getIntent());
    }


    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5880, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The bus registration here is paired with unRegister in onDestroy; without it,
        // subscribers would keep this finished activity alive.
        keyWords = getIntent().getStringExtra("keyWords");
        DFBus.getInstance().register(this);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5882, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Token read from shared preferences, defaulting to "" when nothing is stored. The counts
        // come back asynchronously through loadRentOutData.
        String name = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", name);

        // Search filters are sent as strings and only while a keyword is set, so an unfiltered
        // request carries only the token.
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("keyWords", "" + keyWords);
            map.put("keyType", "" + keyType);
        }

        getPresenter().loadRentOutData(map, Api.POST_ACCOUNT_RENT_COUNT);
    }

    @Subscribe
    public void reLoadData(DelAccountEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5881, new Class[]{DelAccountEvent.class}, Void.TYPE).isSupported) {
            return;
        }

        L.e("重新加载数据");
        loadData();
    }

    @Override
    public RentOutAccountPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5889, new Class[0], RentOutAccountPresenter.class);
        if (result.isSupported) {
            return (RentOutAccountPresenter) result.result;
        }

        return new RentOutAccountPresenter(this);
    }

    @Override
    public void showLoadFailMsg(String showMsg) {
        if (PatchProxy.proxy(new Object[]{showMsg}, this, changeQuickRedirect, false, 5888, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        showToastMsg(showMsg);
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5885, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5886, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        hideLoading();
    }

    @Override
    public void loadRentOutData(Map<String, String> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5887, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }

        List<String> list = new ArrayList<>();
        // The first tab shows allCount minus deleteCount. For example, "10" and "3" give the title
        // "全部7". Both values must be numeric strings, or Integer.valueOf throws
        // NumberFormatException.
        list.add("全部" + (Integer.valueOf(data.get("allCount")) - Integer.valueOf(data.get("deleteCount"))));
        // The remaining counts are concatenated as received, so an absent key shows as "null". The
        // order of these titles must match the status order in getfragment.
        list.add("出租中" + data.get("onRentCount"));
        list.add("待租" + data.get("forRentCount"));
        list.add("待审核" + data.get("forAuditCount"));
        list.add("下架" + data.get("offRentCount"));
        list.add("投诉中" + data.get("tsCount"));
        list.add("审核不通过" + data.get("unAuditCount"));

        getfragment(list);
    }

    /**
     * The guard runs before super.onDestroy, so when it intercepts, both the superclass teardown
     * and the bus unregistration are skipped.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5890, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
        DFBus.getInstance().unRegister(this);

    }


}
