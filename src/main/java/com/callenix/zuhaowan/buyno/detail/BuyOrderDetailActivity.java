/*
 * Order-detail screen with three progress tabs. The order id and a "shcontent" string come from
 * the launching Intent. initViews draws all three tabs grey and leaves them unclickable. loadData
 * asks the presenter for the detail, sending the id and the app's token. successList stores the
 * result in the static detailBean and works out a status, with the order's own zt as the fallback
 * when the top-level status is 0. It then lights up and enables tabs up to that stage and shows
 * the fragment for the furthest stage reached.
 */
package com.callenix.zuhaowan.buyno.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callenix.library.base.BaseFragment;
import com.callenix.library.net.MapParams;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.buyno.bean.OrderDetail;
import com.callenix.zuhaowan.buyno.contract.OrderDetailContract;
import com.callenix.zuhaowan.buyno.fragment.TabOneFragment;
import com.callenix.zuhaowan.buyno.fragment.TabThreeFragment;
import com.callenix.zuhaowan.buyno.fragment.TabTwoFragment;
import com.callenix.zuhaowan.buyno.presenter.OrderDetailPresenter;

public class BuyOrderDetailActivity extends VMVPActivity<OrderDetailContract.P> implements OrderDetailContract.V {

    TextView mTab0;
    TextView mTab1;
    TextView mTab2;
    private FrameLayout mFrameContent;
    /**
     * Sent to the server as "id". It is null if the Intent had no such extra, and the request
     * still goes out.
     */
    private String id;
    /**
     * Selected-tab text colour. The next three fields are the unselected colour and the selected
     * and unselected backgrounds.
     */
    private int       sColor = Color.parseColor("#F7472E");
    private int         color = Color.parseColor("#999999");
    private int         sBg   = R.mipmap.btn_order_chosen;
    private int         bg    = R.mipmap.btn_order_unchosen;
    private String shcontent;

    /**
     * Public and static, so any code can read the last loaded detail. Each successList overwrites
     * it, and the value stays after this activity is finished.
     */
    public static OrderDetail detailBean;

    /**
     * Returns the "shcontent" Intent extra, or null when the Intent lacked it.
     */
    public String getShcontent() {
        return this.shcontent;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        this.id = intent.getStringExtra("id");
        this.shcontent = intent.getStringExtra("shcontent");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTab0 = (TextView) findViewById(R.id.tab0);
        mTab1 =  (TextView) findViewById(R.id.tab1);
        mTab2 =  (TextView) findViewById(R.id.tab2);
        mFrameContent = (FrameLayout) findViewById(R.id.frame_content);

        // Every tab starts grey with no click listener, so nothing is selectable until successList
        // runs.
        mTab0.setTextColor(this.color);
        mTab0.setBackgroundResource(this.bg);
        mTab1.setTextColor(this.color);
        mTab1.setBackgroundResource(this.bg);
        mTab2.setTextColor(this.color);
        mTab2.setBackgroundResource(this.bg);
    }

    @Override
    public void loadData() {
        super.loadData();
        getPresenter().loadData(MapParams.init().put("id", this.id).put("token", App.getApp().getToken()));
    }

    @Override
    public void successList(OrderDetail data) {
        // Stored before the status checks, so the detail is kept even when the status turns out
        // negative.
        BuyOrderDetailActivity.detailBean = data;
        int status = data.status;
        // A zero top-level status falls back to the order's own state
        if (status == 0) {
            if (data.order != null) {
                status = data.order.zt;
            }
        }
        // Worked cases: 1, 5 or 6 light only tab 0 and show TabOneFragment. 2 lights tabs 0 and 1
        // and shows TabTwoFragment. 3, 4 or anything from 7 up lights all three and shows
        // TabThreeFragment. 0 with no usable fallback lights tab 0 but shows no fragment. A
        // negative value only shows the error toast.
        if (status >= 0) {
            mTab0.setTextColor(this.sColor);
            mTab0.setBackgroundResource(this.sBg);
            // Each click builds a new fragment instead of reusing one, so tab state is not kept
            // between switches.
            mTab0.setOnClickListener(v -> {
                switchFragment(new TabOneFragment());
            });
            if (status == 1 || status == 6 || status == 5) {
                switchFragment(new TabOneFragment());
                return;
            }
            if (status >= 2) {
                mTab1.setTextColor(this.sColor);
                mTab1.setBackgroundResource(this.sBg);
                mTab1.setOnClickListener(v -> {
                    switchFragment(new TabTwoFragment());
                });
                if (status == 2) {
                    switchFragment(new TabTwoFragment());
                    return;
                }
                if (status >= 3) {
                    mTab2.setTextColor(this.sColor);
                    mTab2.setBackgroundResource(this.sBg);
                    switchFragment(new TabThreeFragment());
                    mTab2.setOnClickListener(v -> {
                        switchFragment(new TabThreeFragment());
                    });
                }
            }
        } else {
            showToastMsg("订单异常");
        }
    }

    public void switchFragment(BaseFragment fragment) {
        // replace removes whatever fragment the container held before. commit is scheduled, not
        // run at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, fragment).commit();
    }

    @Override
    public OrderDetailContract.P createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_buy_order_detail;
    }
}
