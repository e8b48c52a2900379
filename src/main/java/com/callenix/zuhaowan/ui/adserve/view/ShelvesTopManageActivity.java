/*
 * Shows a paged list of shelf records from a server and lets the user search by an entered number,
 * pull to refresh, load further pages and open a purchase screen for a row. The presenter fetches
 * each page and calls back into doRefreshListResult or doLoadMoreListResult, which fill listHorn,
 * the list the adapter displays. All request parameters live in the shared map. loadData builds it
 * once, and search, refresh and load-more then edit it in place, so loadData must run before any
 * of them. The page counter holds the next page to request and moves on only when a page comes
 * back with rows.
 */
package com.callenix.zuhaowan.ui.adserve.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ShelvesTopListAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.TopShelfBean;
import com.callenix.zuhaowan.ui.adserve.contract.ShelvesTopManageContract;
import com.callenix.zuhaowan.ui.adserve.presenter.ShelvesTopManagePresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

/**
 * Acts as the presenter's view and also handles swipe-to-refresh and clicks on the back and search
 * icons.
 */
public class ShelvesTopManageActivity extends VMVPActivity<ShelvesTopManagePresenter> implements ShelvesTopManageContract.View,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    // bound by ShelvesTopManageActivity_ViewBinding
    PullToRefreshRecyclerView shelves_rcv;

    ImageView imgTitleBarLeft;
    TextView tvTitle;
    private LinearLayout llRentSearch;
    EditText etRent;
    ImageView ivRentSearch;
    SwipeRefreshLayout shelvesSwiprf;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private ShelvesTopListAdapter adapter;
    private HashMap<String, Object> map;
    /**
     * The same list instance is given to the adapter, so changes made here show up once
     * notifyDataSetChanged is called.
     */
    private List<TopShelfBean> listHorn = new ArrayList<>();

    /**
     * Next page to request; search and refresh reset it to 1.
     */
    private int page = 1;
    private String url;
    private String token;
    /**
     * Empty at first, so the first request carries no actId filter.
     */
    private String actId = "";
    private boolean isfresh = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shelvestopmanage;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public ShelvesTopManagePresenter createPresenter() {
        return new ShelvesTopManagePresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imgTitleBarLeft = findViewById(R.id.img_title_bar_left);
        tvTitle = findViewById(R.id.tv_title);
        llRentSearch = findViewById(R.id.ll_rent_search);
        etRent = findViewById(R.id.et_rent);
        ivRentSearch = findViewById(R.id.iv_rent_search);
        shelvesSwiprf = findViewById(R.id.shelves_swiprf);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        shelvesSwiprf.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        shelvesSwiprf.setOnRefreshListener(this);
        shelvesSwiprf.setColorSchemeColors(Color.rgb(0, 0, 0));
        imgTitleBarLeft.setOnClickListener(this);
        ivRentSearch.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        tvTitle.setText("管理置顶货架");
        etRent.setHint("请输入货架编号");
        // Uses an empty token when none is stored.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        url = Api.POST_TOP_SHELVE_RECORD;
        adapter = new ShelvesTopListAdapter(R.layout.item_shelvestop_list, listHorn);
        // This layout is shown whenever listHorn has no rows.
        adapter.setEmptyView(R.layout.layout_hornemprty, recyclerView);
        recyclerView.setAdapter(adapter);
        //网络
        page = 1;
        // Created only here. Later code just updates entries, so token and pageSize stay in every
        // later request.
        map = new HashMap<>();
        map.put("token", token);
        map.put("page", "" + page);
        map.put("pageSize", "10");
        if (!TextUtils.isEmpty(actId)) {
            map.put("actId", "" + actId);
        }
        getPresenter().doRefreshShelvesList(url, map);
        initListeners();
    }

    //监听
    private void initListeners() {
        // position indexes listHorn directly, because the adapter was built on that same list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_buy) {
                Intent intent = new Intent(mContext, ShelvesTopBuyActivity.class);
                intent.putExtra("shelvesid", listHorn.get(position).haoId);
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is already one past the last page loaded. For example, after a first
                // refresh that returns rows it is 2, so this asks for page 2.
                map.put("page", "" + page);
                getPresenter().doLoadMoreShelvesList(url, map);
            }
        }, recyclerView);

        etRent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
            }
            // Returning false lets the editor's default action handling continue after the search.
            return false;
        });
    }

    // 搜索
    private void doSearch() {
        page = 1;
        map.put("page", "" + page);
        // Overwrites any earlier filter. An empty field sends an empty actId instead of removing
        // the key.
        map.put("actId", etRent.getText().toString().trim());
        getPresenter().doRefreshShelvesList(url, map);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
        // Stops the swipe spinner whenever a request ends, even if a swipe did not start it.
        shelvesSwiprf.setRefreshing(false);
    }

    @Override
    public void doRefreshListResult(List<TopShelfBean> result) {
        // The list is cleared before the result is checked. An empty result, such as a search with
        // no matches, therefore leaves no rows and the empty view appears.
        listHorn.clear();
        adapter.loadMoreComplete();
        if (result.size() > 0) {
            listHorn.addAll(result);
            // Advances only when rows arrived, so page stays 1 after an empty refresh.
            page++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void doLoadMoreListResult(List<TopShelfBean> result) {
        if (result.size() > 0) {
            adapter.loadMoreComplete();
            page++;
            listHorn.addAll(result);
            adapter.notifyDataSetChanged();
        } else {
            // An empty page marks the end of the data, so the adapter stops asking for more.
            adapter.loadMoreEnd();
        }
    }

    private int delposition;

    @Override
    public void doDelResult(String result) {
        listHorn.remove(delposition);
        adapter.notifyDataSetChanged();
        showToastMsg(result);
    }

    @Override
    public void doDelFailureResult(String result) {
        showToastMsg(result);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Puts the pending load-more footer into its failed state before showing the message.
        adapter.loadMoreFail();
        showToastMsg(msg);
    }

    private int buyposition;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_bar_left:
                finish();
                break;
            case R.id.iv_rent_search:
                doSearch();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Any actId already in map is kept, so a refresh reruns the current search from page 1.
        page = 1;
        isfresh = true;
        map.put("page", "" + page);
        getPresenter().doRefreshShelvesList(url, map);
    }
}
