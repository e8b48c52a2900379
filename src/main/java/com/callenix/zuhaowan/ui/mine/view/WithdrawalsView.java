/*
 * Callbacks WithdrawalsPresenter drives: shared progress and a generic failure message, then the
 * type list and the withdrawal result map, each with its own failure message.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.WithDrawalsTypeBean;

import java.util.List;
import java.util.Map;

public interface WithdrawalsView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doWithdrawalsTypeResult(List<WithDrawalsTypeBean> list);

    void showLoadWithdrawalsTypeFailMsg(String msg);

    void doWithdrawalsResult(Map<String, String> list);

    void showLoadWithdrawalsFailMsg(String msg);
}
