/*
 * Callbacks for one complaint's detail screen: progress, failure message, the loaded
 * DisposeComplainBean and the agree-deal result string.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.DisposeComplainBean;

public interface MyDisposeComplainDetilView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doLoadData(DisposeComplainBean data);

    void doAgreeDealData(String data);
}
