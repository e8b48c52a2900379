/*
 * Shows the user's cash promotion records as a paged list, with an optional issue filter picked
 * from a bottom dialog. Initial load, pull-to-refresh, load-more and issue selection all go
 * through requestApi, which builds the request map and hands it to the presenter. Answers come
 * back through loadPromoList or showLoadFailMsg, and progress through showProgress and
 * hideProgress. loadType records which kind of request is out, which decides how the answer is
 * merged and which indicator is stopped. Tapping a row opens MyPromotionDetailActivity with that
 * row's values and the current issue.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MypromoAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.MyPromoBean;
import com.callenix.zuhaowan.ui.mine.contract.MyPromoContract;
import com.callenix.zuhaowan.ui.mine.presenter.MyPromoPresenter;
import com.callenix.zuhaowan.utils.CollectionUtil;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.NumberPickerView;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyMoneryPromotionActivity extends VMVPActivity<MyPromoPresenter> implements MyPromoContract.View {
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private Dialog timeDialog;
    private TextView mypromoAmount, mypromoSelecttime;
    /**
     * Id of the issue chosen in the dialog. While it is empty, requestApi sends no issue key and
     * the detail screen receives an empty issue.
     */
    private String issueid = "";
    private MypromoAdapter adapter;
    /**
     * The adapter holds this same list, so rows are changed in place and the adapter is then
     * notified; the list is never replaced.
     */
    private List<MyPromoBean.ListEntity> listpromolist;
    /**
     * Issue choices for the picker. Only a page-1 answer that has rows replaces them, so an empty
     * page-1 answer leaves the previous choices in place.
     */
    private List<MyPromoBean.IssueListEntity> listpromoissue;
    private MyPromoBean listPromo;
    private String token;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    private int loadType = 0;//加载数据类型：0 初次加载，1 下拉刷新，2 加载更多
    /**
     * The callbacks cannot tell which request they answer, so one request is out at a time. A
     * load-more asked for meanwhile is dropped; a page-1 request waits in nextType (-1: none), the
     * older answer is then skipped and the waiting request is sent when the older one finishes.
     */
    private boolean requesting = false;
    private int nextType = -1;

    @Override
    public void hideProgress() {
        // Only type 0 shows the full-screen loading, so only type 0 hides it. Choosing an issue
        // also sends type 0.
        if(loadType == 0){
            hideLoading();
        }
        // Clearing the flag here is what lets the next request go out; the result callbacks never
        // clear it.
        requesting = false;
        // nextType is reset before requestApi runs, because loadPromoList and showLoadFailMsg drop
        // every answer while it is set.
        if (nextType >= 0) {
            int type = nextType;
            nextType = -1;
            // The skipped answer did not stop its own indicator.
            if (loadType == 1) {
                qmuiPullRefreshLayout.finishRefresh();
            } else if (loadType == 2) {
                adapter.loadMoreComplete();
            }
            // requesting is already false here, so requestApi sends at once and overwrites
            // loadType with the waiting type.
            requestApi(type);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        qmuiPullRefreshLayout = findViewById(R.id.qmui_refresh);
        // Pull-to-refresh asks for page 1 again. If a request is already out, this one waits in
        // nextType.
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                requestApi(1);
            }
        });
        this.mypromoAmount = (TextView) findViewById(R.id.mypromo_amount);
        this.mypromoSelecttime = (TextView) findViewById(R.id.mypromo_selecttime);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        getTitleBar().setBackgroundResource(R.drawable.promo_gradi_bg);
        this.getTitleBar().setTitleColor(Color.rgb(254, 254, 254));
        this.getTitleBar().setLeftImage(R.mipmap.icon_back_white, view -> finish());
        this.getTitleBar().setTitle("我的现金推广");
        this.listpromolist = new ArrayList();
        this.listpromoissue = new ArrayList();
        // The token is read once here and sent with every list request.
        this.token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        this.layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new MypromoAdapter(R.layout.item_mypromo_list, this.listpromolist);
        // Passes the currently selected issue rather than a value from the row, so the detail
        // screen keeps the same filter. An empty issueid is passed as it is.
        this.adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(this, MyPromotionDetailActivity.class);
            intent.putExtra("issue", issueid);
            intent.putExtra("haoId", listpromolist.get(position).getHaoId());
            intent.putExtra("time", listpromolist.get(position).getIssueDescr());
            intent.putExtra("sum", listpromolist.get(position).getTotalC());
            intent.putExtra("amount", listpromolist.get(position).getTotalCashGet());
            startActivity(intent);
        });
        this.recyclerView.setAdapter(this.adapter);

        this.mypromoSelecttime.setOnClickListener(v -> selectTime());

        // A load-more asked for while another request is out is answered with loadMoreComplete and
        // dropped, so the adapter can ask again later.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestApi(2);
            }
        }, recyclerView);
    }

    @Override
    public void loadData() {
        // Type 0, so showProgress shows the full-screen loading.
        requestApi(0);
    }

    @Override
    public void showProgress() {
        if(loadType == 0){
            showLoading();
        }
    }

    @Override
    public void loadPromoList(MyPromoBean result) {
        // A newer page-1 request is waiting, so this answer is stale and is ignored. hideProgress
        // then stops its indicator and sends the waiting request.
        if (nextType >= 0) {
            return;
        }
        qmuiPullRefreshLayout.finishRefresh();
        // Page-1 answers replace the rows; load-more answers append to them.
        if (loadType != 2) {
            listpromolist.clear();
        }
        // listPromo and the issue choices are taken only from a page-1 answer that has rows.
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            if (loadType != 2) {
                this.listPromo = result;
                listpromoissue.clear();
                this.listpromoissue.addAll(result.getIssueList());
            }
            this.listpromolist.addAll(result.getList());
        } else {
            // An empty load-more page means there are no more pages. Load-more ends and the rows
            // already shown are kept.
            if (loadType == 2) {
                adapter.loadMoreEnd();
                adapter.notifyDataSetChanged();
                return;
            } else {
                // A page-1 answer with no rows, or a null answer: the rows were already cleared,
                // so the empty view appears.
                this.adapter.setEmptyView(R.layout.recyclerview_order_zero, ((ViewGroup) this.recyclerView.getParent()));
            }
        }
        // Fewer than 6 rows marks the last page. For example, 4 rows leads to loadMoreEnd, while 6
        // or more leads to loadMoreComplete. A null answer or null list takes the loadMoreComplete
        // path.
        if (result != null && result.getList() !=null
                && result.getList().size() < 6) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // A failure that arrives while a newer page-1 request waits is stale and is ignored, the
        // same as a stale result.
        if (nextType >= 0) {
            return;
        }
        showToastMsg(msg);
        // Type 0 has no refresh or load-more indicator to stop; its loading view is ended in
        // hideProgress.
        if(loadType == 1){
            qmuiPullRefreshLayout.finishRefresh();
        }else if(loadType == 2){
            adapter.loadMoreComplete();
        }
    }

    /**
     * 选择时间的弹框
     */
    private void selectTime() {
        // A new dialog is built on every tap, and the picker values come from the current
        // listpromoissue.
        timeDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_dialog_release_zone, null);
        final NumberPickerView picker = (NumberPickerView) view.findViewById(R.id.picker_choose);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_titlename);
        tvTitle.setText("选择期数");
        picker.refreshByNewDisplayedValues(CollectionUtil.convertopromoArray(listpromoissue));
        picker.setOnValueChangedListener((picker1, oldVal, newVal) -> {
            String[] displayedValues = picker1.getDisplayedValues();
        });
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(v -> {
            // Guards an empty issue list or an index past its end. In that case the dialog stays
            // open and no request is sent.
            if (listpromoissue.size() <= picker.getValue()) {
                return;
            } else {
                // A new issue restarts at page 1 as type 0, so the list is replaced and the
                // full-screen loading shows.
                issueid = listpromoissue.get(picker.getValue()).getId();
                mypromoSelecttime.setText(listpromoissue.get(picker.getValue()).getIssueDescr() + " >");
                requestApi(0);
                timeDialog.dismiss();
            }
        });
        timeDialog.setContentView(view);
        Window dialogWindow = timeDialog.getWindow();
        // The dialog is anchored at the bottom, lifted by 20 and stretched to the display width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        lp.y = 20; // 新位置Y坐标
        lp.width = (int) d.getWidth(); // 宽度
        dialogWindow.setAttributes(lp);
        timeDialog.show();
    }

    @Override
    public MyPromoPresenter createPresenter() {
        return new MyPromoPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mymonerypromotion;
    }

    /**
     * Single entry point for all list requests. Type 0 is the initial load or an issue change, 1
     * is pull-to-refresh and 2 is load-more.
     */
    private void requestApi(int type){
        // While a request is out, a load-more is dropped at once and a page-1 type is stored. A
        // later page-1 type overwrites an earlier one.
        if (requesting) {
            if (type == 2) {
                adapter.loadMoreComplete();
            } else {
                nextType = type;
            }
            return;
        }
        requesting = true;
        this.loadType = type;
        HashMap<String, Object> map = new HashMap<>();
        // Types 0 and 1 always ask for page 1. Load-more gets its page from PagingUtils based on
        // how many rows are shown; with no rows, load-more sends no page key.
        if(type != 2){
            map.put("page", 1);
        }else if(listpromolist != null && listpromolist.size() > 0){
            map.put("page", PagingUtils.getPageNumber(listpromolist.size()));
        }
        map.put("token", token);
        map.put("pageSize", Constant.PAGESIZE);
        if (!TextUtils.isEmpty(issueid)) {
            map.put("issue", issueid);
        }
        if(getPresenter() != null){
            getPresenter().doPromoList(map, Api.POST_MYPROMO);
        }
    }
}
