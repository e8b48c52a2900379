/*
 * A paged list screen for the user's complaint records, each a ComplainBean, fetched from
 * Api.POST_COMPLAINLISTSELFDEAL through MyComplaintDealListPresenter, with an optional
 * order-number filter. Requests are built by loadData (first load), onRefresh (swipe or search)
 * and the adapter's load-more listener. The presenter answers through loadTsclData,
 * loadTsclRefresh or loadTsclMore, or through showLoadFailMsg on failure. The fields page and
 * orderId are shared by all three request paths, and listTs is the list the adapter draws from.
 * Every method first asks PatchProxy whether a patch handles it, and returns early when
 * isSupported is true.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyComplaintAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.ComplainBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.MyComplaintDealListContract;
import com.callenix.zuhaowan.ui.tenantmine.presenter.MyComplaintDealListPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.RecyclerViewLoadMoreView;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class MyComplaintDealListActivity extends VMVPActivity<MyComplaintDealListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, MyComplaintDealListContract.View{
    // bound by MyComplaintDealListActivity_ViewBinding
    PullToRefreshRecyclerView mycomplaintRcv;
    /**
     * Static redirect handle that every PatchProxy.proxy call in this class reads.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    SwipeRefreshLayout mycomplaintSwiprf;
    EditText mycomplaintTitleSearch;

    /**
     * Backing list handed to the adapter, so changes to it appear only after a
     * notifyDataSetChanged call.
     */
    private List<ComplainBean> listTs;
    private RecyclerView recyclerView;
    private MyComplaintAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String token;
    /**
     * Next page number to request. A first load or refresh resets it to 1, and it advances by one
     * after each non-empty result.
     */
    private int page = 1;
    /**
     * Order-number filter sent as "orderId" only when non-empty. It persists across refreshes and
     * load-more calls until the user searches with blank input, which sets it back to "".
     */
    private String orderId = "";
    TextDrawable mycomplaintTitleBack;
    ImageView mycomplaintTitleSearchimg;

    @Override
    public void initData() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,12327,new Class[]{},Void.TYPE).isSupported) return;
        // The stored token is sent with every list request, so it is read before any request is
        // built.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        listTs=new ArrayList<>();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,12328,new Class[]{Bundle.class},Void.TYPE).isSupported) return;
        mycomplaintTitleBack = (TextDrawable) findViewById(R.id.mycomplaint_title_back);
        mycomplaintTitleSearch = (EditText)findViewById(R.id.mycomplaint_title_search);
        mycomplaintTitleSearchimg = (ImageView) findViewById(R.id.mycomplaint_title_searchimg);
        mycomplaintSwiprf =(SwipeRefreshLayout)findViewById(R.id.mycomplaint_swiprf);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mycomplaintSwiprf.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        mycomplaintSwiprf.setOnRefreshListener(this);
        mycomplaintSwiprf.setColorSchemeColors(Color.rgb(0, 0, 0));
        // The IME search key and the search icon share the same logic. Returning false in every
        // branch leaves the editor action unconsumed.
        mycomplaintTitleSearch.setOnEditorActionListener(((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // orderId is assigned before the empty check, so a blank search clears the filter
                // even though no request is sent.
                orderId=mycomplaintTitleSearch.getText().toString().trim();
                if(TextUtils.isEmpty(orderId)){
                    showToastMsg("请输入订单编号进行查询");
                    return false;
                }
                searchId();
                return false;
            }
            return false;
        }));
        adapter = new MyComplaintAdapter(R.layout.item_mycomplaint_list,listTs);
        adapter.openLoadAnimation(2);
        adapter.setLoadMoreView(new RecyclerViewLoadMoreView());
        // Passing recyclerView lets the adapter trigger this listener when the user scrolls to the
        // end of the list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12344, new Class[]{}, Void.TYPE).isSupported) return;
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", token);
                // Sends the current page value, which a successful first load has already
                // advanced. For example, after page 1 returns rows, page is 2 here.
                map.put("page", ""+page);
                if (!TextUtils.isEmpty(orderId)) {
                    map.put("orderId", ""+orderId);
                }
                // Unlike loadData and onRefresh, this path checks for a missing presenter before
                // calling it.
                if (getPresenter()!=null){
                    getPresenter().loadTsclDataMore(map, Api.POST_COMPLAINLISTSELFDEAL);
                }
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // A click outside the list's bounds only redraws the list instead of opening the
            // detail screen.
            if (position >= 0 && position < listTs.size()) {
                Intent intent = new Intent();
                intent.setClass(mContext, TenantComplaintDealDetailActivity.class);
                // The detail screen receives only the complaint's id under the key "id".
                intent.putExtra("id", listTs.get(position).getId());
                startActivity(intent);
            } else {
                adapter1.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        mycomplaintTitleBack.setOnClickListener(v -> finish());

        mycomplaintTitleSearchimg.setOnClickListener(v->{
            orderId=mycomplaintTitleSearch.getText().toString().trim();
            if(TextUtils.isEmpty(orderId)){
                showToastMsg("请输入订单编号进行查询");
                return;
            }
            searchId();
        });
    }

    private void searchId(){
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,12329,new Class[]{},Void.TYPE).isSupported) return;
        // The same request as a pull-to-refresh: results come back through loadTsclRefresh.
        onRefresh();
    }

    @Override
    public void loadData() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,12330,new Class[]{},Void.TYPE).isSupported) return;
        page =1;
        HashMap<String, String> mapTemp = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("page", ""+page);
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderId", ""+orderId);
        }
        // The first-load path delivers its results to loadTsclData.
        getPresenter().loadTsclData(map, Api.POST_COMPLAINLISTSELFDEAL);
    }

    @Override
    public MyComplaintDealListPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12331, new Class[0], MyComplaintDealListPresenter.class);
        if (result.isSupported) {
            return (MyComplaintDealListPresenter) result.result;
        }
        return new MyComplaintDealListPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,12332,new Class[]{Bundle.class},Void.TYPE).isSupported) return;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,12333,new Class[]{},Void.TYPE).isSupported) return;
        page =1;
        HashMap<String, String> mapTemp = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("page", ""+page);
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderId", ""+orderId);
        }
        // The refresh path delivers its results to loadTsclRefresh, which replaces the list
        // instead of appending to it.
        getPresenter().loadTsclDataRefresh(map, Api.POST_COMPLAINLISTSELFDEAL);
    }

    @Override
    public void showProgress() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,12334,new Class[]{},Void.TYPE).isSupported) return;
        showLoading();
    }

    @Override
    public void hideProgress() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,12335,new Class[]{},Void.TYPE).isSupported) return;
        hideLoading();
    }

    @Override
    public void loadTsclData(List<ComplainBean> list) {
        if(PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,12336,new Class[]{List.class},Void.TYPE).isSupported) return;
        // size() is evaluated before the null check, so the inner check only guards the append.
        if(list.size()>0){
            if(list!=null) {
                listTs.addAll(list);
                // After the first page arrives, page becomes 2, so the next load-more asks for
                // page 2.
                page++;
                adapter.notifyDataSetChanged();
            }
        }
        // The empty-view layout is set on every first load. The adapter shows it only while listTs
        // has no rows.
        adapter.setEmptyView(R.layout.recyclerview_order_zero,recyclerView);
    }

    @Override
    public void loadTsclRefresh(List<ComplainBean> list) {
        if(PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,12337,new Class[]{List.class},Void.TYPE).isSupported) return;
        // Clearing before the append makes a refresh replace the old rows, for example when a
        // search narrows them to one order.
        listTs.clear();
        // Resets the load-more footer, so scrolling can request more again after an earlier end or
        // failure.
        adapter.loadMoreComplete();
        mycomplaintSwiprf.setRefreshing(false);
        if(list.size()>0){
            if(list!=null) {
                listTs.addAll(list);
                page++;
            }
        }
        // Called even when the result is empty, so the cleared list is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadTsclMore(List<ComplainBean> list) {
        if(PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,12338,new Class[]{List.class},Void.TYPE).isSupported) return;
        // An empty page ends paging through loadMoreEnd and leaves page unchanged. For example,
        // after pages 1 and 2, a request for page 3 that returns nothing leaves page at 3.
        if(list.size()>0){
            adapter.loadMoreComplete();
            page++;
            listTs.addAll(list);
            adapter.notifyDataSetChanged();
        }else{
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        if(PatchProxy.proxy(new Object[]{msg},this,changeQuickRedirect,false,12339,new Class[]{String.class},Void.TYPE).isSupported) return;
        showToastMsg(msg);
        // The failure handler does not know which request failed, so it both marks load-more as
        // failed and stops the refresh spinner.
        adapter.loadMoreFail();
        mycomplaintSwiprf.setRefreshing(false);
    }

    @Override
    public int getContentViewId() {
        // Layout that holds the views looked up in initViews.
        return R.layout.activity_mycomplaintdeal;
    }

    @Override
    public boolean isAddTitleBar() {
        // The title bar comes from the layout's own back button and search field, not from the
        // base activity.
        return false;
    }
}
