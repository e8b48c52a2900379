/*
 * Forwards requests to the shared DFHttp client through eight methods, each passing url, map and
 * callBack unchanged to DFHttp.post together with this model. Results reach the caller only
 * through callBack. Four methods take a HashMap and four take any Map, so the parameter type, not
 * the method name, limits what a caller can pass.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class CirUserModel extends BaseModel {
  /**
   * Static patch hook; when it supports a method, PatchProxy dispatches the call there and the
   * local post is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Posts like the other loaders; the class declares no fields besides the patch hook, so calls
   * share no per-request data here.
   */
  public void loadDetailData(String url, HashMap<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3232, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3232, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  /**
   * Same body as loadDetailData; paging values must already be in map, because nothing here adds
   * them.
   */
  public void loadDataMore(String url, HashMap<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3233, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3233, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  /**
   * Refreshing is another identical post; resetting any shown list is up to whoever handles
   * callBack.
   */
  public void loadDataRefresh(String url, HashMap<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3234, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3234, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  /**
   * The endpoint in url decides the action, and the method adds nothing to map, so map must
   * already carry the token and the target id.
   */
  public void onAttention(String url, Map<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3235, new Class[]{String.class, Map.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3235, new Class[]{String.class, Map.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  /**
   * onReport and onPraise are plain posts as well; both return nothing, so any outcome arrives
   * through callBack.
   */
  public void onReport(String url, Map<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3236, new Class[]{String.class, Map.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3236, new Class[]{String.class, Map.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  public void onPraise(String url, Map<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3237, new Class[]{String.class, Map.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3237, new Class[]{String.class, Map.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  /**
   * The only action method here that requires a HashMap rather than any Map.
   */
  public void onEditSign(String url, HashMap<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3238, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3238, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  /**
   * Deleting posts like the rest; removing the item from any list on screen is left to whatever
   * handles callBack.
   */
  public void onDelete(String url, Map<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3239, new Class[]{String.class, Map.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3239, new Class[]{String.class, Map.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }
}
