/*
 * Lists the user's time-limited shelves with pull-to-refresh, paged load-more and a search by
 * typed number, and opens a buy screen for a chosen row. loadData builds one request map with
 * token, page, pageSize and an optional actId. Refresh, search and load-more change only page and
 * actId in that map before calling the presenter. The presenter answers through
 * doRefreshListResult, doLoadMoreListResult and showLoadFailMsg, which rewrite listHorn and redraw
 * the adapter.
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
import com.callenix.zuhaowan.adapter.ShelvesLimitListAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.TimeLimitShelfBean;
import com.callenix.zuhaowan.ui.adserve.contract.ShelvesLimittimeManageContract;
import com.callenix.zuhaowan.ui.adserve.presenter.ShelvesLimittimeManagePresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

/**
 * 描述：管理限时货架
 */
public class ShelvesLimittimeManageActivity extends VMVPActivity<ShelvesLimittimeManagePresenter> implements ShelvesLimittimeManageContract.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    // bound by ShelvesLimittimeManageActivity_ViewBinding
    PullToRefreshRecyclerView shelves_rcv;

    ImageView imgTitleBarLeft;
    TextView tvTitle;
    private LinearLayout llRentSearch;
    EditText etRent;
    SwipeRefreshLayout shelvesSwiprf;
    private RecyclerView recyclerView;
    ImageView ivRentSearch;
    /**
     * The adapter's data list, edited in place by the result callbacks and followed each time by
     * notifyDataSetChanged.
     */
    private List<TimeLimitShelfBean> listHorn = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private ShelvesLimitListAdapter adapter;
    private String token;
    private int buyposition;
    /**
     * Shared request parameters; keeping one map means a search's actId also applies to later
     * refreshes and pages.
     */
    private HashMap<String, Object> map;
    /**
     * Next page number to send. It starts at 1 and goes up by one per non-empty result, so after a
     * first page with rows the next load-more asks for page 2.
     */
    private int page = 1;
    private int delposition;
    private String url;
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
    public void initViews(Bundle savedInstanceState) {
        imgTitleBarLeft = (ImageView) findViewById(R.id.img_title_bar_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llRentSearch = (LinearLayout) findViewById(R.id.ll_rent_search);
        etRent = (EditText) findViewById(R.id.et_rent);
        ivRentSearch = (ImageView) findViewById(R.id.iv_rent_search);
        shelvesSwiprf = (SwipeRefreshLayout) findViewById(R.id.shelves_swiprf);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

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
        tvTitle.setText("管理限时货架");

        etRent.setHint("请输入货架编号");

        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        url = Api.POST_TIMELIMITLIST;
        // Built here rather than in initViews, so initListeners, called at the end of this method,
        // can rely on it existing.
        adapter = new ShelvesLimitListAdapter(R.layout.item_shelveslimit_list, listHorn);
        adapter.setEmptyView(R.layout.layout_hornemprty, recyclerView);
        recyclerView.setAdapter(adapter);
        page = 1;
        map = new HashMap<>();
        map.put("token", token);
        map.put("page", page + "");
        map.put("pageSize", "10");
        // actId is empty at this point, so the first request carries no filter.
        if (!TextUtils.isEmpty(actId)) {
            map.put("actId", "" + actId);
        }
        getPresenter().doRefreshShelvesList(url, map);

        initListeners();

    }

    private void initListeners() {
        // Only the buy button is handled: it opens ShelvesLimitTimeBuyActivity with the row's
        // haoId under the shelvesid extra.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.btn_buy) {
                Intent intent = new Intent(mContext, ShelvesLimitTimeBuyActivity.class);
                intent.putExtra("shelvesid", listHorn.get(position).haoId);
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // Requests the page that the last non-empty result moved page to.
                map.put("page", page + "");
                getPresenter().doLoadMoreShelvesList(url, map);
            }
        }, recyclerView);

        etRent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
            }
            // Returning false keeps the editor's default action handling after the search is
            // started.
            return false;
        });
    }

    /**
     * Resets to page 1 and stores the trimmed text as actId. Because it stays in map, later
     * refresh and load-more requests remain filtered, and an empty box sends an empty actId.
     */
    private void doSearch() {
        page = 1;
        map.put("page", "" + page);
        map.put("actId", etRent.getText().toString().trim());
        getPresenter().doRefreshShelvesList(url, map);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.img_title_bar_left) {
            finish();

        } else if (i == R.id.iv_rent_search) {
            doSearch();

        }
    }

    @Override
    public void onRefresh() {
        // Reloads from page 1, keeping any actId left by a previous search.
        page = 1;
        isfresh = true;
        map.put("page", "" + page);
        getPresenter().doRefreshShelvesList(url, map);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
        // Stops the swipe indicator as well as the loading view.
        shelvesSwiprf.setRefreshing(false);
    }

    @Override
    public void doRefreshListResult(List<TimeLimitShelfBean> data) {
        // Clears the old rows before adding new ones, so an empty result leaves an empty list and
        // page stays at 1.
        adapter.loadMoreComplete();
        listHorn.clear();
        if (data.size() > 0) {
            listHorn.addAll(data);
            page++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void doLoadMoreListResult(List<TimeLimitShelfBean> result) {
        // An empty page ends load-more through loadMoreEnd; otherwise rows are appended and page
        // advances by one.
        if (result.size() > 0) {
            adapter.loadMoreComplete();
            page++;
            listHorn.addAll(result);
            adapter.notifyDataSetChanged();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showLoadFailMsg(String failMsg) {
        showToastMsg(failMsg);
        // Shows the message, then puts the load-more footer into its failed state.
        adapter.loadMoreFail();
    }

    @Override
    public void doDelResult(String data) {
        listHorn.remove(delposition);
        adapter.notifyDataSetChanged();
        showToastMsg(data);
    }

    @Override
    public void doDelFailureResult(String failMsg) {
        showToastMsg(failMsg);
    }

    @Override
    public ShelvesLimittimeManagePresenter createPresenter() {
        return new ShelvesLimittimeManagePresenter(this);
    }

    @Override
    public void verifyRealNameSuccess() {

    }

    @Override
    public void verifyRealNameFail(int code, String s, int type) {

    }
}
