package com.callenix.zuhaowan.ui.leasemine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyRentAccountAdapter;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshBase;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;
import com.callenix.zuhaowan.ui.leasemine.contract.RentOutAccountListContract;
import com.callenix.zuhaowan.ui.leasemine.presenter.RentOutAccountListPresenter;
import com.callenix.zuhaowan.ui.leasemine.view.RentOutAccountDescActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.SwipeRefreshUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 出租账号--单个状态的账号列表 (one tab of MyRentAccountActivity).
 * haoStatus: "" all, "1" on rent, "0" waiting, "-2" under review, "-1" off shelf, "2" complained,
 * "-3" review failed. keyWords/keyType filter the list the same way as the tab counts.
 */
public class RentAccountListFragment extends BaseMvpFragment<RentOutAccountListPresenter>
        implements RentOutAccountListContract.View, SwipeRefreshLayout.OnRefreshListener {

    private static final int PAGE_SIZE = 15;

    // Package-private: RentAccountListFragment_ViewBinding assigns them.
    PullToRefreshRecyclerView leaseorderfragmentRcv;
    SwipeRefreshLayout leaseorderfragmentSwiprf;

    private MyRentAccountAdapter adapter;
    private final List<RentGoodsDetailbean> accountList = new ArrayList<>();
    private String haoStatus = "";
    private String keyWords = "";
    private int keyType = 1;
    private String token;
    private int page = 1;

    public static RentAccountListFragment newInstance(String haoStatus, String keyWords, int keyType) {
        RentAccountListFragment fragment = new RentAccountListFragment();
        Bundle args = new Bundle();
        args.putString("haoStatus", haoStatus);
        args.putString("keyWords", keyWords);
        args.putInt("keyType", keyType);
        fragment.setArguments(args);
        fragment.haoStatus = haoStatus;
        fragment.keyWords = keyWords;
        fragment.keyType = keyType;
        return fragment;
    }

    @Override
    protected RentOutAccountListPresenter createPresenter() {
        return new RentOutAccountListPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_rentaccount_list;
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            haoStatus = args.getString("haoStatus", haoStatus);
            keyWords = args.getString("keyWords", keyWords);
            keyType = args.getInt("keyType", keyType);
        }
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        leaseorderfragmentSwiprf = (SwipeRefreshLayout) findViewById(R.id.leaseorderfragment_swiprf);
        leaseorderfragmentRcv = (PullToRefreshRecyclerView) findViewById(R.id.leaseorderfragment_rcv);
        // Pull-down belongs to the SwipeRefreshLayout; the list itself only loads more on scroll.
        leaseorderfragmentRcv.setPullRefreshEnabled(false);
        leaseorderfragmentRcv.setPullLoadEnabled(false);
        leaseorderfragmentRcv.setScrollLoadEnabled(true);
        leaseorderfragmentRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        leaseorderfragmentRcv.setItemAnimator(new DefaultItemAnimator());
        SwipeRefreshUtil.setupSwipeRefresh(getActivity(), leaseorderfragmentSwiprf, this);

        adapter = new MyRentAccountAdapter(R.layout.item_myrentaccount_list, accountList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= 0 && position < accountList.size()) {
                    Intent intent = new Intent(getActivity(), RentOutAccountDescActivity.class);
                    intent.putExtra("actId", accountList.get(position).id);
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < 0 || position >= accountList.size()) {
                    return;
                }
                RentGoodsDetailbean item = accountList.get(position);
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", token);
                map.put("id", item.id);
                switch (view.getId()) {
                    case R.id.tv_binding:
                        // 快捷登录重新绑定
                        getPresenter().doFastReBind(map, Api.POST_FASTLOGINREBIND);
                        break;
                    case R.id.rentaccount_item_caclezd:
                        // rankTop "0": not yet marked, so the button sets it; otherwise it cancels.
                        if ("0".equals(item.rankTop)) {
                            getPresenter().doTopRentoutAccountList(map, Api.POST_ACCOUNT_SETTOP);
                        } else {
                            getPresenter().doTopRentoutAccountList(map, Api.POST_ACCOUNT_CANCELTOP);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        leaseorderfragmentRcv.setAdapter(adapter);
        leaseorderfragmentRcv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page = 1;
                getPresenter().getData(buildParams(), Api.POST_ACCOUNT_RENT_LIST);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getPresenter().getData(buildParams(), Api.POST_ACCOUNT_RENT_LIST);
            }
        });
    }

    @Override
    public void loadData() {
        page = 1;
        getPresenter().getData(buildParams(), Api.POST_ACCOUNT_RENT_LIST);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private HashMap<String, Object> buildParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("haoStatus", haoStatus);
        map.put("page", page + "");
        map.put("pageSize", PAGE_SIZE + "");
        // Same filter as the tab counts in MyRentAccountActivity: sent only with a keyword.
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("keyWords", "" + keyWords);
            map.put("keyType", "" + keyType);
        }
        return map;
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
        leaseorderfragmentSwiprf.setRefreshing(false);
        leaseorderfragmentRcv.onPullDownRefreshComplete();
        leaseorderfragmentRcv.onPullUpRefreshComplete();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    /**
     * Page 1 replaces the rows, later pages are appended. page moves on only after a non-empty
     * page, so an empty load-more asks for the same page next time.
     */
    @Override
    public void getDataResult(List<RentGoodsDetailbean> list) {
        if (page == 1) {
            accountList.clear();
        }
        if (list != null && list.size() > 0) {
            accountList.addAll(list);
            page++;
        } else if (page > 1) {
            showToastMsg("已经到底了");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void doShelvesSuccess(String msg) {
        showToastMsg(msg);
        loadData();
    }

    @Override
    public void getFastReBind(String msg) {
        showToastMsg(msg);
        loadData();
    }

    @Override
    public void doTopRenoutAccountResult() {
        loadData();
    }

    @Override
    public void editPwdSuccess(String accountId, String newPwd) {
        for (RentGoodsDetailbean bean : accountList) {
            if (bean.id != null && bean.id.equals(accountId)) {
                bean.mm = newPwd;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
