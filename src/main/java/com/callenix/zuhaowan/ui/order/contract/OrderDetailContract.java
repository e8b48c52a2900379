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

/**
 * MVP contract for order detail. Each presenter call gets its result back through a View callback,
 * except checkApk.
 */
public interface OrderDetailContract {
  /**
   * Argument order differs between methods, (params, url) or (url, params), so check each
   * signature. checkApk is the only call that returns its answer directly. loadLikeData accepts
   * any Map, while the others need a HashMap.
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
   * doOrderCancel carries no data.
   */
  interface View extends IBaseView {
    void showProgress();

    void hideProgress();

    void loadDetailData(OrderDetailBean data);

    void getLikeData(AccountRecommBean data);

    void getLikeDataMore(AccountRecommBean data);

    void showFail(String msg);

    void showLoadFailMsg(String msg);

    void doPostDjSuccess(String msg);

    void cancelComplainResult(int complained);

    void getReplaceTokenSuccess(String msg);

    void getReplaceTokenFail(String msg);

    void isReplaceSuccess(String msg);

    void isReplaceFail(String msg);

    void repairSuccess(String msg);

    void repairFail(String msg);

    void setMsgNum(String msg);

    void loadPicHelp(List<String> data);

    void loadEditDjInfo(String msg);

    void showLoadJdFail(String msg);

    void doDownLoadAutoLogin(Map<String, String> data);

    void doAutologinHelp(AutoLoginHelpBean data);

    void doAutoLoginGameMsg(GameInfo data);

    void repairing(String msg);

    void doOrderCancel();

    void getQQGroupSuccess(KsQQGroupBean data);
  }
}
