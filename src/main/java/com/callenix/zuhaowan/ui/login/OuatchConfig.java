/*
 * Chooses how the user logs in: one-key login through the JVerification SDK (OuatchActivity) or
 * the SMS-code page (PhoneQuickActivity). selectOuatch reads the "jpush_login_switch" app
 * preference. Any value other than 1 goes straight to the phone page. A value of 1 drops repeated
 * calls, skips when a login screen is already on top, checks that the network supports
 * verification, and then runs preLogin, whose callback picks the page. The shared instance keeps
 * firstTime across calls and holds mContext and loadingDialog only while one selection is running.
 * closeOuath dismisses the SDK's login-auth screen.
 */
package com.callenix.zuhaowan.ui.login;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.callenix.zuhaowan.appinit.LoadingDialog;
import com.callenix.zuhaowan.ui.login.view.OuatchActivity;
import com.callenix.zuhaowan.ui.login.view.PhoneQuickActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class OuatchConfig {
    private String TAG = "OuatchConfig";
    private Context mContext;
    /**
     * Timeout value handed to JVerificationInterface.preLogin.
     */
    private int timeOut = 5000;
    private LoadingDialog loadingDialog;
    /**
     * Time of the last selectOuatch call made with the switch on, whether the call was accepted or
     * dropped. It starts at 0, so the first call always passes the 2.5 s check.
     */
    private long firstTime = 0;

    public static ChangeQuickRedirect changeQuickRedirect;
    /*单例*/
    public static OuatchConfig instance;

    /**
     * Created on the first call and reused after that, so firstTime persists across calls;
     * mContext is held only while a selection is in progress.
     */
    public static OuatchConfig getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6033, new Class[0], OuatchConfig.class);
        if (proxyResult.isSupported) {
            return (OuatchConfig) proxyResult.result;
        }
        if (instance == null) {
            synchronized (OuatchConfig.class) {
                if (instance == null) {
                    instance = new OuatchConfig();
                }
            }
        }
        return instance;
    }

    public void closeOuath() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6035, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            JVerificationInterface.dismissLoginAuthActivity();
        }
    }

    /**
     * * @方法描述：选择快捷登录还是手机号登录
     */
    public void selectOuatch(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6034, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        mContext = context;
        int login_switch = (int) SharedPreferencesUtils.getParam("spnameapp", "jpush_login_switch", 0);
        if (login_switch == 1) {
            long secondTime = System.currentTimeMillis();
            // 如果两次操作分隔小于等于2.5s则不处理
            if (secondTime - firstTime <= 2500) {
                // firstTime is updated even when a call is dropped, so taps 2 s apart keep being
                // dropped. For example, taps at t, t+2000 and t+4000 accept only the first.
                firstTime = secondTime;
                mContext = null;
                return;
            }
            firstTime = secondTime;
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
            // Class name of the top activity in the most recent running task.
            String ClassName = runningTasks.get(0).topActivity.getClassName();

            // If an SDK auth page or this app's phone or login page is already on top, return
            // without opening another screen.
            if (ClassName.equals("cn.jiguang.verifysdk.CtLoginActivity")
                    || ClassName.equals("com.cmic.sso.sdk.activity.OAuthActivity")
                    || ClassName.equals("com.cmic.sso.sdk.activity.LoginAuthActivity")
                    || ClassName.equals("com.callenix.zuhaowan.ui.login.view.PhoneQuickActivity")
                    || ClassName.equals("com.callenix.zuhaowan.ui.login.view.LoginActivity")) {
                mContext = null;
                return;
            }

            // The dialog stays up until the preLogin callback dismisses it, or until the network
            // check below fails.
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.showLoading();
            /*----判断当前网络环境是否支持认证-----*/
            if (!JVerificationInterface.checkVerifyEnable(mContext)) {
                Log.d(TAG, "当前网络环境不支持认证");
                loadingDialog.dismissLoading();
                goToPhoneQuickActivity();
                loadingDialog = null;
                mContext = null;
                return;
            }
            preLogin();
        } else {
            // Switch off; a missing preference counts as 0. Go straight to the SMS-code page.
            goToPhoneQuickActivity();
            mContext = null;
        }
    }

    /**
     * * @方法描述：手机号验证码页面
     */
    private void goToPhoneQuickActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6037, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads mContext, so callers must set it first; this is why the preLogin callback restores
        // it before calling.
        Intent intent2 = new Intent(mContext, PhoneQuickActivity.class);
        mContext.startActivity(intent2);
    }

    /**
     * * @方法描述：预取号，成功则进入一键登录页面，否则进入手机号验证码页面
     */
    private void preLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6036, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copied to locals so the callback uses this selection's context and dialog, even if later
        // selectOuatch calls reset the fields while the SDK is working.
        final Context context = mContext;
        final LoadingDialog dialog = loadingDialog;
        JVerificationInterface.preLogin(mContext, timeOut, (code, message) -> {
            if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 6038, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                return;
            }
            mContext = context;
            Log.d(TAG, "[" + code + "]message=" + message);
            // Only code 7000 opens the one-key page; any other code falls back to the SMS-code
            // page.
            if (code == 7000) {
                Intent intent = new Intent(mContext, OuatchActivity.class);
                mContext.startActivity(intent);
            } else {
                goToPhoneQuickActivity();
            }
            dialog.dismissLoading();
            // Clearing the fields ends the selection, so the shared instance does not keep holding
            // the Context.
            mContext = null;
            loadingDialog = null;
        });
    }


}
