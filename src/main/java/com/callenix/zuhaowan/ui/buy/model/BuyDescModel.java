/*
 * Posts description and collect requests; loadDesc and collect take the URL first and a HashMap of
 * parameters, unlike the Map-first order of the other buy models, and both go through the same
 * patch check and DFHttp.post call.
 */
package com.callenix.zuhaowan.ui.buy.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class BuyDescModel extends BaseModel
{
    public void loadDesc( String url,HashMap<String, Object> params, DFCallBack callback)
    {
      // A supported patch result returns early and skips the request entirely.
      if (PatchProxy.proxy(new Object[]{url, params, callback}, this, changeQuickRedirect, false, 2380, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE).isSupported){
        return;
      }
        DFHttp.getInstance().post(url, this, params, callback);
    }

    public void collect(String url, HashMap<String, Object> params, DFCallBack callback)
    {
      if (PatchProxy.proxy(new Object[]{url, params, callback}, this, changeQuickRedirect, false, 2381, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE).isSupported){
        return;
      }
        DFHttp.getInstance().post(url, this, params, callback);
    }
  public static ChangeQuickRedirect changeQuickRedirect;
}
