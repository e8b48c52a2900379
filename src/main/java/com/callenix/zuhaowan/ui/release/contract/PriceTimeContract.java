/*
 * Declares the contract PriceTimePresenter implements. Its load methods cover time limit, rank,
 * price and a string list, and its submit methods cover info, release and a message. Each reports
 * back through one or more View methods.
 */
package com.callenix.zuhaowan.ui.release.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.PriceBean;
import com.callenix.zuhaowan.bean.TimeLimitBean;

import java.util.Map;

public interface PriceTimeContract {

    interface Presenter extends IBasePresenter
    {
        void loadTimeLimit(String url, Map<String,Object> params);
        void loadRank(String url, Map<String,Object> params);
        void loadPrice(String url, Map<String,Object> params);
        void loadList(String url, Map<String,Object> params);
        void submitInfo(String url, Map<String,Object> params);
        void submitRelease(String url, Map<String,Object> params);
        void submitMessage(String url, Map<String,Object> params);
    }

    interface View extends IBaseView
    {
        void showLoading();
        /**
         * Receives 1 or 2, which PriceTimePresenter maps from server status 1001 and 1002.
         */
        void showStatus(int status);
        void showResult(int status, String message);
        void showResultWithData(int status, String message,String gameid);
        void showPrice(PriceBean bean);
        void showTimeLimit(TimeLimitBean bean);
        void showJoined(String info);
        /**
         * isSort false always comes with rank 0.
         */
        void showRank(boolean isSort, int rank);
        void hideLoading();
        void showCodeMessage(int status, String data);
        void showMessage(String message);
        void showError(String msg);
        /**
         * Used only for request errors of the list call; a non-1 status on that call still goes to
         * showError.
         */
        void showListError(String msg);
    }

}
