package com.callenix.zuhaowan.ui.release.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Unlike DetailMessageModel, this model loads with GET.
 */
public class EquipmentSetModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void loadData(String url, Map<String, Object> map, DFCallBack callback) {
        // If a loaded Robust patch handles this method, it has already run, so return before
        // requesting.
        if (PatchProxy.proxy(new Object[]{url, map, callback}, this, changeQuickRedirect, false, 9799,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url, this, map, callback);
    }
}
