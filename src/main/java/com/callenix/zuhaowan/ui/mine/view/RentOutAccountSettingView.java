/*
 * Callbacks for rent-out account settings: progress, failure message, account types as a string
 * map, and results for seller self-deal, going offline and saving a percentage.
 */
package com.callenix.zuhaowan.ui.mine.view;

import java.util.Map;

public interface RentOutAccountSettingView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doLoadAccountType(Map<String, String> map);

    void doSellerSelfDealSucces(String str);

    void doOffLineSuccess(String msg);

    void doSavePercentSuccess(String msg);
}
