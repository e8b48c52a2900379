/*
 * Reacts to a status of -1 on any response by clearing the stored user prefs, asking JPush to drop
 * the alias and opening PhoneQuickActivity.
 */
package com.callenix.zuhaowan.appinit;

import android.content.Intent;

import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.IResponseStatus;
import com.callenix.library.utils.AppManager;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.login.view.PhoneQuickActivity;
import com.callenix.zuhaowan.utils.SpUtil;

/**
 * <p>Description:登陆状态处理</p>
 */
public class LoginStatusHandler implements IResponseStatus {
    public LoginStatusHandler() {
    }

    @Override
    public boolean parseStatus(BaseResponse response) {
        // Every status other than -1 falls through the switch and returns true.
        boolean processed = true;

        int statusCode = response.getStatus();
        switch (statusCode) {
            case -1:
                ToastUtils.longToast(App._context, response.getMessage());
                // The prefs are cleared first, so when deleteAlias reads them it finds an empty
                // id, which still passes its check and posts the delete.
                SpUtil.clearPrefs("spnameuser");
                JPushHelper.deleteAlias();
                // Skips the launch when PhoneQuickActivity is already in the activity stack, so
                // several failing responses open only one screen.
                if (!AppManager.getAppManager().contains(PhoneQuickActivity.class)) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, PhoneQuickActivity.class);
                    // NEW_TASK is needed because the start goes through the application context,
                    // not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App._context.startActivity(intent);
                }
                processed = false;
                break;
        }
        return processed;
    }
}
