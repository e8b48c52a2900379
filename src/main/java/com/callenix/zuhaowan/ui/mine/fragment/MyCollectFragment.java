/*
 * Shows the list of collected goods returned for the stored token as a paged pull-to-refresh list,
 * and lets an entry be removed after a confirmation dialog. initData needs the views bound in
 * initViews; it reads url and status, builds one shared request map and asks a CollectPresenter
 * for page 1, which answers through the MyCollectView callbacks here. Refresh and load-more reuse
 * that map and rewrite only its page entry from a counter that each non-empty result advances. A
 * delete tap stores the row's position and id, sends the id once confirmed, and drops that row
 * when the presenter reports success.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.dialog.DialogInterface;
import com.callenix.dialog.MDAlertDialog;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyCollectListAdapter;
import com.callenix.zuhaowan.base.BaseFragment;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.mine.presenter.CollectPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.CollectPresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.MyCollectView;
import com.callenix.zuhaowan.ui.rent.activity.RentActivity;
import com.callenix.zuhaowan.ui.rent.activity.RentDetailActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.xlistview.XListView;
import com.torlara.progressdialog.KProgressHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏列表
 */
public class MyCollectFragment extends BaseFragment implements MyCollectView {
    /**
     * Endpoint passed to every list request; initData reads it back from the arguments.
     */
    private String url;
    private String status;
    private MyCollectListAdapter collectAdapter;
    private List<RentGoodsDetailbean> collectlist = new ArrayList<>();
    private LinearLayout ll_nodata_togo;
    private TextView tv_goto_list;
    private LinearLayout ll_nodata_netfailure;
    private TextView tv_try;
    private XListView xlv_leaseorder;
    private CollectPresenterImpl collectPresenter;
    /**
     * Page the next request asks for: a request sends it, and a non-empty result moves it on, so
     * after page 1 loads it holds 2 for the next load-more.
     */
    private int page = 1;
    /**
     * Spinner built by showRefreshProgress; only hideProgress dismisses it.
     */
    private KProgressHUD hud;
    private String token;
    /**
     * Id of the entry awaiting confirmation, set by delCollect and sent as actId when the dialog's
     * right button is pressed.
     */
    private String collectdel;
    /**
     * Row index saved when delete is tapped; doCancelCollectResult removes this index, so the list
     * must keep its order between the tap and the reply.
     */
    private int positiondel;
    /**
     * Static, so one value is shared by all instances; newInstance writes it and initData adds it
     * to the request only when it is non-empty.
     */
    public static String keyWords;
    /**
     * One map reused by the first load, retry, refresh and load-more; after initData builds it
     * only its page entry changes.
     */
    Map<String, String> parammap;

    /**
     * Fields are set directly on the new instance; url and status also go in the arguments, which
     * initData reads back, so a restored page keeps them.
     */
    public static MyCollectFragment newInstance(String url, String status, String keyWords) {
        MyCollectFragment newFragment = new MyCollectFragment();
        newFragment.url = url;
        newFragment.status = status;
        newFragment.keyWords = keyWords;
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("status", status);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_collect_list;
    }

