/*
 * Runs the account settings screen. It has collapsible sections for security, payment, privacy and
 * policy links, plus cache clearing, an update check and logout. Local state lives in the
 * "spnameuser" SharedPreferences group: loadData reads labels and flags from it, and loadUserData
 * rewrites it from the server's user record and then calls loadData so the screen shows the new
 * values. Server calls go through SettingPresenter, and the responses are applied in the
 * SettingContract.View callbacks implemented here. The two switches take their final state from
 * the response, and updatePayWay stops onResume's refresh from interfering while a password-free
 * change is pending.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.library.DFBus;
import com.callenix.library.DFImage;
import com.callenix.library.utils.AppManager;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.FileUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.NetUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.JPush;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.AppVersionBean;
import com.callenix.zuhaowan.bean.TokenBean;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.event.LoginOrExitRefreshEvent;
import com.callenix.zuhaowan.event.UserInfo;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.mine.contract.SettingContract;
import com.callenix.zuhaowan.ui.mine.presenter.SettingPresenter;
import com.callenix.zuhaowan.ui.placeorder.view.PayDialogActivity;
import com.callenix.zuhaowan.utils.DataCleanManager;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.PhoneUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.ApkUpdateDialog;
import com.callenix.zuhaowan.widget.DiySwitch;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.callenix.zuhaowan.widget.X5WebViewActivity;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Activity that is both the View for SettingPresenter and the single click listener for every
 * tappable row; onClick dispatches on the view id.
 */
public class SettingActivity extends VMVPActivity<SettingPresenter> implements SettingContract.View, View.OnClickListener {
    private RelativeLayout rl_msg, rl_safe, rl_pay, mine_my_zuorder, rl_reminder;
    private RelativeLayout rl_test, rl_clear, rl_checknew, rl_privacy;
    private LinearLayout ll_safe, ll_pay;
    private LinearLayout ll_pay_password, ll_alipay_num;
    private TextView tv_exit,tv_payLine,tv_reminder;
    private TextDrawable td_login_password, td_password_hide;//登录密码，隐藏密码
    private TextDrawable td_pay_verify, td_shortcut_login;
    private TextDrawable td_bind_phone, td_real_name;//绑定手机，实名认证
    private TextView tv_safe, tv_pay;
    private TextView tv_cache, tv_versioncode;
    private TextView tv_privacy;
    private LinearLayout ll_privacy;
    /**
     * Stranger-message switch; its confirmed state is held in privacyswitch.
     */
    private DiySwitch sw_nofollowmsg;
    /**
     * Password-free payment switch: checked means password-free is on, the same meaning as the
     * stored spnameuserhasverifypay flag.
     */
    private DiySwitch set_mianMi;
    /**
     * islogin is refreshed from prefs in onResume. updatePayWay is true only from sending a
     * password-free change in onActivityResult until setSuccess or showLoadFailMsg clears it, and
     * while it is true onResume skips its user-data reload.
     */
    private boolean islogin, updatePayWay = false;
    /**
     * Mirrors the pref spnameuser_is_receive_pm and is true only when it holds "1" (also the
     * default); it changes only after the server accepts a change.
     */
    private boolean privacyswitch;//是否接收陌生人消息开关

    private boolean hasPayPwd;
    /**
     * Snapshots of the spnameuser has* flags taken in loadData; they gate the pay-password and
     * Alipay rows in onClick.
     */
    private boolean haspasswordpay, hasphone, hasidcard, hasalipay;
    /**
     * Session token read from prefs in loadData and onResume and replaced by the token returned in
     * setSuccess; it goes into every request body built here.
     */
    private String token;
    /**
     * Last version response; permissionFailure uses it to show the update dialog again.
     */
    public AppVersionBean appVersionBean;
    private final int permissionCode = 100;
    /**
     * Latest user record from loadUserData, passed to ReminderMsgActivity; it is null until the
     * first record arrives.
     */
    private UserEntrty userEntrty;
    private View rl_privacy_policy, td_privacy_policy_dec, td_service_agreement, ll_privacy_policy;
    private TextView tv_privacy_policy;
    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mine_my_zuorder = (RelativeLayout) findViewById(R.id.mine_my_zuorder);
        rl_reminder = (RelativeLayout) findViewById(R.id.rl_reminder);
        tv_reminder = (TextView) findViewById(R.id.tv_reminder);
        rl_msg = (RelativeLayout) findViewById(R.id.rl_msg);
        rl_safe = (RelativeLayout) findViewById(R.id.rl_safe);
        rl_pay = (RelativeLayout) findViewById(R.id.rl_pay);
        rl_privacy = (RelativeLayout) findViewById(R.id.rl_privacy);
        ll_safe = (LinearLayout) findViewById(R.id.ll_safe);
        ll_pay = (LinearLayout) findViewById(R.id.ll_pay);
        tv_safe = (TextView) findViewById(R.id.tv_safe);
        tv_pay = (TextView) findViewById(R.id.tv_pay);

