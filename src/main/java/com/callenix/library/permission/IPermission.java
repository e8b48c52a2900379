package com.callenix.library.permission;

import android.content.Context;

/**
 * 动态权限申请, implemented by Hi
 */
public interface IPermission {
    void checkSinglePermission(Context context, String permission, PCallBack callBack);

    void checkPermission(Context context, Permissions permissions, PCallBack callBack);

    void checkPermission(Context context, Permissions permissions, PCallBack callBack, String title, String subTitle);
}
