/*
 * Callbacks the detail presenter drives: detail, appraisal and collect results, two kinds of
 * failure message (detail versus general), and progress control.
 */
package com.callenix.zuhaowan.ui.rent.view;

import com.callenix.zuhaowan.bean.AppraiseBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.List;

public interface RentDetailView {

    void doRentDetailResult(RentGoodsDetailbean bean);
    void doAppraiselist(List<AppraiseBean> listBeen);
    void doCollect(String msg);
    void doCancelCollect(String msg);
    void showLoadFailMsg(String msg);
    void showLoadDetailFailMsg(String msg);
    void hideProgress();
    void showProgress();
}
