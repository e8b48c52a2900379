/*
 * Loads renewal details for the order id passed in the intent, then lets the user choose a rent
 * option and submit a renewal. The presenter's reply arrives in doOrderRelet, which stores bean
 * and fills the header, the option labels and the in-rent record list. Until bean is set, the
 * option buttons and hour steppers do nothing. The radio buttons and steppers write the shared
 * rentType and rentHours fields, and the relet_now click sends their current values. When the
 * balance is too low, a dialog's confirm button asks the presenter for a recharge status check,
 * and doRechargeCheckResult then opens the recharge screen.
 */
package com.callenix.zuhaowan.ui.order.activity;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.callenix.dialog.DialogInterface;
import com.callenix.dialog.MDAlertDialog;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.OrderInRentRcvAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.ReletOrderBean;
import com.callenix.zuhaowan.ui.mine.activity.RechargeActivity;
import com.callenix.zuhaowan.ui.order.presenter.OrderReletPresenter;
import com.callenix.zuhaowan.ui.order.view.OrderReletView;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.torlara.progressdialog.KProgressHUD;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderReletActivity extends BaseActivity implements View.OnClickListener,OrderReletView{
    /**
     * Read from the "orderId" extra in initData and sent with both the load request and the
     * renewal request.
     */
    private String orderId;
    /**
     * Login token read once in initData; the dialog's recharge check reads it again from
     * preferences.
     */
    private String token;

    private LinearLayout ll_back;
    private TextView tv_title;

    private TextView tv_orderId;
    private TextView tv_gamename_zone_server;
    private TextView tv_pn;
    private TextView tv_head_pmoney;
    private TextView tv_head_bzmoney;
    private TextView tv_unit_price;
    private TextView tv_szq;
    private TextView tv_oms_time;
    private TextView tv_jsm;
    private TextView tv_top_szq;

    private ImageView iv_order;

    private RadioGroup rg_rent_time_type;//租时类型
    private RadioButton rb_pmmoney;
    private RadioButton rb_p24;
    private RadioButton rb_p8;
    private RadioButton rb_p10;

    private TextView tv_p8;

    private RecyclerView rcv_order_rent;
    /**
     * Shared with rcvAdapter by reference, so items appended in doOrderRelet show up after
     * notifyDataSetChanged.
     */
    private List<ReletOrderBean.OrderInRentBean> orderInRentlist = new ArrayList<>();
    private OrderInRentRcvAdapter rcvAdapter;

    private TextView tv_shfsMap;
    private TextView tv_bottom_pmoney;
    private TextView tv_bottom_bzmoney;

    private LinearLayout ll_relet_time;
    private ImageView iv_minus_time;
    private TextView tv_relet_time;
    private ImageView iv_add_time;

    private TextView relet_now;
    private TextView tv_protocol;

    private OrderReletPresenter presenter;
    private KProgressHUD hud;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_order_relet);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);

        tv_orderId = (TextView) findViewById(R.id.tv_orderId);
        tv_gamename_zone_server = (TextView) findViewById(R.id.tv_gamename_zone_server);
        tv_pn = (TextView) findViewById(R.id.tv_pn);
        tv_head_pmoney = (TextView) findViewById(R.id.tv_head_pmoney);
        tv_head_bzmoney = (TextView) findViewById(R.id.tv_head_bzmoney);
        tv_unit_price = (TextView) findViewById(R.id.tv_unit_price);
        tv_szq = (TextView) findViewById(R.id.tv_szq);
        tv_oms_time = (TextView) findViewById(R.id.tv_oms_time);
        tv_jsm = (TextView) findViewById(R.id.tv_jsm);
        tv_top_szq = (TextView) findViewById(R.id.tv_top_szq);

        iv_order = (ImageView) findViewById(R.id.iv_order);
        rg_rent_time_type = (RadioGroup) findViewById(R.id.rg_rent_time_type);
        rb_pmmoney = (RadioButton) findViewById(R.id.rb_pmmoney);
        rb_p24 = (RadioButton) findViewById(R.id.rb_p24);
        rb_p8 = (RadioButton) findViewById(R.id.rb_p8);
        rb_p10 = (RadioButton) findViewById(R.id.rb_p10);
        tv_p8 = (TextView) findViewById(R.id.tv_p8);

        rcv_order_rent = (RecyclerView) findViewById(R.id.rcv_order_rent);
        tv_shfsMap = (TextView) findViewById(R.id.tv_shfsMap);

        tv_bottom_pmoney = (TextView) findViewById(R.id.tv_bottom_pmoney);
        tv_bottom_bzmoney = (TextView) findViewById(R.id.tv_bottom_bzmoney);

        ll_relet_time = (LinearLayout) findViewById(R.id.ll_relet_time);
        iv_minus_time = (ImageView) findViewById(R.id.iv_minus_time);
        tv_relet_time = (TextView) findViewById(R.id.tv_relet_time);
        iv_add_time = (ImageView) findViewById(R.id.iv_add_time);

        relet_now = (TextView) findViewById(R.id.relet_now);
        tv_protocol = (TextView) findViewById(R.id.tv_protocol);
    }

    @Override
    public void initData() {
        tv_title.setText("订单续租");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // The cast assumes the launching intent stores the id as a String under "orderId".
        orderId = (String) getIntent().getExtras().get("orderId");

        // Concatenating with "" means a null id is shown as the text "null" instead of throwing.
        tv_orderId.setText("" + orderId);

        //订单在租记录列表初始化
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // A staggered grid with span count 1 and vertical orientation lays the records out as a
        // single column.
        rcv_order_rent.setLayoutManager(layoutManager);

        rcvAdapter = new OrderInRentRcvAdapter(this, orderInRentlist);
        rcv_order_rent.setAdapter(rcvAdapter);

        presenter = new OrderReletPresenter(this);
        Map<String, String> parmars = new HashMap<>();
        parmars.put("token", token + "");
        parmars.put("orderId", orderId + "");
        // Asynchronous load; bean stays null until the presenter calls doOrderRelet.
        presenter.doOrderReletLoad(parmars);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        relet_now.setOnClickListener(this);
        tv_protocol.setOnClickListener(this);
        iv_minus_time.setOnClickListener(this);
        iv_add_time.setOnClickListener(this);


        // Click listeners rather than a checked-change listener are used, so tapping an already
        // checked option runs its case again. For example, tapping rb_pmmoney again resets the
        // hours to 1.
        rb_pmmoney.setOnClickListener(this);
        rb_p24.setOnClickListener(this);
        rb_p8.setOnClickListener(this);
        rb_p10.setOnClickListener(this);
    }

    /**
     * Null until doOrderRelet runs; the option and stepper handlers return early while it is null.
     */
    private ReletOrderBean bean;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_protocol:
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", Api.GET_PROTOCOL);
                startActivity(intent);
                break;
            case R.id.rb_pmmoney://系统单价
                // Before data loads, the tap only toggles the radio button and leaves rentType and
                // rentHours unchanged.
                if (bean == null) break;
                // Hourly mode is the only option that shows the stepper. It resets both the label
                // and rentHours to 1 and the bottom price to one hour at the unit price.
                rentType = 1;
                rentHours = 1;
                tv_relet_time.setText("1");
                ll_relet_time.setVisibility(View.VISIBLE);
                tv_bottom_pmoney.setText("" + bean.getPmoney());
                break;
            case R.id.rb_p24://24H
                if (bean == null) break;
                // In the fixed packages rentType and rentHours match and the stepper is hidden, so
                // the hours cannot be changed.
                rentType = 24;
                rentHours = 24;
                ll_relet_time.setVisibility(View.GONE);
                tv_bottom_pmoney.setText("" + bean.getP24());
                break;
            case R.id.rb_p8://通宵
                if (bean == null) break;
                // Overnight is sent as rentType 8, but its hours come from the server value, so
                // type and hours can differ here.
                rentType = 8;
                rentHours = bean.getRentNightHours();
                ll_relet_time.setVisibility(View.GONE);
                tv_bottom_pmoney.setText("" + bean.getP8());
                break;
            case R.id.rb_p10://10小时
                if (bean == null) break;
                rentType = 10;
                rentHours = 10;
                ll_relet_time.setVisibility(View.GONE);
                tv_bottom_pmoney.setText("" + bean.getP10());
                break;
            case R.id.iv_minus_time:
                orderMinusTime();
                break;
            case R.id.iv_add_time:
                orderAddTime();
                break;
            case R.id.relet_now:
                // Sends whatever rentType and rentHours were last set, or the defaults 1 and 1 if
                // nothing was chosen.
                Map<String, String> map = new HashMap<>();
                map.put("token", "" + token);
                map.put("orderId", "" + orderId);
                map.put("rentType", "" + rentType);
                map.put("rentHours", "" + rentHours);
                presenter.doOrderReletRequest(map);
                break;
        }
    }

    //租时类型 默认为1
    private int rentType = 1;
    //租时时长 默认为1
    private int rentHours = 1;

    //订单续租减小时
    private void orderMinusTime() {
        if (bean == null) return;
        // The current count is parsed from the label text, so the label and rentHours must stay in
        // step; every path that changes one also sets the other.
        int time = Integer.parseInt(tv_relet_time.getText().toString().trim());

        // Stops at 1, so the displayed count never drops below one hour.
        if (time > 1) {
            tv_relet_time.setText("" + (time - 1));
            rentHours = time - 1;

            double pmoney = bean.getPmoney();
            // The total is the hours times the unit price, for example 3 hours at 2.5 gives 7.5.
            float f = (float) (rentHours * pmoney);

            // The BigDecimal is built from the float's exact binary value and rounded half up to
            // two decimals before display.
            float v = new BigDecimal(f).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            tv_bottom_pmoney.setText("" + v);
        }


    }

    //订单续租加小时
    private void orderAddTime() {
        if (bean == null) return;
        // Unlike orderMinusTime, there is no upper bound, so each tap adds one hour.
        int time = Integer.parseInt(tv_relet_time.getText().toString().trim());

        tv_relet_time.setText("" + (time + 1));
        rentHours = time + 1;

        double pmoney = bean.getPmoney();
        float f = (float) (rentHours * pmoney);

        // Same rounding as orderMinusTime: for example 4 hours at 1.25 gives 5.0 and shows "5.0".
        float v = new BigDecimal(f).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        tv_bottom_pmoney.setText("" + v);
    }

    @Override
    public void showProgress() {
        // A new HUD replaces the field on each call; hideProgress only dismisses the latest one.
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doOrderRelet(ReletOrderBean bean) {
        // Storing bean here enables the option and stepper handlers, which return early while it
        // is null.
        this.bean = bean;
        ImageLoaderUtils.display(mContext, iv_order, bean.getImgurl());
        tv_gamename_zone_server.setText(getString(R.string.game_zone_server, bean.getGame_name(), bean.getGame_zone_name(), bean.getGame_zone_name()));
        tv_pn.setText(bean.getPn());
        tv_jsm.setText(bean.getJsm());
        tv_head_pmoney.setText("" + bean.getPmoney());
        tv_head_bzmoney.setText(bean.getBzmoney());
        tv_unit_price.setText("" + bean.getPmoney());
        tv_top_szq.setText(bean.getSzq()+"小时");
        tv_szq.setText(""+bean.getSzq());
        // The two oms values are formatted into the rentable time window string resource.
        tv_oms_time.setText(getString(R.string.can_rent_time_se,bean.getOms1(),bean.getOms2()));

            // A getCan8H value of 0 hides both the overnight label and its radio button; any other
            // value labels the button with the p8 price.
            if (bean.getCan8H() == 0) {
                tv_p8.setVisibility(View.GONE);
                rb_p8.setVisibility(View.GONE);
            } else {
                rb_p8.setText(mContext.getString(R.string.rent_price3, bean.getP8()));
            }

        rb_pmmoney.setText(mContext.getString(R.string.rent_price2, "" + bean.getPmoney()));
        rb_p24.setText(mContext.getString(R.string.rent_price3, bean.getP24()));
        rb_p10.setText(mContext.getString(R.string.rent_price3, bean.getP10()));

        // Records are appended without clearing the list first, so each call to this method adds
        // to what is already shown.
        for (int i = 0; i < bean.getOrderInRent().size(); i++) {
            orderInRentlist.add(bean.getOrderInRent().get(i));
        }
        rcvAdapter.notifyDataSetChanged();
        tv_shfsMap.setText(bean.getShfsMap());

        // Resets the bottom total to the unit price, matching the default of rentType 1 and
        // rentHours 1.
        tv_bottom_pmoney.setText("" + bean.getPmoney());
        tv_bottom_bzmoney.setText(""+bean.getBzmoney());
    }

    @Override
    public void onReletList(String msg) {
        ToastUtils.shortToast(mContext,msg);
        finish();
    }

    @Override
    public void moneyNotEnough(String msg) {
        // The server message is not shown. A fixed low-balance prompt is used, and gotopage is
        // true so the confirm button starts the recharge check.
        initMDDialog("您的余额不足，请充值",true);
    }

    @Override
    public void doRechargeCheckResult(String msg) {
        // Reached after the recharge status check succeeds; opens the recharge screen with its
        // title extra.
        Intent intent = new Intent(mContext, RechargeActivity.class);
        intent.putExtra("title", "充值");
        startActivity(intent);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Failure messages use the same dialog with gotopage false, so confirm only closes it.
        initMDDialog(msg,false);
    }

    /**
     * Builds a one-off alert whose right button depends on gotopage. When true it starts the
     * recharge check and leaves the dialog open; when false it dismisses the dialog. The left and
     * goto buttons always dismiss.
     */
    private void initMDDialog(String msg,final boolean gotopage) {
        new MDAlertDialog.Builder(this)
                .setHeight(0.21f)
                .setWidth(0.7f)
                .setTitleVisible(true)
                .setTitleText("提示")
                .setTitleTextColor(R.color.black_light)
                .setContentText(msg)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonTextColor(R.color.black_light)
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
                        if (gotopage){
                            String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                            Map<String, String> parammap = new HashMap<String, String>();
                            parammap.put("token", token);
                            // The check is posted to POST_PAY_CHECKSTATUS with only the token; its
                            // outcome comes back through doRechargeCheckResult or the presenter's
                            // other callbacks.
                            presenter.doRechargeCheck(Api.POST_PAY_CHECKSTATUS, parammap);
                        }else {
                            dialog.dismiss();
                        }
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
