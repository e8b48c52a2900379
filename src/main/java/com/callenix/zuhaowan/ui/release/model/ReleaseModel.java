package com.callenix.zuhaowan.ui.release.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * The list and template loads use GET, and deleting a template is the only POST here.
 */
public class ReleaseModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void loadData(String url, Map<String, Object> map, DFCallBack callback) {
        // If a loaded Robust patch handles this method, it has already run, so return before
        // sending anything.
        if (PatchProxy.proxy(new Object[]{url, map, callback}, this, changeQuickRedirect, false, 9801,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url,this,map,callback);
    }

    public void loadHotData(String url, Map<String, Object> map, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{url, map, callback}, this, changeQuickRedirect, false, 9802,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url,this,map,callback);
    }

    public void loadTemplateList(String url, Map<String, Object> map, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{url, map, callback}, this, changeQuickRedirect, false, 9803,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url,this,map,callback);
    }

    /**
     * Uses POST, unlike the three loads above.
     */
    public void loadDelTemplate(String url, Map<String, Object> map, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{url, map, callback}, this, changeQuickRedirect, false, 9804,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url,this,map,callback);
    }
}
