/*
 * Posts a request by game type: loadTypeGame takes the URL first, checks the patch hook and
 * forwards parameters and callback to DFHttp.post with this model as the second argument.
 */
package com.callenix.zuhaowan.ui.buy.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class BuyTypeGameModel extends BaseModel {
  public void loadTypeGame( String url,HashMap<String, Object> params, DFCallBack callback) {
    if (PatchProxy.proxy(new Object[]{url, params, callback}, this, changeQuickRedirect, false, 2388, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE).isSupported){
      return;
    }
    DFHttp.getInstance().post(url, this, params, callback);
  }
  public static ChangeQuickRedirect changeQuickRedirect;
}
