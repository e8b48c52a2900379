/*
 * Runs the carrier one-tap phone-number login screen and sends the login results on to a
 * PhoneQuickPresenter. onCreate reads the intent extras and calls loginAuth, which opens the
 * authorization page built in getUIConfig; WeChat and QQ OAuth results come back through
 * ThirdLoginAuthListener. Each of the three login paths builds a parameter map and hands it to the
 * presenter, which answers through the PhoneQuickContract.View callbacks: success, failure, ban,
 * binding needed or login again. Those callbacks close the authorization page, open the next
 * screen and finish this activity, so state such as login_code, qqaccess_token and killDialog must
 * be set before the presenter replies.
 */
package com.callenix.zuhaowan.ui.login.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFBus;
import com.callenix.library.DFProxyApplication;
import com.callenix.library.utils.AppManager;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.library.widget.ToastCompat;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.ui.leasemine.view.BlackNameManageActivity;
import com.callenix.zuhaowan.ui.login.contract.PhoneQuickContract;
import com.callenix.zuhaowan.ui.login.presenter.PhoneQuickPresenter;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.mine.view.ThirdNewBindPhoneActivity;
import com.callenix.zuhaowan.ui.splash.view.SplashActivity;
import com.callenix.zuhaowan.utils.BrowseAccountUtil;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.test.ThirdBindResult;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.AuthListener;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class OuatchActivity extends VMVPActivity<PhoneQuickPresenter> implements PhoneQuickContract.View {

    /**
     * Each method that begins with PatchProxy.proxy first asks whether a replacement body is
     * registered through this static field; when the result's isSupported is true, that result is
     * returned and the method's own code below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag for the authorization callbacks and the URL-encoding errors.
     */
    private String TAG = "OuatchConfig";
    private Toast toast;
    /**
     * Passed as the second argument of JVerificationInterface.loginAuth in loginAuth; it stays
     * false in this class.
     */
    private boolean autoFinish = false;
    /**
     * Written by the QQ branch of ThirdLoginAuthListener and read later by qqLoginNeedBind, so the
     * QQ reply must arrive before the presenter asks for binding.
     */
    private String qqaccess_token="";
    /**
     * Read from the "login_code" extra in onCreate, defaulting to 0, and sent with each of the
     * three login requests.
     */
    private int login_code=0;
    /**
     * Fully qualified class name from the "nextActivity" extra; it is null when the extra is
     * absent, and startNextActivity starts it by reflection.
     */
    private String nextActivity="";
    /**
     * Stays null until loginKilled builds the ban dialog; loginSuccess skips the next-activity and
     * real-name steps while it is non-null.
     */
    private NiceDialog killDialog;
    /**
     * Set by renderBindPhone; the bind-result callback only saves the user data when this is
     * non-null.
     */
    private UserBean userBean;
    /**
     * Request code for the phone-binding screen started in renderBindPhone.
     */
    public static final int BIND_PHONE_REQUEST_CODE=1234;
    /**
     * loginSuccess shows the custom success toast with this number only when it is non-empty,
     * otherwise a plain toast.
     */
    private String phone="";
    /**
     * Created when the activity is constructed, on the main thread, and used to delay the save
     * after phone binding.
     */
    private Handler mHandler=new Handler();
    @Override
    public int getContentViewId() {
        // Supplies no layout resource; the screen the user sees is the authorization page opened
        // by loginAuth.
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }
    /**
     * Converts dp to whole pixels using the screen density and rounds to nearest.
     */
    private int dp2Pix(Context context, float dpValue)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Float.valueOf(dpValue)}, this, changeQuickRedirect, false, 6326, new Class[]{Context.class,Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer)result.result).intValue();
        }
        try
        {
            float f = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncating rounds to nearest: at density 3.0, 67 dp gives 201.5,
            // which truncates to 201 px.
            return (int)(dpValue * f + 0.5F);
        }
        catch (Exception e) {
            // If resources cannot be read, the dp value is returned unchanged as a pixel count.
            return (int) dpValue;
        }

    }
    /**
     * 一键登录授权页配置
     *
     * @return
     */
    private JVerifyUIConfig getUIConfig() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, this.changeQuickRedirect, false, 6325, new Class[0], JVerifyUIConfig.class);
        if (result.isSupported) {
            return (JVerifyUIConfig)result.result;
        }
        // 自定义授权 View 样式
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        //其他方式登录
        RelativeLayout.LayoutParams layoutParams;
        //横线1
        View mView1 = new View(this);
        mView1.setBackgroundColor(getResources().getColor(R.color.d8d8d8));
        // The two 67×1 dp divider lines sit 170 dp above the bottom and 63 dp in from the left and
        // right edges; addRule with -1 is RelativeLayout.TRUE.
        layoutParams = new RelativeLayout.LayoutParams(dp2Pix(this, 67), dp2Pix(this, 1));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.setMargins(dp2Pix(this, 63), 0, 0, dp2Pix(this, 170));
        mView1.setLayoutParams(layoutParams);
        //其他登录方式
        TextView tvView = new TextView(this);
        tvView.setText("其他登录方式");
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The label is centered 161 dp above the bottom, so it lines up with the 170 dp dividers
        // on either side.
        layoutParams.setMargins(0, 0, 0, dp2Pix(this, 161));
        tvView.setLayoutParams(layoutParams);
        //横线2
        View mView2 = new View(this);
        mView2.setBackgroundColor(getResources().getColor(R.color.d8d8d8));
        layoutParams = new RelativeLayout.LayoutParams(dp2Pix(this, 67), dp2Pix(this, 1));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.setMargins(0, 0, dp2Pix(this, 63), dp2Pix(this, 170));
        mView2.setLayoutParams(layoutParams);
        //微信登录
        ImageView imageView1 = new ImageView(this);
        imageView1.setImageResource(R.mipmap.wx_login);
        // The WeChat and QQ icons are 44 dp squares, 100 dp above the bottom and 79 dp in from the
        // left and right edges respectively.
        layoutParams = new RelativeLayout.LayoutParams(dp2Pix(this, 44), dp2Pix(this, 44));
        layoutParams.setMargins(dp2Pix(this, 79), 0, 0, dp2Pix(this, 100));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        imageView1.setLayoutParams(layoutParams);
        //QQ登录
        ImageView imageView2 = new ImageView(this);
        imageView2.setImageResource(R.mipmap.qq_login);
        layoutParams = new RelativeLayout.LayoutParams(dp2Pix(this, 44), dp2Pix(this, 44));
        layoutParams.setMargins(0, 0, dp2Pix(this, 79), dp2Pix(this, 100));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        imageView2.setLayoutParams(layoutParams);
        //用户名密码登录
        Button button3 = new Button(this);
        // This button goes into the page's navigation bar through addNavControlView rather than
        // the body.
        button3.setText("账号密码登录");
        button3.setTextColor(getResources().getColor(R.color.color_gray_666666));
        button3.setTextSize(14);
        button3.setBackgroundColor(getResources().getColor(R.color.transparent));
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, dp2Pix(this, 16), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        button3.setLayoutParams(layoutParams);
        // Logo, number field, slogan, login button and privacy text are stacked by their Y
        // offsets: 46, 163, 188, 224 and 280. setPrivacyState(false) starts the agreement checkbox
        // unchecked.
        builder.setAuthBGImgPath("main_bg") //背景图
                .setNavColor(Color.WHITE) //导航栏颜色
                .setNavText("") //导航栏标题
                .setNavReturnImgPath("umcsdk_return_bg") //返回图标
                .setLogoWidth(97)   //logo
                .setLogoHeight(97)
                .setLogoHidden(false)
                .setNumberColor(0xff222222)    //手机号码
                .setLogBtnText("本机号码一键登录")  //登录按钮
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnTextSize(16)
                .setLogBtnImgPath("umcsdk_login_btn_bg")
                .setLogBtnHeight(43)
                .setLogBtnWidth(263)
                .setPrivacyText("登录代表您已阅读并同意", "和", "", "")    // 隐私条款
                .setAppPrivacyOne("租号玩《用户协议与隐私政策》", Api.GET_PROTOCOL)
                .setPrivacyTopOffsetY(280)
                .setAppPrivacyColor(0xff999999, 0xffff4949)
                .setSloganTextColor(0xff999999)
                .setLogoOffsetY(46)
                .setLogoImgPath("app_logo")
                .setNumFieldOffsetY(163)
                .setSloganOffsetY(188)
                .setLogBtnOffsetY(224)
                .setNumberSize(17)
                .setPrivacyState(false)
                .setNavTransparent(false)
                .setUncheckedImgPath("agreement_unselect_icon")
                .setCheckedImgPath("agreement_select_icon")
                .setPrivacyCheckboxHidden(false)
                .setPrivacyTextCenterGravity(true)
                .addCustomView(mView1, false, null)
                .addCustomView(mView2, false, null)
                .addCustomView(tvView, false, null)
                .addCustomView(imageView1, false,  (context, view) -> {
                    // Tapping the WeChat icon starts the OAuth flow whose result comes back
                    // through ThirdLoginAuthListener.
                    wxLogin();
                })
                .addCustomView(imageView2, true, (context, view) -> {
                    // The QQ icon is the only custom view added with true as its second argument;
                    // tapping it opens OnePiexlActivity.
                    startActivity(new Intent(OuatchActivity.this,OnePiexlActivity.class));
                })
                .addNavControlView(button3, (context, view) -> {
                    // Switches to the password login screen, closes the authorization page, then
                    // finishes this activity so it does not stay in the back stack.
                    startActivity(new Intent(OuatchActivity.this, PhoneQuickActivity.class));
                    JVerificationInterface.dismissLoginAuthActivity();
                    finish();
                });

        return builder.build();
    }
    /**
     * 一键免密登录认证
     */
    private void loginAuth() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6324, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The UI config is set before loginAuth is called, so the page that call opens is built
        // from it.
        JVerificationInterface.setCustomUIWithConfig(getUIConfig());
        // The first callback gets the result code and the token string; the AuthPageEventListener
        // only logs page events.
        JVerificationInterface.loginAuth(OuatchActivity.this,autoFinish,(int code, String content, String operator) -> {
            Log.d(TAG, "[" + code + "]message=" + content + ", operator=" + operator);
            // Only code 6000 with non-empty content submits a login; content is sent as p_token.
            if (code == 6000) {
                if (TextUtils.isEmpty(content)){
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("channel", DFProxyApplication.getInstance().walle());
                map.put("channelName", DFProxyApplication.getInstance().walle());
                map.put("uniqueId", DeviceUtils.commitUniqueID(mContext));
                map.put("device_type", 2);
                // VERSION_CODES.P is API 28, so Android 10 and later send the Android id and MAC
                // value under "imei", while API 28 and below send the IMEI.
                if(android.os.Build.VERSION.SDK_INT>Build.VERSION_CODES.P){
                    map.put("imei", DeviceUtils.getAndroidIdAndMacAddress(this));
                }else {
                    map.put("imei", DeviceUtils.getIMEI(this));
                }
                map.put("login_code", login_code);
                map.put("jpush", 1);
                map.put("p_token", content);
                map.put("version", 127);
                // Only the "channel4" value from walle() adds an extra "androidid" entry.
                if ("channel4".equals(DFProxyApplication.getInstance().walle())) {
                    map.put("androidid", DeviceUtils.getAndroidId(this));
                }
                // If the presenter is missing, a new PhoneQuickPresenter bound to this view sends
                // the request, so the reply still reaches these callbacks.
                if (getPresenter() != null) {
                    getPresenter().login(Api.POST_LOGINREG, map);
                } else {
                    new PhoneQuickPresenter(this).login(Api.POST_LOGINREG, map);
                }
                // The pre-login cache is cleared once the token has been submitted.
                JVerificationInterface.clearPreLoginCache();
            } else {
                // Any other code is only logged; nothing is started or finished here.
                Log.d(TAG, "code=" + code + ", message=" + content);
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int code, String message) {
                //授权页事件回调
                Log.d(TAG, "[onEvent]. [" + code + "]message=" + message);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6323, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Both extras must be read before loginAuth, because its callback builds the request from
        // login_code and later steps use nextActivity.
        login_code=getIntent().getIntExtra("login_code",0);
        nextActivity=getIntent().getStringExtra("nextActivity");
        loginAuth();
    }

    @Override
    public void onDestroy() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6348, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
        // Only logs; no state is released here.
        Log.e("destory111", "destory");

    }

    /**
     * Returns "" for null, empty or failing input; otherwise URL-encodes as UTF-8, so "a b"
     * becomes "a+b".
     */
    private String toURLEncoded(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, this.changeQuickRedirect, false, 6327, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String)result.result;
        }
        if ((value == null) || (value.equals(""))) {
            Log.d(this.TAG, "toURLEncoded error:" + value);
            return "";
        }
        try
        {
            // The bytes are taken in the platform's default charset and decoded as UTF-8 before
            // encoding.
            String str = new String(value.getBytes(), "UTF-8");
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        }
        catch (Exception e)
        {
            Log.e("toURLEncoded error:" + value, e.toString());
        }
        return "";
    }
    /**
     * 微信登录
     */
    private void wxLogin() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6328, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Checks whether the WeChat package is installed before starting OAuth; if not, the
            // user gets a long toast instead.
            if (AppUtils.isInstall(this, "com.tencent.mm")) {
                App.mSocialApi.doOauthVerify(this, PlatformType.WEIXIN, new ThirdLoginAuthListener());
            } else {
                ToastUtils.longToast(this, "未检测到微信，请确认是否已安装");
            }
        } catch (Exception e) {
            // Any exception from the check or the OAuth start is only printed.
            e.printStackTrace();
        }
    }
    /**
     * 第三方授权登录回调
     */

        public class ThirdLoginAuthListener implements AuthListener {
        @Override
        public void onComplete(PlatformType platform, Map<String, String> maps) {
            // Joins every returned entry as "key:value," only for the log line below.
            String str = "";

            for (String key : maps.keySet()) {
                str += key + ":" + maps.get(key) + ",";
            }
            L.e("tsy", "login onComplete:" + str);
            switch (platform) {

                case QQ:
                    // The token is kept in the field so qqLoginNeedBind can forward it if the
                    // server asks for binding.
                    qqaccess_token=maps.get("access_token");
                    L.e("responseQQlogin", "绑定access_token:" + qqaccess_token);
                    HashMap<String, Object> qqlogin = new HashMap<>();
                    qqlogin.put("channel", DFProxyApplication.getInstance().walle());
                    qqlogin.put("channelName", DFProxyApplication.getInstance().walle());
                    qqlogin.put("uniqueId", DeviceUtils.commitUniqueID(OuatchActivity.this));
                    qqlogin.put("access_token", qqaccess_token);
                    // The QQ and WeChat requests send device_type as the string "3", while the
                    // one-tap request sends the integer 2.
                    qqlogin.put("device_type", "3");
                    if(android.os.Build.VERSION.SDK_INT>Build.VERSION_CODES.P){
                        qqlogin.put("imei", DeviceUtils.getAndroidIdAndMacAddress(OuatchActivity.this));
                    }else {
                        qqlogin.put("imei", DeviceUtils.getIMEI(OuatchActivity.this));
                    }
                    qqlogin.put("login_code", login_code);
                    if ("channel4".equals(DFProxyApplication.getInstance().walle())) {
                        qqlogin.put("androidid", DeviceUtils.getAndroidId(OuatchActivity.this));
                    }
                    if (getPresenter() != null) {
                        getPresenter().loginQQ(Api.POST_NEWQQLOGIN, qqlogin);
                    } else {
                        new PhoneQuickPresenter(OuatchActivity.this).loginQQ(Api.POST_NEWQQLOGIN, qqlogin);
                    }
                    break;
                case WEIXIN:
                    // The WeChat authorization code is not used here; getWeixinToken sends it to
                    // the server as wx_code.
                    getWeixinToken(maps.get("code"));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(PlatformType platform, String err) {
            // Failed and cancelled OAuth only show a short toast; the authorization page is left
            // open.
            ToastUtils.showToast(getApplicationContext(), "登录失败" + err, Toast.LENGTH_SHORT);
            L.e("tsy", "login onError:" + err);
        }

        @Override
        public void onCancel(PlatformType platform) {
            ToastUtils.showToast(getApplicationContext(), "登录取消", Toast.LENGTH_SHORT);
            L.e("tsy", "login onCancel");
        }
    }
    /**
     * 微信授权登陆请求
     */

    private void getWeixinToken(String code) {
        if(PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 6330, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Builds the same device and channel fields as the other two login paths, plus wx_code.
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", DFProxyApplication.getInstance().walle());
        map.put("channelName", DFProxyApplication.getInstance().walle());
        map.put("uniqueId", DeviceUtils.commitUniqueID(this));
        map.put("device_type", "3");
        map.put("wx_code", code);
        if(android.os.Build.VERSION.SDK_INT>Build.VERSION_CODES.P){
            map.put("imei", DeviceUtils.getAndroidIdAndMacAddress(this));
        }else {
            map.put("imei", DeviceUtils.getIMEI(this));
        }
        map.put("login_code", login_code);
        if ("channel4".equals(DFProxyApplication.getInstance().walle())) {
            map.put("androidid", DeviceUtils.getAndroidId(this));
        }
        if (getPresenter() != null) {
            // The server reply arrives through the same View callbacks as the one-tap login.
            getPresenter().loginWX(Api.POST_NEWWXLOGIN, map);
        } else {
            new PhoneQuickPresenter(this).loginWX(Api.POST_NEWWXLOGIN, map);
        }
    }

    @Override
    public PhoneQuickPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6331, new Class[0], PhoneQuickPresenter.class);
        if (result.isSupported) {
            return (PhoneQuickPresenter)result.result;
        }
        // Binds the presenter to this activity as its view.
        return new PhoneQuickPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 6329, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes every activity result to the social SDK so it can deliver OAuth results to
        // ThirdLoginAuthListener.
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public boolean isAddTitleBar() {
        return false;
    }
    @Override
    public void showProcess() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6342, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Maps the presenter's progress calls onto the base activity's loading indicator.
        showLoading();
    }

    @Override
    public void cacleProcess() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6343, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
    }
        /**
         * 登录成功提示
         *
         */
    private void successDialog(String phone) {
        if(PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 6346, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // On API 25 (N_MR1) a ToastCompat is used in place of a plain Toast.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            toast = new ToastCompat(getApplicationContext());
        } else {
            toast = new Toast(getApplicationContext());
        }
        // The custom layout is inflated with a null parent because it becomes the toast's own
        // view.
        View layout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.ouatch_login_result_dialog, null);
        ImageView ivImage = layout.findViewById(R.id.iv_image);
        TextView tvTitle = layout.findViewById(R.id.toast_msg);
        TextView tvContent = layout.findViewById(R.id.tv_content);
        ivImage.setBackgroundResource(R.mipmap.ouatch_success_icon);
        tvTitle.setText("登录成功");
        // Shows the number passed in, preceded by the "手机号码:" label.
        tvContent.setText("手机号码:"+phone);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The toast is stored in the toast field, replacing any earlier one.
        toast.show();

    }


    /**
     * 登录失败提示toast
     */
    public void failedDialog() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6347, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            toast = new ToastCompat(getApplicationContext());
        } else {
            toast = new Toast(getApplicationContext());
        }
        View layout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.ouatch_login_result_dialog, null);
        ImageView ivImage = layout.findViewById(R.id.iv_image);
        TextView tvTitle = layout.findViewById(R.id.toast_msg);
        TextView tvContent = layout.findViewById(R.id.tv_content);
        // Same layout as the success toast, with the warning icon and a padded retry message.
        ivImage.setBackgroundResource(R.drawable.ic_warntoast);
        tvTitle.setText("登录失败");
        tvContent.setText("          请再次登录        ");
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();


    }
    /**
     * 本机号码获取失败
     */

    @Override
    public void getCodeSuccess() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6338, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows the failure toast, falls back to the phone login screen, closes the authorization
        // page and finishes this activity.
        failedDialog();
        startActivity(new Intent(this, PhoneQuickActivity.class));
        JVerificationInterface.dismissLoginAuthActivity();
        finish();
    }
    /**
     * 登录失败
     */

    @Override
    public void loginFail(String content) {
        if(PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 6337, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only shows the message; the authorization page stays open so the user can retry.
        ToastUtils.longToast(getApplicationContext(), content);
    }
    /**
     * 成功需要跳转
     */
    private void startNextActivity(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6345, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing when no class name was passed.
        if(!MatcherUtils.isEmpty(nextActivity)){
                    try {
                        startActivity(new Intent(this, Class.forName(nextActivity)));
                    } catch (ClassNotFoundException e) {
                        // If the class name cannot be resolved, the trace is printed and no screen
                        // is started.
                        e.printStackTrace();
                    }
        }
    }
    /**
     * 登录成功
     *
     * @param userBean
     */

    @Override
    public void loginSuccess(UserBean userBean) {
        if(PatchProxy.proxy(new Object[]{userBean}, this, changeQuickRedirect, false, 6332, new Class[]{UserBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Resets the "rechargehb_notlogin" preference to 0 once a login succeeds.
        SharedPreferencesUtils.setParam("spnameuser", "rechargehb_notlogin", 0);
        StatService.onEvent(this, "androidloginid", "success");
        if(TextUtils.isEmpty(phone)){
            ToastUtils.showToast(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT);
        }else {
            successDialog(phone);
        }
        // Pages browsed before login are stored under "order_nologin_browse"; if any exist, they
        // are posted with the saved token.
        if (!"".equals(SharedPreferencesUtils.getParam("spnameuser", "order_nologin_browse", ""))) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", ""));
            map.put("actids", SharedPreferencesUtils.getParam("spnameuser", "order_nologin_browse", ""));
            if (getPresenter() != null) {
                getPresenter().doAddVisit(Api.POST_ACTVISIT, map);
            } else {
                new PhoneQuickPresenter(this).doAddVisit(Api.POST_ACTVISIT, map);
            }
        }
        try {
            // Finishes PrefectUserActivity if one is still held in its static field.
            if(PrefectUserActivity.instances!=null)
            PrefectUserActivity.instances.finish();
        }catch (Exception e){
            e.printStackTrace();
        }

        // When a ban dialog was built earlier, its cancel button starts the next screen instead,
        // so this step is skipped to avoid a second start.
        if(killDialog==null) {
            startNextActivity();
            // An authname of 0 opens the real-name dialog.
            if(userBean.getAuthname()==0){
                decisionRealName();
            }
        }

        // If MainActivity is not in the app's activity stack, the app is restarted from
        // SplashActivity.
        if(!AppManager.getAppManager().contains(MainActivity.class)){
            startActivity(SplashActivity.class);
        }

        // Opens the VIP page only for real-named users with the TenantFragment flag set; toCxk
        // clears the flag.
        if (userBean.getAuthname() == 1 && TenantFragment.toCxk) {
            toCxk();
        }
        // Posts a "clear" event with value 0 on the app bus.
        DFBus.getInstance().post(new MessageEventBean("clear",0));

        // The authorization page is closed before finishing, so neither screen is left on top.
        JVerificationInterface.dismissLoginAuthActivity();
        BrowseAccountUtil.getInstance().clearHashMapData();
        finish();
    }

    @Override
    public void addVisitSuccess(String response) {

    }

    @Override
    public void qqLoginNeedBind() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6333, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sends the stored QQ token and login type "21" to BindActivity, then finishes this
        // activity.
        Intent intent=new Intent(this, BindActivity.class);
        intent.putExtra("login_key",qqaccess_token);
        intent.putExtra("login_type","21");
        startActivity(intent);
        finish();
    }

    @Override
    public void loginAgainPhone(String destory) {
        if(PatchProxy.proxy(new Object[]{destory}, this, changeQuickRedirect, false, 6340, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both login-again callbacks share loginFailedExplain.
        loginFailedExplain(destory);
    }

    @Override
    public void loginAgain(String content) {
        if(PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 6341, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        loginFailedExplain(content);
    }
    /**
     * 登录失败，需要处理，跳回登录页面
     * @param message
     */
    private void loginFailedExplain(String message) {
        if(PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 6339, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shows the message, opens LoginActivity, closes the authorization page and finishes this
        // activity.
        ToastUtils.longToast(getApplicationContext(), message);
        startActivity(new Intent(this,LoginActivity.class));
        JVerificationInterface.dismissLoginAuthActivity();
        finish();
    }
    /**
     * 到至尊VIP专区
     */
    private void toCxk() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, WebViewUrlActivity.class);
        intent.putExtra("title", "至尊VIP专区");
        // Opens Api.GET_CXK in the web view with the title "至尊VIP专区".
        intent.putExtra("url", Api.GET_CXK);
        startActivity(intent);
        // Clearing the static flag makes this page open once per request, whichever path triggered
        // it.
        TenantFragment.toCxk = false;
    }
    private void decisionRealName() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6335, new Class[0]    , Void.TYPE).isSupported) {
            return;
        }
        // The first listener handles cancel: it finishes this activity and still opens the VIP
        // page if the flag is set. The second opens identity-card binding.
        DialogUtils.realNameDialog(getSupportFragmentManager(), "", "按国家政策要求，游戏玩家需要先进行实名认证再进行游戏相关交易", "取消", "去实名", v -> {
            finish();
            if (TenantFragment.toCxk) {
                toCxk();
            }
        }, v -> {
            Intent intent = new Intent();
            intent.setClass(App._context, BindIDcardActivity.class);
            // The intent is built on the application context and carries FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });
    }
    /**
     * 用户已被封禁
     *
     * @param message
     */

    @Override
    public void loginKilled(String message) {
        if(PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 6334, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // The dialog is only built while the activity is not finishing; any exception from
            // building or showing it is caught and printed below.
            if (!isFinishing()) {
                killDialog= NiceDialog.init().setLayoutId(R.layout.dialog_normal_select)      //设置dialog布局文件
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_dialog_message,message);
                                holder.setText(R.id.tv_dialog_title,"提示");
                                holder.setText(R.id.btn_dialog_ok,"查看详情");
                                // "查看详情" opens the blacklist screen with type 2, then dismisses
                                // the dialog and finishes this activity.
                                holder.setOnClickListener(R.id.btn_dialog_ok, (View view) -> {
                                    Intent intent = new Intent();
                                    intent.setClass(OuatchActivity.this, BlackNameManageActivity.class);
                                    intent.putExtra("type", 2);
                                    startActivity(intent);
                                    dialog.dismiss();
                                    finish();
                                });
                                // The cancel button still continues to the requested next screen
                                // before finishing.
                                holder.setOnClickListener(R.id.btn_dialog_cacle, (View view) -> {
                                    startNextActivity();
                                    dialog.dismiss();
                                    finish();
                                });
                            }
                        });
            }
            // setOutCancel(false) keeps the dialog open on outside touches, so one of its two
            // buttons must be used.
            killDialog.setMargin(30)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * 未绑定手机号
     *
     * @param userBean
     */

    @Override
    public void renderBindPhone(UserBean userBean) {
        if(PatchProxy.proxy(new Object[]{userBean}, this, changeQuickRedirect, false, 6344, new Class[]{UserBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored so the bind callback can check it before saving.
        this.userBean=userBean;
        Intent intent=new Intent(this, ThirdNewBindPhoneActivity.class);
        intent.putExtra("token_temporary",userBean.getToken());
        // The temporary token from the server lets the binding screen finish the third-party
        // login.
        startActivityForResult(intent,BIND_PHONE_REQUEST_CODE);
        // The callback is registered on the ThirdBindResult singleton, which the binding screen is
        // expected to invoke once binding is done.
        ThirdBindResult.getInstance().setResult(()->{
            if(this.userBean!=null){
                // The user data is saved 500 ms after the callback on the main-thread handler,
                // then the callback is cleared so it cannot run a second time.
                mHandler.postDelayed(()->{
                    if (getPresenter() == null) {
                        new PhoneQuickPresenter(OuatchActivity.this).saveUserData(userBean);
                    } else {
                        getPresenter().saveUserData(userBean);
                    }
                    ThirdBindResult.getInstance().setResult(null);
                },500);
            }

        });
    }
}
