package com.callenix.library.permission;

/**
 * Result of a permission request made through IPermission.
 */
public interface PCallBack {
    /**
     * The request is over (all asked permissions handled).
     */
    void onComplete();

    /**
     * The user closed the request dialog.
     */
    void onCancel();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
