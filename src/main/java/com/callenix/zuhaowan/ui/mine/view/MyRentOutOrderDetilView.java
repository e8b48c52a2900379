/*
 * Callbacks for a rent-out order's detail: progress, failure message, the loaded
 * RentOutOrderDetilBean, an uploaded picture url, a blacklist result with a type string, and an
 * order-cancel result.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.RentOutOrderDetilBean;

public interface MyRentOutOrderDetilView {


    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doLoadData(RentOutOrderDetilBean data);

    void onPicUploadSuccess(String url);

    void doLoadBlackListData(String type,String str);

    void doLoadCancelOrderData(String str);

}
