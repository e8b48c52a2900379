/*
 * Fetches data over GET instead of POST; loadZonegame and loadServicegame are the same call behind
 * separate patch slots, forwarding the parameters map and callback to DFHttp.get.
 */
package com.callenix.zuhaowan.ui.buy.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class BuyScreenModel extends BaseModel {
  public static ChangeQuickRedirect changeQuickRedirect;

  public void loadZonegame(Map<String,Object> params, String url, DFCallBack mCallback){
    if (PatchProxy.proxy(new Object[]{params, url, mCallback}, this, changeQuickRedirect, false, 2385, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported){
      return;
    }
    // The model is passed as the second argument, in the same position the POST-based models use.
    DFHttp.getInstance().get(url, this, params, mCallback);

  }


  public void loadServicegame(Map<String,Object> params, String url, DFCallBack mCallback){
    if (PatchProxy.proxy(new Object[]{params, url, mCallback}, this, changeQuickRedirect, false, 2386, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported){
      return;
    }
    DFHttp.getInstance().get(url, this, params, mCallback);
  }
}
