/*
 * Builds the account page: a header showing login state and two balance amounts, plus a set of
 * entries that open other screens. Each onResume reads the login flag, token and cached values
 * from the "spnameuser" preferences, fills the header from them, registers a broadcast receiver
 * for balance updates, and, when logged in, asks the presenter for fresh user data, which comes
 * back through doMineMsg. All clicks go through one onClick. The login row acts only while the
 * logged-out placeholder text is shown, and every other entry requires the login flag, otherwise a
 * dialog offers to log in. Balance values are both displayed and written back to preferences, so
 * the next onResume can show them before any network reply.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.dialog.DialogInterface;
import com.callenix.dialog.MDAlertDialog;
import com.callenix.zuhaowan.ActivityNull;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseFragment;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.ui.leavemessage.activity.LeaveMessageActivity;
import com.callenix.zuhaowan.ui.login.activity.LoginActivity;
import com.callenix.zuhaowan.ui.login.activity.LoginScanActivity;
import com.callenix.zuhaowan.ui.mine.activity.FinanceListActivity;
import com.callenix.zuhaowan.ui.mine.activity.MyLeaseOrdersActivity;
import com.callenix.zuhaowan.ui.mine.activity.RechargeActivity;
import com.callenix.zuhaowan.ui.mine.activity.SettingActivity;
import com.callenix.zuhaowan.ui.mine.activity.WithdrawalsActivity;
import com.callenix.zuhaowan.ui.mine.presenter.MinePresenter;
import com.callenix.zuhaowan.ui.mine.presenter.MinePresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.MineView;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.torlara.progressdialog.KProgressHUD;
import com.torlara.zxing.MipcaActivityCapture;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves both as the MineView that the presenter calls back into and as the single click listener
 * for every entry wired in initListeners.
 */
public class MineFragment_old extends BaseFragment implements MineView, View.OnClickListener {
    private LinearLayout my_set_up, my_login, my_today_order, my_count_package,
            my_count_detailed, my_buyers_lease, my_buyers_order, my_buyers_busness, my_online_leave,
            my_seller_rental_order, my_seller_reservationl_order, my_seller_sale_order,
            my_seller_sales_account, my_seller_rental_account;
    private LinearLayout ll_scan_login, ll_help_center;
    private TextView tv_my_login, tv_can_use, tv_cannt_use;
    private ImageView iv_my_head;
    private Button btn_recharge, btn_withdrawals;
    /**
     * A new HUD is created on each showProgress call, and hideProgress only ever reaches the most
     * recently created one.
     */
    private KProgressHUD hud;
    /**
     * Refreshed from preferences in every onResume; it gates every click except the login row.
     */
    private boolean islogin;
    /**
     * Set in initData; onResume and the recharge click both call it, so it must exist before a
     * logged-in onResume runs.
     */
    private MinePresenterImpl minePresenter;
    /**
     * Cached in onResume for the user-data request; the recharge click reads its own copy into a
     * local of the same name.
     */
    private String token;

