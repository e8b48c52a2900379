/*
 * Shows a paged, pull-to-refresh list of delivery addresses for points purchases, and returns the
 * tapped address to the caller as the "addressBean" extra with RESULT_CODE. Every load goes
 * through requestApi, which stores the request kind in loadType before the presenter calls back
 * into showLoadData, showLoadFailMsg and the progress hooks, all of which branch on that shared
 * field. Row buttons open the editor, delete a row or toggle its default flag. The delete and
 * toggle results come back through renderDeleteResult and renderAddOrModifyResult, which use the
 * row positions stored when the button was pressed.
 */
package com.callenix.zuhaowan.ui.integral.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.DFBus;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.net.MapParams;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.SelectAreaAdapter;
import com.callenix.zuhaowan.bean.IntegralAddressBean;
import com.callenix.zuhaowan.event.DeleteOrModifyAddressBean;
import com.callenix.zuhaowan.ui.integral.contract.IntegralSelectAreaContract;
import com.callenix.zuhaowan.ui.integral.presenter.IntegralSelectAreaPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Function: 积分购选择收货地址
 */

public class IntegralSelectAreaActivity extends BaseMvpActivity<IntegralSelectAreaPresenter> implements IntegralSelectAreaContract.View{

    private RecyclerView recyclerView;
    private SelectAreaAdapter mAdapter;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    /**
     * Kind of the latest request: it stays 0 until requestApi first runs, 1 means a reload from
     * page one and 2 means appending the next page.
     */
    private int loadType = 0;
    /**
     * The adapter is given this same list, so it is changed in place and then followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<IntegralAddressBean> addressList = new ArrayList<>();
    /**
     * Row chosen for deletion, read by renderDeleteResult to report the removed id; -1 until a
     * delete button is pressed.
     */
    private int deletePosition = -1;
    /**
     * Row whose default flag was last toggled; while it is -1, renderAddOrModifyResult skips the
     * local update.
     */
    private int modifyPosition = -1;

    /**
     * Result code sent back with the chosen address when a row body is tapped.
     */
    public static final int RESULT_CODE = 131;


    @Override
    public int getContentViewId() {
        return R.layout.activity_integral_select_area;
    }

