/*
 * A QQ login screen that shrinks its own window to one pixel and runs the whole login from there.
 * initData sizes the window and starts QQ OAuth. ThirdLoginAuthListener stores the token and
 * either asks QQLoginVerifyPresenter whether extra verification is needed or calls loginByQQ
 * directly, which posts device and channel data through PhoneQuickPresenter. The presenters call
 * back into loginSuccess, loginKilled, qqLoginNeedBind, renderBindPhone, renderVerifyResult or
 * loginAgain, and those open the follow-up screens. oauthData, qqaccess_token, killDialog and
 * userBean carry state between these callbacks and onActivityResult.
 */
package com.callenix.zuhaowan.ui.login.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFBus;
import com.callenix.library.DFProxyApplication;
import com.callenix.library.utils.AppManager;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.LoginCheckBean;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.ui.leasemine.view.BlackNameManageActivity;
import com.callenix.zuhaowan.ui.login.contract.PhoneQuickContract;
import com.callenix.zuhaowan.ui.login.contract.QQLoginVerifyContract;
import com.callenix.zuhaowan.ui.login.presenter.PhoneQuickPresenter;
import com.callenix.zuhaowan.ui.login.presenter.QQLoginVerifyPresenter;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.mine.view.ThirdNewBindPhoneActivity;
import com.callenix.zuhaowan.ui.splash.view.SplashActivity;
import com.callenix.zuhaowan.utils.BrowseAccountUtil;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.AuthListener;

import java.util.HashMap;
import java.util.Map;

public class OnePiexlActivity extends VMVPActivity<PhoneQuickPresenter> implements PhoneQuickContract.View, QQLoginVerifyContract.View {
    /**
     * Request code for VerifyCodeActivity, started by renderVerifyResult; a RESULT_OK reply
     * continues to loginByQQ and a cancel finishes this screen.
     */
    private static final int REQUESTCODE = 100;
    /**
     * Request code for ThirdNewBindPhoneActivity; a RESULT_OK reply saves the held userBean
     * through the presenter.
     */
    public static final int BIND_PHONE_REQUEST_CODE = 1234;
    /**
     * QQ access token from the OAuth result, sent with the verification check and the login
     * request, and passed to BindActivity as "login_key".
     */
    private String qqaccess_token = "";
    /**
     * Raw OAuth result map; loginByQQ returns early while it is null, so onComplete must run
     * before any login request is built.
     */
    Map<String, String> oauthData;
    private NiceDialog killDialog;
    private QQLoginVerifyPresenter qqLoginVerifyPresenter;


    private UserBean userBean;
    /**
     * Fully qualified class name from the starting intent, resolved by reflection in
     * startNextActivity; null or empty means no next screen.
     */
    private String nextActivity = "";
    /**
     * Taken from the "login_code" extra (0 when absent) and forwarded unchanged in the login
     * request.
     */
    private int login_code = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_phonequick;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        super.initData();
        // When preferences say a user is already logged in but MainActivity is not in the stack,
        // the splash screen is started, and QQ authorization here still goes on.
        if ((boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false) &&
                !AppManager.getAppManager().contains(MainActivity.class)) {
            startActivity(SplashActivity.class);

        }
        login_code = getIntent().getIntExtra("login_code", 0);
        nextActivity = getIntent().getStringExtra("nextActivity");

