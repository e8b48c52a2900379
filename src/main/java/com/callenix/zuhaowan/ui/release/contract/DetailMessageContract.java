/*
 * Declares the view and presenter halves of the MVP pair for the account detail form, both built
 * on the library's IBaseView and IBasePresenter. A screen implements View and calls a Presenter,
 * giving each request an endpoint url and a parameter map. Every Presenter method returns void, so
 * results and errors can reach the screen only through View callbacks such as showLoadFailMsg.
 */
package com.callenix.zuhaowan.ui.release.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.PriceBean;
import com.callenix.zuhaowan.bean.TimeLimitBean;

import java.util.Map;

public interface DetailMessageContract {

    interface View extends IBaseView {
        void showProgress();
        void hideProgress();
        void loadLimitData(TimeLimitBean data);
        void loadPriceCalculator(PriceBean data);
        void loadAutoLoginIsOptional(boolean isOptional,int type);
        void showLoadFailMsg(String msg);
        void showLoadPicFailMsg(String msg);
        void onPicUploadSuccess(String url);
        void onAddAccountSuccess(int code,String mRoleId,String msg);
        void onEditAccountSuccess(int code,String msg);
        void onSaveTemplateSuccess(String msg);
        //显示出售本区服数量
        void showGetSendNum(String num);
        void showRealName(int code,String message);
        /**
         * 显示验证操作弹窗
         * @param msg
         */
        void showVerifyDialog(int msg);

        void showVerifySafeTips(int code,String msg);

    }

    /**
     * No method here names its View callback, so the pairing, for example doGetSendNum with
     * showGetSendNum, is fixed by the implementation.
     */
    interface Presenter extends IBasePresenter {
        void loadLimitData(String url,Map<String,Object> params);
        void loadPriceCalculator(String url, Map<String, Object> params);
        void getAutoLoginIsOptional(String url,Map<String,Object> params);
        void doPicUploadRequest(String url, Map<String,Object> params);
        void doAddAccountRequest(String url,Map<String,Object> params);
        void doEditAccountRequest(String url,Map<String,Object> params);
        void doSaveTemplateRequest(String url,Map<String,Object> params);
        void doGetSendNum(String url, Map<String, Object> params);
        void doVerifySafeTips(String url, Map<String, Object> params);
    }

}
