/*
 * Shows a paged list of free-trial rentals that can be refreshed by pulling down and extended by
 * loading more. The filter fragment, the search screen's result and the phone-system picker each
 * update shared filter fields, and each change calls requestApi, which builds one request map from
 * all of them and passes it to the presenter. requestApi also stores the mode in loadType, and the
 * later progress, failure and result callbacks read that field to choose their behaviour: 0 for a
 * normal load, 1 for pull-to-refresh, 2 for load-more. onResume re-reads the token from
 * preferences and reloads the first page.
 */
package com.callenix.zuhaowan.ui.free;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.FreeRentListAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.ui.free.fragment.FreeScreeningFragment;
import com.callenix.zuhaowan.ui.free.view.FreeRentDescActivity;
import com.callenix.zuhaowan.ui.main.contract.RentContract;
import com.callenix.zuhaowan.ui.main.presenter.RentPresenter;
import com.callenix.zuhaowan.ui.search.view.SearchActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class FreeRentActivity extends VMVPActivity<RentPresenter> implements RentContract.View{
    // bound by FreeRentActivity_ViewBinding
    TextView etRent;
    ImageView imgBack;
    ImageView ivRentSearch;
    LinearLayout llRentSearch;
    PullToRefreshRecyclerView rentRcv;
    SwipeRefreshLayout rentSwiprf;
    TextView tv_title;
    private RecyclerView recyclerView;

    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    private FreeRentListAdapter adapter;
    /**
     * The same list object is passed to the adapter and indexed by the item click handler, so
     * results are written into it in place.
     */
    private List<RentListBean> listRent = new ArrayList<>();

    private String gameId = "";
    private String gamenametitle;
    private String zoneId = "";
    private String serverId = "";
    private String orderWay = "";
    private String orderType = "";
    private int gameType = 0;
    private String phoneType = "";
    private String keyWords = "";
    private String lh = "";
    /**
     * Used as the request code for the search screen and also checked as its result code.
     */
    private int REQUEST_RENTFREE_SEARCH = 0x01;
    private Dialog chooseDialog;
    private String token = "";

    private int loadType = 0;
    private LinearLayoutManager layoutManager;
    private FreeScreeningFragment screeningFragment;
    @Override
    public int getContentViewId() {
        return R.layout.activity_free_rent;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        qmuiPullRefreshLayout = findViewById(R.id.qmui_refresh);
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                requestApi(1);
            }
        });
        // getStringExtra returns null for a missing extra, so gameId can become null instead of
        // its empty default and is then sent as null.
        gameId = getIntent().getStringExtra("gameId");
        gamenametitle = getIntent().getStringExtra("gameName");
        DialogUtils.freeNoticeDialog(getSupportFragmentManager(), mContext);

        getTitleBar().setTitle("免费体验").setRightImage2(R.mipmap.icon_circle_search, view -> {
            Intent it = new Intent(mContext, SearchActivity.class);
            it.putExtra("from", "freecost");
            startActivityForResult(it, REQUEST_RENTFREE_SEARCH);
        });
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        initTabFragment();
        adapter = new FreeRentListAdapter(R.layout.item_free_list, listRent);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            try {
                Intent it1 = new Intent();
                it1.setClass(mContext, FreeRentDescActivity.class);
                // The clicked position indexes listRent directly. If that lookup or the start
                // fails, the adapter is redrawn and no detail screen opens.
                it1.putExtra("id",listRent.get(position).getId());
                startActivity(it1);
            } catch (Exception e1) {
                adapter1.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestApi(2);
            }
        }, recyclerView);
    }

    public void initTabFragment() {
        // Assumes the layout holds a FreeScreeningFragment with this id, since the result is used
        // right away.
        screeningFragment = (FreeScreeningFragment) getSupportFragmentManager().findFragmentById(R.id.frag_screen);
        screeningFragment.setTitlegame(gamenametitle,gameId);
        screeningFragment.setCallBack(result -> {
            Log.e("success","success: "+result);
            try {
                orderType = result.orderType;
                orderWay = result.orderWay;
                gameId = result.gameId;
                zoneId = result.zoneId;
                serverId = result.serverId;
                gameType = result.gameType;
                phoneType = result.gamePt;
                // For gameType 1 the picker opens, but the requestApi(0) below still runs at once
                // with phoneType cleared to empty, and another request runs when the picker is
                // dismissed.
                if (gameType == 1) {
                    showChoosePhone();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // Runs even if copying the result fails partway, using whichever fields were already
            // updated.
            requestApi(0);
        });
    }
    /**
     * 0普通,1下拉刷新，2上拉加载
     *
     * @param mLoadType
     */
    private void requestApi(int mLoadType) {
        loadType = mLoadType;
        HashMap<String, Object> map = new HashMap<>();
        switch (loadType) {
            case 1:
                map.put("page", 1);
                break;
            case 2:
                // The page number is derived from how many items are already loaded. With an empty
                // list no page key is added and the request is sent without one.
                if (listRent != null && listRent.size() > 0) {
                    map.put("page", PagingUtils.getPageNumber(listRent.size()));
                }
                break;
            default:
                map.put("page", 1);
                break;

        }
        map.put("orderType", orderType);
        map.put("tiyan_biaoshi", 1); //免费体验标识
        map.put("orderWay", orderWay);
        map.put("gameId", gameId);
        map.put("zoneId", zoneId);
        map.put("serverId", serverId);
        map.put("adptSys", phoneType);
        map.put("keyWords", keyWords);
        map.put("lh", lh);
        map.put("token", token);
        map.put("pageSize", Constant.PAGESIZE);
        // Without a presenter the request is silently skipped, and loadType still holds the new
        // mode.
        if (getPresenter() != null) {
        getPresenter().getData(map, Api.POST_RENT_SEARCH);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a token changed on another screen is used. Android calls
        // onActivityResult before onResume, so returning from search triggers two page-one loads.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        requestApi(0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen must finish with result code 1 for its keywords to apply. data and its
        // extras are assumed non-null here.
        if (requestCode == REQUEST_RENTFREE_SEARCH && resultCode == REQUEST_RENTFREE_SEARCH) {
            keyWords = (String) data.getExtras().get("keyWords");
            lh = (String) data.getExtras().get("lh");
            requestApi(0);
        }
    }
    //选择手机系统
    public void  showChoosePhone() {
        // Cleared first so that closing the picker without choosing reloads with no phone-system
        // filter.
        phoneType = "";
        chooseDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_choosephone, null);
        LinearLayout ll_android = view.findViewById(R.id.ll_android);
        LinearLayout ll_ios = view.findViewById(R.id.ll_ios);
        ll_android.setOnClickListener(v -> {
            phoneType = "android";
            chooseDialog.dismiss();
        });
        ll_ios.setOnClickListener(v -> {
            phoneType = "ios";
            chooseDialog.dismiss();
        });
        chooseDialog.setContentView(view);
        Window dialogWindow = chooseDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        chooseDialog.show();
        // Any dismissal, whether by choosing a system or by cancelling, reloads page one.
        chooseDialog.setOnDismissListener(dialog -> requestApi(0));

    }

    @Override
    public RentPresenter createPresenter() {
        return new RentPresenter(this);
    }

    @Override
    public void showProgress() {
        // Spinners only cover normal loads, since refresh and load-more show their own indicators.
        if (loadType == 0) {
            showLoading();
        }
    }

    @Override
    public void hideProgress() {
        if (loadType == 0) {
            hideLoading();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // Stops whichever indicator matches the failed mode. For loadType 0 only the toast is
        // shown.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void getDataResult(List<RentListBean> beans) {
        // Called for every result, not only for refreshes.
        qmuiPullRefreshLayout.finishRefresh();
        // Normal loads and refreshes replace the list, while load-more appends to it.
        if (loadType != 2) {
            listRent.clear();
        }
        if (beans != null && beans.size() > 0) {
            listRent.addAll(beans);
        } else {
            // The empty view is only set when the list was replaced. An empty load-more page just
            // leaves the existing rows.
            if (loadType != 2) {
                View no_recy_item = View.inflate(this, R.layout.recyclerview_order_zero, null);
                ImageView iv_noData = no_recy_item.findViewById(R.id.iv_noData);
                TextView tv_empty_msg = no_recy_item.findViewById(R.id.tv_empty_msg);
                iv_noData.setImageDrawable(getResources().getDrawable(R.drawable.no_rent_data_icon));
                tv_empty_msg.setText(getResources().getText(R.string.no_rent_data_hint_text));
                adapter.setEmptyView(no_recy_item);
            }
        }

        // The end is detected with a literal 6, not Constant.PAGESIZE. For example, 4 rows means
        // no more pages, while 6 rows allows another load-more. A null result also takes the
        // loadMoreComplete path.
        if (beans != null && beans.size() < 6) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // A full redraw is needed because the list was changed in place rather than through
        // adapter insert calls.
        adapter.notifyDataSetChanged();
    }



}
