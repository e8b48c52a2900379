/*
 * Shows the circle message list with three filter tabs, pull-to-refresh, scroll-to-load-more, and
 * marking a message read when it is opened. loadData sends the first request, which asks for type
 * 1, page 1, 15 per page. Tab switches, pull-to-refresh and the broadcast receiver all request
 * page 1 again, while scrolling requests the next page. These requests share the url and params
 * fields. Results and failures come back through the contract View callbacks. beans and baseItems
 * are kept in the same order, so one index refers to the same message in both. The loading and
 * refresh flags hold back repeat requests until a callback clears them.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.adapter.CircleMessageAdapter;
import com.callenix.zuhaowan.ui.circle.bean.CricleMessageBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleMessageContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleMessagePresenter;
import com.callenix.zuhaowan.ui.circle.view.PostDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.UserGameCircleActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseItem;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseRecyclerAdapter;
import com.callenix.zuhaowan.widget.magicrecycleview.MagicRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息
 */

public class CircleMessageFragment extends BaseMvpFragment<CircleMessagePresenter> implements CircleMessageContract.View,SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.img_title_bar_left)
    ImageView imgBack;
    @BindView(R.id.tv_title_bar)
    TextView tvTitle;
    @BindView(R.id.img_title_bar_right)
    ImageView imgMore;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @BindView(R.id.srl_tribe)
    SwipeRefreshLayout srlTribe;

    @BindView(R.id.rcv)
    MagicRecyclerView rcv;

    @BindView(R.id.circlemsgmain_tablayout)
    TabLayout circlemsgmainTablayout;

    private CircleMessageAdapter adapter;
    /**
     * Raw messages, indexed like baseItems. Item clicks and onReadSuccess look messages up here by
     * position.
     */
    private List<CricleMessageBean> beans;
    /**
     * Wrappers handed to the adapter. These are rebuilt on refresh and appended to on load-more.
     */
    private ArrayList<BaseItem> baseItems=new ArrayList<>();
    /**
     * Next page to request. It is reset to 1 by any refresh and raised only after a non-empty
     * result.
     */
    private int page=1;

    private List<String> listTitle = new ArrayList<>();
    // 判断当前是否正在加载数据
    private boolean loading = false;
    /**
     * This flag blocks a second pull-to-refresh until doRefreshCircleMessageResult or a failure
     * clears it.
     */
    private boolean refresh = false;
    private LinearLayoutManager layoutManager;
    private String url;
    /**
     * Current request parameters, and the store of the selected tab's type. Refresh and load-more
     * change only "page", so they keep the filter.
     */
    private Map<String,Object> params;

    private String token;
    /**
     * The message whose read request is in flight, which onReadSuccess updates.
     */
    private CricleMessageBean readBean;

    /**
     * Action name the receiver listens for to trigger a reload of page 1.
     */
    private String ACTION_CIRCLE_MESSAGE = "circlemessage";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_circle_message;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this, getRootView());
        layoutManager=new LinearLayoutManager(mContext);
        rcv.setLayoutManager(layoutManager);
        rcv.setItemAnimator(new DefaultItemAnimator());
        // A zero change duration makes in-place updates, such as a message turning read, redraw at
        // once.
        rcv.getItemAnimator().setChangeDuration(0);
        srlTribe.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        srlTribe.setOnRefreshListener(this);
        srlTribe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        beans=new ArrayList<>();
        adapter=new CircleMessageAdapter(mContext);
        // The footer stays hidden until a load-more starts, and every load-more callback hides it
        // again.
        rcv.setAdapter(adapter); rcv.hideFooter();
    }

    @Override
    public void loadData() {
        super.loadData();
        tvTitle.setText("消息");
        token = (String) SharedPreferencesUtils.getParam("spnameuser","spnameusertoken","");// 用户登录token
        // getTab runs before initListeners adds the tab listener. The automatic selection of the
        // first added tab therefore fires no request on top of the one below.
        getTab();
        url= Api.POST_CRICLE_MSGLIST;
        params=new HashMap<>();
        params.put("token",token);
        params.put("page", ""+page);
        params.put("pageSize","15");
        params.put("type", 1);
        // Type 1 matches tab position 0, "全部".
        getPresenter().doRefreshCircleGameList(url,params);

        // Registered here and unregistered in onDestroy.
        registerBoradcastReceiver();

        initListeners();
    }

    /**
     * 获取类型
     */
    private void getTab() {
        listTitle.add("全部");
        listTitle.add("评论");
        listTitle.add("赞");

        circlemsgmainTablayout.setTabMode(TabLayout.MODE_FIXED);
        circlemsgmainTablayout.setTabGravity(TabLayout.GRAVITY_FILL);

        for(int i=0;i<listTitle.size();i++) {
            circlemsgmainTablayout.addTab(circlemsgmainTablayout.newTab().setText(listTitle.get(i)));
        }
    }

    /**
     * 监听
     */
    public void initListeners() {
        //返回
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is switched back on whenever rcv reports it can refresh.
                if(rcv.refreshAble()){
                    srlTribe.setEnabled(true);
                }
                // Only downward scrolls trigger a load. The loading flag holds further requests
                // until a result or a failure resets it. The current params are reused, so
                // the tab's type is kept.
                if (rcv.loadAble()&& dy > 0 && !loading){
                    loading = true;
                    rcv.showFooter();
                    params.put("page", ""+page);
                    getPresenter().doLoadMoreCircleGameList(url,params);
                }
                if (rcv.tagGone()){

                }
            }
        });

        rcv.addOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BaseItem data, View view) {
                // Clicks at positions past the loaded messages are ignored.
                if (position >= beans.size()) return;
                CricleMessageBean bean=beans.get(position);
                // Type 1 opens the sender's circle page and passes uid and uname. Any other type
                // opens the post detail by nid.
                if(bean.getType()==1){
                    //主页
                    Intent intent=new Intent(mContext, UserGameCircleActivity.class);
                    intent.putExtra("uid",""+bean.getUid());
                    intent.putExtra("uname",bean.getUserid());
                    startActivity(intent);
                }else{
                    //详情
                    Intent intent=new Intent(mContext, PostDetailActivity.class);
                    intent.putExtra("nid",""+bean.getNid());
                    startActivity(intent);

                }
                // Status 1 is unread. onReadSuccess sets status 2 on this message.
                if(bean.getStatus()==1){
                    readBean = bean;
                    //设置已读
                    Map<String,Object> maptemp=new HashMap<>();
                    maptemp.put("token",token);
                    maptemp.put("mid",bean.getId());
                    getPresenter().onRead(Api.POST_CRICLE_MSGSTATUS,maptemp);
                }
            }
        });

        //选择类型
        circlemsgmainTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position maps to request type: 0→1, 1→2, 2→3. The lists are cleared here,
                // but the adapter keeps its old items until a result calls setBaseDatas.
                if(tab.getPosition()==0){
                    page=1;
                    beans.clear();
                    baseItems.clear();
                    params=new HashMap<>();
                    params.put("token",token);
                    params.put("page", ""+page);
                    params.put("pageSize","15");
                    params.put("type", 1);
                    getPresenter().doRefreshCircleGameList(url,params);
                }else if(tab.getPosition()==1){
                    page=1;
                    beans.clear();
                    baseItems.clear();
                    params=new HashMap<>();
                    params.put("token",token);
                    params.put("page", ""+page);
                    params.put("pageSize","15");
                    params.put("type", 2);
                    getPresenter().doRefreshCircleGameList(url,params);
                }else if(tab.getPosition()==2){
                    page=1;
                    beans.clear();
                    baseItems.clear();
                    params=new HashMap<>();
                    params.put("token",token);
                    params.put("page", ""+page);
                    params.put("pageSize","15");
                    params.put("type", 3);
                    getPresenter().doRefreshCircleGameList(url,params);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onRefresh() {
        // When this guard skips a pull, the indicator is still left to hideProgress or the result
        // callbacks to stop.
        if (!refresh) {
            refresh = true;
            page=1;
            // Only the page is reset, so a refresh keeps the current tab's type.
            params.put("page", ""+page);
            getPresenter().doRefreshCircleGameList(url,params);
        }

    }

    @Override
    protected CircleMessagePresenter createPresenter() {
        return new CircleMessagePresenter(this);
    }

    @Override
    public void showProgress() {
        showLoading();
        // This check avoids restarting the indicator when a swipe has already started it.
        if (!srlTribe.isRefreshing())
            srlTribe.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        hideLoading();
        srlTribe.setRefreshing(false);
    }

    @Override
    public void doRefreshCircleMessageResult(List<CricleMessageBean> list) {
        //刷新成功
        if(list.size()>0){
            llNoData.setVisibility(View.GONE);
            page++;
            beans.clear();
            beans.addAll(list);
            baseItems.clear();
            for(int i=0;i<list.size();i++){
                BaseItem<CricleMessageBean> baseItem=new BaseItem<>();
                baseItem.setData(list.get(i));
                baseItems.add(baseItem);
            }
            adapter.setBaseDatas(baseItems);
        }else{
            // On an empty result, the no-data view is shown and both lists are emptied.
            beans.clear();
            baseItems.clear();
            llNoData.setVisibility(View.VISIBLE);
            srlTribe.requestFocus();
            adapter.setBaseDatas(baseItems);
        }
        // This clears the guard in onRefresh on success, including on an empty result.
        refresh = false;
    }

    @Override
    public void doLoadMoreCircleMessageResult(List<CricleMessageBean> list) {
        // A non-empty page is appended and page advances, so 15 more messages on page 2 move page
        // to 3. An empty page only shows a toast, and page stays where it was.
        if(list.size()>0){
            page++;
            beans.addAll(list);
            for(int i=0;i<list.size();i++){
                BaseItem<CricleMessageBean>baseItem=new BaseItem<>();
                baseItem.setData(list.get(i));
                baseItems.add(baseItem);
            }
            adapter.setBaseDatas(baseItems);
        }else {
            showToastMsg("已经到底了");
        }
        rcv.hideFooter();
        // Clearing the flag lets the next downward scroll request again.
        loading = false;
    }

    @Override
    public void onReadSuccess(String msg) {

        //该为已读
        if (readBean == null) return;
        readBean.setStatus(2);
        // The position in beans is used directly in baseItems because both lists are filled in the
        // same order. The range check skips the update if the lists changed since the click.
        int index = beans.indexOf(readBean);
        if (index < 0 || index >= baseItems.size()) return;
        baseItems.get(index).setData(readBean);
        adapter.setBaseDatas(baseItems);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Both flags are cleared because either kind of request can fail, so both refresh and
        // load-more can be tried again.
        showToastMsg(msg);
        rcv.hideFooter();
        loading = false;
        refresh = false;
    }

    public void registerBoradcastReceiver() {
        IntentFilter loadIntentFilter = new IntentFilter();
        loadIntentFilter.addAction(ACTION_CIRCLE_MESSAGE);
        mContext.registerReceiver(loadBroadcastReceiver,loadIntentFilter);
    }

    private BroadcastReceiver loadBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This reloads page 1 with the current params, keeping the tab's type. It does not set
            // the refresh flag.
            String action = intent.getAction();
            if (action.equals(ACTION_CIRCLE_MESSAGE)) {
                Map<String,Object> paramstemp=new HashMap<>();
                page=1;
                params.put("page",""+page);
                getPresenter().doRefreshCircleGameList(url,params);
            }
        }
    };

    @Override
    public void onDestroy() {
        // This is the counterpart of the registration done in loadData.
        mContext.unregisterReceiver(loadBroadcastReceiver);
        super.onDestroy();
    }
}
