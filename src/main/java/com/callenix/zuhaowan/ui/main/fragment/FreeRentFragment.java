/*
 * Shows a paged list of free-trial rental listings with filters, keyword search, a new-notice
 * banner and swipe refresh. Filter values come from a child ScreeningFragment, search terms from
 * the SearchActivity result and the device type from a dialog. All of them live in fields, and
 * each full request map is built from those fields plus a token re-read from shared preferences
 * just before sending. RentPresenter performs the requests and calls back into the load methods,
 * which replace or extend listRent and advance page. loadData starts the first load and registers
 * three broadcast receivers, and onDestroy unregisters them, so it assumes loadData has already
 * run.
 */
package com.callenix.zuhaowan.ui.main.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.FreeRentListAdapter;
import com.callenix.zuhaowan.bean.AllGameBean;
import com.callenix.zuhaowan.bean.HotGameBean;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshBase;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;
import com.callenix.zuhaowan.ui.free.view.FreeRentDescActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.main.contract.RentContract;
import com.callenix.zuhaowan.ui.main.presenter.RentPresenter;
import com.callenix.zuhaowan.ui.search.view.SearchActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FreeRentFragment extends BaseMvpFragment<RentPresenter> implements RentContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_rent)
    TextView etRent;
    @BindView(R.id.iv_rent_search)
    ImageView ivRentSearch;
    @BindView(R.id.ll_rent_search)
    LinearLayout llRentSearch;
    /**
     * The list's own pull refresh is turned off in initData and only scroll loading is on, so
     * reaching the end calls onPullUpToRefresh while rentSwiprf handles refresh from the top.
     */
    @BindView(R.id.rent_rcv)
    PullToRefreshRecyclerView rentRcv;
    @BindView(R.id.rent_swiprf)
    SwipeRefreshLayout rentSwiprf;
    @BindView(R.id.tv_newnotice)
    TextView tv_newnotice;
    @BindView(R.id.ll_newnotice)
    LinearLayout ll_newnotice;
    @BindView(R.id.iv_newnotice)
    ImageView iv_newnotice;
    private FreeRentListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The next page number to request. It is reset to 1 before each full reload and incremented
     * only when a response carries rows: after a non-empty first page it is 2, so the next scroll
     * load asks for page 2.
     */
    private int page = 1;
    private boolean isfresh = false;
    private boolean loading = false;

    private List<RentListBean> listRent = new ArrayList<>();
    /**
     * Static, so it is shared across instances. loadAllGame replaces it only when the response is
     * non-empty, so an empty response keeps the previous list.
     */
    public static List<AllGameBean> listAllGame = new ArrayList<>();
    public static List<HotGameBean> listHotGame = new ArrayList<>();

    private ScreeningFragment screeningFragment;
    //设置筛选参数
    private String gameId = "";
    /**
     * These filter values stay empty strings, and are sent as such, until the screening callback
     * sets them.
     */
    private String zoneId = "";
    private String serverId = "";
    private String orderWay = "";
    private String orderType = "";
    //设置游戏类型(网游端游)
    private int gameType = 0;
    private String phoneType = "";
    private String keyWords = "";
    private String lh = "";
    /**
     * Used both as the request code and as the result code SearchActivity must return;
     * onActivityResult checks both against 1.
     */
    private int REQUEST_RENTFREE_SEARCH = 1;
    private Dialog chooseDialog;
    private String token = "";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_rent;
    }

    @Override
    protected RentPresenter createPresenter() {
        return new RentPresenter(this);
    }

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(mContext);
        // With pull-down and pull-up turned off and scroll loading turned on, reaching the end of
        // the list calls onPullUpToRefresh.
        rentRcv.setPullLoadEnabled(false);
        rentRcv.setPullRefreshEnabled(false);
        rentRcv.setScrollLoadEnabled(true);
        rentRcv.setLayoutManager(layoutManager);
        rentRcv.setItemAnimator(new DefaultItemAnimator());
        rentSwiprf.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        rentSwiprf.setOnRefreshListener(this);
        rentSwiprf.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The screening callback reloads through getListData, which reads the filter fields and
        // uses the presenter.
        initTabFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        tv_title.setText("免费体验");
        adapter = new FreeRentListAdapter(R.layout.item_rent_list, listRent);
        adapter.openLoadAnimation(2);
        // The empty view shows whenever listRent is empty, for example after an empty or null
        // result has cleared it.
        adapter.setEmptyView(R.layout.recyclerview_order_zero, rentRcv.getRefreshableView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only positions inside listRent open the detail screen with that row's id. Any
                // other position just redraws the adapter.
                if (position >= 0 && position < listRent.size()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, FreeRentDescActivity.class);
                    intent.putExtra("id", listRent.get(position).getId());
                    startActivity(intent);
                } else {
                    adapter.notifyDataSetChanged();
                }

            }
        });

        rentRcv.setAdapter(adapter);
        //设置刷新 分页
        rentRcv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // This path sends only the page number, without the filters or the token.
                page = 1;

                HashMap<String, Object> map = new HashMap<>();
                map.put("page", page);

                getPresenter().loadDataRefresh(map, Api.POST_RENT_SEARCH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

                // Builds the same map as getListData but keeps the current page, so it asks for
                // the page after those already loaded.
                token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                HashMap<String, Object> map = new HashMap<>();
                map.put("page", page);
                map.put("orderType", orderType);
                map.put("tiyan_biaoshi", 1);
                map.put("orderWay", orderWay);
                map.put("gameId", gameId);
                map.put("zoneId", zoneId);
                map.put("serverId", serverId);
                map.put("adptSys", phoneType);
                map.put("keyWords", keyWords);
                map.put("lh", lh);
                map.put("token", token);
                getPresenter().loadDataMore(map, Api.POST_RENT_SEARCH);
            }
        });


        etRent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                intent.putExtra("from", "freecost");
                // The search result comes back in onActivityResult carrying keyWords and lh.
                startActivityForResult(intent, REQUEST_RENTFREE_SEARCH);
            }
        });

        tv_newnotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "公告详情");
                // newnoticeid is the id stored by setNewNotice, and it is 0 until a notice has
                // been read.
                intent.putExtra("url", Api.POST_NOTICEROLL_NOTICEDETAIL + "?id=" + newnoticeid);
                startActivity(intent);
            }
        });

        iv_newnotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the stored value makes later setNewNotice calls show nothing. The
                // NOTICE_CLOSE broadcast reaches closeNoticeBroadcastReceiver, which hides the
                // banner, and the same intent is set as MainActivity's result with code 1.
                SharedPreferencesUtils.setParam("spnameapp", "newnotice", "");
                Intent mIntent = new Intent(NOTICE_CLOSE);
                mContext.sendBroadcast(mIntent);
                MainActivity.instance.setResult(noticeCloseCode,mIntent);

            }
        });

    }

    protected void initTabFragment() {
        // The screening panel is a child fragment of this layout. Its type tab is hidden and made
        // unclickable, and isFreeRent is set, before the callback is attached.
        screeningFragment = (ScreeningFragment) getChildFragmentManager().findFragmentById(R.id.frag_screen);
        screeningFragment.tabScreenType.setVisibility(View.GONE);
        screeningFragment.tabScreenType.setClickable(false);
        screeningFragment.isFreeRent = true;
        screeningFragment.setCallBack(new ScreeningFragment.CallBack() {
            @Override
            public void success(ScreeningFragment.Result result) {
                Log.e("success", "success: " + result);
                // An exception while copying the result is printed, and the reload below still
                // runs with whatever fields were already set.
                try {
                    orderType = result.orderType;
                    orderWay = result.orderWay;
                    gameId = result.gameId;
                    zoneId = result.zoneId;
                    serverId = result.serverId;
                    gameType = result.gameType;

                    // For gameType 1 the dialog opens, but getListData below still runs at once
                    // with the current phoneType (reset to empty by showChoosePhone). The dialog's
                    // dismiss listener then reloads again with the chosen type.
                    if (gameType == 1) {
                        showChoosePhone();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getListData();
            }
        });
    }

    //选择设备类型(ios、android)
    public void showChoosePhone() {
        // Reset first, so closing the dialog without tapping an option reloads with an empty
        // device filter.
        phoneType = "";
        chooseDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_choosephone, null);
        LinearLayout ll_android = (LinearLayout) inflate.findViewById(R.id.ll_android);
        LinearLayout ll_ios = (LinearLayout) inflate.findViewById(R.id.ll_ios);

        ll_android.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneType = "android";
                chooseDialog.dismiss();
            }
        });

        ll_ios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneType = "ios";
                chooseDialog.dismiss();
            }
        });

        chooseDialog.setContentView(inflate);
        Window dialogWindow = chooseDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // 设置宽度
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        chooseDialog.show();

        // Any dismissal triggers a reload, whether it comes from one of the two options or from
        // cancelling. Setting the listener after show() works because dismissal only follows a
        // later user action.
        chooseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getListData();
            }
        });
    }

    /**
     * Performs a full reload from page 1 with every current filter, the search terms and a freshly
     * read token, sent through the presenter's plain load path.
     */
    private void getListData() {
        page = 1;
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("orderType", orderType);
        // tiyan_biaoshi is always 1 in each request map built in this class that carries filters.
        map.put("tiyan_biaoshi", 1);
        map.put("orderWay", orderWay);
        map.put("gameId", gameId);
        map.put("zoneId", zoneId);
        map.put("serverId", serverId);
        map.put("adptSys", phoneType);
        map.put("keyWords", keyWords);
        map.put("lh", lh);
        map.put("token", token);

        getPresenter().loadData(map, Api.POST_RENT_SEARCH);
    }

    @Override
    public void loadData() {
        getListData();
        // The game list is fetched here and kept in the static listAllGame.
        getPresenter().loadGameAll(Api.GET_FREE_GAME_LIST);

        //广播注册 网络状况改变

        registerBoradcastReceiver();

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
    public void loadRentData(List<RentListBean> list) {
        // Clearing and notifying before adding means a null or empty result leaves the list empty
        // with the empty view showing. page advances only when rows arrive.
        listRent.clear();
        adapter.notifyDataSetChanged();
        if (list != null && list.size() > 0) {
            listRent.addAll(list);
            page++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDataResult(List<RentListBean> dataSource) {
        loadRentData(dataSource);
    }

    @Override
    public void loadRentDataRefresh(List<RentListBean> list) {
        listRent.clear();
        adapter.notifyDataSetChanged();

        // Stops the swipe spinner. Unlike loadRentData, this method reads list.size() with no null
        // check.
        rentSwiprf.setRefreshing(false);
        if (list.size() > 0) {
            listRent.addAll(list);
            page++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadRentDataMore(List<RentListBean> list) {
        // An empty page leaves page unchanged and shows a toast that the end was reached. Both
        // pull states are completed either way, so later scroll loads can fire again.
        if (list.size() > 0) {
            page++;
            listRent.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            showToastMsg("已经到底了");
        }
        rentRcv.onPullDownRefreshComplete();
        rentRcv.onPullUpRefreshComplete();
    }

    @Override
    public void loadAllGame(List<AllGameBean> list) {

        if (list.size() > 0) {
            listAllGame = list;
        }

    }

    @Override
    public void loadHotGame(List<HotGameBean> list) {

        if (list.size() > 0) {
            listHotGame = list;
        }

    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Resets all three loading indicators, so a failed request does not leave any of them
        // running.
        rentSwiprf.setRefreshing(false);
        rentRcv.onPullDownRefreshComplete();
        rentRcv.onPullUpRefreshComplete();
        showToastMsg(msg);
    }

    /**
     * Swipe refresh sends the same full request as getListData, but through the presenter's
     * refresh path.
     */
    @Override
    public void onRefresh() {
        page = 1;
        isfresh = true;
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("orderType", orderType);
        map.put("tiyan_biaoshi", 1);
        map.put("orderWay", orderWay);
        map.put("gameId", gameId);
        map.put("zoneId", zoneId);
        map.put("serverId", serverId);
        map.put("adptSys", phoneType);
        map.put("keyWords", keyWords);
        map.put("lh", lh);
        map.put("token", token);

        getPresenter().loadDataRefresh(map, Api.POST_RENT_SEARCH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 is accepted. The extras must then hold keyWords and lh, which
        // replace the search terms and trigger a reload from page 1.
        if (requestCode == REQUEST_RENTFREE_SEARCH && resultCode == REQUEST_RENTFREE_SEARCH) {
            keyWords = (String) data.getExtras().get("keyWords");
            lh = (String) data.getExtras().get("lh");
            etRent.setText(keyWords);
            getListData();
        }
    }

    private String ACTION_NET_WORK = "android.net.conn.CONNECTIVITY_CHANGE";
    //网络自适应 第一次不处理
    private int netReceiver = 1;
    private BroadcastReceiver netBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_NET_WORK)) {
                if (NetworkUtils.isConnected(getContext())) {
                    if (netReceiver > 1) {


                        page = 1;
                        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("page", page);
                        map.put("orderType", orderType);
                        map.put("tiyan_biaoshi", 1);
                        map.put("orderWay", orderWay);
                        map.put("gameId", gameId);
                        map.put("zoneId", zoneId);
                        map.put("serverId", serverId);
                        map.put("adptSys", phoneType);
                        map.put("keyWords", keyWords);
                        map.put("lh", lh);
                        map.put("token", token);
                        getPresenter().loadData(map, Api.POST_RENT_SEARCH);
                    }
                }
                netReceiver++;

            }
        }
    };

    //新消息广播处理
    private String NOTICE_ACTION = "新消息广播";
    /**
     * Holds the id of the last notice shown, which the banner click adds to the detail URL.
     */
    private int newnoticeid ;
    private BroadcastReceiver newNoticeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(NOTICE_ACTION)) {
                setNewNotice();
            }
        }
    };

    //关闭新消息广播
    private String NOTICE_CLOSE = "关闭新消息";
    //自定义申请key值
    private int noticeCloseCode = 1;
    private BroadcastReceiver closeNoticeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(NOTICE_CLOSE)) {
                ll_newnotice.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Reads the stored notice as a Base64 string, decodes it and deserializes a NoticeBean with
     * Java serialization. A non-null bean shows the banner with its getPn text and stores its id.
     * An empty stored value leaves the banner unchanged, and read errors are printed without
     * changing it.
     */
    public void setNewNotice() {
        String newNotice = (String) SharedPreferencesUtils.getParam("spnameapp", "newnotice", "");


        if (!TextUtils.isEmpty(newNotice)) {
            byte[] mobileBytes = Base64.decode(newNotice, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
            ObjectInputStream qois;
            try {
                qois = new ObjectInputStream(bais);
                NoticeBean noticeBean = (NoticeBean) qois.readObject();
                if (noticeBean != null) {
                    ll_newnotice.setVisibility(View.VISIBLE);
                    tv_newnotice.setText("" + noticeBean.getPn());
                    newnoticeid = noticeBean.getId();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * All three receivers are registered on mContext, and onDestroy must unregister them on that
     * same context.
     */
    public void registerBoradcastReceiver() {
        IntentFilter netIntentFilter = new IntentFilter();
        netIntentFilter.addAction(ACTION_NET_WORK);
        mContext.registerReceiver(netBroadcastReceiver, netIntentFilter);

        IntentFilter newNoticeIntentFilter = new IntentFilter();
        newNoticeIntentFilter.addAction(NOTICE_ACTION);
        mContext.registerReceiver(newNoticeBroadcastReceiver, newNoticeIntentFilter);

        IntentFilter closeNoticeIntentFilter = new IntentFilter();
        closeNoticeIntentFilter.addAction(NOTICE_CLOSE);
        mContext.registerReceiver(closeNoticeBroadcastReceiver, closeNoticeIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so these three calls rely on loadData having run.
        mContext.unregisterReceiver(netBroadcastReceiver);
        mContext.unregisterReceiver(newNoticeBroadcastReceiver);
        mContext.unregisterReceiver(closeNoticeBroadcastReceiver);

    }
}
