/*
 * Shows info articles in tabs: a fixed "综合" tab with id 0, then one tab for each category the
 * server returns. loadData posts the stored token to the category endpoint through the presenter,
 * and the reply arrives in loadInfoTypeData. That method builds the title and fragment lists and
 * installs a FragmentPagerAdapter on the ViewPager that the TabLayout follows. The "more" button
 * opens InfoTypeActivity when logged in and a login dialog otherwise; coming back from it clears
 * the lists and loads them again. An analytics event starts in initData and ends in onDestroy.
 */
package com.callenix.zuhaowan.ui.info.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobstat.StatService;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.InfoTypeBean;
import com.callenix.zuhaowan.ui.info.contract.InfoTypeContract;
import com.callenix.zuhaowan.ui.info.presenter.InfoTypePresenter;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯列表页，按资讯分类分标签展示
 */
public class InfoActicity extends VMVPActivity<InfoTypePresenter> implements InfoTypeContract.View, SwipeRefreshLayout.OnRefreshListener {

    TabLayout infotypeTablayout;
    TextView tvMore;
    ViewPager infolistViewpager;
    /**
     * Tab index to preselect after the tabs are built; the selection is attempted only when it is
     * not 0.
     */
    private int tab = 0;
    /**
     * listTitle and fragmentList are parallel: entry i of each is the title and page for position
     * i, so they must grow and clear together.
     */
    private List<String> listTitle = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Keyed by the category id as a string, for example id 5 becomes "5"; id 0 is never stored, so
     * "综合" gets a new fragment on every build.
     */
    private Map<String, Fragment> cacheFragments = new HashMap<>();


    @Override
    public int getContentViewId() {
        return R.layout.activity_info_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // 初始化View
        infotypeTablayout = findViewById(R.id.infotype_tablayout);
        tvMore = findViewById(R.id.tv_more);
        infolistViewpager = findViewById(R.id.infolist_viewpager);

        setTitle("资讯");
        initListeners();
        // Linked before any adapter exists; the tabs are filled from getPageTitle once an adapter
        // is set later.
        infotypeTablayout.setupWithViewPager(infolistViewpager);
    }

    private void initListeners() {
        tvMore.setOnClickListener(view -> {
            // Defaults to false, so a missing preference counts as logged out.
            boolean islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if(islogin){
                // Request code 1; onActivityResult checks neither the request code nor the result
                // code, so any return from this screen reloads the tabs.
                startActivityForResult(new Intent(mContext, InfoTypeActivity.class),1);
            }else {
                initLoginDialog();
            }
        });
    }

    private void initLoginDialog() {
        DialogUtils.selectDialog(mContext, "请登录后进行操作", (dialog,view) -> {
            // 防抖动
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            OuatchConfig.getInstance().selectOuatch(InfoActicity.this);
            dialog.dismiss();
        }).show();
    }

    @Override
    public void loadData() {
        // An empty token is still sent when none is stored.
        String tt = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", tt);
        map.put("device_type", "3");
        map.put("num","");
        getPresenter().loadData(Api.POST_INFO_CLASSIFY,map);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void loadInfoTypeData(List<InfoTypeBean> data) {
        getfragment(data);
    }

    private void getfragment(List<InfoTypeBean> data) {

        // "综合" is always added first, so it stays at position 0 ahead of the server categories.
        addFragment(0,"综合");
        for (InfoTypeBean bean : data) {
            addFragment(bean.id,bean.name);
        }

        // More than four titles switches to scrolling tabs: four categories plus "综合" makes 5
        // tabs, which scroll, while three categories plus "综合" makes 4 fixed tabs.
        if(listTitle.size()>4){
            infotypeTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            infotypeTablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }else {
            infotypeTablayout.setTabMode(TabLayout.MODE_FIXED);
            infotypeTablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }

        if (tab!=0){
            infotypeTablayout.getTabAt(tab).select();
            infolistViewpager.setCurrentItem(tab);
        }

        infolistViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The fragment's hash serves as the item id, and FragmentPagerAdapter builds its
                // fragment tag from that id, so a different fragment at the same position is not
                // mistaken for an old one.
                return fragmentList.get(position).hashCode();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return listTitle.get(position);
            }
        });
    }

    // 获取页面
    private void addFragment(int id,String name) {
        Fragment fragment = null;
        // Reusing a cached fragment keeps a category's page instance alive across reloads.
        if (cacheFragments.containsKey("" + id)) {
            // 如果缓存有就从缓存里获取
            fragment = cacheFragments.get("" + id);
        } else {
            fragment = InfoListFragment.newInstance(id);
            if (id != 0) {
                cacheFragments.put("" + id, fragment);
            }
        }
        listTitle.add(name);
        fragmentList.add(fragment);
    }

    @Override
    public InfoTypePresenter createPresenter() {
        return new InfoTypePresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both lists are emptied together so they stay the same length; cacheFragments is kept, so
        // the reload reuses fragments for categories that are still present.
        listTitle.clear();
        fragmentList .clear();
        // A new adapter over the empty lists makes the pager drop the old pages until loadData's
        // reply rebuilds them.
        infolistViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return fragmentList.get(position).hashCode();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return listTitle.get(position);
            }
        });
        loadData();
    }

    @Override
    public void initData() {
        super.initData();
        // Uses the same event id and label as onEventEnd in onDestroy, so the two calls pair up.
        StatService.onEventStart(mContext, "androidinformation", "success");
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showLoadFailMsg(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StatService.onEventEnd(mContext, "androidinformation", "success");
    }
}