        td_login_password = (TextDrawable) findViewById(R.id.td_login_password);
        td_password_hide = (TextDrawable) findViewById(R.id.td_password_hide);
        ll_pay_password = (LinearLayout) findViewById(R.id.ll_pay_password);
        td_pay_verify = (TextDrawable) findViewById(R.id.td_pay_verify);
        td_bind_phone = (TextDrawable) findViewById(R.id.td_bind_phone);
        td_real_name = (TextDrawable) findViewById(R.id.td_real_name);
        ll_alipay_num = (LinearLayout) findViewById(R.id.ll_alipay_num);
        td_shortcut_login = (TextDrawable) findViewById(R.id.td_shortcut_login);

        rl_clear = (RelativeLayout) findViewById(R.id.rl_clear);
        tv_cache = (TextView) findViewById(R.id.tv_cache);
        rl_checknew = (RelativeLayout) findViewById(R.id.rl_checknew);
        tv_versioncode = (TextView) findViewById(R.id.tv_versioncode);

        rl_test = (RelativeLayout) findViewById(R.id.rl_test);

        tv_exit = (TextView) findViewById(R.id.tv_exit);

        mine_my_zuorder.setOnClickListener(this);
        rl_reminder.setOnClickListener(this);
        rl_msg.setOnClickListener(this);
        rl_safe.setOnClickListener(this);
        rl_pay.setOnClickListener(this);
        rl_privacy.setOnClickListener(this);
        rl_clear.setOnClickListener(this);
        rl_checknew.setOnClickListener(this);
        tv_exit.setOnClickListener(this);
        td_login_password.setOnClickListener(this);
        td_password_hide.setOnClickListener(this);
        ll_pay_password.setOnClickListener(this);
        td_pay_verify.setOnClickListener(this);
        td_bind_phone.setOnClickListener(this);
        td_real_name.setOnClickListener(this);
        ll_alipay_num.setOnClickListener(this);
        td_shortcut_login.setOnClickListener(this);
        rl_test.setOnClickListener(this);
        set_mianMi = (DiySwitch) findViewById(R.id.set_mianMi);
        // Reads the pay-password flag fresh from prefs on each toggle instead of using the
        // haspasswordpay field. In both branches the switch is set back to !isChecked at once,
        // undoing the tap; the real state is applied in setSuccess only after the server accepts
        // the change.
        set_mianMi.setonchangedlistener((switchView, isChecked) -> {
            hasPayPwd = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhaspasswordpay", false);
            if (hasPayPwd) {
                set_mianMi.setchecked(!isChecked);
                Intent intent = new Intent();
                intent.setClass(this, PayDialogActivity.class);
                // Opens the pay-password prompt with request code 1001; the reply is handled in
                // onActivityResult, which branches on a resultCode of 1001.
                startActivityForResult(intent, 1001);
            } else {
                set_mianMi.setchecked(!isChecked);
                // A change to password-free mode needs the pay password, so without one the user
                // is offered the screen that sets it.
                DialogUtils.selectDialog(mContext, "温馨提示", "修改免密状态需要提供支付密码，请先设置您的支付密码", "取消", "去设置", (alertDialog, v) -> {
                    alertDialog.dismiss();
                    startActivity(new Intent(this, SetPayPswActivity.class));
                    set_mianMi.setchecked(!isChecked);
                }).show();
            }

        });

