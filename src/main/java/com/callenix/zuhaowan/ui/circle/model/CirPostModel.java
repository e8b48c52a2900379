/*
 * Forwards requests from a presenter to the shared DFHttp client. Each of its eight methods passes
 * url, map and callBack unchanged to DFHttp.post, along with this model, and returns without
 * waiting for the reply. Only onAttention accepts any Map; the other seven require a HashMap, so a
 * caller holding a plain Map must use onAttention or copy the map into a HashMap.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class CirPostModel extends BaseModel {
  /**
   * Static patch hook shared by every instance. While it supports a method, PatchProxy handles the
   * call and no request is posted by that method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Every method below follows this shape: if PatchProxy reports a redirect for the call, the
   * redirect handles it; otherwise the request is posted.
   */
  public void loadDetailData(String url, HashMap<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3224, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3224, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  /**
   * No response parsing happens here; callBack receives whatever DFHttp delivers for url.
   */
  public void loadComments(String url, HashMap<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3225, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3225, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  /**
   * Like the others, this method adds nothing to map, so the target id and token must be put there
   * by the caller.
   */
  public void loadPrase(String url, HashMap<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3226, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3226, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  public void loadCollect(String url, HashMap<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3227, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3227, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  /**
   * loadCommentsList and loadCommentsListMore share one body, so the caller tells the first page
   * from later pages through map.
   */
  public void loadCommentsList(String url, HashMap<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3228, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3228, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  public void loadCommentsListMore(String url, HashMap<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3229, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3229, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  /**
   * The request goes to whatever url is passed in; this class holds no endpoint constants.
   */
  public void loadRepost(String url, HashMap<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3230, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3230, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }

  /**
   * Takes Map rather than HashMap, so a body declared as Map<String, Object> can be passed
   * directly. The url decides which follow action is sent.
   */
  public void onAttention(String url, Map<String, Object> map, DFCallBack callBack) {
    if (PatchProxy.isSupport(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3231, new Class[]{String.class, Map.class, DFCallBack.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 3231, new Class[]{String.class, Map.class, DFCallBack.class}, Void.TYPE);
    } else {
      DFHttp.getInstance().post(url, this, map, callBack);
    }
  }
}
