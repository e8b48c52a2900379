/*
 * Wraps three POST requests for appraisal data; loadData, loadRefreshData and loadMoreData all
 * call DFHttp.post with the same arguments, so they differ only in the patch slot each checks
 * first and in which presenter path calls them.
 */
package com.callenix.zuhaowan.ui.buy.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class BuyAppraiseModel extends BaseModel {
  // 加载数据
  public void loadData(Map<String, Object> params, String url, DFCallBack callback) {
    // When the Robust patch hook reports isSupported, a patch has run in place of this body and no
    // request is sent.
    if (PatchProxy.proxy(new Object[]{params, url, callback}, this, changeQuickRedirect, false, 2377, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported){
      return;
    }
    // The model itself is passed as the second argument to DFHttp alongside the caller's callback.
    DFHttp.getInstance().post(url, this, params, callback);
  }

  public void loadRefreshData(Map<String, Object> params, String url, DFCallBack callback) {
    if (PatchProxy.proxy(new Object[]{params, url, callback}, this, changeQuickRedirect, false, 2378, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported){
      return;
    }
    DFHttp.getInstance().post(url, this, params, callback);
  }

  public void loadMoreData(Map<String, Object> params, String url, DFCallBack callback) {
    if (PatchProxy.proxy(new Object[]{params, url, callback}, this, changeQuickRedirect, false, 2379, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported){
      return;
    }
    DFHttp.getInstance().post(url, this, params, callback);
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
