/*
 * Shows one type of experience ticket as a paged list with pull-to-refresh. newInstance stores the
 * type, and initViews rereads it, builds the list and wires refresh, load-more and item-child
 * clicks. loadData builds the shared request map, which refresh and loadMore both reuse with only
 * the page changed. Results arrive in setTicketData, which advances page and decides whether more
 * pages remain, and hideProgress also stops the swipe spinner.
 */
package com.callenix.zuhaowan.ui.free.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ExperienceTicketAdapter;
import com.callenix.zuhaowan.bean.ExperienceTicketBean;
import com.callenix.zuhaowan.ui.free.contract.ExperienceTicketContract;
import com.callenix.zuhaowan.ui.free.presenter.ExperienceTicketPresenter;
import com.callenix.zuhaowan.ui.free.view.activity.FreeChooseActivityActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

/**
 * 体验券实现类
 */
public class TicketFragment extends BaseMvpFragment<ExperienceTicketContract.Presenter>
        implements ExperienceTicketContract.View {
    /**
     * Static PatchProxy hook. When a proxy result isSupported, the method skips its body or
     * returns the proxied value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView rcv_list;
    private SwipeRefreshLayout swf_resh;

    /**
     * Request parameters token, page, type and pageSize. The map is built in loadData and mutated
     * in place by refresh and loadMore, so both need loadData to have run first.
     */
    private HashMap<String, Object> comment;
    private String token;
    private ExperienceTicketAdapter adapter;
    private String type = "";
    /**
     * Next page to request. refresh resets it to 1, and each setTicketData call adds 1.
     */
    private int page = 1;

    /**
     * The type goes into the arguments as well as the field, so initViews can recover it when the
     * fragment is recreated and the field is back to "".
     */
    public static TicketFragment newInstance(String int_type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{int_type}, null, changeQuickRedirect, true, 4613, new Class[]{String.class}, TicketFragment.class);
        if (result.isSupported) {
            return (TicketFragment) result.result;
        }
        TicketFragment fragment = new TicketFragment();
        fragment.type = int_type;
        Bundle args = new Bundle();
        args.putString("type", int_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4615, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getArguments() != null) {
            // Keeps the current field value when the arguments lack "type".
            type = getArguments().getString("type", type);
        }
        swf_resh = (SwipeRefreshLayout) findViewById(R.id.swf_resh);
        rcv_list = (RecyclerView) findViewById(R.id.rcv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcv_list.setLayoutManager(layoutManager);
        rcv_list.addItemDecoration(new SpaceItemDecoration(false, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_13), 0, 0));
        rcv_list.setHasFixedSize(true);
        // The adapter receives the type too.
        adapter = new ExperienceTicketAdapter(type);
        rcv_list.setAdapter(adapter);

        swf_resh.setOnRefreshListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4625, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            refresh();
        });

        adapter.setEnableLoadMore(true);
        // Load-more is tied to rcv_list and sends the next page through loadMore.
        adapter.setOnLoadMoreListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4624, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            loadMore();
        }, rcv_list);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 4623, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Any child click, at any position, opens FreeChooseActivityActivity.
            startActivity(FreeChooseActivityActivity.class);
        });

    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4616, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        // The token is reread on every loadData, so a new login is picked up.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        comment = new HashMap<>();
        comment.put("token", token);
        comment.put("page", page);
        comment.put("type", type);
        comment.put("pageSize", Constant.PAGESIZE);
        // The first page is fetched through refresh, which sets page to 1.
        refresh();
    }

    //加载数据
    private void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4618, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sends whatever page setTicketData advanced to. After the first response, page is 2.
        comment.put("page", page);
        ((ExperienceTicketContract.Presenter) getPresenter()).loadData(Api.POST_EXPERIENCE_TICKET, comment);
    }

    private void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4617, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts over from page 1, for example after three pages page goes from 4 back to 1.
        page = 1;
        comment.put("page", page);
        ((ExperienceTicketContract.Presenter) getPresenter()).loadData(Api.POST_EXPERIENCE_TICKET, comment);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_experience_ticket;
    }

    @Override
    public void showLoadFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4622, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
    }

    @Override
    public void setTicketData(List<ExperienceTicketBean.ListBean> data, boolean isRefer) {
        if (PatchProxy.proxy(new Object[]{data, new Byte(isRefer ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4621, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Incremented on every response, refresh or more, even an empty one. A refresh answered
        // for page 1 leaves page at 2 for the next loadMore.
        page++;
        int count = data != null ? data.size() : 0;
        if (isRefer) {
            // A refresh replaces the whole list. A load-more appends, and only when it got items.
            adapter.setNewData(data);
        } else {
            if (count > 0) {
                adapter.addData(data);
            }
        }

        // Fewer than 10 items is taken as the last page. For example, 4 items from a refresh call
        // loadMoreEnd(true), while a full page of 10 keeps load-more enabled.
        if (count < 10) {
            adapter.loadMoreEnd(isRefer);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public ExperienceTicketContract.Presenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4614, new Class[0], ExperienceTicketContract.Presenter.class);
        if (result.isSupported) {
            return (ExperienceTicketContract.Presenter) result.result;
        }
        return new ExperienceTicketPresenter(this);
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4619, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4620, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
        // Also stops the pull-to-refresh spinner, which the base loading view does not cover.
        swf_resh.setRefreshing(false);
    }
}
