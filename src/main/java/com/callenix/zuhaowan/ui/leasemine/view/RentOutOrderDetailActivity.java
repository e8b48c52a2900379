/*
 * Shows the detail of one rent-out order and lets the user act on it: blacklist the renter,
 * cancel, reply to a review, complain or appeal, rate the platform's handling, view screenshots,
 * open the listing or chat. initData and onResume read the "orderId" extra and the saved token
 * into static fields, and onResume and loadData send them to the presenter as a detail request.
 * loadRentOutData then fills every view from the returned bean and keeps it. onClick turns taps
 * into new screens or presenter calls. The loadBlack, loadCancelOrder and openChatSuccess
 * callbacks either patch the current view or request the detail again.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.bean.RentOutOrderDetailBean;
import com.callenix.zuhaowan.ui.chat.ChatActivity;
import com.callenix.zuhaowan.ui.leasemine.contract.RentOutOrderDetailContract;
import com.callenix.zuhaowan.ui.leasemine.presenter.RentOutOrderDetailPresenter;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.EvaluateCustomerServiceActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.ScreenShotActivity;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.PjKfView;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.TsListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 出租订单详情
 */

public class RentOutOrderDetailActivity extends VMVPActivity<RentOutOrderDetailPresenter> implements RentOutOrderDetailContract.View, View.OnClickListener {


    ImageView iv_home_list;// 游戏icon
    TextView rent_item_gamename;// 游戏名字
    TextView tv_home_deal;// 角色名
    TextView rent_item_gamequ;// 游戏区
    TextView rent_item_gameservice;// 游戏服
    TextView tv_rent_introduce;// 游戏说明
    /**
     * Shown as an EditText but only ever set by code, to the order number and shelf id together.
     */
    EditText rentoutorder_item_ordernum;// 订单编号或货架号
    TextView rentoutorder_item_hjnum;// 货架号
    TextView rentoutorder_item_ordertype;// 订单状态
    private TextView rent_item_tv_notoffline;
    private LinearLayout ll_time_xiax;
    private TextView tv_rent_give_act;//租客活动描述
    private LinearLayout ll_rent_give_act;// 租客活动描述
    private LinearLayout ll_goods_info;// 商品信息

    ImageView rent_item_gametype;
    TextView rentoutorder_item_rentuser;// 租号方
    TextView rentoutorder_item_paymanery;// 支付金额
    TextView rentoutorder_item_paysave;// 本次押金额
    TextView tv_order_detail;// 订单详情
    LinearLayout ll_warm_prompt;
    TextView tv_warm_prompt;
    Button btn_huser_ts;// 发起申述

    /**
     * The most recent detail passed to loadRentOutData. It is null until the first one arrives,
     * which is why several click branches check it.
     */
    private RentOutOrderDetailBean bean;
    /**
     * Kept so that loadBlack can close the add-to-blacklist dialog once the add succeeds.
     */
    private BaseNiceDialog blackDialog;
    TextView tv_add_black_name;
    private LinearLayout ll_add_black_name;

    private LinearLayout ll_view_screenshot;//查看截图
    Button btn_cancel_order;// 取消订单
    private TextView tv_view_screenshot;
    Button btn_reply_evaluate;// 回复评价

