/*
 * Builds the account ("mine") screen, which shows the user's nickname, balances, buyer and seller
 * levels, safety level and today's rental figures, and routes each menu row to its own screen. On
 * resume it shows cached values from the "spnameuser" preferences and then asks MinePresenter for
 * a fresh profile; doMineMsg puts that profile on screen and writes it back to the same
 * preferences. Every click except the login label is gated on the stored login flag, and a
 * logged-out tap shows a prompt dialog instead. A broadcast receiver, held from onCreate to
 * onDestroy, updates the two balances and their cached copies.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callenix.dialog.DialogInterface;
import com.callenix.dialog.MDAlertDialog;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseFragment;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.ui.leavemessage.activity.LeaveMessageActivity;
import com.callenix.zuhaowan.ui.login.activity.LoginActivity;
import com.callenix.zuhaowan.ui.login.activity.LoginScanActivity;
import com.callenix.zuhaowan.ui.mine.activity.MyAdServiceActivity;
import com.callenix.zuhaowan.ui.mine.activity.MyCollectActivity;
import com.callenix.zuhaowan.ui.mine.activity.MyFundManagementActivity;
import com.callenix.zuhaowan.ui.mine.activity.MyInsuranceActivity;
import com.callenix.zuhaowan.ui.mine.activity.MyLeaseOrdersActivity;
import com.callenix.zuhaowan.ui.mine.activity.MyProfileActivity;
import com.callenix.zuhaowan.ui.mine.activity.MyRentComplainListActivity;
import com.callenix.zuhaowan.ui.mine.activity.MyRentOutAccountsListActivity;
import com.callenix.zuhaowan.ui.mine.activity.MyRentOutOrdersListActivity;
import com.callenix.zuhaowan.ui.mine.activity.MydisposeComplain;
import com.callenix.zuhaowan.ui.mine.activity.PackageLoginActivity;
import com.callenix.zuhaowan.ui.mine.activity.RechargeActivity;
import com.callenix.zuhaowan.ui.mine.activity.SettingActivity;
import com.callenix.zuhaowan.ui.mine.activity.WithdrawalsActivity;
import com.callenix.zuhaowan.ui.mine.presenter.MinePresenter;
import com.callenix.zuhaowan.ui.mine.presenter.MinePresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.MineView;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.torlara.progressdialog.KProgressHUD;
import com.torlara.zxing.MipcaActivityCapture;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as both the MineView that the presenter calls back into and the single click listener for
 * every row, telling them apart by view id in onClick.
 */
public class MineFragment extends BaseFragment implements MineView, View.OnClickListener {

    /**
     * Declared as the implementation type but assigned a MinePresenter in initData; the click
     * handler and onResume both call it, so initData must run before either.
     */
    private MinePresenterImpl minePresenter;
    /**
     * Replaced with a new HUD on every showProgress; it stays null until the first call, which is
     * why hideProgress checks for null.
     */
    private KProgressHUD hud;
    private LinearLayout my_set_up;//设置
    private LinearLayout ll_help_center;//帮助中心
    /**
     * Cached login flag, read in initData and read again on each onResume; onClick uses it to
     * decide between navigating and showing the login prompt.
     */
    private boolean islogin;//是否登录了
    private ImageView iv_my_head;//头像
    private TextView tv_my_login;//登录、昵称
    private TextView tv_buy_level;//买家等级
    private TextView tv_sale_level;//卖家等级
    private TextView tv_safe_level;//安全等级
    private ProgressBar pb_safe_level;//安全等级进度条
    private LinearLayout ll_safe_level;//安全等级

    private TextView tv_can_use;//可用余额
    private TextView tv_cannt_use;//不可用余额
    private TextView tv_today_lease;//今日出租
    private TextView tv_today_rent;//今日租赁
    private TextView tv_today_account;//今日收益

