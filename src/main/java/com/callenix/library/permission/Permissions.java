package com.callenix.library.permission;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.PermissonItem;

/**
 * The permissions one IPermission.checkPermission call asks for, with the names shown to the
 * user. Chain add, then Hi hands build() to HiPermission.
 */
public class Permissions {
    private final List<PermissonItem> items = new ArrayList<>();

    public Permissions add(String permission, String permissionName, int permissionIconRes) {
        items.add(new PermissonItem(permission, permissionName, permissionIconRes));
        return this;
    }

    public List<PermissonItem> build() {
        return items;
    }
}
