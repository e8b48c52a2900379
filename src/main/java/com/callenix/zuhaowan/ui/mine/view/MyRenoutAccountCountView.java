/*
 * Callbacks for a rented-out account count screen: progress, failure message and a list of
 * strings.
 */
package com.callenix.zuhaowan.ui.mine.view;

import java.util.List;

public interface MyRenoutAccountCountView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doRenoutAccountCountResult(List<String> data);
}
