/*
 * Screen contract for a paged rent list, with separate delivery for initial, refreshed and
 * appended pages, plus error and progress handling.
 */
package com.callenix.zuhaowan.ui.rent.view;

import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.List;

public interface RentView1 {
    void loadRentData(List<RentGoodsDetailbean> beanList);
    void loadRentDataRefresh(List<RentGoodsDetailbean> beanList);
    void loadRentDataMore(List<RentGoodsDetailbean> beanList);
    void showLoadFailMsg(String msg);
    void hideProgress();
    void showProgress();
}
