/*
 * Declares the order success screen's contract: presenter requests for a targeted red packet, game
 * tools, the self-service rental text and settings, and enabling password-free payment, plus view
 * callbacks that receive each result or a failure message. checkApk returns its String directly
 * instead of answering through the view.
 */
package com.callenix.zuhaowan.ui.order.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.GameInfo;
import com.callenix.zuhaowan.bean.InspireHbBean;
import com.callenix.zuhaowan.bean.OpenNoPwdPayBean;

import java.util.HashMap;

public interface OrderSuccessContract {
  interface Presenter extends IBasePresenter {
    //获取定向红包
    void getInspireHb(HashMap<String, Object> params, String url);

    //获取tools
    void doPostGameTools(HashMap<String, Object> params, String url);

    //查看app是否安装
    String checkApk(String packageName);

    //获取自助租号的文案和设置项
    void loadAutoTools(String url, HashMap<String, Object> params);

    //开通免密支付
    void loadOpenNoPwdPay(String url, HashMap<String, Object> params);
  }

  interface View extends IBaseView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void renderInspireHb(InspireHbBean data);

    void doAutoGameMsg(GameInfo data);

    void openNoPwdPaySuccess(OpenNoPwdPayBean data);
  }
}