    private TextView btn_recharge;//充值
    private TextView btn_withdrawals;//提现
    private LinearLayout my_today_order;//今日订单
    private LinearLayout ll_scan_login;//扫码登录
    private LinearLayout my_count_detailed;//账户明细
    private LinearLayout my_online_leave;//在线留言
    private LinearLayout my_count_package;//账号礼包
    private LinearLayout my_buyers_lease;//租赁订单
    private LinearLayout my_collect;//我的收藏
    private LinearLayout my_rent_complain;//我的投诉
    private LinearLayout my_dispose_complain;//投诉处理
    private LinearLayout my_rentout_order;//出租订单
    private LinearLayout my_rentout_account;//出租账号
    private LinearLayout my_insurance;//我的保险单
    private LinearLayout my_ad_service;//广告

    /**
     * Reads the stored login flag with false as the default, so a missing key counts as logged
     * out.
     */
    @Override
    public void initData() {
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        minePresenter = new MinePresenter(this);
        // A logged-in user gets the logged-in avatar drawable before any profile arrives;
        // doMineMsg later loads the real head image over it.
        if (islogin) {
            iv_my_head.setImageResource(R.drawable.my_head_logged_in);
        }
    }

    /**
     * Several rows are registered twice; setting the same listener again only replaces it, so each
     * click is still delivered once.
     */
    @Override
    public void initListeners() {
        tv_my_login.setOnClickListener(this);
        ll_help_center.setOnClickListener(this);
        my_set_up.setOnClickListener(this);
        iv_my_head.setOnClickListener(this);
        btn_recharge.setOnClickListener(this);
        btn_withdrawals.setOnClickListener(this);
        my_today_order.setOnClickListener(this);
        ll_scan_login.setOnClickListener(this);
        my_count_detailed.setOnClickListener(this);
        my_online_leave.setOnClickListener(this);
        my_count_package.setOnClickListener(this);
        my_buyers_lease.setOnClickListener(this);
        my_collect.setOnClickListener(this);
        my_rent_complain.setOnClickListener(this);
        my_dispose_complain.setOnClickListener(this);
        my_rentout_order.setOnClickListener(this);
        my_rentout_account.setOnClickListener(this);
        my_insurance.setOnClickListener(this);
        my_buyers_lease.setOnClickListener(this);
        my_collect.setOnClickListener(this);
        my_online_leave.setOnClickListener(this);
        btn_recharge.setOnClickListener(this);
        btn_withdrawals.setOnClickListener(this);
        my_insurance.setOnClickListener(this);
        my_ad_service.setOnClickListener(this);
    }

