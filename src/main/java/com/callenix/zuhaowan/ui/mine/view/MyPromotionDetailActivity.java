/*
 * Shows the orders behind one promotion row. The issue and haoId extras from the starting intent
 * drive every request, and the time, sum and amount extras fill the header. The same endpoint is
 * called through doDetailList on first load, doRefreshDetailList on swipe-to-refresh and
 * doMoreDetailList on load-more, and loadDetailList, loadRefreshDetailList and loadMoreDetailList
 * merge the answers. The page field is the next page for load-more, and each non-empty answer
 * advances it by one. Tapping an order opens NewRentDescActivity for that row's haoId.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MypromodetailAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.MyPromoDetailBean;
import com.callenix.zuhaowan.ui.mine.contract.MyPromoDetailContract;
import com.callenix.zuhaowan.ui.mine.presenter.MyPromoDetailPresenter;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyPromotionDetailActivity extends VMVPActivity<MyPromoDetailPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, MyPromoDetailContract.View {
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private TextView mypromoDetailTime, mypromoDetailSum, mypromoDetailJlmonery;
    private SwipeRefreshLayout mypromoDetailSwiprf;
    private String token, issue, haoId;
    private MypromodetailAdapter adapter;
    private List<MyPromoDetailBean> listDetail;
    /**
     * Next page to request for load-more. It is 1 before any answer and goes up by one after each
     * non-empty answer, e.g. 2 after the first page arrives.
     */
    private int page = 1;//当前页数

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * 展示界面数据
     *
     * @param savedInstanceState
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        this.mypromoDetailTime = (TextView) findViewById(R.id.mypromo_detail_time);
        this.mypromoDetailSum = (TextView) findViewById(R.id.mypromo_detail_sum);
        this.mypromoDetailJlmonery = (TextView) findViewById(R.id.mypromo_detail_jlmonery);
        this.mypromoDetailSwiprf = (SwipeRefreshLayout) findViewById(R.id.mypromo_detail_swiprf);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.setTitle("推广详情");
        getTitleBar().setBackgroundResource(R.drawable.promo_gradi_bg);
        this.getTitleBar().setTitleColor(Color.rgb(254, 254, 254));
        this.getTitleBar().setLeftImage(R.mipmap.icon_back_white, view -> finish());
        // Both values come from the list screen and are sent unchanged in every request. issue is
        // empty when no issue was chosen there.
        issue = this.getIntent().getStringExtra("issue");
        haoId = this.getIntent().getStringExtra("haoId");

        listDetail = new ArrayList();
        this.token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        this.layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(this.layoutManager);
        mypromoDetailSwiprf.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        this.mypromoDetailSwiprf.setOnRefreshListener(this);
        this.mypromoDetailSwiprf.setColorSchemeColors(Color.rgb(0, 0, 0));
        // Header values are shown exactly as passed; a missing extra prints as "null".
        this.mypromoDetailTime.setText("期数:" + this.getIntent().getStringExtra("time"));
        this.mypromoDetailSum.setText("有效单数:" + this.getIntent().getStringExtra("sum"));
        this.mypromoDetailJlmonery.setText("奖励金:" + this.getIntent().getStringExtra("amount"));
        this.adapter = new MypromodetailAdapter(R.layout.item_promodetail_list, this.listDetail);
        // Opens the rental item page for this order's haoId.
        this.adapter.setOnItemClickListener((adapter, view, position) -> {
            //商品详情跳转
            Intent intent = new Intent();
            intent.setClass(this, NewRentDescActivity.class);
            intent.putExtra("id", listDetail.get(position).getHaoId());
            startActivity(intent);
        });
        this.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fewer than 10 rows is treated as one short page, so load-more ends without a
                // request, e.g. with 7 rows. With 10 or more rows, the current page is requested.
                if (listDetail.size() >= 10) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("token", token);
                    map.put("page", page);
                    map.put("pageSize", Constant.PAGESIZE);
                    map.put("issue", issue);
                    map.put("haoId", haoId);
                    if (getPresenter() != null) {
                        getPresenter().doMoreDetailList(map, Api.POST_MYPROMOORDERLIST);
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);
    }

    @Override
    public void loadData() {
        // Always asks for page 1. page stays at 1 until a non-empty answer raises it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("page", 1);
        map.put("pageSize", Constant.PAGESIZE);
        map.put("issue", issue);
        map.put("haoId", haoId);
        getPresenter().doDetailList(map, Api.POST_MYPROMOORDERLIST);
    }

    @Override
    public void showProgress() {
        this.showLoading();
    }

    @Override
    public void loadDetailList(List<MyPromoDetailBean> list) {
        // An empty or null first answer leaves both the list and page unchanged, so page does not
        // advance.
        if (list != null && list.size() > 0) {
            this.listDetail.clear();
            this.listDetail.addAll(list);
            page++;
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreDetailList(List<MyPromoDetailBean> list) {
        // A non-empty page is appended and page moves on. An empty or null page ends load-more.
        if (list != null && list.size() > 0) {
            adapter.loadMoreComplete();
            this.listDetail.addAll(list);
            page++;
            adapter.notifyDataSetChanged();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadRefreshDetailList(List<MyPromoDetailBean> list) {
        // Unlike the first load, a refresh clears the rows even when the answer is empty.
        mypromoDetailSwiprf.setRefreshing(false);
        this.listDetail.clear();
        if (list != null && list.size() > 0) {
            this.listDetail.addAll(list);
            page++;
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // Any failed request stops the swipe spinner and marks load-more as failed, whichever
        // request it was.
        mypromoDetailSwiprf.setRefreshing(false);
        adapter.loadMoreFail();
    }

    @Override
    public MyPromoDetailPresenter createPresenter() {
        return new MyPromoDetailPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mypromotiondetail;
    }

    @Override
    public void onRefresh() {
        // Reset before sending, so once the refresh answer raises it, the next load-more asks for
        // page 2.
        page = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("page", 1);
        map.put("pageSize", Constant.PAGESIZE);
        map.put("issue", issue);
        map.put("haoId", haoId);
        getPresenter().doRefreshDetailList(map, Api.POST_MYPROMOORDERLIST);
    }

}
