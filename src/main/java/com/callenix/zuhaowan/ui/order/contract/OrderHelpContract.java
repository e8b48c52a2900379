/*
 * Declares the order help screen's contract: one presenter request that loads help entries from a
 * parameter map and URL, and view callbacks for progress, the loaded list and a failure message.
 * View2 gives the list and failure callbacks the names the activity uses, showHelpList and
 * showMessage.
 */
package com.callenix.zuhaowan.ui.order.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.OrderHelpBean;

import java.util.HashMap;
import java.util.List;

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

  /**
   * The view as OrderHelpActivity names it; the presenter's View calls reach it through the
   * defaults.
   */
  interface View2 extends View {
    void showHelpList(List<OrderHelpBean> data);

    void showMessage(String msg);

    @Override
    default void loadData(List<OrderHelpBean> data) {
      showHelpList(data);
    }

    @Override
    default void showLoadFailMsg(String msg) {
      showMessage(msg);
    }
  }
}
