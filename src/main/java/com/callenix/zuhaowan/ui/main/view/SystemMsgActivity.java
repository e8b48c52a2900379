/*
 * Lists the user's system messages ten per page. A swipe-down reloads from page 1, and scrolling
 * to the end fetches the next page. One shared params map holds token, page and pagesize for every
 * list request. page is the next page to fetch and only grows when a response has items. Tapping a
 * row opens SysMsgDetailActivity for a result, and the position it returns marks that row read. A
 * popup behind the title bar's right icon marks all messages read and then reloads page 1.
 */
package com.callenix.zuhaowan.ui.main.view;

import android.os.Bundle;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.SystemMsgAdapter;
import com.callenix.zuhaowan.bean.SystemMsgBean;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshBase;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;
import com.callenix.zuhaowan.ui.main.contract.SystemMsgContract;
import com.callenix.zuhaowan.ui.main.presenter.SystemMsgPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统消息
 */

public class SystemMsgActivity extends BaseMvpActivity<SystemMsgPresenter> implements SystemMsgContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.msg_swiprf)
    SwipeRefreshLayout msg_swiprf;
    @BindView(R.id.msg_rcv)
    PullToRefreshRecyclerView msg_rcv;
    /**
     * This is the next page to request, not the last one loaded. After page 1 comes back with
     * items it holds 2.
     */
    private int page = 1;
    private LinearLayoutManager layoutManager;
    private SystemMsgAdapter adapter;
    /**
     * The adapter is built on this same list object, so every change is made in place and followed
     * by notifyDataSetChanged.
     */
    private List<SystemMsgBean.ListBean> listMsg = new ArrayList<>();
    /**
     * The map is created at the end of loadData. The scroll-load listener only writes to it once
     * the user scrolls, which happens after it exists.
     */
    private Map<String, Object> params;
    private TextView tv_all_mark;
    private String token;
    private String userId;
    private PopupWindow mPopWin;


    @Override
    public int getContentViewId() {
        return R.layout.activity_systemmsg;
    }

    /**
     * The @BindView fields are filled here, once the layout is set.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        setTitle("系统消息");
        // The popup is built before the click listener is attached, so mPopWin is set by the time
        // the icon can be tapped.
        initPopWin();
        getTitleBar().setRightImage1(R.mipmap.icon_dot_more, null);
        getTitleBar().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is not shown while the activity is closing.
                if (!isFinishing()) {
                    mPopWin.showAsDropDown(v);
                }
            }
        });
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        userId = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuseruserid", "");
        layoutManager = new LinearLayoutManager(mContext);
        // The list's own pull gestures are turned off and only loading on scroll to the end stays
        // on. Pull-to-refresh is handled by msg_swiprf instead.
        msg_rcv.setPullLoadEnabled(false);
        msg_rcv.setPullRefreshEnabled(false);
        msg_rcv.setScrollLoadEnabled(true);
        msg_rcv.setLayoutManager(layoutManager);
        msg_rcv.setItemAnimator(new DefaultItemAnimator());
        msg_swiprf.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        msg_swiprf.setOnRefreshListener(this);
        msg_swiprf.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        adapter = new SystemMsgAdapter(R.layout.item_list_sysmsg, listMsg);
        adapter.openLoadAnimation(2);
        // This view is shown while listMsg is empty, for example after a refresh that returns no
        // items.
        adapter.setEmptyView(R.layout.recyclerview_order_zero, msg_rcv.getRefreshableView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, SysMsgDetailActivity.class);
                // The row's position is sent along and returned in the result, and request code 1
                // is what onActivityResult checks.
                intent.putExtra("Id", listMsg.get(position).getId());
                intent.putExtra("is_read", listMsg.get(position).getIs_read());
                intent.putExtra("position", position);
                startActivityForResult(intent, 1);
            }
        });
        msg_rcv.setAdapter(adapter);
        msg_rcv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // page already points past the last page loaded. With 2 stored, this asks for page
                // 2.
                params.put("page", "" + page);
                if (getPresenter() != null) {
                    getPresenter().loadDataMore(Api.POST_SYS_MESSAGE, params);
                }
            }
        });

        // The first request uses page 1 and pagesize 10.
        params = new HashMap<>();
        params.put("token", "" + token);
        params.put("page", "" + page);
        params.put("pagesize", "10");
        getPresenter().loadData(Api.POST_SYS_MESSAGE, params);
    }


    private void initPopWin() {
        // The view is inflated with no parent because it becomes the popup's whole content.
        tv_all_mark = (TextView) LayoutInflater.from(mContext).inflate(R.layout.textview_sysmsg, null);
        tv_all_mark.setText("全部标记为已读");
        tv_all_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> remarkMap = new HashMap<>();
                remarkMap.put("token", "" + token);
                // Mark-all sends the user id instead of a message id, to the same endpoint as the
                // per-message mark.
                remarkMap.put("userid", "" + userId);
                getPresenter().doRemarkAll(Api.POST_MARK_MESSAGE, remarkMap);
                mPopWin.dismiss();
            }
        });
        mPopWin = new PopupWindow(tv_all_mark, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set so the outside-touch and focus settings can dismiss the popup on an
        // outside tap or Back.
        mPopWin.setBackgroundDrawable(new BitmapDrawable());
        mPopWin.setOutsideTouchable(true);
        mPopWin.setFocusable(true);
    }


    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
        // Both footer states are reset here because this callback follows first loads and
        // next-page loads alike.
        msg_rcv.onPullDownRefreshComplete();
        msg_rcv.onPullUpRefreshComplete();
    }

    @Override
    public void onRemarkAllSuccess(String msg) {
        showToastMsg(msg);
        // Going back to page 1 makes the reload replace the list rather than append to it.
        page = 1;
        params.put("page", "" + page);
        getPresenter().loadData(Api.POST_SYS_MESSAGE, params);
    }

    @Override
    public void loadNewsData(List<SystemMsgBean> data) {
        // Stops the swipe spinner, then replaces the whole list. Five items on page 1 fill the
        // list and move page to 2. An empty result leaves page at 1 and shows the empty view.
        msg_swiprf.setRefreshing(false);
        listMsg.clear();
        if (data.size() > 0) {
            for (SystemMsgBean msg : data) {
                listMsg.add(new SystemMsgBean.ListBean(msg));
            }
            page++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadNewsMore(List<SystemMsgBean> data) {
        // An empty page leaves page unchanged and only shows a toast, so the next scroll to the
        // end asks for the same page again.
        if (data.size() > 0) {
            page++;
            for (SystemMsgBean msg : data) {
                listMsg.add(new SystemMsgBean.ListBean(msg));
            }
            adapter.notifyDataSetChanged();
        } else {
            showToastMsg("已经到底了");
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    protected SystemMsgPresenter createPresenter() {
        return new SystemMsgPresenter(this);
    }

    @Override
    public void onRefresh() {
        // Resets paging so loadNewsData replaces the list starting from the first page.
        page = 1;
        params.put("page", "" + page);
        getPresenter().loadData(Api.POST_SYS_MESSAGE, params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    int position = data.getExtras().getInt("position");
                    // The range check skips a returned position that no longer falls inside the
                    // list, for example after a refresh returned fewer items.
                    if (position >= 0 && position < listMsg.size()) {
                        listMsg.get(position).setIs_read(1);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;

        }
    }

}