    /**
     * Each field is bound by its layout id; iv_my_head binds to R.id.iv_my_avatar, which is the id
     * onClick matches for the profile case.
     */
    @Override
    public void initViews() {
        my_set_up = (LinearLayout) view.findViewById(R.id.my_set_up);
        ll_help_center = (LinearLayout) view.findViewById(R.id.ll_help_center);
        iv_my_head = (ImageView) view.findViewById(R.id.iv_my_avatar);
        tv_my_login = (TextView) view.findViewById(R.id.tv_my_login);
        tv_buy_level = (TextView) view.findViewById(R.id.tv_buy_level);
        tv_sale_level = (TextView) view.findViewById(R.id.tv_sale_level);
        tv_safe_level = (TextView) view.findViewById(R.id.tv_safe_level);
        ll_safe_level = (LinearLayout) view.findViewById(R.id.ll_safe_level);
        pb_safe_level = (ProgressBar) view.findViewById(R.id.pb_safe_level);
        tv_can_use = (TextView) view.findViewById(R.id.tv_can_use);
        tv_cannt_use = (TextView) view.findViewById(R.id.tv_cannt_use);
        tv_today_lease = (TextView) view.findViewById(R.id.tv_today_lease);
        tv_today_rent = (TextView) view.findViewById(R.id.tv_today_rent);
        tv_today_account = (TextView) view.findViewById(R.id.tv_today_account);
        btn_recharge = (TextView) view.findViewById(R.id.btn_recharge);
        btn_withdrawals = (TextView) view.findViewById(R.id.btn_withdrawals);
        my_today_order = (LinearLayout) view.findViewById(R.id.my_today_order);
        ll_scan_login = (LinearLayout) view.findViewById(R.id.ll_scan_login);
        my_count_detailed = (LinearLayout) view.findViewById(R.id.my_count_detailed);
        my_online_leave = (LinearLayout) view.findViewById(R.id.my_online_leave);
        my_count_package = (LinearLayout) view.findViewById(R.id.my_count_package);
        my_buyers_lease = (LinearLayout) view.findViewById(R.id.my_buyers_lease);
        my_collect = (LinearLayout) view.findViewById(R.id.my_collect);
        my_rent_complain = (LinearLayout) view.findViewById(R.id.my_rent_complain);
        my_dispose_complain = (LinearLayout) view.findViewById(R.id.my_dispose_complain);
        my_rentout_order = (LinearLayout) view.findViewById(R.id.my_rentout_order);
        my_insurance = (LinearLayout) view.findViewById(R.id.my_insurance);
        my_ad_service = (LinearLayout) view.findViewById(R.id.my_ad_service);
        my_rentout_account = (LinearLayout) view.findViewById(R.id.my_rentout_account);
        my_insurance = (LinearLayout) view.findViewById(R.id.my_insurance);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onClick(View v) {
        // The login label is handled before the login gate, so it works while logged out.
        if (v.getId() == R.id.tv_my_login) {
            // It only opens the login screen while the label still shows the prompt text "点击登录";
            // once doMineMsg or onResume puts the nickname there, tapping it does nothing.
            if (tv_my_login.getText().equals("点击登录")) {
                Intent intent = new Intent(mcontext, LoginActivity.class);
                startActivity(intent);
            }
        } else {
            // Every other id needs the cached login flag; ids not listed in the switch fall
            // through without any action even when logged in.
            if (islogin) {
            switch (v.getId()) {
                case R.id.iv_my_avatar:
                    Intent intent = new Intent(mcontext, MyProfileActivity.class);
                    startActivity(intent);
                    break;
                case R.id.btn_recharge:// 充值
                    // Re-reads the token from preferences instead of trusting the field, so a
                    // token saved since the last onResume is used.
                    token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                    Map<String, String> parammap = new HashMap<>();
                    parammap.put("token", token);
                    // Opening the recharge screen waits for the presenter: doRechargeCheckResult
                    // receives the check result and starts RechargeActivity with it.
                    minePresenter.doRechargeCheck(Api.POST_PAY_CHECKSTATUS, parammap);
                    break;
                case R.id.btn_withdrawals:// 提现
                    Intent intentDrawing = new Intent(mcontext, WithdrawalsActivity.class);
                    intentDrawing.putExtra("title", "提现");
                    startActivity(intentDrawing);
                    break;
                case R.id.ll_scan_login://扫码登录
                    Intent intenttts = new Intent(mcontext, MipcaActivityCapture.class);
                    intenttts.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Request code 1 is the one onActivityResult matches to hand the scanned text
                    // on to LoginScanActivity.
                    startActivityForResult(intenttts, 1);
                    break;
                case R.id.my_set_up://设置
                    Intent intentSetting = new Intent(mcontext, SettingActivity.class);
                    startActivity(intentSetting);
                    break;
                case R.id.ll_help_center://帮助中心
                    Intent intentHelp = new Intent(mcontext, WebViewUrlActivity.class);
                    intentHelp.putExtra("title", "帮助中心");
                    intentHelp.putExtra("url", Api.GET_HELPLIST);
                    mcontext.startActivity(intentHelp);
                    break;
                // Today's orders and the lease orders further down share MyLeaseOrdersActivity and
                // differ only in ordertype (1 here, 2 there), title and the endpoint passed as
                // url.
                case R.id.my_today_order://今日订单
                    Intent intentTodayOrder = new Intent(mcontext, MyLeaseOrdersActivity.class);
                    intentTodayOrder.putExtra("ordertype", 1);
                    intentTodayOrder.putExtra("title", "今日订单");
                    intentTodayOrder.putExtra("url", Api.POST_ORDER_RENT_TODAY);
                    startActivity(intentTodayOrder);
                    break;
                case R.id.my_count_detailed://账户明细
                    Intent intentDetails = new Intent(mcontext, MyFundManagementActivity.class);
                    startActivity(intentDetails);
                    break;
                case R.id.my_online_leave://在线留言
                    Intent intentLeave = new Intent(mcontext, LeaveMessageActivity.class);
                    startActivity(intentLeave);
                    break;
                case R.id.my_count_package://账号礼包
                    Intent intentPackage = new Intent(mcontext, PackageLoginActivity.class);
                    intentPackage.putExtra("title", "礼包兑换");
                    // The login page address is passed as a fixed url string rather than one of
                    // the Api constants.
                    intentPackage.putExtra("url", "https://xui.ptlogin2.qq.com/cgi-bin/xlogin?appid=YOUR_APP_ID&s_url=http://apps.game.qq.com&style=34");
                    startActivity(intentPackage);
                    break;
                case R.id.my_buyers_lease://租赁订单
                    Intent intentLeaseOrder = new Intent(mcontext, MyLeaseOrdersActivity.class);
                    intentLeaseOrder.putExtra("ordertype", 2);
                    intentLeaseOrder.putExtra("title", "租赁订单");
                    intentLeaseOrder.putExtra("url", Api.POST_ORDER_RENT);
                    startActivity(intentLeaseOrder);
                    break;
                case R.id.my_collect://我的收藏
                    Intent intentCollect = new Intent(mcontext, MyCollectActivity.class);
                    intentCollect.putExtra("url", Api.POST_COLLECTLIST);
                    startActivity(intentCollect);
                    break;
                case R.id.my_rent_complain://我的投诉
                    Intent intentRentComplain = new Intent(mcontext, MyRentComplainListActivity.class);
                    startActivity(intentRentComplain);
                    break;
                case R.id.my_dispose_complain://投诉处理
                    Intent intentDisposeComplain = new Intent(mcontext, MydisposeComplain.class);
                    startActivity(intentDisposeComplain);
                    break;
                // Both rent-out lists start with an empty keyWords extra, meaning no search filter
                // is applied on entry.
                case R.id.my_rentout_order://租出订单
                    Intent intentRentOutOrder = new Intent(mcontext, MyRentOutOrdersListActivity.class);
                    intentRentOutOrder.putExtra("keyWords","");
                    startActivity(intentRentOutOrder);
                    break;
                case R.id.my_rentout_account://租出账户
                    Intent intentRentOutAccount = new Intent(mcontext, MyRentOutAccountsListActivity.class);
                    intentRentOutAccount.putExtra("keyWords","");
                    startActivity(intentRentOutAccount);
                    break;
                case R.id.my_insurance://我的保险
                    Intent intentInsurance = new Intent(mcontext, MyInsuranceActivity.class);
                    startActivity(intentInsurance);
                    break;
                case R.id.my_ad_service://广告
                    Intent intentAdService = new Intent(mcontext, MyAdServiceActivity.class);
                    startActivity(intentAdService);
                    break;
            }
        } else {
            // A logged-out tap on any gated row ends here; the dialog's confirm button is the
            // route to LoginActivity.
            initMDDialog("您还没有登录，请先登录");
            }
        }
    }

    /**
     * 处理扫描结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 1 from the scan launch is handled; any other code is ignored.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The scanner is expected to return its decoded text under the "result" key of
                    // the data extras.
                    Bundle bundle = data.getExtras();
                    String searchcontent = bundle.getString("result");
                    LogUtils.i("扫描结果：", searchcontent);
                    Intent intentttt = new Intent();
                    intentttt.setClass(mcontext, LoginScanActivity.class);
                    // An empty orderId is sent along with the scanned text, passed as "code".
                    intentttt.putExtra("orderId", "");
                    intentttt.putExtra("code", searchcontent);
                    mcontext.startActivity(intentttt);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a two-button prompt carrying msg: cancel and the goto callback only close it, while
     * confirm opens the login screen and then closes it.
     */
    private void initMDDialog(String msg) {

        MDAlertDialog mdAlertDialog = new MDAlertDialog.Builder(mcontext)
                .setHeight(0.21f)//屏幕高度*0.21
                .setWidth(0.7f)//屏幕宽度*0.7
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
                .build();
        mdAlertDialog.show();
    }


    /**
     * Each call builds and shows a fresh indeterminate spinner and keeps only the newest one in
     * hud, so calling it twice without hideProgress loses the reference to the first.
     */
    @Override
    public void showProgress() {
        hud = KProgressHUD.create(mcontext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        // Safe to call before showProgress or twice in a row: it does nothing when no HUD exists
        // or it is already hidden.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    /**
     * Takes the profile the presenter fetched, renders it, derives four account flags and a verify
     * flag, and caches everything under "spnameuser" so other screens and the next onResume can
     * read it without a request.
     */
    @Override
    public void doMineMsg(UserBean bean) {
        // Putting the nickname into the login label also turns off the label's login shortcut in
        // onClick.
        tv_my_login.setText(bean.getJkx_username());
        tv_can_use.setText(mcontext.getString(R.string.rent_price3, bean.getUsermoney()));
        tv_cannt_use.setText(mcontext.getString(R.string.rent_price3, bean.getUserdjmoney()));
        tv_buy_level.setText(bean.getBuyLevel());
        tv_sale_level.setText(bean.getSaleLevel());
        // Safe levels 0, 1 and 2 map to low, medium and high text with red, yellow and green bars;
        // any other value leaves the text and bar drawable as they were.
        switch (bean.getSafelevel()) {
            case 0:
                tv_safe_level.setText("低");
                pb_safe_level.setProgressDrawable(getActivity().getResources().getDrawable(R.drawable.progress_bar_red));
                break;
            case 1:
                tv_safe_level.setText("中");
                pb_safe_level.setProgressDrawable(getActivity().getResources().getDrawable(R.drawable.progress_bar_yellow));
                break;
            case 2:
                tv_safe_level.setText("高");
                pb_safe_level.setProgressDrawable(getActivity().getResources().getDrawable(R.drawable.progress_bar_green));
                break;
        }
        // The bar is filled to level plus one, so level 0 shows 1 step and level 2 shows 3; this
        // runs even for levels outside the switch.
        pb_safe_level.setProgress(bean.getSafelevel() + 1);
        // The logged-in avatar drawable is passed along with the head image url.
        ImageLoaderUtils.display(mcontext, iv_my_head, bean.getHead_img(), R.drawable.my_head_logged_in);
        tv_today_lease.setText(mcontext.getString(R.string.today_lease, bean.getRentinfo_rent()));
        tv_today_rent.setText(mcontext.getString(R.string.today_rent, bean.getRentinfo_lease()));
        tv_today_account.setText(mcontext.getString(R.string.today_account, bean.getRentinfo_account()));
        // Each flag starts false and is set from the profile below; TextUtils.isEmpty treats null
        // and "" the same, so either counts as missing.
        boolean haspasswordpay = false;
        boolean hasphone = false;
        boolean hasidcard = false;
        boolean hasalipay = false;
        // Pay verification counts as on only when getRent_verify is exactly 1; any other value
        // gives false.
        boolean z = 1 == bean.getRent_verify();
        if (bean.getJkx_userjymm()) {
            haspasswordpay = true;
        } else {
            haspasswordpay = false;
        }
        if (!TextUtils.isEmpty(bean.getJkx_userphone())) {
            hasphone = true;
        } else {
            hasphone = false;
        }
        // The identity flag needs an exact match with the "已认证" status text; any other status, or
        // null, leaves it false.
        if ("已认证".equals(bean.getJkx_rz())) {
            hasidcard = true;
        } else {
            hasidcard = false;
        }
        if (!TextUtils.isEmpty(bean.getAlipayNum())) {
            hasalipay = true;
        } else {
            hasalipay = false;
        }
        // Values are written one key at a time; getters that may return null are saved as they
        // are, while the concatenated ones below turn null into the text "null".
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserid", bean.getId());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuseruserid", bean.getUserid());
        SharedPreferencesUtils.setParam("spnameuser", "spnameusermoney", bean.getUsermoney());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserjmoney", bean.getUserdjmoney());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserqq", bean.getJkx_userqq());
        SharedPreferencesUtils.setParam("spnameuser", "spnameusernickname", bean.getJkx_username());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserphone", bean.getJkx_userphone());
        // The "" + value form stores these fields as strings, whatever type the getter returns.
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserrentsms", "" + bean.getRent_sms());
        SharedPreferencesUtils.setParam("spnameuser", "spnameusercomplaintsms", "" + bean.getComplaint_sms());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserforsalesms", "" + bean.getForsale_sms());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhidepass", "" + bean.getHide_pass());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserrentverify", "" + bean.getRent_verify());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserjkxauthname", "" + bean.getJkx_rz());
        SharedPreferencesUtils.setParam("spnameuser", "spnameusersafelevel", bean.getSafelevel());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserjkxuserdj", "" + bean.getJkx_userdj());
        SharedPreferencesUtils.setParam("spnameuser", "spnameusersaleLevel", bean.getSaleLevel());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserbuyLevel", bean.getBuyLevel());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuseralipayNum", bean.getAlipayNum());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserheadpicurl", bean.getHead_img());
        // The five derived booleans go last, stored as booleans and not as strings.
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhaspasswordpay", haspasswordpay);
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasphone", hasphone);
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasidcard", hasidcard);
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasalipay", hasalipay);
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", z);
    }

    /**
     * Opens the recharge screen, passing the presenter's result string as the "type" extra.
     */
    @Override
    public void doRechargeCheckResult(String msg) {
        Intent intent = new Intent(mcontext, RechargeActivity.class);
        intent.putExtra("title", "充值");
        intent.putExtra("type", msg);
        startActivity(intent);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(mcontext, msg);
    }


    /**
     * Set in onResume and again on each recharge click; both read it from the same preference key.
     */
    private String token;

    /**
     * Runs on every return to this screen, so balances and levels refresh after any screen opened
     * from here closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the flag here catches a login or logout that happened on another screen since
        // initData.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        if (islogin) {
            // The cached nickname and balances are shown first so the screen is filled before the
            // network reply; doMineMsg then overwrites them.
            tv_my_login.setText((String) SharedPreferencesUtils.getParam("spnameuser", "spnameusernickname", ""));
            tv_can_use.setText(mcontext.getString(R.string.rent_price3, SharedPreferencesUtils.getParam("spnameuser", "spnameusermoney", "")));
            tv_cannt_use.setText(mcontext.getString(R.string.rent_price3, SharedPreferencesUtils.getParam("spnameuser", "spnameuserjmoney", "")));
            Map<String, String> parmas = new HashMap<>();
            parmas.put("token", "" + token);
            // When logged out nothing is requested and the labels keep whatever they showed
            // before.
            minePresenter.doGetMineMsg(Api.POST_USER_INDEX, parmas);
        }
    }

    /**
     * Registered once here and released in onDestroy, so the balances sent while another screen
     * covers this one still arrive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter messageFilter = new IntentFilter();
        messageFilter.addAction("action_listen_mine_money");
        // From API 33 the receiver is registered as not exported, so other apps cannot deliver to
        // it; earlier levels use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mcontext.registerReceiver(messageReceiver, messageFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mcontext.registerReceiver(messageReceiver, messageFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate; without it the receiver would outlive the fragment
        // and keep writing to its views.
        mcontext.unregisterReceiver(messageReceiver);
    }

    /**
     * Listens for "action_listen_mine_money" broadcasts that carry the new available and frozen
     * balances as string extras.
     */
    protected BroadcastReceiver messageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // getStringExtra returns null when an extra is absent, and that null is shown and
            // cached as is.
            String usermoney = intent.getStringExtra("usermoney");
            String userdjmoney = intent.getStringExtra("userdjmoney");
            tv_can_use.setText(mcontext.getString(R.string.rent_price3, usermoney));
            tv_cannt_use.setText(mcontext.getString(R.string.rent_price3, userdjmoney));
            // Writing the same keys that onResume reads means the next resume shows these balances
            // rather than older cached ones.
            SharedPreferencesUtils.setParam("spnameuser", "spnameusermoney", usermoney);
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserjmoney", userdjmoney);
        }
    };

}
