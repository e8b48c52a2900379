/*
 * Carries the requests of the account form through the shared DFHttp instance. Each public method
 * checks the Robust redirect, then forwards url, parameter map and callback unchanged. Nine
 * methods use GET and four use POST: verifyMessage, checkUserPayMm, loadAccountAuthDesc and
 * loadSaveAccountAuth. No method checks its arguments or keeps results, so every outcome arrives
 * only through the DFCallBack the caller supplies, and the order of calls is up to the caller.
 */
package com.callenix.zuhaowan.ui.release.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class WriteMessageModel extends BaseModel {
    /**
     * Static and shared by every instance; while no patch is set here, PatchProxy finds nothing to
     * run and each method sends its request.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void loadData(String url, Map<String, Object> map, DFCallBack callback) {
        // Id 9807 names this method to Robust; a patch that supports it replaces the call, and the
        // early return skips the GET.
        if (PatchProxy.proxy(new Object[]{url, map, callback}, this, changeQuickRedirect, false, 9807,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        // The model is passed along with url and params; since the method returns void, callback
        // is the only way the data comes back.
        DFHttp.getInstance().get(url, this, map, callback);
    }

    public void loadDataZone(String url, Map<String, Object> map, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{url, map, callback}, this, changeQuickRedirect, false, 9808,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url, this, map, callback);
    }

    /**
     * Zone and server lookups are separate GETs of the same shape; which level comes back depends
     * on url and params alone.
     */
    public void loadDataServer(String url, Map<String, Object> map, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{url, map, callback}, this, changeQuickRedirect, false, 9809,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url, this, map, callback);
    }

    public void loadEditData(String url, Map<String, Object> map, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{url, map, callback}, this, changeQuickRedirect, false, 9810,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url, this, map, callback);
    }

    public void loadDataZhMm(String url, Map<String, Object> map, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{url, map, callback}, this, changeQuickRedirect, false, 9811,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url, this, map, callback);
    }

    /**
     * Templates are fetched here by GET, while DetailMessageModel.doSaveTemplateRequest saves them
     * by POST.
     */
    public void loadGetTemplate(String url, Map<String, Object> params, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{url, params, callback}, this, changeQuickRedirect, false, 9812,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url, this, params, callback);
    }

    /**
     * First POST in this model; moving a method between get and post changes which DFHttp call
     * carries its parameters.
     */
    public void verifyMessage(String url, Map<String, Object> params, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{url, params, callback}, this, changeQuickRedirect, false, 9813,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, callback);
    }

    public void getIpRegionData(String url, Map<String, Object> params, DFCallBack callback) {
        // Id 9806 is lower than the ids of every method above it, so ids do not follow source
        // order; when matching a patch, go by the id, not the position.
        if (PatchProxy.proxy(new Object[]{url, params, callback}, this, changeQuickRedirect, false, 9806,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url, this, params, callback);
    }

    /**
     * The Presenter calls this doGetHaoAutoSHRule; the model method drops the prefix.
     */
    public void getHaoAutoSHRule(String url, Map<String, Object> params, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{url, params, callback}, this, changeQuickRedirect, false, 9815,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url, this, params, callback);
    }

    /**
     * Named doGetEquipData on the Presenter side; its id 9816 follows 9815 of the rule lookup.
     */
    public void getEquipData(String url, Map<String, Object> params, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{url, params, callback}, this, changeQuickRedirect, false, 9816,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url, this, params, callback);
    }

    public void checkUserPayMm(String url, Map<String, Object> params, DFCallBack callback) {
        // POST with id 9814, out of source order like 9806 above.
        if (PatchProxy.proxy(new Object[]{url, params, callback}, this, changeQuickRedirect, false, 9814,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, callback);
    }

    /**
     * The description is fetched by POST, unlike the GET lookups earlier in this model.
     */
    public void loadAccountAuthDesc(String url, Map<String, Object> params, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{url, params, callback}, this, changeQuickRedirect, false, 9817,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url,this,params,callback);
    }
    /**
     * Highest id in this model, 9818; a new method needs an id different from all those used in
     * these models.
     */
    public void loadSaveAccountAuth(String url,Map<String,Object> params,DFCallBack callback){
        if (PatchProxy.proxy(new Object[]{url, params, callback}, this, changeQuickRedirect, false, 9818,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url,this,params,callback);
    }

}
