/*
 * Lists the processing records of an order passed in by intent and, from the rating bean's status,
 * offers one follow-up action. Status 1 shows a title-bar button that opens a dialog with the
 * existing customer-service rating; status 2 shows a button that opens
 * EvaluateCustomerServiceActivity. initData pulls the records, rating bean and order id from the
 * intent, and initViews and onClick read those fields. Rating uses only the first record and
 * closes this screen right after launching the next.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MoreProcessInfoAdapter;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.widget.PjKfContentView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现更多处理信息界面
 */

public class MoreProcessInfoActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView rl_info;
    private MoreProcessInfoAdapter adapter;
    /**
     * Starts empty; initData replaces it with the "tsList" extra.
     */
    private List<OrderDetailBean.TsListBean> tsListBeanList = new ArrayList<>();
    private TextView tvTitleBarRight;
    private FrameLayout fl_pj_kf;
    private Button btn_pj_kf;
    /**
     * From the "pJContent" extra; its status chooses which action initViews shows, and its kfName
     * and detail feed the rating screen and dialog.
     */
    private OrderDetailBean.PingJiaKFBean pingJiaKFBean;
    private String orderId;

    @SuppressLint("ResourceAsColor")
    @Override
    public void initViews( Bundle savedInstanceState) {

        getTitleBar().setTitle("更多处理信息");
        rl_info = findViewById(R.id.rl_info);
        adapter = new MoreProcessInfoAdapter(this,tsListBeanList);
        rl_info.setLayoutManager(new LinearLayoutManager(this));
        rl_info.setAdapter(adapter);

        fl_pj_kf = findViewById(R.id.fl_pj_kf);
        // With no rating bean neither action is wired, and fl_pj_kf keeps the visibility from the
        // layout.
        if(pingJiaKFBean !=null){
            int status = pingJiaKFBean.status;
            if(status==1){
                tvTitleBarRight = findViewById(R.id.tv_title_bar_right);
                tvTitleBarRight.setVisibility(View.VISIBLE);
                tvTitleBarRight.setText("查看评价");
                tvTitleBarRight.setOnClickListener(this);
            }else if(status==2){
                fl_pj_kf.setVisibility(View.VISIBLE);
                btn_pj_kf = findViewById(R.id.btn_pj_kf);
                btn_pj_kf.setOnClickListener(this);
            }else{
                fl_pj_kf.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_more_process_info;
    }

    @Override
    public void initData() {
        super.initData();
        // Casts the serialized extras back to the bean types the sender put in.
        tsListBeanList = (List<OrderDetailBean.TsListBean>) getIntent().getSerializableExtra("tsList");
        pingJiaKFBean = (OrderDetailBean.PingJiaKFBean) getIntent().getSerializableExtra("pJContent");
        // Needs the intent to carry extras, since getExtras() is dereferenced directly.
        orderId = getIntent().getExtras().getString("orderId");
    }

    private void showUpdateDialog() {
        try {
            // Any exception while building or showing the dialog is caught and printed, so a
            // failure just means no dialog.
            NiceDialog.init()
                    .setLayoutId(R.layout.app_kfpj_dialog)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                            LinearLayout llContent =  holder.getConvertView().findViewById(R.id.ll_content);
                            PjKfContentView  pjKfContentView = new  PjKfContentView (mContext);
                            // Without detail data the dialog opens with an empty content area.
                            if(pingJiaKFBean.pingJiaKFDetailBean!=null){
                                llContent.addView(pjKfContentView.initView(pingJiaKFBean.pingJiaKFDetailBean));
                            }

                            // Both the close area and the acknowledge button dismiss;
                            // setOutCancel(false) below stops taps outside from closing it.
                            holder.setOnClickListener(R.id.ll_close, v -> dialog.dismiss());
                            holder.setOnClickListener(R.id.btn_i_konw,v -> dialog.dismiss());
                        }
                    })
                    .setMargin(30)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_right:
                showUpdateDialog();
                break;
            case R.id.btn_pj_kf:
                // Only the first processing record is sent on; an empty list makes the button do
                // nothing.
                if(tsListBeanList.size()>0){
                   OrderDetailBean.TsListBean  tsListBean = tsListBeanList.get(0);
                    if(tsListBean!=null && pingJiaKFBean!=null){
                        Intent intent = new Intent(mContext, EvaluateCustomerServiceActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("result", tsListBean.getZt());
                        intent.putExtra("ly", tsListBean.re);
                        // A null jkxSm is passed as an empty value.
                        intent.putExtra("qk", tsListBean.platDealInfo.jkxSm == null ? "" : tsListBean.platDealInfo.jkxSm);
                        intent.putExtra("kfName", pingJiaKFBean.kfName);
                        intent.putExtra("token", App.getApp().getToken());
                        // Launched for a result with request code 1, yet this screen finishes
                        // straight after.
                        startActivityForResult(intent,1);
                        finish();
                    }
                }
                break;
        }
    }
}
