/*
 * Callbacks for the account page: progress, failure message, the loaded UserBean and a recharge
 * check result.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.UserBean;

public interface MineView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doMineMsg(UserBean userBean);

    void doRechargeCheckResult(String o);
}
