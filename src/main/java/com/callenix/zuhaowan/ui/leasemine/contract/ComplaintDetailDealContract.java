/*
 * Loads a rent-out order detail for a complaint and sends a handling request: loadDetailData
 * answers with a RentOutOrderDetailBean, while doDeal's result reaches the view as the int passed
 * to loadDealData.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentOutOrderDetailBean;

import java.util.HashMap;

public interface ComplaintDetailDealContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadDetailData(RentOutOrderDetailBean bean);

        void loadDealData(int selfMoneyAmt);
    }

    interface Presenter extends IBasePresenter {
        void loadDetailData(HashMap<String, Object> map, String url);

        void doDeal(HashMap<String, Object> map, String url);

    }

}
