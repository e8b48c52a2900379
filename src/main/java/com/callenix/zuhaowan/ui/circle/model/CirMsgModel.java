/*
 * Posts message-list requests through the shared DFHttp client. All five methods take the map
 * before the url, the reverse of the other circle models, and reorder them into DFHttp.post(url,
 * this, map, callBack). Because the two parameter types differ, swapping them at a call site fails
 * to compile. Each method returns at once and reports only through callBack.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class CirMsgModel extends BaseModel {
  /**
   * Static patch hook; when it supports a method, PatchProxy runs the redirect in place of that
   * method's post.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public void loadMsgData(HashMap<String, Object> map, String url, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{map, url, callBack}, this, changeQuickRedirect, false, 3219, new Class[]{HashMap.class, String.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{map, url, callBack}, this, changeQuickRedirect, false, 3219, new Class[]{HashMap.class, String.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  /**
   * Identical body to loadMsgData; loading more differs only in what the caller puts into map.
   */
  public void loadMsgDataMore(HashMap<String, Object> map, String url, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{map, url, callBack}, this, changeQuickRedirect, false, 3220, new Class[]{HashMap.class, String.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{map, url, callBack}, this, changeQuickRedirect, false, 3220, new Class[]{HashMap.class, String.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  /**
   * Posts the same way as the other methods; nothing here clears earlier results, which is left to
   * whoever handles callBack.
   */
  public void loadMsgDataRefsh(HashMap<String, Object> map, String url, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{map, url, callBack}, this, changeQuickRedirect, false, 3221, new Class[]{HashMap.class, String.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{map, url, callBack}, this, changeQuickRedirect, false, 3221, new Class[]{HashMap.class, String.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  /**
   * The model adds no id or token, so map must already carry whatever the endpoint in url needs.
   */
  public void loadRepet(HashMap<String, Object> map, String url, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{map, url, callBack}, this, changeQuickRedirect, false, 3222, new Class[]{HashMap.class, String.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{map, url, callBack}, this, changeQuickRedirect, false, 3222, new Class[]{HashMap.class, String.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  /**
   * Deleting is a plain post as well; removing a message from a list on screen is left to the
   * callback's owner.
   */
  public void loadDel(HashMap<String, Object> map, String url, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{map, url, callBack}, this, changeQuickRedirect, false, 3223, new Class[]{HashMap.class, String.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{map, url, callBack}, this, changeQuickRedirect, false, 3223, new Class[]{HashMap.class, String.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }
}