    @Override
    public void initViews() {
        ll_nodata_togo = (LinearLayout) view.findViewById(R.id.ll_nodata_togo);
        tv_goto_list = (TextView) view.findViewById(R.id.tv_goto_list);

        ll_nodata_netfailure = (LinearLayout) view.findViewById(R.id.ll_nodata_netfailure);
        tv_try = (TextView) view.findViewById(R.id.tv_try);

        xlv_leaseorder = (XListView) view.findViewById(R.id.xlv_leaseorder);
        xlv_leaseorder.setPullRefreshEnable(true);
        xlv_leaseorder.setPullLoadEnable(true);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            url = getArguments().getString("url");
            status = getArguments().getString("status");
        }
        // Read once here and reused for every list request and for the delete request.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        collectAdapter = new MyCollectListAdapter(mcontext, collectlist);
        xlv_leaseorder.setAdapter(collectAdapter);
        // The adapter reports the tapped row's index in collectlist; that index is kept so the row
        // can be removed after the server replies.
        collectAdapter.setListener(new MyCollectListAdapter.OnDelListener() {
            @Override
            public void onItemClick(int position) {
                positiondel = position;
                delCollect(collectlist.get(position).id);

            }
        });
        collectPresenter = new CollectPresenter(this);
        parammap = new HashMap<>();
        parammap.put("token", token);
        parammap.put("status", status);
        // The first request always asks for page 1, because nothing advances page before a result
        // arrives.
        parammap.put("page", "" + page);
        parammap.put("pageSize", "15");
        // An empty or null keyWords is left out of the map rather than sent blank.
        if (!TextUtils.isEmpty(keyWords)) {
            parammap.put("keyWords", "" + keyWords);
        }
        collectPresenter.doRefreshCollectList(url, parammap);
    }

    /**
     * Only remembers the id and opens the dialog; the request itself is sent from the dialog's
     * confirm button.
     */
    private void delCollect(String actid) {
        collectdel = actid;
        initLogOutMDDialog("您确定要删除此收藏？");
    }

    @Override
    public void initListeners() {
        tv_goto_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mcontext, RentActivity.class);
                intent.putExtra("keyWords", "");
                startActivity(intent);
            }
        });

        tv_try.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry resends parammap as it stands, including whatever page value it currently
                // holds.
                collectPresenter.doRefreshCollectList(url, parammap);
            }
        });

        xlv_leaseorder.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1; if rows come back, doRefreshCollectListResult
                // replaces them all and page becomes 2.
                page = 1;
                parammap.put("page", "" + page);
                collectPresenter.doRefreshCollectList(url, parammap);
            }

            @Override
            public void onLoadMore() {
                // Sends the current page, e.g. 2 after the first page loaded; page only advances
                // when rows return, so an empty page is asked for again next time.
                parammap.put("page", "" + page);
                collectPresenter.doLoadMoreCollectList(url, parammap);
            }
        });

        xlv_leaseorder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is not mapped to a row and rows are offset by one: tapping position 3
                // opens collectlist.get(2).
                if (position != 0) {
                    Intent intent = new Intent(mcontext, RentDetailActivity.class);
                    intent.putExtra("goodsDetailbean", (Serializable) collectlist.get(position - 1));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showRefreshProgress() {
        hud = KProgressHUD.create(mcontext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideRefreshProgress() {
        // Stops only the pull indicator; the spinner stays up until hideProgress.
        xlv_leaseorder.stopRefresh();
    }

    @Override
    public void hideLoadMoreProgress() {
        xlv_leaseorder.stopLoadMore();
    }

    @Override
    public void hideProgress() {
        xlv_leaseorder.stopRefresh();
        xlv_leaseorder.stopLoadMore();
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doRefreshCollectListResult(List<RentGoodsDetailbean> list) {
        // An empty refresh clears the old rows, shows the no-data panel and keeps the page counter.
        if (list.size() > 0) {
            ll_nodata_togo.setVisibility(View.GONE);
            ll_nodata_netfailure.setVisibility(View.GONE);
            collectlist.clear();
            collectlist.addAll(list);
            collectAdapter.notifyDataSetChanged();
            page++;
        } else {
            collectlist.clear();
            collectAdapter.notifyDataSetChanged();
            ll_nodata_netfailure.setVisibility(View.GONE);
            ll_nodata_togo.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void doLoadMoreCollectListResult(List<RentGoodsDetailbean> list) {
        // Rows are appended and page advanced only for a non-empty result.
        if (list.size() > 0) {
            page++;
            collectlist.addAll(list);
            collectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doCancelCollectResult(String msg) {
        ToastUtils.shortToast(mcontext, msg);
        // The row leaves the list only here, after the reply, at the position saved when delete
        // was tapped.
        collectlist.remove(positiondel);
        collectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        hideProgress();
        // The failure panel is shown only when no rows are loaded, so a failed load-more keeps the
        // current rows on screen.
        if (collectlist.size() <= 0) {
            ll_nodata_togo.setVisibility(View.GONE);
            ll_nodata_netfailure.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 删除收藏确认弹出框
     */
    private void initLogOutMDDialog(String msg) {
        new MDAlertDialog.Builder(mcontext)
                .setHeight(0.21f)
                .setWidth(0.7f)
                .setTitleVisible(true)
                .setTitleText("提示")
                .setTitleTextColor(R.color.black_light)
                .setContentText(msg)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.light_black)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.black_light)
                .setTitleTextSize(16)
                .setContentTextSize(14)
                .setButtonTextSize(14)
                .setOnclickListener(new DialogInterface.OnLeftAndRightAndGotoClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        // A separate map holds just the token and the saved id, so parammap is
                        // left untouched.
                        Map<String, String> param = new HashMap<String, String>();
                        param.put("token", token);
                        param.put("actId", collectdel);
                        collectPresenter.doCancelCollectResult(Api.POST_COLLECTDEL, param);
                        dialog.dismiss();
                    }

                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

}
