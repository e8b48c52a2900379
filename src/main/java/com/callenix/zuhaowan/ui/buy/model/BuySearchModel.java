/*
 * Sends search requests over GET: requestSearch checks the patch hook, then passes the parameters
 * map, URL and callback to DFHttp.get with this model as the second argument.
 */
package com.callenix.zuhaowan.ui.buy.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class BuySearchModel extends BaseModel {
  public static ChangeQuickRedirect changeQuickRedirect;

  // 加载搜索结果
  public void requestSearch(Map<String, Object> params, String url, DFCallBack callback) {
    if (PatchProxy.proxy(new Object[]{params, url, callback}, this, changeQuickRedirect, false, 2387, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported){
      return;
    }
    DFHttp.getInstance().get(url, this, params, callback);
  }

}