    private TextDrawable td_chat;
    /**
     * There are five %s slots, filled in order with the order time, renter, status, start time and
     * end time. Html.fromHtml renders the font colours and &nbsp;.
     */
    private String mHtmlOrderDetail = "下单时间: <font color=\"#333333\"> &nbsp;%s</font><br>" + "租号方: <font color=\"#333333\"> &nbsp;%s</font></br>" + "<br>订单状态: <font color=\"#333333\"> &nbsp;%s</font></br>" + "<br>开始时间: <font color=\"#333333\"> &nbsp;%s</font></br>" + "<br>结束时间: <font color=\"#333333\"> &nbsp;%s</font></br>";
    /**
     * Two %s slots, filled with the buyer review text and its time.
     */
    private String mHtmlPJDetail = "评价: <font color=\"#333333\"> &nbsp;%s</font><br>" + "评价时间: <font color=\"#333333\"> &nbsp;%s</font></br>";
    /**
     * Two %s slots, filled with the owner's explanation text and its time.
     */
    private String mHtmlHZJSDetail = "号主评价: <font color=\"#333333\"> &nbsp;%s</font><br>" + "解释时间: <font color=\"#333333\"> &nbsp;%s</font></br>";
    /**
     * After the list loop in loadRentOutData this holds the last non-null complaint item.
     */
    private OrderDetailBean.TsListBean tsListBean;
    private LinearLayout ll_bottom;
    LinearLayout ll_ts_list;
    TextView tv_order_pj;//用户评价详情
    TextView tv_order_hzjs;//号主解释
    private OrderDetailBean.BuyerAppraiseBean buyerbean;
    /**
     * Rebuilt from tsTypeList item names whenever the complaint or appeal button is made visible.
     */
    private List<String> tsLpw;// 投诉类型名称
    private List<OrderDetailBean.TsTypeListBean> tsTypeList;//申述类型

    //平台处理
    private OrderDetailBean.PingJiaKFBean pingJiaKFBean;
    private FrameLayout fl_pj_kf;
    private Button btn_pj_kf;
    private LinearLayout ll_pj_kf;

    /**
     * Static so the static showCancelOrderDialog can read them inside its confirm lambda. Both are
     * refreshed on each onResume.
     */
    private static String orderId;
    private static String token;
    /**
     * Set only when pj is 2.
     */
    private OrderDetailBean.SalerAppraiseBean salerbean;


    @Override
    public int getContentViewId() {
        // Layout that initViews binds every view from.
        return R.layout.activity_rent_out_order_detail;
    }

    @Override
    public void initData() {
        // Each method starts with this PatchProxy check. When a loaded Robust patch reports it
        // supports the call, the method returns without running the body below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6001, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The caller must put a String extra "orderId". It is read here and again in onResume,
        // since another instance of this screen may have overwritten the static field.
        orderId = (String) getIntent().getExtras().get("orderId");
        // The token comes from the "spnameuser" preferences under "spnameusertoken" and defaults
        // to an empty string.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void showLoadFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 6008, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Failure text is shown as a toast; no view state changes.
        showToastMsg(msg);
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6000, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // All views must be bound here before loadRentOutData writes to them.
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ll_add_black_name = (LinearLayout) findViewById(R.id.ll_add_black_name);
        tv_add_black_name = (TextView) findViewById(R.id.tv_add_black_name);
        ll_view_screenshot = (LinearLayout) findViewById(R.id.ll_view_screenshot);
        tv_view_screenshot = (TextView) findViewById(R.id.tv_view_screenshot);
        //orderinfo
        rentoutorder_item_ordernum = (EditText) findViewById(R.id.rentoutorder_item_ordernum);
        rentoutorder_item_hjnum = (TextView) findViewById(R.id.rentoutorder_item_hjnum);
        rentoutorder_item_ordertype = (TextView) findViewById(R.id.rentoutorder_item_ordertype);
        //goodinfo
        ll_goods_info = (LinearLayout) findViewById(R.id.ll_goods_info);
        iv_home_list = (ImageView) findViewById(R.id.iv_home_list);
        ll_time_xiax = (LinearLayout) findViewById(R.id.ll_time_xiax);
        rent_item_tv_notoffline = (TextView) findViewById(R.id.rent_item_tv_notoffline);
        rent_item_gametype = (ImageView) findViewById(R.id.rent_item_gametype);
        tv_rent_introduce = (TextView) findViewById(R.id.tv_rent_introduce);
        tv_home_deal = (TextView) findViewById(R.id.tv_home_deal);
        rent_item_gamename = (TextView) findViewById(R.id.rent_item_gamename);
        rent_item_gamequ = (TextView) findViewById(R.id.rent_item_gamequ);
        rent_item_gameservice = (TextView) findViewById(R.id.rent_item_gameservice);
        rentoutorder_item_rentuser = (TextView) findViewById(R.id.rentoutorder_item_rentuser);
        rentoutorder_item_paymanery = (TextView) findViewById(R.id.rentoutorder_item_paymanery);
        rentoutorder_item_paysave = (TextView) findViewById(R.id.rentoutorder_item_paysave);
        //orderdetail
        tv_order_detail = (TextView) findViewById(R.id.tv_order_detail);
        ll_warm_prompt = (LinearLayout) findViewById(R.id.ll_warm_prompt);
        tv_warm_prompt = (TextView) findViewById(R.id.tv_warm_prompt);

        btn_huser_ts = (Button) findViewById(R.id.btn_huser_ts);
        btn_cancel_order = (Button) findViewById(R.id.btn_cancel_order);

        ll_ts_list = (LinearLayout) findViewById(R.id.ll_ts_list);
        tv_order_pj = (TextView) findViewById(R.id.tv_order_pj);
        btn_reply_evaluate = (Button) findViewById(R.id.btn_reply_evaluate);
        tv_order_hzjs = (TextView) findViewById(R.id.tv_order_hzjs);
        //出租者优惠描述
        ll_rent_give_act = (LinearLayout) findViewById(R.id.ll_rent_give_act);
        tv_rent_give_act = (TextView) findViewById(R.id.tv_rent_give_act);
        getTitleBar().setTitle("订单详情");

        // Every clickable view uses this activity as its listener, and onClick tells them apart by
        // view id.
        ll_goods_info.setOnClickListener(this);
        ll_add_black_name.setOnClickListener(this);
        ll_view_screenshot.setOnClickListener(this);
        btn_cancel_order.setOnClickListener(this);
        btn_reply_evaluate.setOnClickListener(this);
        btn_huser_ts.setOnClickListener(this);
        td_chat = (TextDrawable) findViewById(R.id.td_chat);
        td_chat.setOnClickListener(this);

        // Keeps the soft keyboard hidden when the window gains focus, even though an EditText is
        // on the screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        fl_pj_kf = (FrameLayout) findViewById(R.id.fl_pj_kf);
        btn_pj_kf = (Button) findViewById(R.id.btn_pj_kf);
        // The platform-rating button also goes through onClick. Its frame is shown only when
        // pingJiaKFBean.status is 2.
        btn_pj_kf.setOnClickListener(this);
        ll_pj_kf = (LinearLayout) findViewById(R.id.ll_pj_kf);
    }


