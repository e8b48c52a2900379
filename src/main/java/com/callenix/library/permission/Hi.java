/*
 * Adapts the HiPermission library to the IPermission interface: each check builds a HiPermission
 * request from the given context and forwards the library's four callbacks to the caller's
 * PCallBack, mapping close to cancel and finish to complete. A null context or callback makes a
 * call do nothing and report nothing. A null permission or Permissions set is reported as complete
 * at once, with no request made. The shorter multi-permission check delegates to the full form
 * with a null title and subtitle, so neither is set on the request.
 */
package com.callenix.library.permission;

import android.content.Context;

import com.callenix.library.R;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

/**
 * 动态权限
 */
public class Hi implements IPermission {
    @Override
    public void checkSinglePermission(Context context, String permission, final PCallBack callBack) {
        if (context != null && callBack != null) {
            if (permission == null) {
                callBack.onComplete();
                return;
            }
            HiPermission.create(context)
                    .checkSinglePermission(permission, new PermissionCallback() {
                        // Closing the request is reported as a cancel, not as a completion.
                        @Override
                        public void onClose() {
                            callBack.onCancel();
                        }

                        @Override
                        public void onFinish() {
                            callBack.onComplete();
                        }

                        @Override
                        public void onDeny(String permission, int position) {
                            callBack.onDeny(permission, position);
                        }

                        @Override
                        public void onGuarantee(String permission, int position) {
                            callBack.onGuarantee(permission, position);
                        }
                    });
        }
    }

    @Override
    public void checkPermission(Context context, Permissions permissions, final PCallBack callBack) {
        checkPermission(context, permissions, callBack, null, null);
    }

    @Override
    public void checkPermission(Context context, Permissions permissions, final PCallBack callBack, String title, String subTitle) {
        if (context != null && callBack != null) {
            if (permissions == null) {
                callBack.onComplete();
                return;
            }
            // permissions.build() supplies the set to request, and the scale animation comes from
            // this library's own style resources.
            HiPermission mHi = HiPermission.create(context)
                    .permissions(permissions.build())
                    .animStyle(R.style.PermissionAnimScale);
            // Title and message are applied only when non-null; otherwise the builder is left as
            // created.
            if(title!=null){
                mHi.title(title);
            }
            if(subTitle!=null){
                mHi.msg(subTitle);
            }
            // Results arrive only through the callback, not as a return value. onDeny and
            // onGuarantee pass the permission name and its position through unchanged.
            mHi.checkMutiPermission(new PermissionCallback() {
                @Override
                public void onClose() {
                    callBack.onCancel();
                }

                @Override
                public void onFinish() {
                    callBack.onComplete();
                }

                @Override
                public void onDeny(String permission, int position) {
                    callBack.onDeny(permission, position);
                }

                @Override
                public void onGuarantee(String permission, int position) {
                    callBack.onGuarantee(permission, position);
                }
            });
        }
    }
}
