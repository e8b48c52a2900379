// Stand-in for HiPermission (me.weyye.hipermission), not served by any registry: only the members
// the app calls.
package me.weyye.hipermission;

public interface PermissionCallback {

    /** The user closed the request, or not every permission was granted. */
    void onClose();

    /** Every permission asked for is granted. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