        ll_privacy = (LinearLayout) findViewById(R.id.ll_privacy);
        tv_privacy=(TextView)findViewById(R.id.tv_privacy);
        sw_nofollowmsg = (DiySwitch) findViewById(R.id.sw_nofollowmsg);
        // Any stored value other than "1" reads as off, so the "2" written by doChangeSwitchResult
        // turns the switch off on the next load.
        privacyswitch = "1".equals(SharedPreferencesUtils.getParam("spnameuser","spnameuser_is_receive_pm","1" ));
        sw_nofollowmsg.setchecked(privacyswitch);
        // Sends the opposite of the last confirmed state: val 0 when privacyswitch is true and 1
        // when it is false. privacyswitch and the pref change only in doChangeSwitchResult;
        // doChangeSwitchFailed puts the switch back.
        sw_nofollowmsg.setonchangedlistener((switchView, isChecked) -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("type", 1);
            if (privacyswitch){
                map.put("val", 0);
            }else {
                map.put("val", 1);
            }
            getPresenter().doChangeSwitch(Api.POST_CHANGESWITCH, map);
        });
        tv_payLine = (TextView) findViewById(R.id.tv_payLine);
        //隐私政策
        rl_privacy_policy = findViewById(R.id.rl_privacy_policy);
        tv_privacy_policy=(TextView)findViewById(R.id.tv_privacy_policy);
        ll_privacy_policy=findViewById(R.id.ll_privacy_policy);
        rl_privacy_policy.setOnClickListener(this);
        td_privacy_policy_dec = findViewById(R.id.td_privacy_policy_dec);
        td_privacy_policy_dec.setOnClickListener(this);
        //服务协议
        td_service_agreement = findViewById(R.id.td_service_agreement);
        td_service_agreement.setOnClickListener(this);

    }

    @Override
    public void loadData() {
        super.loadData();
        setTitle("设置");
        try {
            // Measures the external cache directory only; if that throws, the label falls back to
            // "0M".
            String size = DataCleanManager.getCacheSize(mContext.getExternalCacheDir());
            tv_cache.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
            tv_cache.setText("0M");
        }
        tv_versioncode.setText("当前版本：" + AppUtils.getVersionName(mContext));
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        // These flags are the ones loadUserData derives from the server record and stores under
        // the same keys.
        haspasswordpay = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhaspasswordpay", false);
        hasphone = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasphone", false);
        hasidcard = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasidcard", false);
        hasalipay = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasalipay", false);

        // Only an 11-character number is masked, e.g. "12345678901" becomes "123****8901". An
        // empty number or any other length leaves the label empty.
        String phone = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserphone", "");
        String phoneNum = "";
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() == 11) {
                phoneNum = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
            }
        }
        td_bind_phone.setText(phoneNum);
        if (hasidcard) {
            td_real_name.setText("已认证");
        } else {
            td_real_name.setText("去认证");
        }
    }

    /**
     * close and open set the switch to its confirmed state for setSuccess.
     */
    private void close() {
        set_mianMi.setchecked(false);
    }

    private void open() {
        set_mianMi.setchecked(true);
    }


    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Both arrow drawables are built on each click. setCompoundDrawables draws a drawable
        // inside its own bounds, so setBounds with the intrinsic size is needed or the icon would
        // have zero size.
        Drawable drawableopen = getResources().getDrawable(R.mipmap.function_open_black);
        drawableopen.setBounds(0, 0, drawableopen.getIntrinsicWidth(), drawableopen.getIntrinsicHeight());
        Drawable drawableclose = getResources().getDrawable(R.mipmap.function_close);
        drawableclose.setBounds(0, 0, drawableclose.getIntrinsicWidth(), drawableclose.getIntrinsicHeight());
        switch (v.getId()) {
            case R.id.mine_my_zuorder://账号信息
                startActivity(new Intent(mContext, MyProfileActivity.class));
                break;
            case R.id.rl_reminder:
                Intent intent=new Intent(mContext, ReminderMsgActivity.class);
                intent.putExtra("userinfo",userEntrty);
                startActivity(intent);
                break;
            case R.id.rl_safe://安全设置
                // Expand/collapse pattern shared by the safe, pay, privacy and policy sections:
                // the open icon shows while the section is collapsed and the close icon while it
                // is expanded.
                if (ll_safe.getVisibility() == View.VISIBLE) {
                    ll_safe.setVisibility(View.GONE);
                    tv_safe.setCompoundDrawables(null, null, drawableopen, null);
                } else {
                    ll_safe.setVisibility(View.VISIBLE);
                    tv_safe.setCompoundDrawables(null, null, drawableclose, null);
                }
                break;
            case R.id.td_login_password://登录密码
                Intent intentLoginPassword = new Intent(this, EditPasswordActivity.class);
                // EditPasswordActivity gets type 1 here and type 2 for the pay password below, so
                // one screen serves both passwords.
                intentLoginPassword.putExtra("type", 1);
                startActivity(intentLoginPassword);
                break;
            case R.id.td_password_hide://隐藏密码
                Intent intentHidePassword = new Intent(mContext, HidePasswordActivity.class);
                intentHidePassword.putExtra("type", 4);
                startActivity(intentHidePassword);
                break;
            case R.id.ll_pay_password://支付密码
                // An existing pay password is edited; without one, SetPayPswActivity creates it.
                if (haspasswordpay) {
                    Intent intentPayPassword = new Intent(this, EditPasswordActivity.class);
                    intentPayPassword.putExtra("type", 2);
                    startActivity(intentPayPassword);
                } else {
                    startActivity(new Intent(this, SetPayPswActivity.class));
                }
                break;
            case R.id.td_pay_verify://支付免密
                break;
            case R.id.td_bind_phone://绑定手机号
                startActivity(new Intent(mContext, BindPhoneActivity.class));
                break;
            case R.id.td_real_name://实名认证
                startActivity(new Intent(mContext, BindIDcardActivity.class));
                break;
            case R.id.ll_alipay_num://支付宝
                // Alipay needs a pay password, a real-name check and a phone, checked in that
                // order. The first one missing opens a prompt whose tag (1, 2 or 3) picks the
                // target screen in initMDDialog.
                if (!haspasswordpay) {
                    initMDDialog("请先设置支付密码", 1);
                } else if (!hasidcard) {
                    initMDDialog("请先绑定身份证", 2);
                } else if (!hasphone) {
                    initMDDialog("请先绑定手机号", 3);
                } else {
                    // With all three in place, a bound account leads to unbinding and an unbound
                    // one to binding.
                    if (hasalipay) {
                        startActivity(new Intent(this, UnBindAliPayActivity.class));
                    } else {
                        startActivity(new Intent(this, BindAliPayActivity.class));
                    }
                }
                break;
            case R.id.td_shortcut_login://快捷登录
                break;
            case R.id.rl_pay://支付设置
                if (ll_pay.getVisibility() == View.VISIBLE) {
                    ll_pay.setVisibility(View.GONE);
                    tv_pay.setCompoundDrawables(null, null, drawableopen, null);
                } else {
                    ll_pay.setVisibility(View.VISIBLE);
                    tv_pay.setCompoundDrawables(null, null, drawableclose, null);
                }
                break;
            case R.id.rl_clear://清除缓存
                initCleanMDDialog("确定清理缓存？");
                break;
            case R.id.rl_checknew://检查新版本
                // The result of the version check is handled in doAppVersionResult.
                getPresenter().doAppVersion();
                break;
            case R.id.tv_exit://退出登录
                // A confirmed logout clears the whole spnameuser group (token, flags and cached
                // profile) and removes the push alias. It then posts UserInfo and
                // LoginOrExitRefreshEvent on DFBus and starts MainActivity with
                // FLAG_ACTIVITY_NEW_TASK.
                DialogUtils.selectDialog(this, "温馨提示", "确定退出登录?", (alertDialog, v1) -> {
                    SharedPreferencesUtils.clearParam("spnameuser");
                    JPush.delAlias();
                    DFBus.getInstance().post(new UserInfo());
                    DFBus.getInstance().post(new LoginOrExitRefreshEvent());
                    Intent intentMain = new Intent();
                    intentMain.setClass(mContext, MainActivity.class);
                    intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentMain);
                    alertDialog.dismiss();
                }).show();
                break;
            case R.id.rl_msg://消息开关,隐私设置
                startActivity(new Intent(mContext, PushSwichActivity.class));
                break;
            case R.id.rl_privacy://隐私设置
                if (ll_privacy.getVisibility() == View.VISIBLE) {
                    ll_privacy.setVisibility(View.GONE);
                    tv_privacy.setCompoundDrawables(null, null, drawableopen, null);
                } else {
                    ll_privacy.setVisibility(View.VISIBLE);
                    tv_privacy.setCompoundDrawables(null, null, drawableclose, null);
                }
                break;
            case R.id.rl_privacy_policy:
                if (ll_privacy_policy.getVisibility() == View.VISIBLE) {
                    ll_privacy_policy.setVisibility(View.GONE);
                    tv_privacy_policy.setCompoundDrawables(null, null, drawableopen, null);
                } else {
                    ll_privacy_policy.setVisibility(View.VISIBLE);
                    tv_privacy_policy.setCompoundDrawables(null, null, drawableclose, null);
                }
                break;
            case R.id.td_privacy_policy_dec:
                // The policy and agreement pages both open in WebViewUrlActivity with a title
                // extra and a url extra.
                Intent intentPrivacy = new Intent();
                intentPrivacy.setClass(mContext, WebViewUrlActivity.class);
                intentPrivacy.putExtra("title","用户隐私政策");
                intentPrivacy.putExtra("url", Api.GET_PRIVACY);
                startActivity(intentPrivacy);
                break;
            case R.id.td_service_agreement:
                Intent intentAgreement = new Intent();
                intentAgreement.setClass(mContext, WebViewUrlActivity.class);
                intentAgreement.putExtra("title","租号玩平台服务协议");
                intentAgreement.putExtra("url", Api.GET_PROTOCOL);
                startActivity(intentAgreement);
                break;
            case R.id.rl_test://测试
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // Skipped while a password-free change is pending. Android delivers onActivityResult
        // before onResume, so updatePayWay is already true on return from the prompt; a reload
        // would end in loadUserData resetting set_mianMi from prefs before setSuccess reads it.
        if (islogin && !updatePayWay) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("system", 1);
            map.put("version", 127);
            map.put("phone", PhoneUtil.getPhoneNum(mContext));
            map.put("phone_firm", PhoneUtil.getDeviceBrand());
            map.put("phone_model", PhoneUtil.getSystemModel());
            map.put("android_version", PhoneUtil.getSystemVersion());
            getPresenter().loadUserData(map, Api.POST_USER_INDEX);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1001) {
            String payPwd = data.getStringExtra("payPwd");
            if (payPwd != null && !payPwd.equals("")) {
                Map<String, Object> params = new HashMap<>();
                params.put("token", token);
                // The switch still shows the confirmed state, so the request asks for the
                // opposite. Unchecked sends value "0" (password-free on, matching rentVerify 0
                // meaning password-free in loadUserData) and checked sends "1".
                if (!set_mianMi.getCheck()) {
                    params.put("value", "0");
                } else {
                    params.put("value", "1");
                }
                params.put("password", payPwd);
                // Set before the request so that the onResume which follows skips its reload.
                updatePayWay = true;
                getPresenter().setMianMi(Api.POST_EDIT_RENTVERIFY, params);
            }
        } else if (resultCode == 2019) {
            L.i("设置了安装未知应用后的回调。。。");
            ApkUpdateDialog.getInstance().installApk();
        }
    }

    @Override
    public void setSuccess(String message, TokenBean bean) {
        if (!set_mianMi.getCheck()) {
            showToastMsg("开启成功");
            open();
        } else {
            showToastMsg("关闭成功");
            close();
        }
        set_mianMi.invalidate();
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", set_mianMi.getCheck());
        // When the response carries a new token, it replaces the field and the user record is
        // fetched again with it. updatePayWay is cleared whether or not a token came back.
        if (bean != null) {
            token = bean.getToken();
            Log.e("token", "   修改免密成功返回的新token" + bean.getToken());
            //修改支付方式成功后，刷新数据
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("system", 1);
            map.put("version", 127);
            map.put("phone", PhoneUtil.getPhoneNum(mContext));
            map.put("phone_firm", PhoneUtil.getDeviceBrand());
            map.put("phone_model", PhoneUtil.getSystemModel());
            map.put("android_version", PhoneUtil.getSystemVersion());
            getPresenter().loadUserData(map, Api.POST_USER_INDEX);
        }
        updatePayWay = false;
    }

    @Override
    public void setFailed(int errcode, String message) {
        // Failures only show the message; the switch keeps the state it was reset to when tapped.
        showToastMsg(message);
    }

    /**
     * OK/cancel prompt. OK opens SetPayPswActivity for tag 1, BindIDcardActivity for 2 and
     * BindPhoneActivity for 3, and for any other tag only dismisses. setOutCancel(false) stops a
     * tap outside from closing it.
     */
    private void initMDDialog(String msg, int dialogTag) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog1) {
                        holder.setText(R.id.tv_dialog_message, msg);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, v1 -> {
                            Intent intent = new Intent();
                            if (dialogTag == 1) {
                                intent.setClass(mContext, SetPayPswActivity.class);
                                startActivity(intent);
                            } else if (dialogTag == 2) {
                                intent.setClass(mContext, BindIDcardActivity.class);
                                startActivity(intent);
                            } else if (dialogTag == 3) {
                                intent.setClass(mContext, BindPhoneActivity.class);
                                startActivity(intent);
                            }
                            dialog1.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, v1 -> {
                            dialog1.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Logout prompt: OK clears the spnameuser prefs, calls AppManager.closeApp, removes the push
     * alias and starts MainActivity.
     */
    private void initExitMDDialog(String msg) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog1) {
                        holder.setText(R.id.tv_dialog_message, msg);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, v1 -> {
                            SharedPreferencesUtils.clearParam("spnameuser");
                            AppManager.getAppManager().closeApp();
                            JPush.delAlias();
                            Intent intent = new Intent();
                            intent.setClass(mContext, MainActivity.class);
                            startActivity(intent);
                            dialog1.dismiss();

                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, v1 -> {
                            dialog1.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    private void initCleanMDDialog(String msg) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog1) {
                        holder.setText(R.id.tv_dialog_message, msg);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, v1 -> {
                            // Clears the image memory cache and application data, then deletes the
                            // contents of the virtual directory under the app's data folder.
                            DFImage.getInstance().clearMemoryCache(mContext);
                            DataCleanManager.cleanApplicationData(mContext);
                            File mData = new File("/data/data/" + App._context.getPackageName() + "/virtual");
                            FileUtils.deleteFiles(mData, false);

                            // A second pass targets the sibling of the cache dir. String.replace
                            // turns a path such as "/data/user/0/<pkg>/cache" into
                            // "/data/user/0/<pkg>/virtual".
                            String path = App._context.getCacheDir().getAbsolutePath().replace("cache", "virtual");
                            File virtualData = new File(path);
                            DataCleanManager.deleteFileAll(virtualData, "system");
                            //清除完成
                            tv_cache.setText("0M");
                            showToastMsg("清理成功");
                            dialog1.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, v1 -> {
                            dialog1.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }


    @Override
    public void showLoadFailMsg(String message) {
        showToastMsg(message);
        updatePayWay = false;
    }

    @Override
    public void payPwdError() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_pay_pwd_error)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog1) {
                        holder.setOnClickListener(R.id.btn_dialog_ok, v1 -> {
                            Intent intent = new Intent();
                            intent.setClass(SettingActivity.this, PayDialogActivity.class);
                            startActivityForResult(intent, 1001);
                            dialog1.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, v1 -> {
                            Intent intent = new Intent(SettingActivity.this, ForgetPswActivity.class);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                            dialog1.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    public void loadUserData(UserEntrty bean) {
        if (bean != null) {
            userEntrty=bean;
            // A non-empty pay password, phone or Alipay field counts as set; the ID card counts
            // only when the real-name field is exactly "已认证"; password-free pay counts when
            // rentVerify is 0.
            boolean payPwdSet = !TextUtils.isEmpty(bean.getJkxUserjymm());
            boolean phoneSet = !TextUtils.isEmpty(bean.getJkxUserphone());
            boolean idCardVerified = "已认证".equals(bean.getJkxRz());
            boolean alipaySet = !TextUtils.isEmpty(bean.getAlipayNum());
            boolean verifyPay = bean.getRentVerify() == 0;
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserid", bean.getId());
            SharedPreferencesUtils.setParam("spnameuser", "spnameuseruserid", bean.getJkxUserid());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusermoney", bean.getJkxUsermoney());
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserjmoney", bean.getJkxUserdjmoney());
            SharedPreferencesUtils.setParam("spnameuser", "spnamewithdrawalnum", bean.getWithdrawalNum());
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserrealname", bean.getJkxRname());
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserqq", bean.getJkxUserqq());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusernickname", bean.getJkxUsername());
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserphone", bean.getJkxUserphone());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusersex", bean.getSex());
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserbirthday", bean.getBirthday());//出生日期

            SharedPreferencesUtils.setParam("spnameuser", "spnameuserrentsms", "" + bean.getRentSms());//出租短信通知
            SharedPreferencesUtils.setParam("spnameuser", "spnameusercomplaintsms", "" + bean.getComplaintSms());//投诉短信通知
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserforsalesms", "" + bean.getForsaleSms());//出售短信通知
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserforzlwx", "" + bean.getWeixinzl());//租赁微信通知
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserfortswx", "" + bean.getWeixints());//投诉微信通知
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserforxzwx", "" + bean.getWeixinxz());//续租微信消息状态
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserforxjwx", "" + bean.getWeixinxj());//下架微信消息状态

            SharedPreferencesUtils.setParam("spnameuser", "spnameuserhidepass", "" + bean.getHidePass());//当前是否隐藏密码
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserrentverify", "" + bean.getRentVerify());//当前是否免密支付 0 表示免密
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserjkxauthname", "" + bean.getJkxRz());//当前是否实名认证
            SharedPreferencesUtils.setParam("spnameuser", "spnameusersafelevel", (bean.getSafelevel()));//当前账号安全性
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserjkxuserdj", "" + bean.getJkxUserdj());//当前账号等级

            SharedPreferencesUtils.setParam("spnameuser", "spnameusersaleLevel", (bean.getSaleLevel()));//当前账号出售等级
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserbuyLevel", (bean.getBuyLevel()));//当前账号求租等级
            SharedPreferencesUtils.setParam("spnameuser", "spnameuseralipayNum", (bean.getAlipayNum()));//当前账号绑定的支付宝号
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserheadpicurl", (bean.getJkxLl()));//当前账号头像
            SharedPreferencesUtils.setParam("spnameuser", "spnameuseridcard", (bean.getJkxUsercard()));//身份证号

            SharedPreferencesUtils.setParam("spnameuser", "spnameuserhaspasswordpay", payPwdSet);
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasphone", phoneSet);
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasidcard", idCardVerified);
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasalipay", alipaySet);
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", verifyPay);//false表示账号未开启免密

            SharedPreferencesUtils.setParam("spnameuser", "spnameuserkillinfo", "" + (("null".equals(bean.getKillInfo()) ? null : bean.getKillInfo())));//当前账号否被封号
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserblacknum", "" + bean.getZuhaoCount().getBlack());//信用差
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserzhcancel", "" + bean.getZuhaoCount().getCancel());//今日取消订单数量
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserzcjs", "" + bean.getZuhaoCount().getZcjs());//在出接单数
            SharedPreferencesUtils.setParam("spnameuser", "spnameusercancenrate", "" + bean.getZuhaoCount().getCancenRate());
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserlolrun", "" + bean.getZuhaoCount().getLolRun());//lol是否存在缺克问题
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserclearlolprice", "" + bean.getZuhaoCount().getClearLolPrice());//清理缺克需要的钱

            L.e("SP_NAME_APP_GETMSGNUM_URL1：" + bean.im.getImNumapi());
            // Chat settings from the record's im object are stored under app* keys in the same
            // group.
            SharedPreferencesUtils.setParam("spnameuser", "appgetmsgnumurl", bean.im.getImNumapi()); //获取获取消息数量接口
            SharedPreferencesUtils.setParam("spnameuser", "appgetmsgnumtoken", bean.im.token); //获取消息数量令牌
            SharedPreferencesUtils.setParam("spnameuser", "appchaturl_cs", bean.im.web_domain); //启动web_client
            SharedPreferencesUtils.setParam("spnameuser", "appchaturl_sao", bean.im.ws_url); //启动ws_server服务器

            // Must run after all the setParam calls above, since it reads back the has* flags, the
            // phone and the token.
            loadData();
            // The appeal dialog appears only when the record's close flag is 1 and
            // user_close_isshow has not been stored as false (it defaults to true).
            boolean isShow = (boolean) SharedPreferencesUtils.getParam("spnameuser", "user_close_isshow", true);
            if (bean.close == 1 && isShow) {
                DialogUtils.userAppealDialog(getSupportFragmentManager(), "提示", Html.fromHtml(mContext.getString(R.string.user_appeal)), v -> {
                    Intent intent = new Intent();
                    intent.setClass(mContext, X5WebViewActivity.class);
                    intent.putExtra("title", "申诉");
                    intent.putExtra("url", Api.WEB_USER_APPEAL);
                    startActivity(intent);
                });
            }
            // A positive payLine shows the threshold hint, e.g. 50.0 gives
            // "开启后订单金额低于50.0元，无需输入支付密码"; otherwise the hint's visibility is left unchanged.
            if(bean.payLine>0.00){
                tv_payLine.setVisibility(View.VISIBLE);
                tv_payLine.setText("开启后订单金额低于"+bean.payLine+"元，无需输入支付密码");
            }


            // The customer-service settings are stored only when shang_kefu.switchX is 1; a
            // missing object or any other value stores 0 under spnameappusershangkefus.
            if (bean.shang_kefu != null) {
                int switchX = bean.shang_kefu.switchX;
                if (switchX == 1) {
                    SharedPreferencesUtils.setParam("spnameuser", "spnameappusershangkefus", switchX);
                    SharedPreferencesUtils.setParam("spnameuser", "my_rent_account_inlet", bean.shang_kefu.my_rent_account_inlet);
                    SharedPreferencesUtils.setParam("spnameuser", "spnameappusershangkefuah5", bean.shang_kefu.h5_url);
                    SharedPreferencesUtils.setParam("spnameuser", "spnameappusershangkefuurl", bean.shang_kefu.online_kefu_url);
                    SharedPreferencesUtils.setParam("spnameuser", "spnameappusershangkefuacc", bean.shang_kefu.online_kefu_access);
                    SharedPreferencesUtils.setParam("spnameuser", "spnameappusershangkefuacce", bean.shang_kefu.online_kefu_access_error);
                } else {
                    SharedPreferencesUtils.setParam("spnameuser", "spnameappusershangkefus", 0);
                }
            } else {
                SharedPreferencesUtils.setParam("spnameuser", "spnameappusershangkefus", 0);
            }
        }
        // Runs even when bean is null, so the switch is set from the stored flag whether or not a
        // record arrived.
        set_mianMi.setchecked((Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false));
    }


    @Override
    public void doAppVersionResult(AppVersionBean bean) {
        appVersionBean = bean;
        if (bean.version_code > AppUtils.getVersionCode(mContext)) {
            L.e("新版本");
            showUpdateDialog();
            if (!NetUtils.isWifi(this)) {
                ToastUtils.longToast(this, "当前为数据流量，请确定更新操作！！！");
            }
        } else {
            showToastMsg("当前已是最新版本");
        }
    }

    /**
     * Dialog显示更新信息
     */
    private void showUpdateDialog() {
        try {
            if (!isFinishing()) {
                // checkApk gets the download url and returns a file path for the dialog. The last
                // argument is false only when ismust is 1, and any exception here is printed and
                // swallowed.
                String filePath = getPresenter().checkApk((appVersionBean.url));
                ApkUpdateDialog.getInstance().showDialog(getSupportFragmentManager(), this, appVersionBean, filePath, appVersionBean.ismust != 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 存储权限授权成功回调
     */
    @PermissionSuccess(requestCode = permissionCode)
    public void permissionSuccess() {
        // Storage permission granted, so the download starts through ApkUpdateDialog.
        ApkUpdateDialog.getInstance().downloadApk();
    }

    /**
     * 存储权限授权失败回调
     */
    @PermissionFail(requestCode = permissionCode)
    public void permissionFailure() {
        // On denial, the update dialog is shown again if a version response exists and the dialog
        // is not already showing.
        ToastUtils.longToast(this, getResources().getString(R.string.sd_permission));
        if (appVersionBean != null && !ApkUpdateDialog.getInstance().isShowing()) {
            showUpdateDialog();
        }
    }

    @Override
    public void doRentSmsLoad(String message) {
        showToastMsg(message);
    }

    @Override
    public void doChangeSwitchResult(String message) {
        // The server accepted the change, so the confirmed state flips and is stored as "1" for on
        // or "2" for off; initViews reads any value other than "1" as off.
        privacyswitch=!privacyswitch;
        sw_nofollowmsg.setchecked(privacyswitch);
        if (privacyswitch){
            SharedPreferencesUtils.setParam("spnameuser","spnameuser_is_receive_pm","1" );
        }else {
            SharedPreferencesUtils.setParam("spnameuser","spnameuser_is_receive_pm","2" );
        }
    }

    @Override
    public void doChangeSwitchFailed(String message) {
        showToastMsg(message);
        // Puts the switch back to the last confirmed state, undoing the user's tap.
        sw_nofollowmsg.setchecked(privacyswitch);
    }

}
