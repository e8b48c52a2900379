/*
 * Shows one lease order and lets the user act on it. The order first comes from the intent extra
 * "order", and showData fills the text views from it at once. Each onResume creates a presenter,
 * reads the saved token and requests fresh details. doLoadDetail then swaps in the loaded bean,
 * redraws, and sets which action controls are visible from order status, shfs, ts, pj and time
 * comparisons. Click handlers open other screens or send a cancel request after a confirmation
 * dialog, and a QR scan result comes back through onActivityResult under request code 1.
 */
package com.callenix.zuhaowan.ui.order.activity;

import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.autologin.AutoLoginActivity;
import com.callenix.dialog.DialogInterface;
import com.callenix.dialog.MDAlertDialog;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.AppraiseBean;
import com.callenix.zuhaowan.bean.LeaseOrderBean;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.bean.TsListBean;
import com.callenix.zuhaowan.ui.login.activity.LoginScanActivity;
import com.callenix.zuhaowan.ui.order.presenter.OrderDetailPresenter;
import com.callenix.zuhaowan.ui.order.presenter.OrderDetailPresenterImpl;
import com.callenix.zuhaowan.ui.order.view.OrderDetailsView;
import com.callenix.zuhaowan.ui.order.view.TsComplaintActivity;
import com.callenix.zuhaowan.ui.rent.activity.RentDetailActivity;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.TsListView;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.torlara.progressdialog.KProgressHUD;
import com.torlara.zxing.MipcaActivityCapture;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailsActivity extends BaseActivity implements OrderDetailsView {
    /**
     * Spinner created by showProgress and kept here only so hideProgress can dismiss it.
     */
    private KProgressHUD hud;
    private LinearLayout ll_back;
    private TextView tv_title;
    private TextView tv_order_id;
    private TextView tv_order_time;
    private LinearLayout ll_rent_item;
    private ImageView iv_rent_list;
    private ImageView iv_rent_shang;
    private ImageView iv_rent_pei;
    private ImageView iv_rent_bao;
    private TextView tv_rent_region;
    private TextView tv_rent_explain;
    private TextView tv_rent_prace;
    private TextView tv_rent_deal;
    private TextView tv_rent_begin_time;
    private TextView tv_rent_cash;
    private TextView tv_order_state;
    private TextView tv_order_rental;
    private TextView tv_order_pledge;
    private TextView tv_order_id_num;
    private TextView tv_passwordtype;
    private TextView tv_order_unlock_code;
    private TextView tv_order_game_zone;
    private TextView tv_order_role_name;
    private TextView tv_order_start_time;
    private TextView tv_order_end_time;
    /**
     * Null until the first onResume assigns it, so the cancel dialog and the detail request both
     * rely on onResume having run.
     */
    private OrderDetailPresenterImpl orderDetailPresenter;
    private TextView tv_order_cancel;
    /**
     * Read from shared preferences on each resume, falling back to an empty string, and reused as
     * the token of the cancel request.
     */
    private String token;
    private LinearLayout ll_botoom;
    private LinearLayout ll_complaint;
    private LinearLayout ll_relet;
    private List<TsListBean> tsListBeanList;
    /**
     * Holds the last complaint entry visited by the loop in doLoadDetail; nothing else reads it.
     */
    private TsListBean tsListBean;
    private LinearLayout ll_ts_list;
    private TextView tv_cf_autologin;
    private TextView tv_order_evaluate;
    /**
     * Starts as the intent extra and is replaced by each loaded bean, so every click handler acts
     * on the most recently loaded data.
     */
    private LeaseOrderBean order;
    private LinearLayout ll_evaluate_time;
    private TextView tv_evaluate_time;
    private AppraiseBean buyerbean;
    private LinearLayout ll_evaluate;
    private TextView tv_evaluate;
    private TextView tv_scan_login;
    private LinearLayout ll_password;
    private LinearLayout ll_orderzh;

    /**
     * Taken from the intent extra because the reloaded bean gets this URL copied onto it in
     * doLoadDetail.
     */
    private String goodsimageurl;
    /**
     * 复制功能
     */
    private TextView tv_copy_unlock_code;
    private LinearLayout ll_hao_evaluate;
    private TextView tv_hao_evaluate;
    /**
     * Seller appraisal, filled only when pj equals 2.
     */
    private AppraiseBean salerbean;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_order_details);
    }

    @Override
    public void initViews() {
        // Must run before initData, because showData writes into these views; the rent item views
        // are looked up by home-prefixed ids, so the layout has to define those ids.
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_order_id = (TextView) findViewById(R.id.tv_order_id);
        tv_order_time = (TextView) findViewById(R.id.tv_order_time);
        ll_rent_item = (LinearLayout) findViewById(R.id.ll_rent_item);
        iv_rent_list = (ImageView) findViewById(R.id.iv_home_list);
        iv_rent_shang = (ImageView) findViewById(R.id.iv_homepage_shang);
        iv_rent_pei = (ImageView) findViewById(R.id.iv_homepage_pei);
        iv_rent_bao = (ImageView) findViewById(R.id.iv_homepage_bao);
        tv_rent_region = (TextView) findViewById(R.id.tv_home_region);
        tv_rent_explain = (TextView) findViewById(R.id.tv_home_introduce);
        tv_rent_prace = (TextView) findViewById(R.id.tv_home_prace);
        tv_rent_deal = (TextView) findViewById(R.id.tv_home_deal);
        tv_rent_begin_time = (TextView) findViewById(R.id.tv_home_begin_time);
        tv_rent_cash = (TextView) findViewById(R.id.tv_home_cash);
        tv_order_state = (TextView) findViewById(R.id.tv_order_state);
        tv_order_rental = (TextView) findViewById(R.id.tv_order_rental);
        tv_order_pledge = (TextView) findViewById(R.id.tv_order_pledge);
        ll_orderzh = (LinearLayout) findViewById(R.id.ll_orderzh);
        ll_password = (LinearLayout) findViewById(R.id.ll_password);
        tv_order_id_num = (TextView) findViewById(R.id.tv_order_id_num);
        tv_passwordtype = (TextView) findViewById(R.id.tv_passwordtype);
        tv_order_unlock_code = (TextView) findViewById(R.id.tv_order_unlock_code);
        tv_order_game_zone = (TextView) findViewById(R.id.tv_order_game_zone);
        tv_order_role_name = (TextView) findViewById(R.id.tv_order_role_name);
        tv_order_start_time = (TextView) findViewById(R.id.tv_order_start_time);
        tv_order_end_time = (TextView) findViewById(R.id.tv_order_end_time);
        tv_order_cancel = (TextView) findViewById(R.id.tv_order_cancel);
        tv_order_evaluate = (TextView) findViewById(R.id.tv_order_evaluate);
        tv_scan_login = (TextView) findViewById(R.id.tv_scan_login);
        tv_copy_unlock_code = (TextView) findViewById(R.id.tv_copy_unlock_code);
        ll_botoom = (LinearLayout) findViewById(R.id.ll_botoom);
        ll_complaint = (LinearLayout) findViewById(R.id.ll_complaint);
        ll_relet = (LinearLayout) findViewById(R.id.ll_relet);
        ll_ts_list = (LinearLayout) findViewById(R.id.ll_ts_list);
        tv_cf_autologin = (TextView) findViewById(R.id.tv_cf_autologin);
        ll_evaluate = (LinearLayout) findViewById(R.id.ll_evaluate);
        tv_evaluate = (TextView) findViewById(R.id.tv_evaluate);
        ll_evaluate_time = (LinearLayout) findViewById(R.id.ll_evaluate_time);
        tv_evaluate_time = (TextView) findViewById(R.id.tv_evaluate_time);
        ll_hao_evaluate = (LinearLayout) findViewById(R.id.ll_hao_evaluate);
        tv_hao_evaluate = (TextView) findViewById(R.id.tv_hao_evaluate);
    }

    @Override
    public void initData() {
        tv_title.setText("订单详情");
        // Throws if the intent has no extras or no order extra, so every caller must pass a
        // LeaseOrderBean under the key order.
        order = (LeaseOrderBean) getIntent().getExtras().get("order");
        // Saved before any reload so the image URL survives the bean being replaced in
        // doLoadDetail.
        goodsimageurl = order.getImageurl();
        // Shows the passed-in data right away, before the network details arrive.
        showData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new presenter and request on every resume means the order reloads whenever the user
        // returns, for example from the evaluate, relet or complaint screens, so status and
        // buttons reflect the latest state.
        orderDetailPresenter = new OrderDetailPresenter(this);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        //获取详情
        Map<String, String> parammap = new HashMap<>();
        parammap.put("token", token);
        // Uses the id of the current order field, which after a reload is the loaded bean's id.
        parammap.put("orderId", order.getId());
        orderDetailPresenter.doOrderDetail(parammap);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //点击到租赁详情页面
        ll_rent_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RentDetailActivity.class);
                // Sends the rentgoods of whichever order is current, the extra before the first
                // load and the loaded bean after it.
                intent.putExtra("goodsDetailbean", order.rentgoods);
                startActivity(intent);
            }
        });

        ll_complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, TsComplaintActivity.class);
                // The same order is sent twice: whole under LeaseOrderBean, and as a reduced
                // OrderDetailBean under order.
                intent.putExtra("LeaseOrderBean", order);
                // TsComplaintActivity reads the order as an OrderDetailBean: its id and its
                // complaint types.
                OrderDetailBean complainOrder = new OrderDetailBean();
                complainOrder.id = order.getId();
                complainOrder.tsTypeList = order.getComplaintTyleList();
                intent.putExtra("order", complainOrder);
                startActivity(intent);
            }
        });

        ll_relet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderReletActivity.class);
                intent.putExtra("orderId", order.getId());
                startActivity(intent);
            }
        });

        tv_order_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the dialog sends nothing; the cancel request goes out only from its
                // right button.
                initMDDialog("确定取消订单？取消订单会从租金中扣除部分违约金，以实际收费为准，具体参照");
            }
        });
        tv_order_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderDetailsActivity.this, OrderEvaluateActivity.class);
                intent.putExtra("orderbean", order);
                startActivity(intent);
            }
        });

        tv_scan_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailsActivity.this, MipcaActivityCapture.class);
                // Request code 1 must match the case handled in onActivityResult, or the scan
                // result is dropped.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 1);
            }
        });

        /**
         * 一键解锁码拷贝
         */
        tv_copy_unlock_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Built from what the views show rather than from order, so it copies whatever
                // showData last wrote; with code AB12, start 10:00 and end 12:00 it gives three
                // tab-separated label lines, each ending in a newline.
                String copyText = "解锁码：\t" + tv_order_unlock_code.getText().toString().trim() + "\n"
                        + "开始时间：\t" + tv_order_start_time.getText().toString().trim() + "\n"
                        +"结束时间：\t" +tv_order_end_time.getText().toString().trim() +"\n";
                clip.setText(copyText);
                ToastUtils.shortToast(OrderDetailsActivity.this,"复制成功");
            }
        });

        tv_cf_autologin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, AutoLoginActivity.class);
                // The account and password of the current order are handed over as username and
                // password.
                intent.putExtra("username", order.getZh());
                intent.putExtra("password", order.getMm());
                startActivity(intent);
            }
        });
    }

    @Override
    public void showProgress() {
        // Uses the indeterminate spinning style.
        this.hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        this.hud.show();
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress being called before any showProgress.
        if (null != hud && hud.isShowing()) {
            hud.dismiss();
        }
    }


    @Override
    public void doLoadDetail(LeaseOrderBean bean) {
        // Replacing the field here is what makes later clicks use the loaded data.
        order = bean;
        // Overwrites whatever image URL the loaded bean carries with the one saved from the intent
        // extra.
        order.setImageurl(goodsimageurl);
        showData();

        // From here on bean.rentgoods must be non-null.
        ImageLoaderUtils.display(mContext, iv_rent_list, bean.rentgoods.getImgurl());
        // bao and pei badges show for any positive value, while the shang badge shows only for
        // exactly 1, so shang 2 hides it.
        if (bean.rentgoods.getBao() > 0) {
            iv_rent_bao.setVisibility(View.VISIBLE);
        } else {
            iv_rent_bao.setVisibility(View.GONE);
        }

        if (bean.rentgoods.getPei() > 0) {
            iv_rent_pei.setVisibility(View.VISIBLE);
        } else {
            iv_rent_pei.setVisibility(View.GONE);
        }

        if (bean.rentgoods.getShang() == 1) {
            iv_rent_shang.setVisibility(View.VISIBLE);
        } else {
            iv_rent_shang.setVisibility(View.GONE);
        }

        tv_rent_region.setText(bean.rentgoods.getGameNameZoneServer());
        tv_rent_explain.setText(bean.rentgoods.getPn());
        // szq 3 shows as "3小时".
        tv_rent_begin_time.setText(bean.rentgoods.getSzq() + "小时");
        tv_rent_prace.setText("" + bean.getPmoney());
        tv_rent_cash.setText("" + bean.getBzmoney());
        // With c_rank 5 and sc 20 this reads "5次交易共20小时".
        tv_rent_deal.setText(bean.rentgoods.getC_rank() + "次交易共" + bean.rentgoods.getSc() + "小时");
        tsListBeanList = bean.getTsList();
        // getTsList must not return null; when it is empty, removeAllViews is skipped and rows
        // added by an earlier load stay on screen.
        if (tsListBeanList.size() > 0) {
            ll_ts_list.removeAllViews();
            for (int i = 0; i < tsListBeanList.size(); i++) {
                tsListBean = tsListBeanList.get(i);
                // Rows are added only for status 1 or 3, and null entries are skipped; for other
                // statuses a non-empty list only clears the old rows.
                if (1 == bean.getOrder_status() || 3 == bean.getOrder_status()) {

                    if (tsListBean != null) {
                        TsListView tsListView = new TsListView(mContext);
                        ll_ts_list.addView(tsListView.initView(tsListBean));
                    }

                }
            }
        }

        //当前时间处于租赁开始与结束时间之间时显示扫码登录
        int temp1 = order.curTime.compareTo(order.getStimer());
        // temp1 > 0 means curTime sorts after stimer and temp2 < 0 means it sorts before etimer,
        // so both ends are exclusive.
        int temp2 = order.curTime.compareTo(order.getEtimer());
        if (order.getShfs() == 0 && order.getOrder_status() == 0) {
            if (temp1>0 && temp2<0){
                // Shown only for shfs 0 with status 0 inside the window; this code never hides it
                // again, so once shown it stays visible across reloads.
                tv_scan_login.setVisibility(View.VISIBLE);
            }
        }

        //订单投诉状态
        if (bean.getComplaintTyleList().size() > 0 && bean.getOrder_status() == 0 && bean.getTs() == 1) {
            // The bottom bar needs at least one complaint type, status 0 and ts equal to 1 all at
            // once; any other mix hides it.
            ll_botoom.setVisibility(View.VISIBLE);
        } else {
            ll_botoom.setVisibility(View.GONE);
        }
        //根据当前时间与开始时间做比较，判断是否显示取消订单的按钮
        int temp = bean.curTime.compareTo(bean.getStimer());
        // Cancel is offered only for status 0 with rent_way 2 while curTime still sorts before
        // stimer; equal times hide it.
        if (bean.getOrder_status() == 0 && bean.getRent_way() == 2 && temp < 0) {
            tv_order_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_order_cancel.setVisibility(View.GONE);
        }

        //未评价时显示【点击评价】按钮
        if (bean.getOrder_status() == 2 && bean.pj == 0) {
            // The evaluate button appears only for status 2 with pj 0, that is, a finished order
            // not yet rated.
            tv_order_evaluate.setVisibility(View.VISIBLE);
        } else {
            tv_order_evaluate.setVisibility(View.GONE);
        }

        //评价滞空不显示
        if (bean.pj != 0) {
            // Any non-zero pj requires getBuyerbean to be non-null, since its name and time fields
            // are read directly.
            buyerbean = bean.getBuyerbean();
            ll_evaluate.setVisibility(View.VISIBLE);
            ll_evaluate_time.setVisibility(View.VISIBLE);
            tv_evaluate.setText(buyerbean.getBuyer_r_n());
            tv_evaluate_time.setText(buyerbean.getBuyer_r_t());

            if (bean.pj == 2) {
                // pj 2 also shows the seller appraisal, read through the same getBuyer_r_n getter;
                // these sections are never set back to GONE here.
                salerbean = bean.getSalerbean();
                ll_hao_evaluate.setVisibility(View.VISIBLE);
                tv_hao_evaluate.setText(salerbean.getBuyer_r_n());
            }


        }

    }

    @Override
    public void doOrderCancel() {
        // Only the button is hidden; the status text stays as it was until the next resume reloads
        // the order.
        tv_order_cancel.setVisibility(View.GONE);
        ToastUtils.shortToast(mContext, "订单取消成功");
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Shows the presenter's message as a short toast.
        ToastUtils.shortToast(mContext, msg);
    }

    /**
     * Fills the shared order views from the current order field and runs both with the intent
     * extra and with each loaded bean. shfs 0 shows the unlock code with a copy button, shfs 1
     * with autoLogin 0 shows account and password, and shfs 2 shows remote login text built from
     * the shfs_qq string and remoteqq. Any other mix, such as shfs 1 with autoLogin 1, leaves
     * those views as they were.
     */
    public void showData() {
        tv_order_id.setText(order.getId());
        // The order time row shows stimer, the same value as the start time row.
        tv_order_time.setText(order.getStimer());
        tv_order_state.setText(order.getStatusMap());
        tv_order_rental.setText(order.getPm());
        tv_order_pledge.setText(order.getBzmoney());
        tv_order_role_name.setText(order.getJsm());
        tv_order_game_zone.setText(order.getGame_name_zone_server_name());
        if (order.getShfs() == 0) {
            ll_orderzh.setVisibility(View.GONE);
            tv_passwordtype.setText("解锁码:");
            tv_order_unlock_code.setText(order.getUnlock_code());
            tv_copy_unlock_code.setVisibility(View.VISIBLE);

        } else if (order.getShfs() == 1 && order.autoLogin == 0) {
            ll_orderzh.setVisibility(View.VISIBLE);
            tv_order_id_num.setText(order.getZh());
            tv_passwordtype.setText("密码:");
            tv_order_unlock_code.setText(order.getMm());

        } else if (order.getShfs() == 2) {
            ll_orderzh.setVisibility(View.GONE);
            tv_passwordtype.setText("远程上号：");
            tv_order_unlock_code.setText(mContext.getString(R.string.shfs_qq, order.remoteqq));
        }
        /**********************穿越火线自动登录***********************/
        if ("446".equals(order.getGameid())) {

            // The game id is compared as the string "446"; this block runs after the shfs
            // branches, so it overrides their ll_orderzh visibility and also hides the password
            // row.
            ll_orderzh.setVisibility(View.GONE);
            ll_password.setVisibility(View.GONE);
            if (order.autoLogin==1) {
                // The auto-login entry appears only when autoLogin is exactly 1.
                tv_cf_autologin.setVisibility(View.VISIBLE);
            } else {
                tv_cf_autologin.setVisibility(View.GONE);
            }
        }
        /**********************穿越火线自动登录***********************/

        tv_order_start_time.setText(order.getStimer());
        // Start and end times are written whatever branch ran above.
        tv_order_end_time.setText(order.getEtimer());

    }

    /**
     * Builds and shows the cancel confirmation with height 0.21f and width 0.7f. The message ends
     * on "具体参照" so the goto text naming the fee rules reads as its continuation. The left button
     * only closes the dialog, the right one sends the cancel request, and the goto link opens the
     * rules page in WebViewUrlActivity.
     */
    private void initMDDialog(String msg) {

        MDAlertDialog dialog = new MDAlertDialog.Builder(this)
                .setHeight(0.21f)
                .setWidth(0.7f)
                .setTitleVisible(true)
                .setTitleText("提示")
                .setTitleTextColor(R.color.black_light)
                .setContentText(msg)
                .setContentTextColor(R.color.black_light)
                .setGotoContentText("《取消预约收费标准》")
                .setGotoContentTextColor(R.color.colorbg)
                .setLeftButtonTextColor(R.color.black_light)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.black_light)
                .setTitleTextSize(16)
                .setContentTextSize(14)
                .setGotoContentTextSize(14)
                .setButtonTextSize(14)
                .setOnclickListener(new DialogInterface.OnLeftAndRightAndGotoClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {

                        // The request uses the token read at the last resume and the id of the
                        // current order.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("token", token);
                        map.put("orderId", order.getId());
                        // Relies on the presenter created in onResume; the dialog closes right
                        // after the call, without waiting for its outcome.
                        orderDetailPresenter.doOrderCancel(map);
                        dialog.dismiss();
                    }

                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, WebViewUrlActivity.class);
                        intent.putExtra("title", "取消预约收费标准");
                        // The page address comes from Api.GET_RULE_CANCEL and the title matches
                        // the goto link text.
                        intent.putExtra("url", Api.GET_RULE_CANCEL);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // 获取扫描结果
                    String searchcontent = data.getExtras().getString("result");
                    // data must carry extras holding a result string; the raw scan text is logged
                    // before being passed on as code.
                    LogUtils.i("扫描结果：", searchcontent);

                    Intent intent = new Intent();
                    intent.setClass(OrderDetailsActivity.this, LoginScanActivity.class);
                    intent.putExtra("orderId", order.getId());
                    intent.putExtra("code", searchcontent);
                    startActivity(intent);
                }
                break;
        }
    }
}
