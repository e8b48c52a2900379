/*
 * Runs the account login screen: username and password login with an optional captcha step, WeChat
 * and QQ authorization logins, phone quick login, and the register and forgot-password links. A
 * password login collects the form, a device id, a timestamp and an MD5 signature into a map and
 * passes it to LoginPresenter. Third-party logins start through App.mSocialApi; its
 * ThirdLoginAuthListener callback stores the returned fields in thirdLoginInfo and calls the
 * WeChat or QQ request builder. The presenter answers through the LoginContract.View and
 * QQLoginVerifyContract.View methods here, such as loginSuccess, loginKilled, renderVerifyResult
 * and renderBindPhone, which choose the next screen. Shared preferences carry the captcha switch,
 * the QQ safety-check switch and the last third-party login type between runs.
 */
package com.callenix.zuhaowan.ui.login.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFBus;
import com.callenix.library.DFProxyApplication;
import com.callenix.library.utils.AppManager;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MD5Utils;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.CaptchaSwitchBean;
import com.callenix.zuhaowan.bean.LoginCheckBean;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.ui.leasemine.view.BlackNameManageActivity;
import com.callenix.zuhaowan.ui.login.contract.LoginContract;
import com.callenix.zuhaowan.ui.login.contract.QQLoginVerifyContract;
import com.callenix.zuhaowan.ui.login.presenter.LoginPresenter;
import com.callenix.zuhaowan.ui.login.presenter.QQLoginVerifyPresenter;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.mine.view.ThirdNewBindPhoneActivity;
import com.callenix.zuhaowan.ui.splash.view.SplashActivity;
import com.callenix.zuhaowan.utils.BrowseAccountUtil;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.KeyBoardHelper;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.test.ThirdBindResult;
import com.callenix.zuhaowan.widget.TextViewDiy;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.AuthListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginActivity extends VMVPActivity<LoginContract.Presenter> implements LoginContract.View,
        View.OnClickListener, QQLoginVerifyContract.View {

    private EditText et_username;
    private EditText et_password;
    private TextView tv_goto_register;
    private TextView tv_goto_forgetpwd;
    private Button btn_login;
    private LinearLayout btn_login_wx;
    private TextView tv_lastlogin_wx;
    private LinearLayout btn_login_qq;
    private TextView tv_lastlogin_qq;
    private TextView tv_phonefast;
    private ImageView img_close, img_lookpwd;
    private RelativeLayout rel_lookpwd, layout_content;
    private ScrollView layout_scroll;
    private RelativeLayout rel_delete;
    private int inputtype;
    private KeyBoardHelper mKeyBoardHelper;
    /**
     * Pixels between the login button's bottom edge and the screen bottom, minus 20. It is
     * computed once the layout is drawn and compared with the keyboard height to decide how far to
     * lift the form.
     */
    private int bottomHeight;
    /**
     * qqaccess_token holds the access token from the latest QQ authorization so qqLoginNeedBind
     * can pass it on. nextActivity is a class name taken from the launching intent and opened
     * after a successful login.
     */
    private String qqaccess_token = "", nextActivity = "";
    /**
     * Read from the launching intent with a default of 0. It is sent unchanged in every login
     * request and forwarded to the phone quick login screen.
     */
    private int login_code = 0;
    /**
     * Set only by loginKilled. While it is non-null, loginSuccess leaves navigation and finishing
     * to this dialog's buttons.
     */
    private NiceDialog killDialog;
    private boolean selectType = false;
    private CheckBox cb_agreement;
    private TextView tv_agreement1, tv_agreement2;

    /**
     * Kept from renderBindPhone so onActivityResult can save it once the phone binding screen
     * returns RESULT_OK.
     */
    private UserBean userBean;
    /**
     * Request code for VerifyCodeActivity; a RESULT_OK reply resumes the QQ login.
     */
    private static final int REQUESTCODE = 100;
    public static final int BIND_PHONE_REQUEST_CODE = 1234;// 绑定手机号 码
    private QQLoginVerifyPresenter qqLoginVerifyPresenter;


    /**
     * Creates the QQ safety-check presenter on first use only, which happens only when the QQ
     * safety switch is on. The method is synchronized so two callers cannot create two instances.
     */
    private synchronized QQLoginVerifyPresenter getQQLoginVerifyPresenter() {
        if (qqLoginVerifyPresenter == null) {
            qqLoginVerifyPresenter = new QQLoginVerifyPresenter(this);
        }
        return qqLoginVerifyPresenter;
    }

    //防水墙
    private TCaptchaDialog captchaDialog;

    /**
     * The layout has its own close button, so no base title bar is added.
     */
    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // If a logged-in flag is stored but MainActivity is not on the activity stack,
        // SplashActivity is started as well.
        if ((Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false)
                && !AppManager.getAppManager().contains(MainActivity.class)) {
            startActivity(SplashActivity.class);
        }
        // Both extras come from whoever opened this screen. startNextActivity opens nextActivity
        // only when it is non-empty.
        login_code = getIntent().getIntExtra("login_code", 0);
        nextActivity = getIntent().getStringExtra("nextActivity");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        findViewById(R.id.img_close).setOnClickListener(v -> {       //关闭页面按钮
            finish();
        });
        et_username = (EditText) findViewById(R.id.et_username);           //账号
        et_password = (EditText) findViewById(R.id.et_password);           //密码
        tv_goto_register = (TextView) findViewById(R.id.tv_goto_register);//去注册
        tv_goto_forgetpwd = (TextView) findViewById(R.id.tv_goto_forgetpwd);//忘记密码
        btn_login = (Button) findViewById(R.id.btn_login);            //登录
        btn_login_wx = (LinearLayout) findViewById(R.id.btn_login_wx);         //微信登录
        tv_lastlogin_wx = (TextView) findViewById(R.id.tv_lastlogin_wx);
        btn_login_qq = (LinearLayout) findViewById(R.id.btn_login_qq);        //qq登录
        tv_lastlogin_qq = (TextView) findViewById(R.id.tv_lastlogin_qq);
        tv_phonefast = (TextView) findViewById(R.id.tv_phonefast);         //手机快捷登录
        img_close = (ImageView) findViewById(R.id.img_close);            //关闭页面
        img_lookpwd = (ImageView) findViewById(R.id.img_lookpwd);          //查看密码
        rel_lookpwd = (RelativeLayout) findViewById(R.id.rel_lookpwd);        //点击查看密码
        layout_content = (RelativeLayout) findViewById(R.id.layout_content);
        layout_scroll = findViewById(R.id.layout_scroll);
        rel_delete = (RelativeLayout) findViewById(R.id.rel_delete);        //点击关闭用户名

        inputtype = et_password.getInputType();

        btn_login.setOnClickListener(this);
        tv_goto_forgetpwd.setOnClickListener(this);
        tv_goto_register.setOnClickListener(this);
        btn_login_qq.setOnClickListener(this);
        btn_login_wx.setOnClickListener(this);
        tv_phonefast.setOnClickListener(this);
        rel_lookpwd.setOnClickListener(this);
        img_close.setOnClickListener(this);
        rel_delete.setOnClickListener(this);
        initListeners();

        // third_login holds the type of the last third-party login. Only the values qq and wx
        // reveal a last-used tag; any other value shows neither.
        String third = (String) SharedPreferencesUtils.getParam("spnameapp", "third_login", "");
        if (!TextUtils.isEmpty(third)) {
            if ("qq".equals(third)) {
                tv_lastlogin_qq.setVisibility(View.VISIBLE);
            } else if ("wx".equals(third)) {
                tv_lastlogin_wx.setVisibility(View.VISIBLE);
            }
        }

        // KeyBoardHelper reports the keyboard showing and hiding, with heights, to
        // onKeyBoardStatusChangeListener, which shifts layout_scroll.
        mKeyBoardHelper = new KeyBoardHelper(this);// 创建实例
        // 传入onCreate()
        mKeyBoardHelper.onCreate();
        mKeyBoardHelper.setOnKeyBoardStatusChangeListener(onKeyBoardStatusChangeListener);

        // Posted so it runs after layout, when the button's screen position and height are known.
        // Example: screen height 1920, button top y 1500 and height 120 give bottomHeight 1920 -
        // 1500 - 120 - 20 = 280.
        btn_login.post(() -> {
            int[] location = new int[2];
            btn_login.getLocationOnScreen(location);
            //获取在整个屏幕内的绝对坐标
            int x = location[0];
            int y = location[1];
            L.i("vlog", "按钮的坐标：X:" + x + "====y:" + y);
            int displayHeights = getResources().getDisplayMetrics().heightPixels;

            bottomHeight = displayHeights - y - btn_login.getHeight() - 20;
            L.i("vlog", "屏幕高度：" + displayHeights + "====按钮距离底部的距离" + btn_login.getBottom() + "========bottomHeight:" + bottomHeight);
        });

        cb_agreement = findViewById(R.id.cb_agreement);
        tv_agreement1 = findViewById(R.id.tv_agreement1);
        tv_agreement2 = findViewById(R.id.tv_agreement2);
        agreementView();

    }

    /**
     * Turns part of each agreement label into a clickable span that opens the matching page in
     * WebViewUrlActivity. The pair 7,18 marks the bracketed title in the 18-character first
     * string, so the number pairs must be edited together with the text.
     */
    private void agreementView() {
        TextViewDiy.setSpan(this, tv_agreement1, "我已阅读并同意《租号玩平台服务协议》", false, R.color.orange_color_text, 7, 18, 11, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, WebViewUrlActivity.class);
                        intent.putExtra("title", "租号玩平台服务协议");
                        intent.putExtra("url", Api.GET_PROTOCOL);
                        startActivity(intent);
                    }
                }
        );
        TextViewDiy.setSpan(this, tv_agreement2, "和《隐私政策》", false, R.color.orange_color_text, 2, 7, 11, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, WebViewUrlActivity.class);
                        intent.putExtra("title", "用户隐私政策");
                        intent.putExtra("url", Api.GET_PRIVACY);
                        startActivity(intent);
                    }
                }
        );
    }

    @Override
    public void loadData() {
        super.loadData();
        // Asks the server whether the captcha is enabled. captchaSwitchResult stores the answer,
        // and each login tap reads it.
        getPresenter().getCaptchaSwitch(Api.GET_CAPTCHA_SWITCH);
    }

    @Override
    public void captchaSwitchResult(CaptchaSwitchBean data) {
        // A null result leaves in force the previously stored switch, or the default 0 if none was
        // ever saved.
        if (data != null) {
            SharedPreferencesUtils.setParam("spnameapp", "tencent_captcha_switch", data.captcha_switch);
        }
    }

    /**
     * Reply to the browse-record upload sent from loginSuccess; nothing is done with it.
     */
    @Override
    public void addVisitSuccess(String info) {

    }

    private KeyBoardHelper.OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener = new KeyBoardHelper.OnKeyBoardStatusChangeListener() {
        public void OnKeyBoardPop(int keyboardheight) {
            //在这获得键盘高度后进行的布局操作
            L.i("vlog", "键盘高度：" + keyboardheight + "========bottomHeight:" + bottomHeight);
            // Moves the form only when the keyboard would cover the button area. offsetY is zero
            // or negative, so the top margin pulls the scroll view up. Example: bottomHeight 280
            // and keyboard height 800 give a top margin of -520.
            if (bottomHeight <= keyboardheight) {
                int offsetY = bottomHeight - keyboardheight;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout_scroll.getLayoutParams();
                params.topMargin = offsetY;
                layout_scroll.setLayoutParams(params);
            }
        }

        public void OnKeyBoardClose(int oldKeyboardheight) {
            //键盘隐藏后进行的布局操作还原UI
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout_scroll.getLayoutParams();
            // Resets the margin only if a lift was applied, which avoids a needless layout pass.
            if (params.topMargin != 0) {
                params.topMargin = 0;
                layout_scroll.setLayoutParams(params);
            }

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_lookpwd:                                  //密码密文转换
                setPasswordEye(et_password);
                break;
            case R.id.btn_login:                                    //登录
                // The agreement checkbox must be ticked before any password login attempt, with or
                // without the captcha.
                if (!cb_agreement.isChecked()) {
                    showToastMsg("请同意勾选租号玩协议");
                    return;
                }
                // A value of 1 means the captcha must be passed first and its ticket sent with the
                // login. Any other value logs in with an empty ticket and randstr, including the
                // default 0 when the switch was never fetched.
                int captchaSwitch = (int) SharedPreferencesUtils.getParam("spnameapp", "tencent_captcha_switch", 0);
                if (captchaSwitch == 1) {
                    try {
                        // Dismisses a dialog left from an earlier tap so only one captcha is
                        // shown. If building or showing the new one throws, the login goes ahead
                        // without a ticket.
                        if (captchaDialog != null) {
                            captchaDialog.dismiss();
                        }
                        captchaDialog = new TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", captchaVerifyListener, null);
                        captchaDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        login("", "");
                    }
                } else {
                    login("", "");
                }
                break;
            case R.id.tv_goto_forgetpwd:                                    //忘记密码
                gotoForgetPwd();
                break;
            case R.id.tv_goto_register:                                     //注册
                gotoRegister();
                StatService.onEvent(mContext, "androidloginregisterbtn", "success");
                break;
            case R.id.btn_login_wx:                                     //微信快捷登录
                wxLogin();
                break;
            case R.id.btn_login_qq:                                     //QQ快捷登录
                qqLogin();
                break;
            case R.id.tv_phonefast:                                     //手机快捷登录
                // The phone quick login screen receives the same nextActivity and login_code, so
                // the destination after login is kept, and this screen closes.
                selectType = true;
                Intent intent = new Intent(this, PhoneQuickActivity.class);
                intent.putExtra("nextActivity", nextActivity);
                intent.putExtra("login_code", login_code);
                startActivity(intent);
                finish();
                break;
            case R.id.rel_delete:                                       //删除文本内用户名
                et_username.setText("");
                break;
            case R.id.img_close:                                        //关闭页面
                finish();
                break;
        }
    }

    /**
     * Receives the captcha result and passes it to handleCallback.
     */
    private TCaptchaVerifyListener captchaVerifyListener = new TCaptchaVerifyListener() {
        @Override
        public void onVerifyCallback(JSONObject jsonObject) {
            handleCallback(jsonObject);
        }
    };

    /**
     * A ret of 0 means the captcha was passed, and ticket and randstr go into the login request. A
     * ret of -1001 means the captcha failed to load, and only a toast is shown. Any other ret
     * sends no login. If the JSON lacks an expected key, the exception path logs in without
     * captcha data.
     */
    private void handleCallback(JSONObject jsonObject) {
        try {
            int ret = jsonObject.getInt("ret");
            if (ret == 0) {
                String msg = String.format("验证成功:%s", jsonObject.toString());

                String ticket = jsonObject.getString("ticket");
                String randstr = jsonObject.getString("randstr");
                login(ticket, randstr);
            } else if (ret == -1001) {
                String msg = String.format("验证码加载错误:%s", jsonObject.toString());
                showToastMsg(msg);
            } else {
                String msg = String.format("用戶(可能)关闭验证码未验证成功:%s", jsonObject.toString());

            }
        } catch (Exception e) {
            e.printStackTrace();
            login("", "");
        }


    }

    /**
     * 用户名密码登录
     */
    private void login(String ticket, String randstr) {
        // Validation shows a prompt dialog and stops at the first empty field, checking the
        // username before the password.
        if (TextUtils.isEmpty(et_username.getText())) {
            showPromptDialog("", "用户名不能为空");
            return;
        }

        if (TextUtils.isEmpty(et_password.getText())) {
            showPromptDialog("", "密码不能为空");
            return;
        }

        long timestamp = DateUtils.getTimestamp();
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", et_username.getText().toString().trim());
        map.put("password", et_password.getText().toString().trim());
        // API levels above 28 use DeviceUtils.getAndroidIdAndMacAddress for the imei field, and
        // older levels use DeviceUtils.getIMEI. The WeChat and QQ requests make the same choice.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            map.put("imei", DeviceUtils.getAndroidIdAndMacAddress(this));
        } else {
            map.put("imei", DeviceUtils.getIMEI(this));
        }
        map.put("device_type", 3);
        map.put("login_code", login_code);
        map.put("timestamp", timestamp);
        // The sign is built from the same trimmed values and the same timestamp that go into the
        // map, so it always matches the fields that are sent.
        map.put("sign", signLoginParams(et_username.getText().toString().trim(), et_password.getText().toString().trim(), timestamp + ""));
        map.put("version", 127);

        map.put("ticket", ticket);
        map.put("randstr", randstr);

        map.put("business", 3);
        map.put("scene", 300);
        getPresenter().login(Api.POST_LOGIN, map);
    }


    /**
     * requesttoken is the code field from the WeChat authorization result. The request goes
     * through loginWX only when a presenter exists.
     */
    private void getWeixinToken(String requesttoken) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", DFProxyApplication.getInstance().walle());
        map.put("channelName", DFProxyApplication.getInstance().walle());
        map.put("uniqueId", DeviceUtils.commitUniqueID(mContext));
        map.put("device_type", "3");
        map.put("wx_code", requesttoken);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            map.put("imei", DeviceUtils.getAndroidIdAndMacAddress(this));
        } else {
            map.put("imei", DeviceUtils.getIMEI(this));
        }
        map.put("login_code", login_code);
        // The extra androidid field is sent only when the channel from walle() is exactly
        // channel4.
        if ("channel4".equals(DFProxyApplication.getInstance().walle())) {
            map.put("androidid", DeviceUtils.getAndroidId(this));
        }
        if (getPresenter() != null) {
            getPresenter().loginWX(Api.POST_NEWWXLOGIN, map);
        }
    }

    Map<String, String> thirdLoginInfo;

    /**
     * Needs thirdLoginInfo from ThirdLoginAuthListener.onComplete and returns silently without it.
     * It is reached directly when the QQ safety switch is off, from renderVerifyResult when no
     * phone check is needed, and from onActivityResult after VerifyCodeActivity succeeds. It
     * re-reads access_token into qqaccess_token for qqLoginNeedBind.
     */
    private void loginByQQ() {
        if (thirdLoginInfo == null) {
            return;
        }
        qqaccess_token = thirdLoginInfo.get("access_token");
        L.e("responseQQlogin", "绑定access_token:" + qqaccess_token);

        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", DFProxyApplication.getInstance().walle());
        map.put("channelName", DFProxyApplication.getInstance().walle());
        map.put("uniqueId", DeviceUtils.commitUniqueID(mContext));
        map.put("access_token", qqaccess_token);
        map.put("device_type", "3");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            map.put("imei", DeviceUtils.getAndroidIdAndMacAddress(this));
        } else {
            map.put("imei", DeviceUtils.getIMEI(this));
        }
        map.put("login_code", login_code);
        if ("channel4".equals(DFProxyApplication.getInstance().walle())) {
            map.put("androidid", DeviceUtils.getAndroidId(this));
        }
        if (getPresenter() != null) {
            getPresenter().loginQQ(Api.POST_NEWQQLOGIN, map);
        }
    }

    /**
     * 切换密码明文/密文显示
     */
    private void setPasswordEye(EditText passwordEdit) {
        // isPwdVisible starts false, so the first tap shows the password. Each tap flips the
        // transformation, the icon and the flag together.
        if (!isPwdVisible) {// 不可见 显示密码
            passwordEdit.setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance());
            img_lookpwd.setImageResource(R.mipmap.login_lookpwd);
            isPwdVisible = true;
        } else {// 隐藏密码
            passwordEdit.setTransformationMethod(
                    PasswordTransformationMethod.getInstance());
            img_lookpwd.setImageResource(R.mipmap.login_notlookpwd);
            isPwdVisible = false;
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        passwordEdit.setSelection(passwordEdit.getText().toString().length());
    }

    /**
     * 进入注册界面
     */
    private void gotoRegister() {
        // Registering replaces this screen, while forgot password opens on top of it and returns
        // here.
        startActivity(RegisterActivity.class);
        finish();
    }

    /**
     * 进入忘记密码界面
     */
    private void gotoForgetPwd() {
        startActivity(ForgetPassword.class);
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        try {
            // Checks for the WeChat app package first and shows a toast instead of starting
            // authorization when it is missing. Any exception from the social library is only
            // logged.
            boolean isInstall = AppUtils.isInstall(mContext, "com.tencent.mm");
            if (isInstall) {
                App.mSocialApi.doOauthVerify(this, PlatformType.WEIXIN, new ThirdLoginAuthListener());
            } else {
                ToastUtils.longToast(mContext, "未检测到微信，请确认是否已安装");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * QQ登录
     */
    private void qqLogin() {
        try {
            // QQ authorization starts without an install check; the result arrives in
            // ThirdLoginAuthListener.
            App.mSocialApi.doOauthVerify(this, PlatformType.QQ, new ThirdLoginAuthListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public void loginSuccess(UserBean userBean) {
        // Clears the not-logged-in recharge marker and records the login statistic before any
        // navigation.
        SharedPreferencesUtils.setParam("spnameuser", "rechargehb_notlogin", 0);
        StatService.onEvent(mContext, "androidloginid", "success");

        showToastMsg("登录成功");

        // If browse records were stored while logged out, they are uploaded with the stored token;
        // addVisitSuccess ignores the reply.
        if (!"".equals(SharedPreferencesUtils.getParam("spnameuser", "order_nologin_browse", ""))) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", ""));
            map.put("actids", SharedPreferencesUtils.getParam("spnameuser", "order_nologin_browse", ""));
            getPresenter().doAddVisit(Api.POST_ACTVISIT, map);
        }

        try {
            // Closes the static PrefectUserActivity instance if one is open; any exception is only
            // logged.
            if (PrefectUserActivity.instances != null) {
                PrefectUserActivity.instances.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When loginKilled has already built its dialog, navigation is left to that dialog's
        // buttons. Otherwise nextActivity is opened, and an authname of 0 brings up the real-name
        // dialog, whose buttons finish this screen.
        if (killDialog == null) {
            startNextActivity();
            if (userBean.getAuthname() == 0) {
                decisionRealName();
            }
        }

        // Starts the splash screen when MainActivity is not on the stack, so the main flow exists
        // after login.
        if (!AppManager.getAppManager().contains(MainActivity.class)) {
            startActivity(SplashActivity.class);
        }

        // Only an authname of 1 opens the toCxk page here, and only when TenantFragment.toCxk is
        // set. For an authname of 0, the real-name dialog's cancel button does this instead.
        if (userBean.getAuthname() == 1) {
            if (TenantFragment.toCxk) {
                toCxk();
            }
        }

        // Broadcasts a clear event on DFBus and empties the data stored by BrowseAccountUtil.
        DFBus.getInstance().post(new MessageEventBean("clear", 0));
        BrowseAccountUtil.getInstance().clearHashMapData();
        // The screen closes here only when there is no kill dialog and authname is non-zero; with
        // authname 0 it stays open for the real-name dialog. Example: authname 1 and no dialog
        // give nextActivity, then the optional toCxk page, then finish.
        if (killDialog == null && userBean.getAuthname() != 0) {
            finish();
        }
    }

    private void startNextActivity() {
        // nextActivity must be a fully qualified class name. An unknown name is logged and nothing
        // opens.
        if (!MatcherUtils.isEmpty(nextActivity)) {
            try {
                startActivity(new Intent(mContext, Class.forName(nextActivity)));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loginAgain(String message) {
        showPromptDialog("", message);
    }

    @Override
    public void loginFail(String message) {
        showToastMsg(message);
    }


    /**
     * Shows a non-cancelable dialog with the server message. The detail button opens
     * BlackNameManageActivity with type 2, and the other button opens nextActivity; both dismiss
     * the dialog and finish this screen. The dialog is built only while the activity is not
     * finishing, and any exception while showing it is logged.
     */
    @Override
    public void loginKilled(String message) {
        try {
            if (!isFinishing()) {
                killDialog = NiceDialog.init()
                        .setLayoutId(R.layout.dialog_normal_select)
                        .setConvertListener(new ViewConvertListener() {

                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_dialog_message, message);
                                holder.setText(R.id.tv_dialog_title, "提示");
                                holder.setText(R.id.btn_dialog_ok, "查看详情");
                                holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, BlackNameManageActivity.class);
                                    intent.putExtra("type", 2);
                                    startActivity(intent);
                                    dialog.dismiss();
                                    finish();
                                });
                                holder.setOnClickListener(R.id.btn_dialog_cacle, v -> {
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

    /**
     * The QQ account needs binding: BindActivity receives the stored access token and login_type
     * 21, and this screen closes.
     */
    @Override
    public void qqLoginNeedBind() {
        Intent intent = new Intent(this, BindActivity.class);
        intent.putExtra("login_key", qqaccess_token);
        intent.putExtra("login_type", "21");
        startActivity(intent);
        finish();
    }

    /**
     * Reply to the QQ safety check. An isNeed of 1 sends the user to VerifyCodeActivity with the
     * returned phone and qlsuid under REQUESTCODE; any other value continues straight to
     * loginByQQ.
     */
    @Override
    public void renderVerifyResult(int isNeed, LoginCheckBean bean) {
        //isNeed=1 手机验证
        if (isNeed == 1) {
            Intent intent = new Intent(LoginActivity.this, VerifyCodeActivity.class);
            intent.putExtra("phoneNum", bean.getPhone());
            intent.putExtra("qlsuid", bean.getQlsuid());
            startActivityForResult(intent, REQUESTCODE);
        } else {
            loginByQQ();
        }
    }


    /**
     * Tracks whether the password is shown in plain text; only setPasswordEye reads and flips it.
     */
    private boolean isPwdVisible = false;

    /**
     * 第三方登录授权结果回调
     */
    public class ThirdLoginAuthListener implements AuthListener {

        /**
         * Builds a key:value string of all returned fields for logging only, stores the map in
         * thirdLoginInfo for loginByQQ, then dispatches by platform.
         */
        @Override
        public void onComplete(PlatformType platformType, Map<String, String> info) {
            String data = "";
            for (Map.Entry<String, String> entry : info.entrySet()) {
                data += entry.getKey() + ":" + entry.getValue() + ",";
            }
            thirdLoginInfo = info;
            L.i("tsy", "login onComplete:" + data);
            switch (platformType) {
                case WEIXIN://微信
                    getWeixinToken(info.get("code"));
                    break;
                case QQ://QQ
                    // When qqloginsafeswitch is 1, the server is first asked whether a phone check
                    // is needed, and renderVerifyResult handles the answer. Otherwise the QQ login
                    // request is sent at once.
                    int isShowQQLoginSafe = (int) SharedPreferencesUtils.getParam("spnameapp", "qqloginsafeswitch", 0);
                    if (isShowQQLoginSafe == 1) {//获取qq安全校验是否显示
                        HashMap<String, Object> map = new HashMap<>();
                        qqaccess_token = info.get("access_token");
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

        /**
         * Cancel and error only show a toast on the application context and write a log line; no
         * request is sent.
         */
        @Override
        public void onCancel(PlatformType plat) {
            ToastUtils.showToast(LoginActivity.this.getApplicationContext(), "登录取消", Toast.LENGTH_SHORT);
            L.i("tsy", "login onCancel");
        }

        @Override
        public void onError(PlatformType plat, String err) {
            ToastUtils.showToast(LoginActivity.this.getApplicationContext(), "登录失败" + err, Toast.LENGTH_SHORT);
            L.i("tsy", "login onError:" + err);
        }
    }

    /**
     * Concatenates app_, login, the username, the password and the timestamp, then hashes the
     * result with MD5Utils.MD5. Example: username ab, password cd and timestamp 123 hash the
     * string app_loginabcd123.
     */
    private String signLoginParams(String username, String pwd, String timestamp) {
        StringBuilder sb = new StringBuilder();
        sb.append("app_").append("login").append(username).append(pwd).append(timestamp);
        return MD5Utils.MD5(sb.toString());
    }

    /**
     * Every result goes to App.mSocialApi first, so the social login library sees its own replies;
     * then this screen's own request codes are checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {

            loginByQQ();
        } else if (requestCode == BIND_PHONE_REQUEST_CODE && resultCode == RESULT_OK) {
            // Saves the userBean kept by renderBindPhone once the phone has been bound.
            getPresenter().saveUserData(userBean);
        }
    }

    /**
     * The cancel button finishes this screen and opens the toCxk page if TenantFragment.toCxk is
     * set. The confirm button opens BindIDcardActivity and finishes.
     */
    private void decisionRealName() {
        //去实名认证
        DialogUtils.realNameDialog(this.getSupportFragmentManager(), "", "按国家政策要求，游戏玩家需要先进行实名认证再进行游戏相关交易", "取消", "去实名", view -> {
            finish();
            if (TenantFragment.toCxk) {
                toCxk();
            }
        }, view -> {
            Intent intent = new Intent();
            intent.setClass(App._context, BindIDcardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Clears TenantFragment.toCxk after opening the page, so the page opens once each time the
     * flag is set.
     */
    private void toCxk() {
        Intent intent = new Intent();
        intent.setClass(this, WebViewUrlActivity.class);
        intent.putExtra("title", "至尊VIP专区");
        intent.putExtra("url", Api.GET_CXK);
        startActivity(intent);
        TenantFragment.toCxk = false;
    }

    /**
     * Keeps the user for saving after binding and starts ThirdNewBindPhoneActivity with the
     * temporary token under BIND_PHONE_REQUEST_CODE. It also clears the result stored in
     * ThirdBindResult.
     */
    @Override
    public void renderBindPhone(UserBean userBean) {
        this.userBean = userBean;
        Intent intent = new Intent(this, ThirdNewBindPhoneActivity.class);
        intent.putExtra("token_temporary", userBean.getToken());
        startActivityForResult(intent, BIND_PHONE_REQUEST_CODE);
        ThirdBindResult.getInstance().setResult(null);
    }

    /**
     * The login button starts unclickable and is enabled only while both fields have text. Each
     * field's watcher re-checks both fields, since an edit to either can change the answer. The
     * username watcher also shows the clear button only while the username is non-empty.
     */
    private void initListeners() {
        btn_login.setClickable(false);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(et_username.getText().toString()) || TextUtils.isEmpty(et_password.getText().toString())) {
                    btn_login.setBackgroundResource(R.drawable.bg_fastlogin_submitgray);
                    btn_login.setClickable(false);
                } else {
                    btn_login.setBackgroundResource(R.drawable.bg_fastlogin_submitok);
                    btn_login.setClickable(true);
                }
            }
        });

        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(et_username.getText().toString())) {
                    rel_delete.setVisibility(View.GONE);
                } else {
                    rel_delete.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(et_username.getText().toString()) || TextUtils.isEmpty(et_password.getText().toString())) {
                    btn_login.setBackgroundResource(R.drawable.bg_fastlogin_submitgray);
                    btn_login.setClickable(false);
                } else {
                    btn_login.setBackgroundResource(R.drawable.bg_fastlogin_submitok);
                    btn_login.setClickable(true);
                }
            }
        });
    }

}
