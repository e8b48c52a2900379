// Stand-in for HiPermission (me.weyye.hipermission), not served by any registry: only the members
// the app calls. Checks runtime permissions: already granted ones pass at once; for
// the rest it explains them in a dialog (several) or asks straight away (one), then asks the
// system through PermissionActivity and reports each answer to the callback.
package me.weyye.hipermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {

    /** The request waiting for PermissionActivity's answer. */
    private static Pending sPending;

    private final Context mContext;
    private List<PermissonItem> mPermissions;
    private int mAnimStyle;
    private String mTitle;
    private String mMsg;

    private HiPermission(Context context) {
        mContext = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissonItem> permissions) {
        mPermissions = permissions;
        return this;
    }

    /** Window animation style of the dialog. */
    public HiPermission animStyle(int animStyle) {
        mAnimStyle = animStyle;
        return this;
    }

    public HiPermission title(String title) {
        mTitle = title;
        return this;
    }

    public HiPermission msg(String msg) {
        mMsg = msg;
        return this;
    }

    private boolean granted(String permission) {
        return Build.VERSION.SDK_INT < 23
                || mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void checkSinglePermission(String permission, PermissionCallback callback) {
        if (granted(permission)) {
            callback.onGuarantee(permission, 0);
            callback.onFinish();
            return;
        }
        List<String> all = new ArrayList<>();
        all.add(permission);
        request(all, all, callback);
    }

    public void checkMutiPermission(final PermissionCallback callback) {
        final List<String> all = new ArrayList<>();
        final List<String> missing = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        if (mPermissions != null) {
            for (PermissonItem item : mPermissions) {
                all.add(item.Permission);
                if (!granted(item.Permission)) {
                    missing.add(item.Permission);
                    if (!TextUtils.isEmpty(item.PermissionName)) {
                        names.append("\n· ").append(item.PermissionName);
                    }
                }
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }
        if (!(mContext instanceof Activity)) {
            request(all, missing, callback);
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(mTitle != null ? mTitle : "需要以下权限")
                .setMessage((mMsg != null ? mMsg : "为了正常使用，请允许以下权限") + names)
                .setPositiveButton("下一步", (d, which) -> request(all, missing, callback))
                .setNegativeButton("取消", (d, which) -> callback.onClose())
                .setOnCancelListener(d -> callback.onClose())
                .create();
        if (mAnimStyle != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(mAnimStyle);
        }
        dialog.show();
    }

    private void request(List<String> all, List<String> missing, PermissionCallback callback) {
        sPending = new Pending(all, callback);
        Intent intent = new Intent(mContext, PermissionActivity.class);
        intent.putExtra(PermissionActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]));
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /** Called by PermissionActivity with the system's answer. */
    static void onResult(String[] permissions, int[] grantResults) {
        Pending pending = sPending;
        sPending = null;
        if (pending == null) {
            return;
        }
        boolean allGranted = permissions.length > 0;
        for (int i = 0; i < permissions.length; i++) {
            int position = pending.all.indexOf(permissions[i]);
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                pending.callback.onGuarantee(permissions[i], position);
            } else {
                allGranted = false;
                pending.callback.onDeny(permissions[i], position);
            }
        }
        if (allGranted) {
            pending.callback.onFinish();
        } else {
            pending.callback.onClose();
        }
    }

    private static class Pending {
        final List<String> all;
        final PermissionCallback callback;

        Pending(List<String> all, PermissionCallback callback) {
            this.all = all;
            this.callback = callback;
        }
    }
}
