/*
 * Callbacks for a rented-out account's detail: progress, failure message, the loaded
 * RentGoodsDetailbean and an on-rent result string.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

public interface MyRentOutAccountDetilView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doLoadData(RentGoodsDetailbean data);

    void doLoadOnRent(String o);

}
