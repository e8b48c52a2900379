/*
 * Lets the user choose which info categories to follow, shown as two grids: followed and not
 * followed. Each time the screen resumes, getTypeList asks the presenter for both lists and
 * loadInfoTypeData replaces their contents. Tapping a tile stores the category in optype and the
 * action in type, sends the request, and operationInfoType later moves that category between the
 * lists, so these two fields are the state shared between click and callback. Finishing always
 * returns result code 1.
 */
package com.callenix.zuhaowan.ui.info.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.InfoTypeGridAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.InfoTypeBean;
import com.callenix.zuhaowan.bean.InfoTypeListBean;
import com.callenix.zuhaowan.ui.info.contract.InfoTypeEditContract;
import com.callenix.zuhaowan.ui.info.presenter.InfoTypeEditPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *资讯分类列表页面
 */
public class InfoTypeActivity extends VMVPActivity<InfoTypeEditPresenter> implements InfoTypeEditContract.View {

    MyGridView mgvTypeSelected;
    MyGridView mgvTypeNoselected;
    private InfoTypeGridAdapter selectedtypeadapter;
    private InfoTypeGridAdapter noselectedtypeadapter;
    private List<InfoTypeBean> selectedtypelist;
    private List<InfoTypeBean> noselectedtypelist;
    private TextView tvSaveSelected;
    /**
     * Filled by getTypeList on each resume; follow requests sent from doOperationInfoType reuse
     * this value, so it is empty until the first load.
     */
    private String token="";
    private InfoTypeBean optype=null;
    /**
     * 0 means no pending action, 1 follow, 2 unfollow; it is sent as the request's type and read
     * again by operationInfoType.
     */
    private int type=0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_info_type;
    }

    @Override
    public void initData() {
        super.initData();
        selectedtypelist = new ArrayList<>();
        selectedtypeadapter = new InfoTypeGridAdapter(mContext,selectedtypelist,1);

        noselectedtypelist = new ArrayList<>();
        noselectedtypeadapter = new InfoTypeGridAdapter(mContext,noselectedtypelist,0);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvSaveSelected = findViewById(R.id.tv_save_selected);
        mgvTypeSelected = findViewById(R.id.mgv_type_selected);
        mgvTypeNoselected = findViewById(R.id.mgv_type_noselected);

        //顶部标题
        setTitle("全部分类");
        getTitleBar().setRightImage1(R.mipmap.search_black, view -> {
            Intent intent = new Intent();
            intent.setClass(mContext, SearchInfoActivity.class);
            startActivity(intent);
        });

        mgvTypeSelected.setAdapter(selectedtypeadapter);

        mgvTypeNoselected.setAdapter(noselectedtypeadapter);

        initListener();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches both lists each time the screen returns to the foreground, such as after the
        // search screen closes.
        getTypeList();
    }

    private void initListener() {
        mgvTypeSelected.setOnItemClickListener((parent, itemView, position, rowId) -> {
            // At least one category must stay followed: with a single followed tile the tap only
            // shows a toast and sends nothing; with three, tapping position 0 unfollows that
            // category and, on success, leaves two.
            if(selectedtypelist.size()>1){
                optype = selectedtypelist.get(position);
                type=2;
                doOperationInfoType();
            }else{
                showToastMsg("最少关注一个分类");
            }
        });

        mgvTypeNoselected.setOnItemClickListener((parent, itemView, position, rowId) -> {
            optype = noselectedtypelist.get(position);
            type=1;
            doOperationInfoType();
        });

        tvSaveSelected.setOnClickListener(view -> {
            finish();
        });

    }

    @Override
    public void loadInfoTypeData(InfoTypeListBean infoTypeListBean) {
        selectedtypelist.clear();
        selectedtypelist.addAll(infoTypeListBean.concerned);
        selectedtypeadapter.notifyDataSetChanged();

        noselectedtypelist.clear();
        noselectedtypelist.addAll(infoTypeListBean.unconcerned);
        noselectedtypeadapter.notifyDataSetChanged();
    }

    @Override
    public void operationInfoType() {
        // Moves the category chosen by the last tap; optype and type are read as they are now, so
        // they must still match the request that just succeeded.
        if(type==1){
            selectedtypelist.add(optype);
            noselectedtypelist.remove(optype);
        } else if(type==2){
            selectedtypelist.remove(optype);
            noselectedtypelist.add(optype);
        }

        selectedtypeadapter.notifyDataSetChanged();
        noselectedtypeadapter.notifyDataSetChanged();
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
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public InfoTypeEditPresenter createPresenter() {
        return new InfoTypeEditPresenter(this);
    }

    //关注和反关注分类
    private void doOperationInfoType() {
        // Guards against a call before any tile was tapped, when optype is null and type is 0.
        if (optype == null ||type==0) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("type",type);
        params.put("classify_id",optype.id);
        getPresenter().operationInfoType(Api.POST_INFO_CLASSFY_FOLLOW,params);
    }

    //请求分类列表
    private void getTypeList(){
        // Read on every load so a token saved after the screen was created is picked up.
        token = (String)SharedPreferencesUtils.getParam("spnameuser","spnameusertoken","");
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        getPresenter().loadTypeData(Api.POST_INFO_CLASSFY_SEANDALL,params);
    }


    @Override
    public void finish() {
        // 结果需在 finish 前设置才能回传
        setResult(1,new Intent());
        // The save text's click ends here too, so it reports the same result as any other way of
        // finishing.
        super.finish();
    }
}
