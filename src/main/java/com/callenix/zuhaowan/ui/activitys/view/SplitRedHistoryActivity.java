/*
 * Shows the user's split red packet history in a list that three tabs filter. initViews builds the
 * tabs and adapter, reads the stored token and asks the presenter for the unfiltered list. Each
 * tab tap sends a new request with its own "type" value. The presenter answers through
 * loadSplitHistory, which replaces the adapter data only for refresh results. onResume re-reads
 * the token so that later tab requests carry the current value. Every non-trivial method first
 * offers its call to PatchProxy and returns early when an installed redirect handles it.
 */
package com.callenix.zuhaowan.ui.activitys.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.SplitHistoryAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.SplitHitoryBean;
import com.callenix.zuhaowan.bean.TabEntity;
import com.callenix.zuhaowan.ui.activitys.contract.SplitRedHistoryContract;
import com.callenix.zuhaowan.ui.activitys.presenter.SplitRedHistoryPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SplitRedHistoryActivity extends VMVPActivity<SplitRedHistoryPresenter> implements SplitRedHistoryContract.View, View.OnClickListener {
    /**
     * Static, and null unless something outside this class sets it; while it is null every guard
     * below falls through to the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommonTabLayout mRentSearchTablayout;
    /**
     * A title's index is the tab position that onTabSelect receives, so this order must match the
     * "type" values chosen in that switch.
     */
    private String[] mTitles = {"全部", "我发起的", "我参与的"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    /**
     * Read from shared preferences in initViews and onResume, with "" when nothing is stored, and
     * sent as "appukey" in every request.
     */
    private String token;
    private SplitHistoryAdapter mAdapter;
    private RecyclerView mRvList;

    /**
     * Left empty, like showProgress and hideProgress, so load failures and progress show nothing
     * on this screen.
     */
    @Override
    public void showLoadFailMsg(String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // When a redirect is installed and reports the call as handled, none of the setup below
        // runs.
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1839, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        mRentSearchTablayout = findViewById(R.id.rent_search_tablayout);
        mRvList = findViewById(R.id.rv_list);
        setTitle("参与记录");
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Item spacing comes from the dp_15 dimension, converted to whole pixels.
        mRvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_15)));
        for (int i = 0; i < mTitles.length; i++) {
            // The same placeholder icon is used for both icon arguments of every tab.
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_image_loading, R.mipmap.ic_image_loading));
        }
        mRentSearchTablayout.setTabData(mTabEntities);
        mRentSearchTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 1844, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Tab position picks the filter: 0 sends type "", 1 sends "1" and 2 sends "2",
                // each with refresh true so the result replaces the list. Any other position sends
                // nothing.
                switch (position) {
                    case 0:
                        HashMap<String, Object> map0 = new HashMap<>();
                        // Uses the token field as it is at tap time, which initViews or a later
                        // onResume has already set.
                        map0.put("appukey", token);
                        map0.put("type", "");
                        getPresenter().loadSplitHistory(map0, Api.GET_SPLIT_ROWS, true);
                        break;
                    case 1:
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("appukey", token);
                        map1.put("type", "1");
                        getPresenter().loadSplitHistory(map1, Api.GET_SPLIT_ROWS, true);
                        break;
                    case 2:
                        HashMap<String, Object> map2 = new HashMap<>();
                        map2.put("appukey", token);
                        map2.put("type", "2");
                        getPresenter().loadSplitHistory(map2, Api.GET_SPLIT_ROWS, true);
                        break;
                }
            }

            // Empty, so tapping the tab that is already selected does not reload.
            @Override
            public void onTabReselect(int position) {

            }
        });

        mAdapter = new SplitHistoryAdapter(R.layout.item_split_history, mContext);
        // The not_network layout appears whenever the adapter has no rows, including after a
        // refresh that returned an empty list.
        mAdapter.setEmptyView(R.layout.not_network, (ViewGroup) mRvList.getRootView());
        mRvList.setAdapter(mAdapter);
        //设置子控件点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 1843, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only tv_look is handled; it opens SplitRedActivity and passes the tapped row's
            // frp_id under the key "frpId".
            switch (view.getId()) {
                case R.id.tv_look:
                    Intent intent = new Intent(mContext, SplitRedActivity.class);
                    intent.putExtra("frpId", mAdapter.getItem(position).frp_id);
                    startActivity(intent);
                    break;
            }
        });
        // Read before the first request so that the initial load carries the stored token.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("appukey", token);
        map.put("type", "");
        // The initial load matches tab 0: type "" with refresh true.
        getPresenter().loadSplitHistory(map, Api.GET_SPLIT_ROWS, true);

    }

    @Override
    public void loadSplitHistory(List<SplitHitoryBean> splitHitoryList, boolean isReflash) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{splitHitoryList, new Byte(isReflash ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1841, new Class[]{List.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Results with isReflash false are dropped, so nothing is ever appended to the list.
        if (isReflash) {
            mAdapter.setNewData(splitHitoryList);
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1842, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Only refreshes the token; returning to the screen does not reload the list.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public SplitRedHistoryPresenter createPresenter() {
        if (changeQuickRedirect != null) {
            // A handled redirect supplies the presenter; otherwise a new presenter bound to this
            // view is created.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1840, new Class[0], SplitRedHistoryPresenter.class);
            if (result.isSupported) {
                return (SplitRedHistoryPresenter) result.result;
            }
        }
        return new SplitRedHistoryPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_split_history;
    }
}
