/*
 * Declares the order complaint screen's contract: requests for complaint data, complaint types, a
 * complaint upload with images, password replacement, the replace check and the repair status, and
 * the view callbacks for their results.
 */
package com.callenix.zuhaowan.ui.order.contract;

import android.content.Context;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.library.net.MapParams;
import com.callenix.zuhaowan.bean.OrderDetailBean;

import java.util.HashMap;
import java.util.List;

public interface OrderTsContract {
  /**
   * loadTsAddPicData differs from the other requests: besides the URL it takes a Context, a
   * MapParams and a list of image strings, where the others take a plain parameter map.
   */
  interface Presenter extends IBasePresenter {
    //订单投诉数据
    void loadTsData(String url, HashMap<String, Object> params);

    //获取投诉类型列表
    void getTsType(String url, HashMap<String, Object> params);

    //投诉上传
    void loadTsAddPicData(Context ctx, MapParams params, String url, List<String> imgs);

    //重置密码
    void loadReplaceToken(String url, HashMap<String, Object> params);

    //判断是否可以更换密码
    void loadIsReplace(String url, HashMap<String, Object> params);

    //点击补偿
    void loadCheckRepairStatus(HashMap<String, Object> params, String url);
  }

  /**
   * Password replacement, the replace check and repair each have a success and a failure callback,
   * and repair has a third, repairing; complaint types arrive as an OrderDetailBean.
   */
  interface View extends IBaseView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void loadTspost(String msg);

    void loadDataFail(String msg);

    void loadTsFail(String msg);

    void getTsTypeSuccess(OrderDetailBean data);

    void getReplaceTokenSuccess(String msg);

    void getReplaceTokenFail(String msg);

    void isReplaceSuccess(String msg);

    void isReplaceFail(String msg);

    void repairSuccess(String msg);

    void repairFail(String msg);

    void repairing(String msg);
  }
}
