/*
 * Shows the signed-in user's horn list as a pull-to-refresh list that loads more pages on scroll.
 * The user can filter it by a typed number, open a buy screen for a row, or delete a row after
 * confirming. loadData builds one request map holding token, page, pageSize and an optional actId,
 * and refresh, search and load-more all reuse it, so a search filter stays in force for later
 * pages and refreshes. The presenter is called with that map and answers through
 * doRefreshListResult, doLoadMoreListResult, showLoadFailMsg and the delete callbacks. Those
 * callbacks rewrite listHorn and redraw the adapter.
 */
package com.callenix.zuhaowan.ui.adserve.view;

import android.app.Dialog;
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
import com.callenix.zuhaowan.adapter.HornListAdapter;
import com.callenix.zuhaowan.appinit.DialogConfig;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.HornBean;
import com.callenix.zuhaowan.ui.adserve.contract.HornManageContract;
import com.callenix.zuhaowan.ui.adserve.presenter.HornManagePresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

/**
 * 描述：管理喇叭
 */
public class HornManageActivity extends VMVPActivity<HornManagePresenter> implements HornManageContract.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    // bound by HornManageActivity_ViewBinding
    PullToRefreshRecyclerView horn_rcv;

    ImageView imgTitleBarLeft;
    TextView tvTitle;
    private LinearLayout llRentSearch;
    EditText etRent;
    SwipeRefreshLayout hornSwiprf;
    private RecyclerView recyclerView;
    ImageView ivRentSearch;
    /**
     * Handed to the adapter in loadData and changed in place by the result callbacks, each change
     * followed by notifyDataSetChanged so the rows match its contents.
     */
    private List<HornBean> listHorn = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private HornListAdapter adapter;
    private String token;
    private int buyposition;
    /**
     * Request parameters shared by refresh, search and load-more; after loadData only page and
     * actId are rewritten, so token and pageSize carry over to every list request.
     */
    private HashMap<String, Object> map;
    /**
     * Next page to request: it is reset to 1 before a refresh or search and raised by one after
     * each non-empty result. For example, a refresh asks for page 1 and sets this to 2, so the
     * first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Index of the row picked for deletion, read by doDelResult when the delete call succeeds.
     */
    private int delposition;
    private String url;
    private String actId = "";
    private boolean isfresh = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hornmanage;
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
        hornSwiprf = (SwipeRefreshLayout) findViewById(R.id.horn_swiprf);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        hornSwiprf.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        hornSwiprf.setOnRefreshListener(this);
        hornSwiprf.setColorSchemeColors(Color.rgb(0, 0, 0));

        imgTitleBarLeft.setOnClickListener(this);
        ivRentSearch.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        tvTitle.setText("管理喇叭");

        etRent.setHint("请输入货架编号");

        // Token read from the user preferences and sent with every list and delete request.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        url = Api.POST_TRUMPETLIST;
        adapter = new HornListAdapter(R.layout.item_horn_list, listHorn);
        adapter.setEmptyView(R.layout.layout_hornemprty, recyclerView);
        recyclerView.setAdapter(adapter);
        page = 1;
        map = new HashMap<>();
        map.put("token", token);
        map.put("page", page + "");
        map.put("pageSize", "10");
        // actId starts empty, so the first request goes out without a filter; a search later
        // writes the typed text into this key.
        if (!TextUtils.isEmpty(actId)) {
            map.put("actId", "" + actId);
        }
        getPresenter().doRefreshHornList(url, map);

        // Called after the adapter is created above, because initListeners attaches listeners to
        // it directly.
        initListeners();

    }

    private void initListeners() {
        // The buy button opens HornBuyActivity with the row's haoid as the actId extra; the delete
        // button records the position and asks for confirmation before any request is sent.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            switch (id) {
                case R.id.btn_buy:
                    try {
                        Intent intent = new Intent(mContext, HornBuyActivity.class);
                        intent.putExtra("actId", listHorn.get(position).getHaoid());
                        startActivity(intent);
                    } catch (Exception e) {
                        // If reading the row or starting the screen throws, the list is redrawn
                        // instead of the buy screen opening.
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.btn_delete:
                    delposition = position;
                    initDelMDDialog(listHorn.get(position));
                    break;
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // Sends the current page, which the last non-empty result has already advanced.
                map.put("page", page + "");
                getPresenter().doLoadMoreHornList(url, map);
            }
        }, recyclerView);

        etRent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
            }
            // Returning false leaves the editor's default handling of the action in place after
            // the search starts.
            return false;
        });
    }

    /**
     * Restarts from page 1 filtered by the trimmed text, and an empty box sends an empty actId.
     * The filter stays in map, so later pull-to-refresh and load-more requests keep using it.
     */
    private void doSearch() {
        page = 1;
        map.put("page", "" + page);
        map.put("actId", etRent.getText().toString().trim());
        getPresenter().doRefreshHornList(url, map);
    }

    private void initDelMDDialog(HornBean bean) {
        DialogConfig config = new DialogConfig(null, "确定删除喇叭？", "取消", null, "确定",
                (dialog, v) -> {
                    doDelHorn(bean);
                    dialog.dismiss();
                });
        Dialog dialog = DialogUtils.selectDialog(mContext, config);
        dialog.show();
    }

    private void doDelHorn(HornBean bean) {
        // Builds its own map with only the token and the row id, leaving the shared list map
        // unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("id", bean.getId());
        getPresenter().doDelHorn(Api.POST_TRUMPETDEL, map);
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
        // Pull-to-refresh reloads page 1 with whatever filter the last search left in map.
        page = 1;
        isfresh = true;
        map.put("page", "" + page);
        getPresenter().doRefreshHornList(url, map);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
        // Also clears the pull-to-refresh indicator along with the loading view.
        hornSwiprf.setRefreshing(false);
    }

    @Override
    public void doRefreshListResult(List<HornBean> data) {
        // Replaces the whole list, so an empty result leaves no rows and the adapter shows its
        // empty view. page advances only when rows came back.
        listHorn.clear();
        adapter.loadMoreComplete();
        if (data.size() > 0) {
            listHorn.addAll(data);
            page++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void doLoadMoreListResult(List<HornBean> result) {
        // A non-empty page is appended and page advances; an empty page calls loadMoreEnd, marking
        // the end of the list.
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
        // Puts the load-more footer into its failed state, then shows the message.
        adapter.loadMoreFail();
        showToastMsg(failMsg);
    }

    @Override
    public void doDelResult(String data) {
        // Removes the saved row locally instead of reloading the list, then shows the returned
        // message.
        listHorn.remove(delposition);
        adapter.notifyDataSetChanged();
        showToastMsg(data);
    }

    @Override
    public void doDelFailureResult(String failMsg) {
        showToastMsg(failMsg);
    }

    @Override
    public HornManagePresenter createPresenter() {
        return new HornManagePresenter(this);
    }
}
