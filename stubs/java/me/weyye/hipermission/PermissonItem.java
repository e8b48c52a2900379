// Stand-in for HiPermission (me.weyye.hipermission), not served by any registry: only the members
// the app calls. One permission to ask for, with the name shown in the dialog.
package me.weyye.hipermission;

public class PermissonItem {

    public String Permission;
    public String PermissionName;
    public int PermissionIconRes;

    public PermissonItem(String permission, String permissionName, int permissionIconRes) {
        Permission = permission;
        PermissionName = permissionName;
        PermissionIconRes = permissionIconRes;
    }
}
