/*
 * Callbacks ScreenShotPresenter drives: progress, failure message and the loaded list of strings.
 */
package com.callenix.zuhaowan.ui.mine.view;

import java.util.List;

public interface ScreenShotView {
    void showLoadFailMsg(String msg);

    void hideProgress();

    void showProgress();

    void onLoadData(List<String> list);
}
