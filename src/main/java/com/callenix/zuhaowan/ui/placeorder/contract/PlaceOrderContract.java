/*
 * Declares the contract between the rental place-order screen and its presenter. Most presenter
 * methods take a uid and a params map, covering order submission, balance checks, refunds,
 * collecting, goods descriptions, red packets, real-name and health-time checks, and one-step
 * info. The view side lists the callbacks these requests resolve into, from progress and recharge
 * prompts to pay-password, verification and check results.
 */
package com.callenix.zuhaowan.ui.placeorder.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.DefaultRedPacketBean;
import com.callenix.zuhaowan.bean.OneStepBean;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.HashMap;

public interface PlaceOrderContract {
    interface View extends IBaseView {

        public void showProcess();

        public void cacleProcess();

        public void dealOrderSuccess(OrderSuccessBean orderSuccessBean);

        public void dealFailMessage();

        public void warnLine(double money);

        public void doRecharge();

        public void doBindPhone();
        public void refundResult(int status,String message);
        /**
         *  收藏结果
         */
        public void collectResult();

        /**
         * 需要设置密码
         */
        public void needSetPwd();
        /**
         * 密码错误
         */
        public void payPwdError();

        void fillDescData(RentGoodsDetailbean lessorData);

        void loginFail(String message);

        void recommendAccount(OrderSuccessBean data);

        void fillDefaultRedPacket(DefaultRedPacketBean data);

        void fillRedpageData(String msg);

        void renderDescForRentStatus(RentGoodsDetailbean lessorData);

        void doRechargeNew(OrderSuccessBean data);

        /**
         * showRealName and verifyRealNameFail share the status, msg and isHavePhone signature used
         * by the experience-order contract, so one view can answer both.
         */
        void showRealName(int status, String msg, int isHavePhone);

        void verifyRealNameSuccess();

        void verifyRealNameFail(int status, String msg, int isHavePhone);

        void showHealthTimeAuthResult(int retcode, String msg);

        void checkResult(int code);

        void checkFinish();
        void replaceGoodData(OneStepBean oneStepBean);
    }

    interface Presenter extends IBasePresenter {

        public void doOrderSubmit(String uid, HashMap<String, Object> params);

        public void checkYuE(String uid,HashMap<String, Object> params);
        public void checkYuEForPoll(String uid,HashMap<String, Object> params);
        public void doRefund(String uid, HashMap<String, Object> params);

        /**
         * 收藏
         *
         * @param uid
         * @param params
         */
        public void doCollect(String uid,HashMap<String, Object> params);

        void doLoadDesc(String uid, HashMap<String, Object> params);

        void getDescForRentStatus(String uid, HashMap<String, Object> params);

        /**
         * doGetDefaultRed is the only request with an extra flag; the others take just the uid and
         * params.
         */
        void doGetDefaultRed(String uid, HashMap<String, Object> params, boolean isFromDeposite);

        void doGetRedNum(String uid, HashMap<String, Object> params);

        void loadVerifyRealName(String uid, HashMap<String, Object> params);

        void requestHealthTimeAuth(String uid, HashMap<String,Object> params);
        /**
         * getOneStepInfo takes params before uid, the reverse of every other method in this
         * interface, so callers must pass arguments in this order.
         */
        void getOneStepInfo(HashMap<String, Object> params, String uid);
    }
}
