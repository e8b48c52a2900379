/*
 * Sends the requests of the account detail form through the shared DFHttp instance, all of them as
 * POST. Each public method first asks Robust's PatchProxy whether an installed patch takes over;
 * if not, it forwards url, parameter map and callback unchanged. No method checks its arguments or
 * keeps results, so outcomes reach the caller only through the DFCallBack. The only state is the
 * static redirect field.
 */
package com.callenix.zuhaowan.ui.release.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class DetailMessageModel extends BaseModel {
    /**
     * Static and shared by all instances; while it holds no patch, PatchProxy reports no support
     * and every method sends its request.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void loadLimitData(String url, Map<String, Object> params, DFCallBack callBack){
        // The argument array, the Class array and the void return describe this call to Robust.
        // 9789 is its id, distinct from every other id in these models. If a patch supports it,
        // the early return skips the POST.
        if (PatchProxy.proxy(new Object[]{url, params, callBack}, this, changeQuickRedirect, false, 9789,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        // The model is passed along with url and params; the method returns void, so callBack
        // carries the result or the error.
        DFHttp.getInstance().post(url, this, params, callBack);
    }
    public void loadPriceCalculator(String url, Map<String, Object> params, DFCallBack callBack){
        if (PatchProxy.proxy(new Object[]{url, params, callBack}, this, changeQuickRedirect, false, 9791,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, callBack);
    }
    public void getAutoLoginIsOptional(String url,Map<String,Object> params,DFCallBack callBack){
        // Ids do not follow source order: this method is 9790 while loadPriceCalculator above is
        // 9791.
        if (PatchProxy.proxy(new Object[]{url, params, callBack}, this, changeQuickRedirect, false, 9790,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url,this,params,callBack);
    }
    /**
     * Picture upload is a plain POST like the rest; whatever is to be uploaded must already be in
     * params, since nothing else is added here.
     */
    public void doPicUploadRequest(String url, Map<String,Object> params,DFCallBack callBack){
        if (PatchProxy.proxy(new Object[]{url, params, callBack}, this, changeQuickRedirect, false, 9793,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url,this,params,callBack);
    }
    /**
     * Same pattern with id 9792; copying this block for a new method needs a fresh id and a Class
     * array that matches the new parameters.
     */
    public void loadMinPriceData(String url,Map<String,Object> params,DFCallBack callBack){
        if (PatchProxy.proxy(new Object[]{url, params, callBack}, this, changeQuickRedirect, false, 9792,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url,this,params,callBack);
    }
    public void doAddAccountRequest(String url,Map<String,Object> params,DFCallBack callBack){
        if (PatchProxy.proxy(new Object[]{url, params, callBack}, this, changeQuickRedirect, false, 9794,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url,this,params,callBack);
    }
    public void doEditAccountRequest(String url,Map<String,Object> params,DFCallBack callBack){
        if (PatchProxy.proxy(new Object[]{url, params, callBack}, this, changeQuickRedirect, false, 9795,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url,this,params,callBack);
    }
    public void doSaveTemplateRequest(String url,Map<String,Object> params,DFCallBack callBack){
        if (PatchProxy.proxy(new Object[]{url, params, callBack}, this, changeQuickRedirect, false, 9796,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url,this,params,callBack);
    }
    public void doGetSendNum(String url,Map<String,Object> params,DFCallBack callBack){
        if (PatchProxy.proxy(new Object[]{url, params, callBack}, this, changeQuickRedirect, false, 9798,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url,this,params,callBack);
    }
    /**
     * doVerifySafeTips is 9797 and doGetSendNum above is 9798, another pair out of source order.
     */
    public void doVerifySafeTips(String url,Map<String,Object> params,DFCallBack callBack){
        if (PatchProxy.proxy(new Object[]{url, params, callBack}, this, changeQuickRedirect, false, 9797,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url,this,params,callBack);
    }
}
