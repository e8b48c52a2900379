/*
 * Shows two three-column grids of games, a hot list and a full list, behind a two-tab bar, and
 * only the grid of the selected tab is visible. loadData sends a request with free_taste set to 1
 * through the presenter, and the result comes back in loadFreeData. loadFreeData refills the two
 * lists in place and notifies their adapters. Each adapter was built on one of these same list
 * objects, so the click handlers can read a tapped game by its adapter position and open
 * FreeRentActivity with its id and title.
 */
package com.callenix.zuhaowan.ui.free.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RentAllFreeGameAdapter;
import com.callenix.zuhaowan.adapter.RentHotFreeGameAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.FreeGameBean;
import com.callenix.zuhaowan.bean.TabEntity;
import com.callenix.zuhaowan.ui.free.FreeRentActivity;
import com.callenix.zuhaowan.ui.free.contract.FreeChooseActivityContract;
import com.callenix.zuhaowan.ui.free.presenter.FreeChooseActivityPresenter;
import com.callenix.zuhaowan.widget.GridSpacingItemDecoration;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FreeChooseActivityActivity extends VMVPActivity<FreeChooseActivityContract.Presenter>
        implements FreeChooseActivityContract.View {
    /**
     * The tab position matches the index in this array: onTabSelect treats 0 as the hot grid and 1
     * as the full grid.
     */
    private String[] mTitles = {"热门游戏", "全部游戏"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    private RecyclerView rcv_hot;
    private RecyclerView rcv_all;
    private RentHotFreeGameAdapter hotGameAdapter;
    private RentAllFreeGameAdapter allFreeGameAdapter;
    private CommonTabLayout rent_search_tablayout;
    /**
     * The adapters share these lists, and the click handlers index into them. Clear and refill
     * them; never reassign them, or the handlers and adapters would read different lists.
     */
    private List<FreeGameBean.HotEntity> listhot;
    private List<FreeGameBean.AllEntity> listall;

    @Override
    public void initViews(Bundle saveInstanceState) {
        // These lists must exist before the adapters are constructed below, because each adapter
        // is given these exact instances.
        listhot = new ArrayList<>();
        listall = new ArrayList<>();
        rcv_hot = (RecyclerView) findViewById(R.id.rcv_hot);
        rent_search_tablayout = (CommonTabLayout) findViewById(R.id.rent_search_tablayout);
        rcv_all = (RecyclerView) findViewById(R.id.rcv_all);
        for (int i = 0; i < mTitles.length; i++) {
            // The same loading image is passed as both the selected and the unselected tab icon.
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_image_loading, R.mipmap.ic_image_loading));
        }
        rent_search_tablayout.setTabData(mTabEntities);
        rent_search_tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The two grids swap visibility, so at most one is shown after a selection. Any
                // other position leaves visibility unchanged.
                if (position == 0) {
                    rcv_hot.setVisibility(View.VISIBLE);
                    rcv_all.setVisibility(View.GONE);
                } else if (position == 1) {
                    rcv_hot.setVisibility(View.GONE);
                    rcv_all.setVisibility(View.VISIBLE);
                }
            }

            // Tapping the current tab again deliberately does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        // Each grid needs its own manager, because a RecyclerView layout manager cannot be
        // attached to two RecyclerViews.
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 3);
        rcv_hot.setLayoutManager(manager);
        // The first argument, 3, matches the manager's span count of 3.
        rcv_hot.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.dp_5), false));
        rcv_hot.setHasFixedSize(true);
        hotGameAdapter = new RentHotFreeGameAdapter(R.layout.item_cricle_freetype, listhot);
        rcv_hot.setAdapter(hotGameAdapter);
        rcv_all.setLayoutManager(manager1);
        rcv_all.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.dp_5), false));
        rcv_all.setHasFixedSize(true);
        allFreeGameAdapter = new RentAllFreeGameAdapter(R.layout.item_cricle_freetype, listall);
        rcv_all.setAdapter(allFreeGameAdapter);
        setTitle("免费体验");
        // This must run after both adapters are assigned, because setListeners calls methods on
        // them.
        setListeners();
    }

    private void setListeners() {
        hotGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, FreeRentActivity.class);
                // The position is valid for listhot because the hot adapter displays this same
                // list.
                intent.putExtra("gameId", listhot.get(position).getId());
                intent.putExtra("gameName", listhot.get(position).getTitle());
                startActivity(intent);
            }
        });
        allFreeGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, FreeRentActivity.class);
                intent.putExtra("gameId", listall.get(position).getId());
                intent.putExtra("gameName", listall.get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        // The only request parameter is free_taste=1, posted to Api.POST_GAMELISTGET. The response
        // arrives later through loadFreeData.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("free_taste", 1);
        ((FreeChooseActivityContract.Presenter) getPresenter()).loadDatafree(hashMap, Api.POST_GAMELISTGET);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }


    @Override
    public void loadFailMsg(String msg) {
        // The failure message from the presenter is shown unchanged as a toast.
        showToastMsg(msg);
    }

    @Override
    public void loadFreeData(FreeGameBean map) {
        // A null response changes nothing. Each section is replaced only when it is non-empty. For
        // example, if hot has 4 items and all is empty, the hot grid shows those 4 and the full
        // grid keeps its earlier items.
        if (map != null) {
            if (map.getHot() != null && map.getHot().size() > 0) {
                listhot.clear();
                listhot.addAll(map.getHot());
                hotGameAdapter.notifyDataSetChanged();
            }
            if (map.getAll() != null && map.getAll().size() > 0) {
                listall.clear();
                listall.addAll(map.getAll());
                allFreeGameAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_freechoose;
    }

    @Override
    public FreeChooseActivityPresenter createPresenter() {
        // The presenter is created with this activity as its view, so its callbacks reach the
        // methods above.
        return new FreeChooseActivityPresenter(this);
    }

}
