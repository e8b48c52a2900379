/*
 * Runs a titled sign-in screen with a username/password form, a show/hide password toggle, and QQ
 * and WeChat buttons, passing each login to a LoginPressenter that answers through the LoginView
 * callbacks. Form logins go straight to the presenter. The social buttons start an OAuth round
 * trip ending in MyAuthListener, and WeChat then needs a token exchange and a user-info fetch
 * before the presenter is called. The openid and unionid fields carry social identifiers forward
 * to the third-party callbacks, and PWD_VISIBILITY tracks the toggle. A successful login stores
 * the account under "spnameuser" and closes the screen.
 */
package com.callenix.zuhaowan.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.ui.login.presenter.LoginPressenter;
import com.callenix.zuhaowan.ui.login.presenter.LoginPresenterImpl;
import com.callenix.zuhaowan.ui.login.view.LoginView;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.api.WXApi;
import com.tsy.sdk.social.listener.AuthListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class LoginActivity_old extends BaseActivity implements LoginView, View.OnClickListener {
    /**
     * Created in initData and used by dologin, MyAuthListener and getUserInfo, so it must exist
     * before any login click is handled.
     */
    private LoginPresenterImpl loginPresenter;
    private LinearLayout ll_back;
    private TextView tv_title;
    private EditText et_username, et_password;
    private Button btn_login;
    private TextView tv_forget;
    private TextView tv_regis;
    private LinearLayout layout_wechat;
    private LinearLayout layout_qq;
    private KProgressHUD hud;
    /**
     * Set by the QQ branch of MyAuthListener or by getUserInfo, and read by showLoadFailMsgByQQ;
     * it is null until one of those runs.
     */
    private String openid;
    /**
     * Filled only by getUserInfo in the WeChat flow and forwarded by showLoadFailMsgByWechat.
     */
    private String unionid;
    private ImageView iv_pwd;
    /**
     * Starts false, meaning hidden. Only the iv_pwd handler reads or flips it, so it matches the
     * input type that handler set last.
     */
    private Boolean PWD_VISIBILITY = false;
    private String thirdtype;

    @Override
    public void setContentView() {
        setContentView(R.layout.old_activity_login);
    }

    /**
     * Finds every view used afterwards, so it must run before initData, which writes to tv_title,
     * and before initListeners.
     */
    @Override
    public void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        iv_pwd = (ImageView) findViewById(R.id.iv_pwd);
        et_username = (EditText) findViewById(R.id.et_username);
        et_password = (EditText) findViewById(R.id.et_password);
        btn_login = (Button) findViewById(R.id.btn_login);
        tv_forget = (TextView) findViewById(R.id.tv_forget);
        tv_regis = (TextView) findViewById(R.id.tv_regis);
        layout_wechat = (LinearLayout) findViewById(R.id.layout_wechat);
        layout_qq = (LinearLayout) findViewById(R.id.layout_qq);
    }

    @Override
    public void initData() {
        tv_title.setText("登录");
        loginPresenter = new LoginPressenter(this);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        iv_pwd.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        tv_regis.setOnClickListener(this);
        layout_wechat.setOnClickListener(this);
        layout_qq.setOnClickListener(this);
    }

    /**
     * One handler for all seven clickable views, dispatching on view id; any other id does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_regis:
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_login:
                dologin();
                break;
            case R.id.layout_qq:
                qq_login();
                break;
            case R.id.layout_wechat:
                wechat_login();
                break;
            case R.id.iv_pwd:
                // From the starting false state, the first tap shows the text and swaps in the
                // sign_key_visual icon; the second tap restores password masking and the
                // sign_key_invisible icon.
                if (!PWD_VISIBILITY) {
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    iv_pwd.setImageResource(R.drawable.sign_key_visual);
                    //切换后将EditText光标置于末尾
                    et_password.setSelection(et_password.getText().length());
                } else {
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    iv_pwd.setImageResource(R.drawable.sign_key_invisible);
                    //切换后将EditText光标置于末尾
                    et_password.setSelection(et_password.getText().length());
                }
                // The flip comes after either branch, so the next tap takes the other branch.
                PWD_VISIBILITY = !PWD_VISIBILITY;
                break;
        }
    }

    /**
     * Passes every activity result to App.mSocialApi so the social SDK can deliver the result of
     * an auth screen it started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A new MyAuthListener is made per attempt, but all of them write into this activity's openid
     * and unionid fields.
     */
    public void wechat_login() {
        App.mSocialApi.doOauthVerify(LoginActivity_old.this, PlatformType.WEIXIN, new MyAuthListener());
    }

    public void qq_login() {
        App.mSocialApi.doOauthVerify(LoginActivity_old.this, PlatformType.QQ, new MyAuthListener());
    }

    /**
     * Receives the SDK's auth outcome. Success continues the login, while error and cancel only
     * toast and log.
     */
    public class MyAuthListener implements AuthListener {

        @Override
        public void onComplete(PlatformType platform_type, Map<String, String> map) {
            // Builds a comma-terminated key list, e.g. keys openid and access_token give
            // "openid,access_token,", in map iteration order.
            String str = "";
            // only the keys are logged, the values carry auth codes and tokens
            for (Map.Entry<String, String> entry : map.entrySet()) {
                str += entry.getKey() + ",";
            }
            LogUtils.i("tsy", "login onComplete:" + str);
            switch (platform_type) {
                case WEIXIN:
                    // WeChat supplies only a code here. The presenter is reached after
                    // getWeixinToken and getUserInfo resolve it.
                    getWeixinToken(map.get("code"));
                    break;
                case QQ:
                    // Stored before the request so showLoadFailMsgByQQ can forward it. The request
                    // itself carries openID alone.
                    openid = map.get("openid");
                    Map<String, String> parammap = new HashMap<>();
                    parammap.put("openID", openid);
                    loginPresenter.doLoginByQQ(Api.POST_LOGIN_QQ, parammap);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(PlatformType platform_type, String err_msg) {
            Toast.makeText(mContext, "登录失败" + err_msg, Toast.LENGTH_SHORT).show();
            LogUtils.i("tsy", "login onError:" + err_msg);
        }

        @Override
        public void onCancel(PlatformType platform_type) {
            Toast.makeText(mContext, "登录取消", Toast.LENGTH_SHORT).show();
            LogUtils.i("tsy", "login onCancel");
        }
    }

    /**
     * Trimming makes input of only spaces count as empty, e.g. "  " becomes "" and triggers the
     * toast. Otherwise just username and password are sent.
     */
    private void dologin() {

        String username = et_username.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        if (username.isEmpty() || password.isEmpty()) {
            ToastUtils.shortToast(this, "用户名密码不能为空");
        } else {
            Map<String, String> parammap = new HashMap<>();
            parammap.put("username", username);
            parammap.put("password", password);
            loginPresenter.doLogin(Api.POST_LOGIN, parammap);
        }
    }

    /**
     * Each call creates a new HUD and overwrites the field, so only the latest one can be
     * dismissed.
     */
    @Override
    public void showProgress() {
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    /**
     * Does nothing when no HUD exists or it is already hidden.
     */
    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    /**
     * Writes seven values to "spnameuser" and closes. The name comes from the text field, not from
     * bean, so after a social login it may be empty.
     */
    @Override
    public void doLoginResult(UserBean bean) {
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserlogined", true);
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserid", bean.getId());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuseruserid", bean.getUserid());
        SharedPreferencesUtils.setParam("spnameuser", "spnameusermoney", bean.getUsermoney());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserjmoney", bean.getUserdjmoney());
        SharedPreferencesUtils.setParam("spnameuser", "spnameusertoken", bean.getToken());
        SharedPreferencesUtils.setParam("spnameuser", "spnameusername", et_username.getText().toString().trim());
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(this, msg);
    }

    /**
     * msg is unused. The unionid from getUserInfo goes to LoginThirdSuccessActivity with
     * login_type "23", and this screen closes.
     */
    @Override
    public void showLoadFailMsgByWechat(String msg) {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginThirdSuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("login_key", unionid);
        bundle.putString("login_type", "23");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Toasts msg prefixed with "QQ", then forwards openid to LoginThirdSuccessActivity with
     * login_type "21" and closes.
     */
    @Override
    public void showLoadFailMsgByQQ(String msg) {
        ToastUtils.shortToast(this, "QQ" + msg);
        Intent intent = new Intent();
        intent.setClass(mContext, LoginThirdSuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("login_key", openid);
        bundle.putString("login_type", "21");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Exchanges the OAuth code for an access token. getUserInfo runs only from this onComplete.
     */
    private void getWeixinToken(String code) {
        WXApi.getAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code, new WXApi.Callback() {
            @Override
            public void onComplete(Map<String, String> map) {
                getUserInfo(map.get("access_token"));
            }

            @Override
            public void onError(String s) {
            }
        });
    }

    /**
     * Last WeChat step: keeps openid and unionid in the fields for showLoadFailMsgByWechat and
     * sends both to the presenter.
     */
    private void getUserInfo(String access_token) {
        WXApi.getUserInfo("YOUR_WECHAT_APP_ID", access_token, new WXApi.Callback() {
            @Override
            public void onComplete(Map<String, String> map) {
                String str = "";
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    str += entry.getKey() + ":" + entry.getValue() + ",";
                }
                LogUtils.i("wxtsy", "login onComplete:" + str);
                openid = map.get("openid");
                unionid = map.get("unionid");
                LogUtils.i("tsyopenid", unionid);
                Map<String, String> parammap = new HashMap<>();
                parammap.put("openID", openid);
                parammap.put("unionid", unionid);
                loginPresenter.doLoginByWeChat(Api.POST_LOGIN_WECHAT, parammap);
            }

            @Override
            public void onError(String s) {
            }
        });
    }
}