        // The window is pinned to the top-left corner and sized to 1x1, so the screen stays
        // practically invisible while QQ authorization and the dialogs are shown.
        Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
//窗口置于左上角
        params.x = 0;
        params.y = 0;

//窗口大小设为一个像素
        params.height = 1;
        params.width = 1;
        window.setAttributes(params);
        // Authorization starts right away on creation, with no user action.
        qqLogin();
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }


    @Override
    public PhoneQuickPresenter createPresenter() {
        return new PhoneQuickPresenter(this);
    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void showProcess() {
        showLoading();
    }


    @Override
    public void cacleProcess() {
        hideLoading();
    }

    @Override
    public void loginSuccess(UserBean data) {
        SharedPreferencesUtils.setParam("spnameuser", "rechargehb_notlogin", 0);
        StatService.onEvent(mContext, "androidloginid", "success");
        showToastMsg("登录成功");
        // Item ids browsed while logged out are reported with the new token; the reply is ignored
        // by addVisitSuccess.
        if (!"".equals(SharedPreferencesUtils.getParam("spnameuser", "order_nologin_browse", ""))) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", ""));
            map.put("actids", SharedPreferencesUtils.getParam("spnameuser", "order_nologin_browse", ""));
            getPresenter().doAddVisit(Api.POST_ACTVISIT, map);
        }
        try {
            // PrefectUserActivity keeps a static instance; it is closed when present, and any
            // exception is only logged.
            if (PrefectUserActivity.instances != null) {
                PrefectUserActivity.instances.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This block runs only if loginKilled has not built its dialog. It opens nextActivity,
        // then either shows the real-name prompt when authname is 0 (the prompt finishes on either
        // button) or finishes at once.
        if (killDialog == null) {
            startNextActivity();
            if (data.getAuthname() == 0) {
                decisionRealName();
            } else {
                finish();
            }


        }


        // Without MainActivity in the stack, the splash screen is started so the app has its main
        // flow after login.
        if (!AppManager.getAppManager().contains(MainActivity.class)) {
            startActivity(SplashActivity.class);

        }
        // With authname 1 and the TenantFragment.toCxk flag set, the VIP page opens at once; for
        // authname 0, the real-name prompt's cancel button handles it instead.
        if (data.getAuthname() == 1) {
            if (TenantFragment.toCxk) {
                toCxk();
            }
        }

        DFBus.getInstance().post(new MessageEventBean("clear", 0));
        BrowseAccountUtil.getInstance().clearHashMapData();

    }

    @Override
    public void loginFail(String msg) {
        showToastMsg(msg);
        finish();
    }


    @Override
    public void addVisitSuccess(String msg) {

    }

    private void decisionRealName() {
        // The cancel button finishes and may open the VIP page. The confirm button opens
        // BindIDcardActivity with the new-task flag and then finishes.
        DialogUtils.realNameDialog(getSupportFragmentManager(), "", "按国家政策要求，游戏玩家需要先进行实名认证再进行游戏相关交易", "取消", "去实名", v -> {
                    finish();
                    if (TenantFragment.toCxk) {
                        toCxk();
                    }
                },
                v -> {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                });
    }


    private void toCxk() {

        Intent intent = new Intent();
        intent.setClass(this, WebViewUrlActivity.class);
        intent.putExtra("title", "至尊VIP专区");
        intent.putExtra("url", Api.GET_CXK);
        startActivity(intent);
        // The flag is cleared so that one request opens the VIP page only once.
        TenantFragment.toCxk = false;
    }

    private void qqLogin() {
        try {
            // Any exception from starting authorization is only logged. The result comes to
            // ThirdLoginAuthListener, helped by onActivityResult forwarding to the social SDK.
            App.mSocialApi.doOauthVerify(OnePiexlActivity.this, PlatformType.QQ, new OnePiexlActivity.ThirdLoginAuthListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the QQ OAuth outcome. Success stores the map and token; an error or cancel shows a
     * toast and finishes.
     */
    public class ThirdLoginAuthListener implements AuthListener {

        @Override
        public void onComplete(PlatformType type, Map<String, String> data) {
            // Collects only the key names for the log line; for example, keys access_token and
            // openid give "access_token,openid,".
            String uid = "";
            for (Map.Entry entry : data.entrySet()) {

                uid += entry.getKey() + ",";
            }

            oauthData = data;
            L.i("tsy", "login onComplete:" + uid);
            switch (type) {
                case QQ:
                    qqaccess_token = data.get("access_token");
                    // A value of 1 asks the server whether this token needs verification, and the
                    // answer comes back in renderVerifyResult; any other value logs in directly.
                    if ((int) SharedPreferencesUtils.getParam("spnameapp", "qqloginsafeswitch", 0) == 1) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("access_token", qqaccess_token);
                        getQQLoginVerifyPresenter().getNeedVerify(Api.POST_NEED_LOGIN_SAFE_CHECK, map);
                    } else {
                        loginByQQ();

                    }


                    break;
                default:
                    break;


            }


        }

        @Override
        public void onError(PlatformType type, String error) {
            ToastUtils.showToast(OnePiexlActivity.this.getApplicationContext(), "登录失败" + error, 0);
            L.i("tsy", "login onError:" + error);
            finish();

        }

        @Override
        public void onCancel(PlatformType type) {
            ToastUtils.showToast(OnePiexlActivity.this.getApplicationContext(), "登录取消", 0);
            L.e("tsy", "login onCancel");
            finish();

        }


    }

    /**
     * Created lazily on first use and reused after that; synchronized so callers on different
     * threads share one instance.
     */
    private synchronized QQLoginVerifyPresenter getQQLoginVerifyPresenter() {
        if (qqLoginVerifyPresenter == null) {
            qqLoginVerifyPresenter = new QQLoginVerifyPresenter(this);
        }
        return qqLoginVerifyPresenter;
    }

    /**
     * qq登录
     */
    private void loginByQQ() {
        if (oauthData == null) return;
        // The token is read again from the stored OAuth map, so repeated calls from
        // onActivityResult or renderVerifyResult use the original token.
        qqaccess_token = oauthData.get("access_token");
        L.e("responseQQlogin", "绑定access_token");

        HashMap<String, Object> map = new HashMap<>();
        // The same walle channel value fills both "channel" and "channelName".
        map.put("channel", DFProxyApplication.getInstance().walle());
        map.put("channelName", DFProxyApplication.getInstance().walle());
        map.put("uniqueId", DeviceUtils.commitUniqueID(mContext));
        map.put("access_token", qqaccess_token);
        map.put("device_type", "3");

        // Above Android 9 (API 28), the "imei" field carries the Android id and MAC value from
        // DeviceUtils; on 9 and below it carries the IMEI.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            map.put("imei", DeviceUtils.getAndroidIdAndMacAddress(this));
        } else {
            map.put("imei", DeviceUtils.getIMEI(this));
        }

        map.put("login_code", login_code);
        // "androidid" is added only for the "channel4" channel.
        if ("channel4".equals(DFProxyApplication.getInstance().walle())) {
            map.put("androidid", DeviceUtils.getAndroidId(this));
        }
        // When no presenter is attached, no request is sent and the screen stays open.
        if (getPresenter() != null)
            getPresenter().loginQQ(Api.POST_NEWQQLOGIN, map);
    }

    @Override
    public void loginKilled(String message) {
        try {
            // The dialog cannot be closed by an outside touch. "查看详情" opens
            // BlackNameManageActivity with type 2, and the other button continues to nextActivity;
            // both then dismiss and finish.
            if (!isFinishing()) {
                killDialog = NiceDialog.init().setLayoutId(R.layout.dialog_normal_select).setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, message);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setText(R.id.btn_dialog_ok, "查看详情");
                        holder.setOnClickListener(R.id.btn_dialog_ok, (View btn) -> {
                            Intent intent = new Intent();
                            intent.setClass(mContext, BlackNameManageActivity.class);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                            dialog.dismiss();
                            finish();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, (View btn) -> {
                            startNextActivity();
                            dialog.dismiss();
                            finish();
                        });
                    }
                });
            }
            killDialog.setMargin(30).setOutCancel(false).show(getSupportFragmentManager());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loginAgain(String message) {
        // Dismissing the prompt opens LoginActivity and finishes; loginAgainPhone below does the
        // same.
        DialogUtils.showPromptDialog(mContext, message, (dialog, v) -> {
            dialog.dismiss();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }

    @Override
    public void loginAgainPhone(String message) {
        DialogUtils.showPromptDialog(mContext, message, (dialog, v) -> {
            dialog.dismiss();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first forwarded to the social SDK so the QQ authorization can deliver
        // its callback.
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
        // A result code other than OK or CANCELED leaves this screen open for both request codes.
        if (requestCode == REQUESTCODE) {
            if (resultCode == RESULT_OK) {
                loginByQQ();
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }

        } else if (requestCode == BIND_PHONE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                getPresenter().saveUserData(userBean);
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }

    }

    private void startNextActivity() {
        // An empty name does nothing; an unknown class name is logged and skipped.
        if (!MatcherUtils.isEmpty(nextActivity)) {
            try {
                startActivity(new Intent(mContext, Class.forName(nextActivity)));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void qqLoginNeedBind() {
        // Used when the QQ account has no linked user: BindActivity gets the token and login type
        // "21", and this screen finishes.
        Intent intent = new Intent(this, BindActivity.class);
        intent.putExtra("login_key", qqaccess_token);
        intent.putExtra("login_type", "21");

        startActivity(intent);
        finish();

    }

    @Override
    public void renderBindPhone(UserBean userBean) {
        // Kept so that a RESULT_OK from the bind-phone screen can save this user; the screen gets
        // only the temporary token.
        this.userBean = userBean;
        Intent intent = new Intent(this, ThirdNewBindPhoneActivity.class);
        intent.putExtra("token_temporary", userBean.getToken());
        startActivityForResult(intent, BIND_PHONE_REQUEST_CODE);
    }

    @Override
    public void renderVerifyResult(int result, LoginCheckBean loginCheckBean) {
        // Result 1 starts SMS verification with the phone number and qlsuid from the check; any
        // other value logs in directly.
        if (result == 1) {
            Intent intent = new Intent(this, VerifyCodeActivity.class);
            intent.putExtra("phoneNum", loginCheckBean.getPhone());
            intent.putExtra("qlsuid", loginCheckBean.getQlsuid());
            startActivityForResult(intent, REQUESTCODE);
        } else {
            loginByQQ();
        }
    }

}