    /**
     * Reads bean, so it depends on a detail having been loaded.
     */
    private void chatToClient() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Chat opens only when im_link is non-empty and begins with "http". Any other link, or an
        // empty one, shows the prompt to turn chat on instead.
        if (!TextUtils.isEmpty(bean.im_link) && bean.im_link.startsWith("http")) {
            Intent intent = null;
            intent = new Intent();
            intent.setClass(mContext, ChatActivity.class);
            // ChatActivity receives the order id under the key "did".
            intent.putExtra("did", bean.id);
            startActivity(intent);
        } else {
            //没开启即时聊天功能 给提示 开启即时聊天功能
            DialogUtils.msgNoticeSingleDialog(getSupportFragmentManager(), "提示", "您还没有开启即时聊天功能，开启后即可聊天", "开启即时聊天功能", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, RentOutOrderDetailActivity.this, changeQuickRedirect, false, 6017, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    openChat();
                }
            });
        }
    }

    private void openChat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6012, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A second confirmation. Only the first listener acts: it posts status "open" with the
        // token, and the second listener does nothing.
        DialogUtils.msg_Notice_Dialog(getSupportFragmentManager(),
                mContext.getString(R.string.dialog_imchat_notice), v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6016, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("token", token + "");
                    params.put("status", "open");
                    getPresenter().doSetImStatus(params, Api.POST_SETIMSTATUS);
                }, v -> {

                });
    }

    @Override
    // 开启成功
    public void openChatSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6013, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Calls onResume again, which re-reads the token and orderId and repeats the detail
        // request, so the newly enabled chat state can show.
        onResume();
    }

    @Override
    public RentOutOrderDetailPresenter createPresenter() {
        // A supporting patch may supply the presenter instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6009, new Class[0], RentOutOrderDetailPresenter.class);
        if (result.isSupported) {
            return (RentOutOrderDetailPresenter) result.result;
        }
        // The presenter is given this activity as its view.
        return new RentOutOrderDetailPresenter(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6002, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Both values are re-read on every resume, because the static fields are shared by all
        // instances and the token may have changed while this screen was away.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        orderId = (String) getIntent().getExtras().get("orderId");
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("orderId", orderId);
        // loadRentOutData is the view method that takes the resulting RentOutOrderDetailBean and
        // renders it.
        getPresenter().loadRentOutData(params, Api.POST_LIST_ORDER_DETAIL);
    }

    /**
     * The reload after a cancel or a child's result: the same request as onResume. (The base
     * loadData is empty, so without this the screen kept the old status.)
     */
    @Override
    public void loadData() {
        // Unlike onResume, this reuses the static token and orderId as they are, without reading
        // them again.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("orderId", orderId);
        getPresenter().loadRentOutData(params, Api.POST_LIST_ORDER_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 6014, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes, 1 and 2, are handled the same way. Any RESULT_OK hides the complaint
        // button and reloads. The reload only makes the button visible again if the new bean still
        // meets one of its two conditions.
        if (resultCode == RESULT_OK) {
            // 隐藏申述
            btn_huser_ts.setVisibility(View.GONE);
            // 刷新数据
            loadData();
        }
    }

    @Override
    public void loadRentOutData(RentOutOrderDetailBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 6005, new Class[]{RentOutOrderDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored for onClick, loadBlack and the blacklist dialog, all of which read fields from
        // the latest load.
        this.bean = bean;
        tv_rent_introduce.setText(bean.pn);
        rent_item_gamename.setText(bean.gameName);
        rent_item_gamequ.setText(bean.gameZoneName);
        rent_item_gameservice.setText(bean.gameServerName);
        tv_home_deal.setText("角色名：" + bean.jsm);
        // For example, id 123 and actId 45 give "订单号：123 货架：45".
        rentoutorder_item_ordernum.setText("订单号：" + bean.id + " 货架：" + bean.actId);
        rentoutorder_item_hjnum.setText("货架：" + bean.actId);
        rentoutorder_item_ordertype.setText(bean.statusMap);
        rentoutorder_item_rentuser.setText("租号方：" + bean.userid);
        // pmoney is shown as a price per hour and bzmoney as the deposit.
        rentoutorder_item_paymanery.setText(bean.pmoney + "元/小时");
        rentoutorder_item_paysave.setText("押金" + bean.bzmoney + "元");
        //显示图片
        DFImage.getInstance().display(iv_home_list, bean.imgurl, R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
        //显示订单详情
        tv_order_detail.setText(Html.fromHtml(String.format(mHtmlOrderDetail, bean.stimer, bean.userid, bean.statusMap, bean.stimer, bean.etimer)));

        // isHmd 0 means the renter is not blacklisted. The label set here is what onClick checks
        // through isHmd, and what loadBlack compares against later.
        if (bean.isHmd == 0) {
            tv_add_black_name.setText("加入黑名单");
        } else {
            tv_add_black_name.setText("移除黑名单");
        }
        // tslb 为 2 时是投诉，为 5 时是申诉
        if (2 == bean.tslb && 1 == bean.ts) {
            ll_warm_prompt.setVisibility(View.VISIBLE);
            tv_warm_prompt.setText(R.string.hao_ts);
            btn_huser_ts.setText("投诉");
            btn_huser_ts.setVisibility(View.VISIBLE);
            //把所有投诉的理由添加到list
            tsLpw = new ArrayList<>();
            tsTypeList = bean.tsTypeList;
            for (int i = 0; i < tsTypeList.size(); i++) {
                tsLpw.add(tsTypeList.get(i).itemName);
            }
        } else if (5 == bean.tslb && 1 == bean.ss) {
            ll_warm_prompt.setVisibility(View.VISIBLE);
            tv_warm_prompt.setText(R.string.hao_ss);
            btn_huser_ts.setText("申诉");
            btn_huser_ts.setVisibility(View.VISIBLE);
            tsLpw = new ArrayList<>();
            tsTypeList = bean.tsTypeList;
            for (int i = 0; i < tsTypeList.size(); i++) {
                tsLpw.add(tsTypeList.get(i).itemName);
            }
        }
        // Cancel is offered only when orderStatus is 0, rentWay is 2 and the parsed start time is
        // still in the future. A start one hour ahead shows it; a reload after the start hides it.
        if (bean.orderStatus == 0 && bean.rentWay == 2 && DateUtils.getTimeMS(bean.stimer) > System.currentTimeMillis()) {
            btn_cancel_order.setVisibility(View.VISIBLE);
        } else {
            btn_cancel_order.setVisibility(View.GONE);
        }
        //如果申述列表有值 开始添加
        if (bean.tsList.size() != 0) {
            ll_ts_list.removeAllViews();
            for (int i = 0; i < bean.tsList.size(); i++) {
                tsListBean = bean.tsList.get(i);
                if (tsListBean != null) {
                    // Each row is built from the complaint item and the whole order bean. Null
                    // items are skipped.
                    TsListView tsListView = new TsListView(mContext);
                    View view = tsListView.initView(tsListBean, bean);
                    ll_ts_list.addView(view);
                }
            }
        }
        // Status 2 shows the rating button frame. Status 1 hides it and shows the handling detail
        // in mode 2. Any other status hides the frame. A null bean changes neither view.
        pingJiaKFBean = bean.pingJiaKFBean;
        if (pingJiaKFBean != null) {
            if (pingJiaKFBean.status == 2) {
                fl_pj_kf.setVisibility(View.VISIBLE);
            } else if (pingJiaKFBean.status == 1) {
                fl_pj_kf.setVisibility(View.GONE);
                ll_pj_kf.setVisibility(View.VISIBLE);
                // Cleared first so the container holds at most one detail view. A null detail
                // leaves it empty but visible.
                ll_pj_kf.removeAllViews();
                PjKfView pjKfView = new PjKfView(mContext);
                OrderDetailBean.PingJiaKFDetailBean pingJiaKFDetailBean = pingJiaKFBean.pingJiaKFDetailBean;
                if (pingJiaKFDetailBean != null) {
                    View view = pjKfView.initView(pingJiaKFDetailBean, 2);
                    ll_pj_kf.addView(view);
                }
            } else {
                fl_pj_kf.setVisibility(View.GONE);
            }
        }

        // 1 可回复评价  2 号主已解释
        if (bean.pj != 0) {
            buyerbean = bean.buyerAppraise;

            tv_order_pj.setVisibility(View.VISIBLE);
            // buyerAppraise.n fills the review slot and .t fills its time.
            tv_order_pj.setText(Html.fromHtml(String.format(mHtmlPJDetail, bean.buyerAppraise.n, bean.buyerAppraise.t)));
            if (bean.pj == 2) {
                salerbean = bean.salerAppraise;
                btn_reply_evaluate.setVisibility(View.GONE);
                tv_order_hzjs.setVisibility(View.VISIBLE);
                tv_order_hzjs.setText(Html.fromHtml(String.format(mHtmlHZJSDetail, bean.salerAppraise.n, bean.salerAppraise.t)));
            } else if (bean.pj == 1) {
                btn_reply_evaluate.setVisibility(View.VISIBLE);
            }
        }
        // The chat entry is shown only for im_link_err values 106 and 0. Whether chat then opens
        // is decided in chatToClient from im_link.
        if (bean.im_link_err == 106 || bean.im_link_err == 0) {
            td_chat.setVisibility(View.VISIBLE);
        } else {
            td_chat.setVisibility(View.GONE);
        }
        // Remarks are joined with a full-width comma, with a newline added after the third. The
        // final comma is removed only if the text ends with it. Two remarks A and B give "A，B".
        // Four give "A，B，C，\nD". Exactly three give "A，B，C，\n", where the comma stays because the
        // newline comes last.
        if (bean.rent_give_list != null && bean.rent_give_list.size() > 0) {
            ll_rent_give_act.setVisibility(View.VISIBLE);
            String zhd = "";
            for (int i = 0; i < bean.rent_give_list.size(); i++) {
                zhd += bean.rent_give_list.get(i).remark + "，";
                if (i == 2) {
                    zhd = zhd + "\n";
                }
            }
            if (zhd.endsWith("，")) {
                zhd = zhd.substring(0, zhd.length() - 1);
            }
            tv_rent_give_act.setText(zhd);
        } else {
            ll_rent_give_act.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadBlack(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6007, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The add or remove case is chosen from the label's current text. On add, result must be a
        // decimal integer, since Integer.valueOf throws otherwise. It is stored as hmdid for a
        // later remove.
        if ("加入黑名单".equals(tv_add_black_name.getText().toString().trim())) {
            blackDialog.dismiss();
            tv_add_black_name.setText("移除黑名单");
            this.bean.isHmd = 1;
            this.bean.hmdid = Integer.valueOf(result);
        } else {
            // On remove, only the label and isHmd are reset, and hmdid keeps its old value.
            tv_add_black_name.setText("加入黑名单");
            this.bean.isHmd = 0;
        }
    }

    @Override
    public void loadCancelOrder(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6006, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The result text is not used. The reload brings the new status and re-evaluates whether
        // the cancel button shows.
        loadData();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6010, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ll_view_screenshot://历史截图 查看截图
                if (bean != null) {
                    intent = new Intent();
                    intent.setClass(mContext, ScreenShotActivity.class);
                    intent.putExtra("title", "查看截图");
                    // ScreenShotActivity gets the order's unlock code and a fixed title.
                    intent.putExtra("unlock_code", bean.unlockCode);
                    startActivity(intent);
                }
                break;
            case R.id.ll_goods_info:
                if (bean != null) {
                    intent = new Intent();
                    intent.setClass(mContext, NewRentDescActivity.class);
                    // The listing screen is opened with the shelf id, actId, as "id".
                    intent.putExtra("id", bean.actId);
                    startActivity(intent);
                }
                break;
            case R.id.ll_add_black_name:
                if (bean != null) {
                    // Adding asks for a reason through a dialog first. Removing is sent at once
                    // with the hmdid from the last load or the last add.
                    if (bean.isHmd == 0) {
                        //加入黑名单
                        showBlackDialog(getSupportFragmentManager(), mContext);
                    } else {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("token", token + "");
                        params.put("blId", "" + bean.hmdid);
                        getPresenter().loadBlack(params, Api.POST_DEL_BLACKLIST);
                    }
                }
                break;
            case R.id.btn_cancel_order://取消订单
                // The static dialog is given the presenter directly and reads the static token and
                // orderId when the user confirms.
                showCancelOrderDialog("温馨提示", "您确定要取消订单？", getSupportFragmentManager(), getPresenter());
                break;
            case R.id.btn_reply_evaluate: //添加评论回复
                intent = new Intent();
                intent.setClass(mContext, ReplyEvaluateActivity.class);
                // buyerbean is set only when pj is not 0, and this button is visible only when pj
                // is 1. The result comes back with request code 1.
                intent.putExtra("buyerbean", buyerbean);
                startActivityForResult(intent, 1);
                break;
            case R.id.td_chat:
                chatToClient();
                break;
            case R.id.btn_huser_ts://投诉 申述
                Intent intent_tu = new Intent();
                intent_tu.setClass(mContext, ComplaintAppealActivity.class);
                // The extra is chosen from the button's current text: type 1 for "投诉" and type 2
                // for "申诉". Any other text sends neither title nor type.
                if ("投诉".equals(btn_huser_ts.getText().toString().trim())) {
                    intent_tu.putExtra("title", "投诉");
                    intent_tu.putExtra("type", 1);
                } else if ("申诉".equals(btn_huser_ts.getText().toString().trim())) {
                    intent_tu.putExtra("title", "申诉");
                    intent_tu.putExtra("type", 2);
                }
                intent_tu.putExtra("RentOutOrderDetailBean", bean);
                // The whole order bean goes along, and a RESULT_OK coming back through request
                // code 2 hides this button.
                startActivityForResult(intent_tu, 2);
                break;
            case R.id.btn_pj_kf:
                intent = new Intent(mContext, EvaluateCustomerServiceActivity.class);
                List<OrderDetailBean.TsListBean> tsList = bean.tsList;
                // Only the first complaint item is used. Nothing opens if the list is empty, that
                // item is null, or pingJiaKFBean is null.
                if (tsList.size() > 0) {
                    OrderDetailBean.TsListBean tsListBean = tsList.get(0);
                    if (tsListBean != null && pingJiaKFBean != null) {
                        intent.putExtra("orderId", bean.id);
                        // The handling result comes from getZt(), and the reason comes from re.
                        intent.putExtra("result", tsListBean.getZt());
                        intent.putExtra("ly", tsListBean.re);
                        // A null jkxSm is passed as an empty value.
                        intent.putExtra("qk", tsListBean.platDealInfo.jkxSm == null ? "" : tsListBean.platDealInfo.jkxSm);
                        intent.putExtra("kfName", pingJiaKFBean.kfName);
                        intent.putExtra("token", token);
                        startActivityForResult(intent, 1);
                    }
                }
                break;
        }
    }

    /**
     * The hook PatchProxy.proxy checks at the start of every method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so it reads the static token and orderId, which hold the values from the most recent
     * onResume or initData. Confirming dismisses the dialog and posts the seller-side cancel. The
     * presenter's reply reaches loadCancelOrder.
     */
    public static void showCancelOrderDialog(String title, String message, FragmentManager supportFragmentManager, RentOutOrderDetailPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{title,message,supportFragmentManager,presenter}, null, changeQuickRedirect, true, 5999, new Class[]{String.class, String.class, FragmentManager.class, RentOutOrderDetailPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        NiceDialog.init().setLayoutId(R.layout.dialog_normal_select).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 6018, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.setText(R.id.tv_dialog_message, message);
                holder.setText(R.id.tv_dialog_title, title);
                holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                    if (PatchProxy.proxy(new Object[]{dialog, presenter, v}, null, changeQuickRedirect, true, 6020, new Class[]{BaseNiceDialog.class, RentOutOrderDetailPresenter.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dialog.dismiss();//取消订单
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("token", token + "");
                    params.put("orderId", orderId);
                    presenter.loadCancelOrder(params, Api.POST_CANCEL_ORDER_SALER);
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, v -> {
                    if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 6019, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dialog.dismiss();
                });
            }
        }).setMargin(30).setOutCancel(false).show(supportFragmentManager);
    }

    // 加入黑名单
    public void showBlackDialog(FragmentManager fragmentManager, Context mContext) {
        if (PatchProxy.proxy(new Object[]{fragmentManager, mContext}, this, changeQuickRedirect, false, 6015, new Class[]{FragmentManager.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored in blackDialog so loadBlack can dismiss it after a successful add. On failure it
        // stays open.
        blackDialog = NiceDialog.init().setLayoutId(R.layout.layout_black_dialog).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 6021, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The reason field from the inflated dialog layout. Its trimmed text is both the
                // emptiness check and the remark sent.
                EditText add_content_black = (EditText) holder.getConvertView().findViewById(R.id.add_content);
                holder.setOnClickListener(R.id.tv_ensure, v -> {
                    if (PatchProxy.proxy(new Object[]{add_content_black, v}, this, changeQuickRedirect, false, 6023, new Class[]{EditText.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    //加入黑名单
                    if (!add_content_black.getText().toString().trim().isEmpty()) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("token", token + "");
                        params.put("orderId", "" + bean.id);
                        params.put("remark", "" + add_content_black.getText().toString().trim());
                        getPresenter().loadBlack(params, Api.POST_ADD_BLACKLIST);
                    } else {
                        showToastMsg("请填写加入黑名单的原因");
                    }
                });
                // Cancel only dismisses; no request is made and the label stays unchanged.
                holder.setOnClickListener(R.id.tv_cancel, v -> {
                    if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 6022, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dialog.dismiss();
                });
            }
        }).setMargin(30).setOutCancel(false).show(fragmentManager);
    }
}
