/*
 * Declares the order detail screen's contract: presenter requests for the order, recommendations,
 * self-service tools, complaint, password replacement, repair, message counts, cancellation and QQ
 * group, and the view callbacks that carry their results. View names the callbacks and leaves most
 * of them empty by default. View2 extends it and forwards nearly every callback to its own show
 * methods, so an activity that implements View2 writes only those. Results travel from the
 * presenter to a View callback and, for View2, on to the matching show method.
 */
package com.callenix.zuhaowan.ui.order.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.bean.AutoLoginHelpBean;
import com.callenix.zuhaowan.bean.GameInfo;
import com.callenix.zuhaowan.bean.KsQQGroupBean;
import com.callenix.zuhaowan.bean.OrderDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface OrderDetailContract {
  /**
   * Each request takes a parameter map and an endpoint URL, in whichever order the method
   * declares, and answers through View; checkApk alone returns its String directly.
   */
  interface Presenter extends IBasePresenter {
    //加载订单详情数据
    void loadOrderDetailData(HashMap<String, Object> params, String url);

    //加载猜你喜欢
    void loadLikeData(String url, Map<String, Object> params);

    //加载更多
    void loadLikeDataMore(String url, HashMap<String, Object> params);

    //自助工具包-修改信息
    void postEditDjinfo(String url, HashMap<String, Object> params);

    //自助工具包-提交电竞
    void postDjAcc(String url, HashMap<String, Object> params);

    //自助工具包-提交图片
    void postPicHelpinfo(String url, HashMap<String, Object> params);

    //退款申诉撤销
    void cancelComplain(String url, HashMap<String, Object> params);

    //更换密码
    void loadReplaceToken(String url, HashMap<String, Object> params);

    //判断是否可以更换密码
    void loadIsReplace(String url, HashMap<String, Object> params);

    //点击补偿
    void loadCheckRepairStatus(HashMap<String, Object> params, String url);

    //获取各页面信息
    void loadGetMsgNum(String url, HashMap<String, Object> params);

    //获取tools
    void doPostGameTools(HashMap<String, Object> params, String url);

    //查看app是否安装
    String checkApk(String packageName);

    //下载autologin
    void downloadAutologin(HashMap<String, Object> params, String url);

    //获取任务列表数据
    void doGetAutologinHelp(HashMap<String, Object> params, String url);

    //获取自助租号wen文案
    void doGetAutoLoginGameMsg(HashMap<String, Object> params, String url);

    //获取取消订单地址
    void doOrderCancel(HashMap<String, Object> params, String url);

    //获取qq进群
    void getQQGroup(String qqGroupUrl);
  }

  /**
   * Several requests report success and failure through separate callbacks, for example
   * getReplaceTokenSuccess and getReplaceTokenFail. Repair has a third outcome, repairing.
   * doOrderCancel carries no data. The empty defaults are answers to calls the older
   * OrderDetailActivity never makes; View2 routes every one of them.
   */
  interface View extends IBaseView {
    /**
     * Abstract in View, as are hideProgress, loadDetailData, showLoadFailMsg, doAutologinHelp,
     * doAutoLoginGameMsg and doOrderCancel; a plain View implementation must write these, while
     * View2 supplies each of them by forwarding.
     */
    void showProgress();

    void hideProgress();

    void loadDetailData(OrderDetailBean data);

    default void getLikeData(AccountRecommBean data) {
    }

    default void getLikeDataMore(AccountRecommBean data) {
    }

    default void showFail(String msg) {
    }

    void showLoadFailMsg(String msg);

    default void doPostDjSuccess(String msg) {
    }

    /**
     * The complaint state arrives as an int and, in View2, reaches showStatus unchanged.
     */
    default void cancelComplainResult(int complained) {
    }

    default void getReplaceTokenSuccess(String msg) {
    }

    default void getReplaceTokenFail(String msg) {
    }

    default void isReplaceSuccess(String msg) {
    }

    default void isReplaceFail(String msg) {
    }

    default void repairSuccess(String msg) {
    }

    default void repairFail(String msg) {
    }

    default void setMsgNum(String msg) {
    }

    default void loadPicHelp(List<String> data) {
    }

    default void loadEditDjInfo(String msg) {
    }

    default void showLoadJdFail(String msg) {
    }

    default void doDownLoadAutoLogin(Map<String, String> data) {
    }

    void doAutologinHelp(AutoLoginHelpBean data);

    void doAutoLoginGameMsg(GameInfo data);

    default void repairing(String msg) {
    }

    void doOrderCancel();

    default void getQQGroupSuccess(KsQQGroupBean data) {
    }
  }

  /**
   * The view as NewOrderDetailActivity names it; the presenter's View calls reach it through the
   * defaults. The unlock flow: the report (postDjAcc) answers with the task id (showMessage), the
   * status poll (loadCheckRepairStatus) with success (showError), failure (showWarning) or
   * still working (showInfo). Messages of the calls this page does not make go to showSuccess,
   * which shows them.
   */
  interface View2 extends View {
    /**
     * The abstract show methods below are what a View2 implementer writes; the default overrides
     * after them map the View callbacks onto these.
     */
    void showLoadingView();

    void hideLoadingView();

    void showOrderDetail(OrderDetailBean order);

    void showGameInfo(GameInfo gameInfo);

    void showAutoLoginHelp(AutoLoginHelpBean bean);

    void onOrderCanceled();

    void showMap(Map<String, String> map);

    void showError(String message);

    void showList(List<String> list);

    void showSuccess(String message);

    void showWarning(String message);

    void showNotice(String num);

    void showMessage(String msg);

    void showStatus(int msg);

    void showRecommend(AccountRecommBean bean);

    void showMoreRecommend(AccountRecommBean bean);

    void showInfo(String msg);

    @Override
    default void showProgress() {
      showLoadingView();
    }

    @Override
    default void hideProgress() {
      hideLoadingView();
    }

    @Override
    default void loadDetailData(OrderDetailBean data) {
      showOrderDetail(data);
    }

    @Override
    default void getLikeData(AccountRecommBean data) {
      showRecommend(data);
    }

    @Override
    default void getLikeDataMore(AccountRecommBean data) {
      showMoreRecommend(data);
    }

    /**
     * Both generic failure callbacks end in showSuccess, so the implementation gets them through
     * the same method as success texts.
     */
    @Override
    default void showFail(String msg) {
      showSuccess(msg);
    }

    @Override
    default void showLoadFailMsg(String msg) {
      showSuccess(msg);
    }

    @Override
    default void doPostDjSuccess(String msg) {
      showMessage(msg);
    }

    @Override
    default void cancelComplainResult(int complained) {
      showStatus(complained);
    }

    /**
     * Token replacement and the replace check report success and failure through separate
     * callbacks, but all four go to showSuccess, so the method called does not tell the
     * implementation which outcome it was.
     */
    @Override
    default void getReplaceTokenSuccess(String msg) {
      showSuccess(msg);
    }

    @Override
    default void getReplaceTokenFail(String msg) {
      showSuccess(msg);
    }

    @Override
    default void isReplaceSuccess(String msg) {
      showSuccess(msg);
    }

    @Override
    default void isReplaceFail(String msg) {
      showSuccess(msg);
    }

    @Override
    default void repairSuccess(String msg) {
      showError(msg);
    }

    @Override
    default void repairFail(String msg) {
      showWarning(msg);
    }

    /**
     * The message count reaches showNotice as the String the presenter delivered.
     */
    @Override
    default void setMsgNum(String msg) {
      showNotice(msg);
    }

    @Override
    default void loadPicHelp(List<String> data) {
      showList(data);
    }

    @Override
    default void loadEditDjInfo(String msg) {
      showSuccess(msg);
    }

    @Override
    default void showLoadJdFail(String msg) {
      showSuccess(msg);
    }

    @Override
    default void doDownLoadAutoLogin(Map<String, String> data) {
      // The download result map is handed on as it is to showMap.
      showMap(data);
    }

    @Override
    default void doAutologinHelp(AutoLoginHelpBean data) {
      showAutoLoginHelp(data);
    }

    @Override
    default void doAutoLoginGameMsg(GameInfo data) {
      showGameInfo(data);
    }

    @Override
    default void repairing(String msg) {
      showInfo(msg);
    }

    /**
     * doOrderCancel has no payload, so onOrderCanceled receives nothing beyond the call itself.
     */
    @Override
    default void doOrderCancel() {
      onOrderCanceled();
    }

    /**
     * Overridden with an empty body, so a View2 implementation gets no call for the QQ group
     * result unless it overrides this method itself.
     */
    @Override
    default void getQQGroupSuccess(KsQQGroupBean data) {
    }
  }
}
