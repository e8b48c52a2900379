/*
 * Posts sale-list requests for the refresh and load-more paths; both methods are identical apart
 * from their patch slot, passing the caller's parameters map and callback straight to DFHttp.post.
 */
package com.callenix.zuhaowan.ui.buy.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class BuySaleModel extends BaseModel {
  public static ChangeQuickRedirect changeQuickRedirect;

  public void loadRefreshData(Map<String, Object> params, String url, DFCallBack callback) {
    // If a patch handles the call, it returns before any request is posted, so this method never
    // invokes the callback.
    if (PatchProxy.proxy(new Object[]{params, url, callback}, this, changeQuickRedirect, false, 2383, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported){
      return;
    }
    DFHttp.getInstance().post(url, this, params, callback);
  }

  public void loadMoreData(Map<String, Object> params, String url, DFCallBack callback) {
    if (PatchProxy.proxy(new Object[]{params, url, callback}, this, changeQuickRedirect, false, 2384, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported){
      return;
    }
    DFHttp.getInstance().post(url, this, params, callback);
  }
}
