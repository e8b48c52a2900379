package com.callenix.zuhaowan.ui.release.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Deleting a role is sent as a POST through DFHttp.
 */
public class RoleListModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void loadDelRole(String url, Map<String, Object> map, DFCallBack callback) {
        // If a loaded Robust patch handles this method, it has already run, so return without
        // posting.
        if (PatchProxy.proxy(new Object[]{url, map, callback}, this, changeQuickRedirect, false, 9805,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url,this,map,callback);
    }
}
