/*
 * Screen contract receiving zone and server lists, both typed as zone beans, plus errors and
 * progress.
 */
package com.callenix.zuhaowan.ui.rent.view;

import com.callenix.zuhaowan.bean.GameZoneBean;

import java.util.List;

public interface RentZoneView {
    void loadGameZone(List<GameZoneBean> beanList);
    void loadGameServer(List<GameZoneBean> serverList);
    void showLoadFailMsg(String msg);
    void hideProgress();
    void showProgress();
}
