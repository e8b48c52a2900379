/*
 * Screen contract for the game list: data delivery, error message, progress control.
 */
package com.callenix.zuhaowan.ui.rent.view;

import com.callenix.zuhaowan.bean.GameBean;

import java.util.List;

public interface RentView {
    void loadData(List<GameBean> beanList);
    void showLoadFailMsg(String msg);
    void hideProgress();
    void showProgress();
}
