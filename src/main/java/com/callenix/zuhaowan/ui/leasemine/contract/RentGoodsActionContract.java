/*
 * Declares the callbacks and requests for acting on a rented item. The presenter has load, apply,
 * confirm, cancel, detail, reason, status and refresh requests, each taking the endpoint URL and
 * then a HashMap of parameters. The view receives a RentGoodsDetailbean, int status values or
 * message strings.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.HashMap;

public interface RentGoodsActionContract {

    interface RentGoodsActionView extends IBaseView {
        public void showGoodsActionLoading();

        public void showActionDetail(RentGoodsDetailbean detail);

        public void showError(String msg);

        /**
         * showStatusMessage is overloaded: this form carries an int status with the message, and
         * the later form carries only the message. showStatusCode adds a third int, and
         * showStatusError pairs a status with an error text.
         */
        public void showStatusMessage(int status, String msg);

        public void showStatusCode(int status, String msg, int code);

        public void hideGoodsActionLoading();

        public void showMessage(String msg);

        /**
         * Apply, confirm, cancel and refresh each have a success callback with no arguments and a
         * separate message callback, so a completed action can be told apart from a text-only
         * reply.
         */
        public void onApplySuccess();

        public void showApplyMessage(String msg);

        public void onConfirmSuccess();

        public void showConfirmMessage(String msg);

        public void onCancelSuccess();

        public void showCancelMessage(String msg);

        public void onRefreshSuccess();

        public void showRefreshMessage(String msg);

        /**
         * This is a second loading pair beside showGoodsActionLoading/hideGoodsActionLoading, and
         * an implementation must supply both.
         */
        void showProgress();

        void hideProgress();

        void showStatusMessage(String msg);

        void showStatusError(int status, String msg);
    }

    interface RentGoodsActionPresenter extends IBasePresenter {
        public void loadActionOptions(String url,HashMap<String, Object> params);

        public void applyAction(String url,HashMap<String, Object> params);

        public void confirmAction(String url,HashMap<String, Object> params);

        public void cancelAction(String url,HashMap<String, Object> params);

        public void loadActionDetail(String url,HashMap<String, Object> params);

        public void submitActionReason(String url,HashMap<String, Object> params);

        public void queryActionStatus(String url,HashMap<String, Object> params);

        public void refreshAction(String url,HashMap<String, Object> params);
    }
}
