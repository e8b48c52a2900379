/*
 * Posts fan-list requests through the shared DFHttp client. Each of its four methods hands url,
 * map and callBack straight to DFHttp.post together with this model and returns nothing. The four
 * bodies are identical, so what is requested depends entirely on the url and map that the caller
 * builds.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class CirFansModel extends BaseModel {
  /**
   * Static patch hook shared by all instances. When it supports a method, PatchProxy dispatches
   * the call there, and that method does not call DFHttp.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public void loadData(String url, HashMap<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3215, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3215, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  /**
   * Uses the same request path as loadData. Any paging value has to be in map already, because
   * nothing here adds one.
   */
  public void loadDataMore(String url, HashMap<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3216, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3216, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  public void loadDataRefresh(String url, HashMap<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3217, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3217, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  /**
   * Also a plain post: map is passed on exactly as given, with no token or id added.
   */
  public void loadGz(String url, HashMap<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3218, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3218, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }
}
