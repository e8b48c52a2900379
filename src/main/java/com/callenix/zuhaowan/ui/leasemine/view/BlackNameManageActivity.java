/*
 * Shows one of three lists in a single RecyclerView, picked from a popup: the user's own
 * blacklist, a ranked blacklist with day, week, month and total tabs, and the user's ban records.
 * Every switch between these runs through doSwitchType, which stores the endpoint in url and calls
 * requestApi. requestApi builds the paged request, attaches the matching adapter and hands off to
 * the presenter. The presenter's callbacks (getBlackNameResult, getForceOutResult,
 * showLoadFailMsg) then fill the shared lists, with loadType telling them whether to replace the
 * rows or append a page. Row actions (remove, add to blacklist, appeal, unlock) store the tapped
 * index in a field, and the matching success callback updates that row in place.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.BlackListAdapter;
import com.callenix.zuhaowan.adapter.BlackManageAdapter;
import com.callenix.zuhaowan.adapter.ForceOutAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.BlackListBean;
import com.callenix.zuhaowan.bean.ForceOutBean;
import com.callenix.zuhaowan.clientservice.ClientServiceActivity;
import com.callenix.zuhaowan.ui.leasemine.contract.BlackNameManageContract;
import com.callenix.zuhaowan.ui.main.presenter.BlackNameManagePresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class BlackNameManageActivity extends VMVPActivity<BlackNameManagePresenter> implements BlackNameManageContract.View {
    // bound by BlackNameManageActivity_ViewBinding
    PullToRefreshRecyclerView black_rcv;
    SwipeRefreshLayout black_swiprf;
    TabLayout tabBlackTitle;
    /**
     * Single list view shared by all three types; requestApi swaps its adapter on fresh loads.
     */
    private RecyclerView recyclerView;
    private TextView tv_black_manage;
    private TextView tv_black_list;
    private TextView tv_force_out;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    private BlackManageAdapter blackAdapter;
    /**
     * Both this and blackAdapter are backed by listBlack, so moving between types 0 and 1 needs
     * the list reloaded, which doSwitchType does.
     */
    private BlackListAdapter blackListAdapter;
    private ForceOutAdapter forceOutAdapter;

    private LinearLayoutManager layoutManager;
    /**
     * Type-picker popup, built by initPopWin and shown from the title bar's right image.
     */
    private PopupWindow mPopWin;
    // 0 = blacklist management, 1 = blacklist ranking, 2 = ban records
    private int type;
    /**
     * Holds rows for types 0 and 1; it is cleared on each type switch and before every non-append
     * result.
     */
    private List<BlackListBean> listBlack = new ArrayList<>();
    private List<ForceOutBean> listForceOut = new ArrayList<>();
    // ranking tab: 1 = day, 2 = week, 3 = month, 4 = total
    private int listType = 1;
    /**
     * Endpoint for the current type, set by doSwitchType and read by requestApi. Types 0 and 1
     * both go through getBlackNameList, and type 2 goes through getForceOutList.
     */
    private String url;
    /**
     * Indices of the rows whose action is in flight. The success callbacks index listBlack or
     * listForceOut by these values, so the list must still hold the same row when the response
     * arrives.
     */
    private int pullPosition;
    private int remPosition;
    private int shsPosition;
    private int unlockPosition;

    /**
     * Kind of the last request. A value of 0 replaces the list (first load, tab change, pull
     * refresh) and reattaches the adapter and the loading indicator, while 2 appends the next
     * page. Only 0 and 2 are passed to requestApi here.
     */
    private int loadType = 0;
    /**
     * Last dialog opened by showBlackDialog; the add-to-blacklist and appeal success callbacks
     * dismiss it.
     */
    private BaseNiceDialog addBlackDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_blackname_manage;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        tabBlackTitle = (TabLayout) findViewById(R.id.tab_black_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.qmui_refresh);
        // Pull-to-refresh reloads page one of whichever type is showing.
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                requestApi(0);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The starting type comes from the launching intent and defaults to 0, the user's own
        // blacklist.
        type = getIntent().getIntExtra("type", 0);
        initTabLayout();
        // mPopWin is only assigned later, in initPopWin, so this click depends on loadData having
        // run to the end.
        getTitleBar().setRightImage1(R.mipmap.black_manage_type, view -> {
            if (!isFinishing()) {
                mPopWin.showAsDropDown(view);
            }
        });
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        // The adapters must exist before initListeners attaches to them.
        blackAdapter = new BlackManageAdapter(R.layout.item_blackname_manage, listBlack);
        blackListAdapter = new BlackListAdapter(R.layout.item_pull_blacklist, listBlack, mContext);
        forceOutAdapter = new ForceOutAdapter(R.layout.item_myforceout, listForceOut, mContext);
        initListeners();
        // initPopWin must run before doSwitchType, which recolours the popup's text views and
        // would otherwise find them null.
        initPopWin();
        doSwitchType();
    }

    private void initTabLayout() {
        // The tabs are added before the listener is attached, so the automatic selection of the
        // first tab inside addTab fires no request. listType keeps its default of 1 to match that
        // tab.
        tabBlackTitle.addTab(tabBlackTitle.newTab().setText("日排行"));
        tabBlackTitle.addTab(tabBlackTitle.newTab().setText("周排行"));
        tabBlackTitle.addTab(tabBlackTitle.newTab().setText("月排行"));
        tabBlackTitle.addTab(tabBlackTitle.newTab().setText("总排行"));
        tabBlackTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index maps to listType = index + 1; for example, the month tab at index
                // 2 sends type 3. Only a change of selection reloads, and reselecting a tab does
                // nothing.
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        listType = 1;
                        break;
                    case 1:
                        listType = 2;
                        break;
                    case 2:
                        listType = 3;
                        break;
                    case 3:
                        listType = 4;
                        break;
                }
                requestApi(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initListeners() {
        // Unblacklisting from the user's own list. The index is stored for doRemoveBlackName,
        // which drops that row on success.
        blackAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_dounblack) {
                try {
                    remPosition = position;
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("token", App.getApp().getToken());
                    maps.put("id", listBlack.get(position).getId()+"");
                    getPresenter().doRemoveBlack(Api.POST_USERHMD_REMOVEBLACK, maps);
                } catch (Exception e) {
                    blackAdapter.notifyDataSetChanged();
                }

            }
        });

        // All three adapters fetch the next page the same way; requestApi works out the page
        // number from whichever list the current type uses.
        blackAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestApi(2);
            }
        }, recyclerView);

        blackListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestApi(2);
            }
        }, recyclerView);

        forceOutAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestApi(2);
            }
        }, recyclerView);

        // In the ranking list, a user already in the caller's blacklist (flag 1) is ignored, so
        // nobody can be added twice from here. Otherwise the reason dialog opens in add mode.
        blackListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (listBlack.get(position).getIn_my_black_list() == 1) {
                return;
            }
            pullPosition = position;
            showBlackDialog("加入黑名单", 1);
        });
        forceOutAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            switch (viewId) {
                // Unlocking applies only to active bans (status 1). When self_undo is "1" the user
                // gets a confirmation, and the message says the cost comes from the account
                // balance. Otherwise a notice offers to open customer service.
                case R.id.tv_dounloack:
                    if (listForceOut.get(position).getStatus() == 1) {
                        if("1".equals(listForceOut.get(position).getSelf_undo())){
                            unlockPosition = position;
                            showUnLockDialog("确定要解封吗？解封账号从您的账号余额中扣除￥50",1);
                        }else{
                            DialogUtils.selectDialog(mContext, "温馨提示", "本次封杀您无自主解封的权限 如需解封请联系官网首页在线客服转接解封专员",
                                    (dialog, v) -> {
                                        startActivity(ClientServiceActivity.class);
                                        dialog.dismiss();
                                    }).show();
                        }

                    }
                    break;
                case R.id.tv_doappeal:
                    // An appeal is accepted only when shs is "0" and the ban is active.
                    // doForceOutResult later sets shs to "1", which closes this path for that row.
                    if ("0".equals(listForceOut.get(position).getShs())&&listForceOut.get(position).getStatus() == 1) {
                        shsPosition = position;
                        showBlackDialog("封杀申诉", 2);
                    }
                    break;
            }
        });

    }

    @Override
    public void getBlackNameResult(List<BlackListBean> list) {
        qmuiPullRefreshLayout.finishRefresh();
        if (loadType != 2) {
            listBlack.clear();
        }
        if (list != null && list.size() > 0) {
            listBlack.addAll(list);
        } else {
            // The empty view is set only for a fresh load, so an empty next page keeps the rows
            // already shown.
            if (loadType != 2) {
                if (type == 0) {
                    blackAdapter.setEmptyView(R.layout.recyclerview_order_zero, (ViewGroup) recyclerView.getParent());
                } else if (type == 1) {
                    blackListAdapter.setEmptyView(R.layout.recyclerview_order_zero, (ViewGroup) recyclerView.getParent());
                }
            }

        }

        // A page of fewer than six items ends paging; for example, 4 rows calls loadMoreEnd. A
        // null list skips this branch and leaves load-more open.
        if (list != null && list.size() < 6) {
            if(type==0) {
                blackAdapter.loadMoreEnd();
            }else if(type==1){
                blackListAdapter.loadMoreEnd();
            }
        } else {
            if(type==0) {
                blackAdapter.loadMoreComplete();
            }else if(type==1){
                blackListAdapter.loadMoreComplete();
            }
        }
        // Only the adapter for the current type is notified.
        if (type == 0) {
            blackAdapter.notifyDataSetChanged();
        } else if (type == 1) {
            blackListAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void getForceOutResult(List<ForceOutBean> list) {
        qmuiPullRefreshLayout.finishRefresh();
        if (loadType != 2) {
            listForceOut.clear();
        }
        if (list != null && list.size() > 0) {
            listForceOut.addAll(list);
        } else {
            if (loadType != 2) {
                forceOutAdapter.setEmptyView(R.layout.recyclerview_order_zero, (ViewGroup) recyclerView.getParent());
            }

        }

        if (list != null && list.size() < 6) {
            forceOutAdapter.loadMoreEnd();
        } else {
            forceOutAdapter.loadMoreComplete();
        }
        forceOutAdapter.notifyDataSetChanged();
    }

    @Override
    public void doRemoveBlackName(String msg) {
        showToastMsg(msg);
        listBlack.remove(remPosition);
        blackAdapter.notifyDataSetChanged();
    }

    @Override
    public void doPullBlackName(String msg) {
        showToastMsg(msg);
        // The ranked row is kept but flagged as already blacklisted, so later taps on it are
        // ignored.
        addBlackDialog.dismiss();
        BlackListBean blackListBean = listBlack.get(pullPosition);
        blackListBean.setIn_my_black_list(1);
        listBlack.set(pullPosition, blackListBean);
        blackListAdapter.notifyDataSetChanged();
    }

    @Override
    public void doForceOutResult(String json_data) {
        ForceOutBean forceOutBean = listForceOut.get(shsPosition);
        forceOutBean.setShs("1");
        listForceOut.set(shsPosition, forceOutBean);
        forceOutAdapter.notifyDataSetChanged();
        if (addBlackDialog != null) {
            addBlackDialog.dismiss();
        }

    }

    /**
     * Opens a reason dialog shared by two actions, chosen by position. Mode 1 adds the user at
     * pullPosition to the blacklist with the text as remark, and mode 2 files an appeal for the
     * ban at shsPosition with the text as content. The dialog is kept in addBlackDialog so the
     * success callback can close it.
     */
    public void showBlackDialog(String title, int position) {
        addBlackDialog = NiceDialog.init()
                .setLayoutId(R.layout.layout_black_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {
                        TextView tvTitle = holder.getConvertView().findViewById(R.id.tv_title);
                        TextView tvEnsure = holder.getConvertView().findViewById(R.id.tv_ensure);
                        tvTitle.setText(title);
                        tvEnsure.setText("确认");
                        EditText add_content = holder.getConvertView().findViewById(R.id.add_content);
                        add_content.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String editStart = s.toString();
                                if (editStart.length() > 20) {
                                    s.delete(20, editStart.length());
                                    showToastMsg("最多输入20字");
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.tv_ensure, v -> {
                            switch (position) {
                                case 1:
                                    // Adding to the blacklist needs a non-blank reason, and the
                                    // trimmed text is sent.
                                    if (!add_content.getText().toString().trim().isEmpty()) {
                                        Map<String, Object> maps = new HashMap<>();
                                        maps.put("token", App.getApp().getToken());
                                        maps.put("userid", "" + listBlack.get(pullPosition).getBuserid());
                                        maps.put("remark", "" + add_content.getText().toString().trim());
                                        getPresenter().doPullBlack(Api.POST_USERHMD_ADDBLACK, maps);
                                    } else {
                                        showToastMsg("请填写加入黑名单的原因");
                                    }
                                    break;
                                case 2:
                                    // The appeal is sent without a blank check, so empty content
                                    // is passed through.
                                    Map<String, Object> maps = new HashMap<>();
                                    maps.put("token", App.getApp().getToken());
                                    maps.put("id", listForceOut.get(shsPosition).getId());
                                    maps.put("content", "" + add_content.getText().toString().trim());
                                    getPresenter().doForceOutShs(Api.POST_USEKILL_KILLSHS, maps);
                                    break;
                            }


                        });
                        holder.setOnClickListener(R.id.tv_cancel, v -> {
                            baseNiceDialog.dismiss();
                        });

                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }


    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        if (loadType != 2) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            if(type==0) {
                blackAdapter.loadMoreComplete();
            }else if(type==1){
                blackListAdapter.loadMoreComplete();
            }else{
                forceOutAdapter.loadMoreComplete();
            }
        }
    }

    private void initPopWin() {
        // Each option switches type and reloads only if it differs from the current type, and
        // every option closes the popup.
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_blackname_type, null);
        tv_black_manage = v.findViewById(R.id.tv_black_manage);
        tv_black_list = v.findViewById(R.id.tv_black_list);
        tv_force_out = v.findViewById(R.id.tv_force_out);
        tv_black_manage.setOnClickListener(view -> {
            if (type != 0) {
                type = 0;
                doSwitchType();
            }
            mPopWin.dismiss();
        });

        tv_black_list.setOnClickListener(view -> {
            if (type != 1) {
                type = 1;
                doSwitchType();
            }
            mPopWin.dismiss();
        });

        tv_force_out.setOnClickListener(view -> {
            if (type != 2) {
                type = 2;
                doSwitchType();
            }
            mPopWin.dismiss();
        });
        mPopWin = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touch and focus lets a tap outside the
        // popup, or Back, close it.
        mPopWin.setBackgroundDrawable(new BitmapDrawable());
        mPopWin.setOutsideTouchable(true);
        mPopWin.setFocusable(true);
    }


    private void doSwitchType() {
        // Clears the shared blacklist rows first so old rows are not shown under the new title. It
        // also hides the ranking tabs, which requestApi shows again only for type 1. The selected
        // option turns orange and the others turn grey.
        listBlack.clear();
        blackAdapter.notifyDataSetChanged();
        tabBlackTitle.setVisibility(View.GONE);
        switch (type) {
            case 0:
                tv_black_manage.setTextColor(getResources().getColor(R.color.bg_orange_text));
                tv_black_list.setTextColor(getResources().getColor(R.color.txt_gray_color));
                tv_force_out.setTextColor(getResources().getColor(R.color.txt_gray_color));
                setTitle("黑名单管理");
                url = Api.POST_USERHMD_BLACKLIST;
                requestApi(0);
                break;
            case 1:
                tv_black_list.setTextColor(getResources().getColor(R.color.bg_orange_text));
                tv_black_manage.setTextColor(getResources().getColor(R.color.txt_gray_color));
                tv_force_out.setTextColor(getResources().getColor(R.color.txt_gray_color));
                setTitle("黑名单列表");
                url = Api.POST_USERHMD_BLACKRANKLIST;
                requestApi(0);
                break;
            case 2:
                tv_force_out.setTextColor(getResources().getColor(R.color.bg_orange_text));
                tv_black_manage.setTextColor(getResources().getColor(R.color.txt_gray_color));
                tv_black_list.setTextColor(getResources().getColor(R.color.txt_gray_color));
                setTitle("我的封杀记录");
                url = Api.POST_USEKILL_KILLLIST;
                requestApi(0);
                break;
        }
    }

    /**
     * Builds a request with pageSize 10. Fresh loads ask for page 1, while appends derive the page
     * from the current list size through PagingUtils and leave page out when that list is empty.
     * Fresh loads also attach the adapter for the type, so a switch or refresh shows the right
     * rows, while appends keep the adapter in place. Ranking requests add listType.
     */
    private void requestApi(int loadtype) {
        this.loadType = loadtype;
        Map<String, Object> map = new HashMap<>();
        if (loadType != 2) {
            map.put("page", 1);
        } else {
            if (type != 2) {
                if (listBlack != null && listBlack.size() > 0) {
                    map.put("page", PagingUtils.getPageNumber(listBlack.size()));
                }
            } else {
                if (listForceOut != null && listForceOut.size() > 0) {
                    map.put("page", PagingUtils.getPageNumber(listForceOut.size()));
                }
            }

        }
        if (type == 0) {
            if (loadType == 0) {
                recyclerView.setAdapter(blackAdapter);
            }
        } else if (type == 1) {
            tabBlackTitle.setVisibility(View.VISIBLE);
            if (loadType == 0) {
                recyclerView.setAdapter(blackListAdapter);
            }
            map.put("type", "" + listType);
        } else if (type == 2) {
            if (loadType == 0) {
                recyclerView.setAdapter(forceOutAdapter);
            }
        }
        map.put("token", App.getApp().getToken());
        map.put("pageSize", "10");

        if (getPresenter() != null) {
            // Types 0 and 1 share the blacklist call and differ only in url and the type key.
            if(type!=2) {
                getPresenter().getBlackNameList(url, map);
            }else{
                getPresenter().getForceOutList(url, map);
            }
        }
    }

    @Override
    public void showProgress() {
        // The blocking loader is shown only for fresh loads; appends rely on the adapter's
        // load-more view.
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
    public BlackNameManagePresenter createPresenter() {
        return new BlackNameManagePresenter(this);
    }


    /**
     * Confirmation for lifting the ban at unlockPosition. Only position 1 sends the unlock
     * request, and any other value just closes the dialog. The result arrives in doUnLockResult.
     */
    public void showUnLockDialog(String msg, int position) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, msg);
                        holder.setText(R.id.tv_dialog_title, "提示");

                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (position == 1) {
                                Map<String, Object> maps = new HashMap<>();
                                maps.put("token", App.getApp().getToken());
                                maps.put("id", listForceOut.get(unlockPosition).getId());
                                getPresenter().doUnLock(Api.POST_USEKILL_KILLUNDO, maps);
                                dialog.dismiss();
                            }
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, v -> dialog.dismiss());
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    public void doUnLockResult(String data) {
        ForceOutBean forceOutBean = listForceOut.get(unlockPosition);
        forceOutBean.setStatus(2);
        forceOutBean.setStatus_str("用户解封");
        listForceOut.set(unlockPosition, forceOutBean);
        forceOutAdapter.notifyDataSetChanged();
    }



}
