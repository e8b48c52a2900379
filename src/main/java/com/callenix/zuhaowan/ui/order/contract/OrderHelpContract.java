package com.callenix.zuhaowan.ui.order.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.OrderHelpBean;

import java.util.HashMap;
import java.util.List;

/**
 * Contract for order help. The single request answers with either a list or a failure message.
 */
public interface OrderHelpContract {
  interface Presenter extends IBasePresenter {
    void loadHelpData(HashMap<String, Object> params, String url);
  }

  interface View extends IBaseView {
    void showProgress();

    void hideProgress();

    void loadData(List<OrderHelpBean> data);

    void showLoadFailMsg(String msg);
  }
}
