/*
 * Sends a GET for the given URL through the shared DFHttp instance, passing this model and the
 * callback, so the caller receives the result through DFCallBack.
 */
package com.callenix.autologin.ui;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoLoginModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 加载游戏信息
     */
    public void loadData(String url, DFCallBack callBack) {
        // If PatchProxy has a hot patch for this method, the patch runs instead and the request is
        // skipped.
        if(PatchProxy.proxy(new Object[]{url,callBack},this,changeQuickRedirect,false,81,new Class[]{String.class,DFCallBack.class},Void.TYPE).isSupported){
            return;
        }
        DFHttp.getInstance().get(url, this, callBack);
    }
}
