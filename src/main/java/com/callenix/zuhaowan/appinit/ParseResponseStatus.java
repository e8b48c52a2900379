/*
 * Interprets the status code of each network response: zero and unrecognised codes pass as
 * success, while -1 signs the user out and opens a login screen. On -1 it clears the saved user
 * preferences and the push alias. A stored switch then picks the login path: either JVerification
 * pre-login, which falls back to PhoneQuickActivity, or PhoneQuickActivity directly. The
 * isOpenLoginActivity flag keeps repeated -1 responses from launching several login screens.
 */
package com.callenix.zuhaowan.appinit;

import android.content.Intent;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.IResponseStatus;
import com.callenix.library.utils.AppManager;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.login.view.OuatchActivity;
import com.callenix.zuhaowan.ui.login.view.PhoneQuickActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ParseResponseStatus implements IResponseStatus {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True while a -1 response is being handled; later -1 responses skip the logout steps but
     * still return false.
     */
    private boolean isOpenLoginActivity = false;

    @Override
    public boolean parseStatus(BaseResponse baseResponse) {
        // If a Robust patch redirect supports this method, its result replaces the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 1235, new Class[]{BaseResponse.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int status = baseResponse.getStatus();
        if (status == 0) {//返回值0，正确
        } else if (status == -1) {//-1账号信息被清空
            if (!isOpenLoginActivity) {
                isOpenLoginActivity = true;
                ToastUtils.longToast(App._context, baseResponse.getMessage());
                SharedPreferencesUtils.clearParam("spnameuser");
                JPush.delAlias();
                // A stored value of 1 selects the JVerification path; the default 0 goes straight
                // to PhoneQuickActivity.
                if ((int) SharedPreferencesUtils.getParam("spnameapp", "jpush_login_switch", 0) == 1) {
                    // If the target login screen is already open, the flag is cleared here, since
                    // the finally block below is not reached on this return.
                    if (AppManager.getAppManager().contains(OuatchActivity.class)) {
                        isOpenLoginActivity = false;
                        return false;
                    }
                    if (!JVerificationInterface.checkVerifyEnable(App._context)) {//当前网络环境下不支持认证
                        goToPhoneQuickActivity();
                    } else {
                        preLogin();
                    }
                } else {
                    if (AppManager.getAppManager().contains(PhoneQuickActivity.class)) {
                        isOpenLoginActivity = false;
                        return false;
                    }
                    goToPhoneQuickActivity();
                }
                // Holds the flag for 500 ms on the calling thread so -1 responses arriving
                // meanwhile are ignored, then always clears it.
                try {
                    Thread.sleep(500);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    isOpenLoginActivity = false;
                }
            }
            return false;
        } else {//其他值同样返回true
        }
        return true;
    }

    private void preLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1236, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pre-login uses a 5000 ms timeout; only callback code 7000 opens OuatchActivity, and any
        // other code falls back to PhoneQuickActivity.
        JVerificationInterface.preLogin(App._context, 5000, (code, message) -> {
            if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 1238, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                return;
            }
            if (code == 7000) {
                Intent intent = new Intent(App._context, OuatchActivity.class);
                // NEW_TASK lets the start succeed from App._context even when it is not an
                // Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App._context.startActivity(intent);
            } else {//fail
                goToPhoneQuickActivity();
            }
        });
    }

    private void goToPhoneQuickActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1237, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(App._context, PhoneQuickActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App._context.startActivity(intent);
    }
}