    @Override
    public IntegralSelectAreaPresenter createPresenter() {
        return new IntegralSelectAreaPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("选择收货地址");
        getTitleBar().setRightText("新增地址");
        getTitleBar().rightText.setTextColor(Color.parseColor("#222222"));
        getTitleBar().getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(IntegralAddAddressActivity.class);
            }
        });
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.qmui_refresh);
        // Pull-to-refresh reloads page one, and showLoadData then replaces the whole list.
        qmuiPullRefreshLayout.setRefreshListener(() -> {
            requestApi(1);
        });
        recyclerView = (RecyclerView) findViewById(R.id.rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new SelectAreaAdapter(R.layout.item_recycle_select_area, addressList);
        recyclerView.setAdapter(mAdapter);

        // Reaching the end of the list requests the next page, which showLoadData appends.
        mAdapter.setOnLoadMoreListener(() -> {
            requestApi(2);
        },recyclerView);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.tv_modify: //修改
                    Intent modifyIntent = new Intent(this, IntegralAddAddressActivity.class);
                    modifyIntent.putExtra("addressType",1);
                    modifyIntent.putExtra("addressBean",addressList.get(position));
                    startActivity(modifyIntent);
                    break;
                case R.id.tv_delete: //删除
                    // The delete request is sent only from the dialog's confirm callback, using
                    // the position captured by this lambda.
                    DialogUtils.selectDialog(this, "确定要删除吗？", (dialog, iv) -> {
                        dialog.dismiss();
                        MapParams delParams = MapParams.init()
                                .put("token", App.getApp().getToken())//用户登录身份令牌
                                .put("address_id",addressList.get(position).getId());
                        getPresenter().deleteAddress(Api.POST_VIP_SCORE_SHOP_ADDRESS_DEL, delParams.build());
                    }).show();
                    // Set as soon as the dialog opens, before the user answers, so a later success
                    // reads this row.
                    deletePosition = position;
                    break;
                case R.id.ll_default: //设为默认
                    modifyPosition = position;
                    IntegralAddressBean bean = addressList.get(position);
                    HashMap<String, Object> modifyParams = new HashMap<>();
                    modifyParams.put("token", App.getApp().getToken());
                    modifyParams.put("username", bean.getUsername());
                    modifyParams.put("phone", bean.getPhone());
                    modifyParams.put("province", bean.getProvince());
                    modifyParams.put("city", bean.getCity());
                    modifyParams.put("district", bean.getDistrict());
                    modifyParams.put("address", bean.getAddress());
                    // Sends the opposite of the row's current flag with every other field
                    // unchanged, so the edit call acts as a toggle: "1" becomes "0" and any other
                    // value becomes "1".
                    modifyParams.put("is_default", "1".equals(bean.getIs_default()) ?"0":"1");
                    modifyParams.put("address_id", bean.getId());
                    getPresenter().addOrModifyAddress(Api.POST_VIP_SCORE_SHOP_ADDRESS_EDIT, modifyParams);
                    break;
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("addressBean",addressList.get(position));
            setResult(RESULT_CODE,intent);
            finish();
        });
    }

    @Override
    public void loadData() {
        super.loadData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up addresses added or edited in
        // IntegralAddAddressActivity, which is started without asking for a result.
        requestApi(1);
    }

    @Override
    public void renderAddOrModifyResult(Object data) {
        showToastMsg("修改成功");
        if(modifyPosition==-1){
            return;
        }
        IntegralAddressBean bean = addressList.get(modifyPosition);
        // Applies the same flip that was sent, then sets "0" on every other row so at most one
        // stays default; e.g. toggling row 2 of three when row 0 was default leaves only row 2 at
        // "1".
        bean.setIs_default("1".equals(bean.getIs_default()) ?"0":"1");
        for(int i = 0;i < addressList.size();i++){
            if(i!=modifyPosition){
                addressList.get(i).setIs_default("0");
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderDeleteResult() { //删除地址成功
        try{
            // Reads the deleted row before requestApi(1) reloads the list; addresssSize is the
            // count left afterwards, e.g. 3 rows become 2. Any exception here, such as an
            // out-of-range position, is caught so the toast and reload still run.
            DeleteOrModifyAddressBean deleteOrModifyAddressBean = new DeleteOrModifyAddressBean(addressList.get(deletePosition).getId(), 0);
            deleteOrModifyAddressBean.addresssSize = addressList.size()-1;
            DFBus.getInstance().post(deleteOrModifyAddressBean);
        }catch (Exception e){
        }
        showToastMsg("删除成功");
        requestApi(1);
    }

    @Override
    public void showLoadData(List<IntegralAddressBean> data) {
        qmuiPullRefreshLayout.finishRefresh();
        // Only a next-page load keeps the existing rows; any other type starts from an empty list.
        if (loadType != 2) {
            addressList.clear();
        }
        if (data != null && data.size() > 0) {
            addressList.addAll(data);
        }else {
            // The empty view is set only when the first page comes back empty, not when a later
            // page has no rows.
            if (loadType != 2){
                View emptyView = View.inflate(this, R.layout.recyclerview_order_zero, null);
                TextView tv = (TextView) emptyView.findViewById(R.id.tv_empty_msg);
                tv.setText("暂无收货地址");
                mAdapter.setEmptyView(emptyView);
            }
        }
        // A short page marks loading as finished with no more pages; a full page allows the next.
        if (data == null || data.size() < Constant.PAGESIZE) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // Stops only the indicator that belongs to this kind of request.
        if (loadType == 1){
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2){
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showProgress() {
        // The blocking spinner appears only while loadType is still 0, because refresh and paging
        // have their own indicators.
        if (loadType == 0){
            showLoading();
        }
    }

    @Override
    public void hideProgress() {
        if (loadType == 0){
            hideLoading();
        }
    }

    private void requestApi(int type) {
        loadType = type;
        int page = 1;
        if (type == 2) {
            if(addressList!=null&&addressList.size()>0){
                // The next page number is worked out by PagingUtils from the count of rows already
                // loaded; with an empty list the request stays on page 1.
                page = PagingUtils.getPageNumber(addressList.size());
            }
        }
        // The token for loading is read from shared preferences with an empty default, while the
        // row actions take it from App.
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        MapParams params = MapParams.init()
                .put("token", token)
                .put("page", page)
                .put("pageSize", Constant.PAGESIZE);

        if (getPresenter() != null) {
            getPresenter().doLoadData(Api.POST_VIP_SCORE_SHOP_ADDRESS_LIST, params.build());
        }
    }
}