    /**
     * Receives "action_listen_mine_money" broadcasts once onResume has registered it, refreshes
     * both balance views and persists the values under the keys onResume reads back.
     */
    protected BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both values are read as String extras; getStringExtra yields null if the sender
            // stored them under another type or left them out.
            String usermoney = intent.getStringExtra("usermoney");
            String userdjmoney = intent.getStringExtra("userdjmoney");
            // Uses the same R.string.rent_price3 format as doMineMsg and onResume, so all three
            // update paths render the amounts alike.
            tv_can_use.setText(mcontext.getString(R.string.rent_price3, usermoney));
            tv_cannt_use.setText(mcontext.getString(R.string.rent_price3, userdjmoney));
            SharedPreferencesUtils.setParam("spnameuser", "spnameusermoney", usermoney);
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserjmoney", userdjmoney);
        }
    };

    @Override
    protected int getLayoutId() {
        // initViews looks up every view by id in this layout, so each of those ids must exist in
        // it.
        return R.layout.old_fragment_mine;
    }

    @Override
    public void initData() {
        // The presenter is given this fragment as its view, so results arrive in doMineMsg,
        // doRechargeCheckResult, showLoadFailMsg and the progress methods.
        minePresenter = new MinePresenter(this);
    }

    @Override
    public void initListeners() {
        // Eighteen views share this listener and onClick tells them apart by id; this must run
        // after initViews, or these fields are still null.
        ll_help_center.setOnClickListener(this);
        my_set_up.setOnClickListener(this);
        my_login.setOnClickListener(this);
        my_today_order.setOnClickListener(this);
        ll_scan_login.setOnClickListener(this);
        my_count_package.setOnClickListener(this);
        my_count_detailed.setOnClickListener(this);
        my_buyers_lease.setOnClickListener(this);
        my_buyers_order.setOnClickListener(this);
        my_buyers_busness.setOnClickListener(this);
        my_online_leave.setOnClickListener(this);
        my_seller_rental_order.setOnClickListener(this);
        my_seller_reservationl_order.setOnClickListener(this);
        my_seller_sale_order.setOnClickListener(this);
        my_seller_sales_account.setOnClickListener(this);
        my_seller_rental_account.setOnClickListener(this);
        btn_recharge.setOnClickListener(this);
        btn_withdrawals.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        // Each lookup reads from the fragment's root view; an id absent from the layout leaves its
        // field null, and the matching setOnClickListener call then throws a NullPointerException.
        my_set_up = (LinearLayout) view.findViewById(R.id.my_set_up);
        ll_help_center = (LinearLayout) view.findViewById(R.id.ll_help_center);
        my_login = (LinearLayout) view.findViewById(R.id.my_login);
        // Although bound to the "unlisted" id, this image is switched by onResume between the
        // logged-in and logged-out drawables.
        iv_my_head = (ImageView) view.findViewById(R.id.iv_my_head_portrait_unlisted);
        tv_my_login = (TextView) view.findViewById(R.id.tv_my_login);
        tv_can_use = (TextView) view.findViewById(R.id.tv_can_use);
        tv_cannt_use = (TextView) view.findViewById(R.id.tv_cannt_use);
        my_today_order = (LinearLayout) view.findViewById(R.id.my_today_order);
        ll_scan_login = (LinearLayout) view.findViewById(R.id.ll_scan_login);
        my_count_package = (LinearLayout) view.findViewById(R.id.my_count_package);
        my_count_detailed = (LinearLayout) view.findViewById(R.id.my_count_detailed);
        my_buyers_lease = (LinearLayout) view.findViewById(R.id.my_buyers_lease);
        my_buyers_order = (LinearLayout) view.findViewById(R.id.my_buyers_order);
        my_buyers_busness = (LinearLayout) view.findViewById(R.id.my_buyers_busness);
        my_online_leave = (LinearLayout) view.findViewById(R.id.my_online_leave);
        my_seller_rental_order = (LinearLayout) view.findViewById(R.id.my_seller_rental_order);
        my_seller_reservationl_order = (LinearLayout) view.findViewById(R.id.my_seller_reservationl_order);
        my_seller_sale_order = (LinearLayout) view.findViewById(R.id.my_seller_sale_order);
        my_seller_sales_account = (LinearLayout) view.findViewById(R.id.my_seller_sales_account);
        my_seller_rental_account = (LinearLayout) view.findViewById(R.id.my_seller_rental_account);
        btn_recharge = (Button) view.findViewById(R.id.btn_recharge);
        btn_withdrawals = (Button) view.findViewById(R.id.btn_withdrawals);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Dispatch runs on two levels: the login row is handled first, and every other id falls to
        // the default branch, where the login check comes before the inner switch.
        switch (v.getId()) {
            case R.id.my_login:
                // Compares the displayed text with the placeholder that onResume sets when logged
                // out, so the row opens LoginActivity only in that state; once a user id is shown,
                // a click does nothing.
                if (((tv_my_login.getText()).equals("点击登录"))) {
                    intent = new Intent(mcontext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Any id not listed in the inner switch falls through silently when logged in, and
            // shows the login dialog when logged out.
            default://必须登录才能执行的
                if (islogin) {
                    switch (v.getId()) {
                        case R.id.my_set_up://设置
                            intent = new Intent(mcontext, SettingActivity.class);
                            startActivity(intent);
                            break;
                        case R.id.ll_help_center:
                            // Passes a title and the help-list address from Api as extras, and is
                            // started through the context rather than the fragment.
                            intent = new Intent(mcontext, WebViewUrlActivity.class);
                            intent.putExtra("title", "帮助中心");
                            intent.putExtra("url", Api.GET_HELPLIST);
                            mcontext.startActivity(intent);
                            break;
                        case R.id.my_today_order://今日订单
                            // MyLeaseOrdersActivity serves three lists: ordertype 1 is today's
                            // orders, 2 the lease orders and 3 the reservation orders, each with
                            // its own Api endpoint under "url".
                            intent = new Intent(mcontext, MyLeaseOrdersActivity.class);
                            intent.putExtra("ordertype", 1);
                            intent.putExtra("title", "今日订单");
                            intent.putExtra("url", Api.POST_ORDER_RENT_TODAY);
                            startActivity(intent);
                            break;
                        case R.id.ll_scan_login://扫码登录
                            // Request code 1 is the one onActivityResult checks to pick up the
                            // scan result.
                            intent = new Intent(mcontext, MipcaActivityCapture.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivityForResult(intent, 1);
                            break;
                        case R.id.my_count_detailed://查看账户明细
                            intent = new Intent(mcontext, FinanceListActivity.class);
                            startActivity(intent);
                            break;
                        case R.id.my_online_leave://在线留言
                            intent = new Intent(mcontext, LeaveMessageActivity.class);
                            startActivity(intent);
                            break;
                        case R.id.btn_recharge://充值
                            // The token is read fresh from preferences here instead of using the
                            // field cached in onResume.
                            String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                            Map<String, String> parammap = new HashMap<String, String>();
                            parammap.put("token", token);
                            // RechargeActivity is not opened here; it opens only when the
                            // presenter later calls doRechargeCheckResult.
                            minePresenter.doRechargeCheck(Api.POST_PAY_CHECKSTATUS, parammap);
                            break;
                        case R.id.btn_withdrawals://提现
                            intent = new Intent(mcontext, WithdrawalsActivity.class);
                            intent.putExtra("title", "提现");
                            startActivity(intent);
                            break;
                        case R.id.my_count_package://礼包兑换
                            // Several entries open ActivityNull and pass only a title extra, which
                            // is the text that differs between them.
                            intent = new Intent(mcontext, ActivityNull.class);
                            intent.putExtra("title", "礼包兑换");
                            startActivity(intent);
                            break;
                        case R.id.my_buyers_lease://我作为买家,租赁订单
                            intent = new Intent(mcontext, MyLeaseOrdersActivity.class);
                            intent.putExtra("ordertype", 2);
                            intent.putExtra("title", "租赁订单");
                            intent.putExtra("url", Api.POST_ORDER_RENT);
                            startActivity(intent);
                            break;
                        case R.id.my_buyers_order://我作为买家,预约订单
                            intent = new Intent(mcontext, MyLeaseOrdersActivity.class);
                            intent.putExtra("ordertype", 3);
                            intent.putExtra("title", "预约订单");
                            intent.putExtra("url", Api.POST_ORDET_BESPEAK);
                            startActivity(intent);
                            break;
                        case R.id.my_buyers_busness://我作为买家,购买订单
                            intent = new Intent(mcontext, ActivityNull.class);
                            intent.putExtra("title", "购买订单");
                            startActivity(intent);
                            break;
                        case R.id.my_seller_rental_account://我作为卖家,点击出租账号
                            intent = new Intent(mcontext, ActivityNull.class);
                            intent.putExtra("title", "出租账号");
                            startActivity(intent);
                            break;
                        case R.id.my_seller_rental_order://我作为卖家,出租订单
                            intent = new Intent(mcontext, ActivityNull.class);
                            intent.putExtra("title", "出租订单");
                            startActivity(intent);
                            break;
                        case R.id.my_seller_sales_account://我作为卖家,出售账号
                            intent = new Intent(mcontext, ActivityNull.class);
                            intent.putExtra("title", "出售账号");
                            startActivity(intent);
                            break;
                        case R.id.my_seller_sale_order://我作为卖家,出售订单
                            intent = new Intent(mcontext, ActivityNull.class);
                            intent.putExtra("title", "出售订单");
                            startActivity(intent);
                            break;
                        case R.id.my_seller_reservationl_order://我作为卖家,预约订单
                            intent = new Intent(mcontext, ActivityNull.class);
                            intent.putExtra("title", "预约订单");
                            startActivity(intent);
                            break;
                    }
                } else {
                    // The right button of this dialog leads to LoginActivity, so a logged-out user
                    // can go straight to login from any gated entry.
                    initMDDialog("请登录后再进行操作");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the scan started from ll_scan_login, is handled; any other code is
        // ignored.
        switch (requestCode) {
            case 1:
                // The "result" extra is read only on RESULT_OK, so a cancelled scan starts nothing.
                if (resultCode == Activity.RESULT_OK) {
                    // The scanned text is read from the "result" extra of the returned intent and
                    // then passed on unchanged.
                    String searchcontent = data.getExtras().getString("result");
                    LogUtils.i("扫描结果：", searchcontent);
                    Intent intent = new Intent();
                    intent.setClass(mcontext, LoginScanActivity.class);

                    // orderId is sent as an empty string and the scanned content as "code" to
                    // LoginScanActivity.
                    intent.putExtra("orderId", "");
                    intent.putExtra("code", searchcontent);
                    mcontext.startActivity(intent);
                }
                break;
        }
    }

    /**
     * Shows a titled two-button prompt with msg as its content; only the right button does more
     * than dismiss, opening LoginActivity first.
     */
    private void initMDDialog(String msg) {
        new MDAlertDialog.Builder(mcontext)
                .setHeight(0.21f)
                .setWidth(0.70f)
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
                        // The login screen is started before the dialog is dismissed.
                        Intent intent = new Intent();
                        intent.setClass(mcontext, LoginActivity.class);
                        startActivity(intent);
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

    @Override
    public void showProgress() {
        // Each call replaces the field with a new spinning HUD, so the earlier one is no longer
        // referenced by it.
        hud = KProgressHUD.create(mcontext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        // The null and isShowing checks make this a no-op before any showProgress call and on
        // repeated calls.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doMineMsg(UserBean bean) {
        // Putting the user id in place of the placeholder also makes the login row's click check
        // fail afterwards.
        tv_my_login.setText(bean.getUserid());
        tv_can_use.setText(mcontext.getString(R.string.rent_price3, bean.getUsermoney()));
        tv_cannt_use.setText(mcontext.getString(R.string.rent_price3, bean.getUserdjmoney()));
        // Persisted under the same keys the receiver writes and onResume reads, so cached and
        // fresh values stay in one place.
        SharedPreferencesUtils.setParam("spnameuser", "spnameusermoney", bean.getUsermoney());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserjmoney", bean.getUserdjmoney());
    }

    @Override
    public void doRechargeCheckResult(String msg) {
        // msg is not used: every call opens the recharge screen with title "充值".
        Intent intent = new Intent(mcontext, RechargeActivity.class);
        intent.putExtra("title", "充值");
        startActivity(intent);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Failures from the presenter are shown to the user only as a short toast.
        ToastUtils.shortToast(mcontext, msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The defaults set the expected types, a Boolean for the flag and a String for the token,
        // matching the casts applied to getParam's result.
        islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        if (islogin) {
            iv_my_head.setImageResource(R.drawable.my_head_logged_in);
            // Cached id and balances appear at once; the request further down later overwrites
            // them through doMineMsg.
            tv_my_login.setText((String) SharedPreferencesUtils.getParam("spnameuser", "spnameuseruserid", ""));
            tv_can_use.setText(mcontext.getString(R.string.rent_price3, SharedPreferencesUtils.getParam("spnameuser", "spnameusermoney", "")));
            tv_cannt_use.setText(mcontext.getString(R.string.rent_price3, SharedPreferencesUtils.getParam("spnameuser", "spnameuserjmoney", "")));
        } else {
            iv_my_head.setImageResource(R.drawable.my_head_portrait_unlisted);
            // Resetting to this exact placeholder is what lets onClick treat the login row as a
            // login button again.
            tv_my_login.setText("点击登录");
            tv_can_use.setText("0");
            tv_cannt_use.setText("0");
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_listen_mine_money");
        // On Android 13 (TIRAMISU) and later, the receiver is registered with
        // RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not delivered to it; earlier
        // releases use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mcontext.registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mcontext.registerReceiver(messageReceiver, filter);
        }
        if (islogin) {
            Map<String, String> parmas = new HashMap<String, String>();
            parmas.put("token", "" + token);
            // Sends the cached token to Api.POST_USER_INDEX; the reply is shown through doMineMsg,
            // or through showLoadFailMsg on failure.
            minePresenter.doGetMineMsg(Api.POST_USER_INDEX, parmas);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onResume registered with the same context.
        mcontext.unregisterReceiver(messageReceiver);
    }

}
