/*
 * Shows a user's rent listings, fetched from POST_ACCOUNT_RENT_LIST ten at a time through
 * CirAccountPresenter. loadData starts a refresh from page 1. loadMore asks for the current page
 * and runs only when a DFBus event of type USER_ACCOUNT arrives with scrolling allowed. Each
 * result comes back through doLoadCricleAccountResult, which replaces or appends the adapter data
 * and advances the page counter. The fragment listens on the bus from initViews until onDestroy,
 * and onResume refetches when the stored login flag has changed since the last load.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.DFBus;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CirUserEventBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.circle.adapter.CircleAccountAdapter;
import com.callenix.zuhaowan.ui.circle.contract.CirAccountContract;
import com.callenix.zuhaowan.ui.circle.presenter.CirAccountPresenter;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * ==============================================
 * 描    述：我的账号
 * ==============================================
 */
public class CircleAccountFragment extends BaseMvpFragment<CirAccountPresenter> implements CirAccountContract.View {
    private RecyclerView userfragment_rcv;
    private String token;
    private CircleAccountAdapter mAdapter;
    private boolean islogin;
    /**
     * Handed to the adapter when it is built, and cleared before each refresh result is applied.
     */
    private List<RentGoodsDetailbean> listRentOut = new ArrayList<>();
    /**
     * Page number that the next loadMore sends. loadData resets it to 1 and every result, refresh
     * or append, adds one, so once the first page arrives it is 2.
     */
    private int page = 1;
    private String uid;

    /**
     * The uid is kept in a field and in the arguments bundle, so it survives recreation. It is
     * sent with every list request, from both loadData and loadMore.
     */
    public static CircleAccountFragment newInstance(String uid) {
        CircleAccountFragment instance = new CircleAccountFragment();
        instance.uid = uid;
        Bundle args = new Bundle();
        args.putString("uid", uid);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_circleuser;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Pairs with unRegister in onDestroy; scrollMoreList receives events only between the two
        // calls.
        DFBus.getInstance().register(this);
        if (getArguments() != null) {
            uid = getArguments().getString("uid");
        }
        userfragment_rcv = (RecyclerView) findViewById(R.id.userfragment_rcv);
        userfragment_rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        userfragment_rcv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        mAdapter = new CircleAccountAdapter(R.layout.item_rent_list417, listRentOut);
        userfragment_rcv.setNestedScrollingEnabled(false);
        userfragment_rcv.setFocusableInTouchMode(false);
        userfragment_rcv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.setClass(getActivity(), NewRentDescActivity.class);
            // The tapped item's id goes to the detail screen as the "id" extra.
            intent.putExtra("id", mAdapter.getItem(position).id);
            startActivity(intent);
        });
    }

    @Override
    public void loadData() {
        // This cached flag is what onResume compares against to detect a login change.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uid);

        map.put("haoStatus", 0);
        // Resetting here lets a refresh start over from the first page even after several loadMore
        // calls have advanced the counter.
        page = 1;
        map.put("page", "" + page);
        map.put("pageSize", "10");
        getPresenter().doData(Api.POST_ACCOUNT_RENT_LIST, map, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean loginedStatus = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        // This reloads only when the stored login flag differs from the cached one and loadData
        // has already run (it sets token, empty while logged out).
        if (islogin != loginedStatus) {
            if (token != null) {
                islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                loadData();
            }
        }
    }

    @Subscribe
    public void scrollMoreList(CirUserEventBean cirUserEventBean) {
        // Both checks must pass; events of other types, or events that do not allow scrolling, are
        // ignored.
        if (cirUserEventBean.isIscanScroll() && "USER_ACCOUNT".equals(cirUserEventBean.getType())) {
            loadMore();
        }
    }

    private void loadMore() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uid);
        map.put("haoStatus", 0);
        // Sends page as it stands; the counter is only advanced in doLoadCricleAccountResult once
        // a result arrives.
        map.put("page", "" + page);
        map.put("pageSize", "10");
        // The false refresh flag, unlike loadData's true, makes doLoadCricleAccountResult append
        // rather than replace when it receives its isRefresh as false.
        getPresenter().doData(Api.POST_ACCOUNT_RENT_LIST, map, false);
    }

    @Override
    public void doLoadCricleAccountResult(boolean isRefresh, List<RentGoodsDetailbean> mListDate) {
        page++;
        int size;
        if (isRefresh) {
            listRentOut.clear();
            mAdapter.setNewData(mListDate);
            size = mListDate.size();
        } else {
            mAdapter.addData(mListDate);
            size = mListDate.size();
        }
        // A batch of fewer than 10 items ends paging; a full batch of 10 leaves it open for another load.
        if (size < 10) {
            // isRefresh is passed on, so a short first page and a short later page end loading
            // with different arguments.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public CirAccountPresenter createPresenter() {
        return new CirAccountPresenter(this);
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
        showToastMsg(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DFBus.getInstance().unRegister(this);
    }
}
