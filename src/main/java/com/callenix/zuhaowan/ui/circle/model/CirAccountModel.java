/*
 * Sends one request for the account screen: loadDetailData posts the given map to url through the
 * shared DFHttp client and delivers results to callBack.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class CirAccountModel extends BaseModel {
  /**
   * Static patch hook; when it supports loadDetailData, PatchProxy runs the redirect instead of
   * the post.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public void loadDetailData(String url, HashMap<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3214, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3214, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE);
    } else {
      // Returns at once; success or failure reaches the caller only through callBack.
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }
}
