/*
 * Callbacks for a screen that receives two game lists, a general one and a hot one, plus progress
 * toggles and failure messages.
 */
package com.callenix.zuhaowan.ui.release.view;

import com.callenix.zuhaowan.bean.GameBean;

import java.util.List;

public interface ReleaseView {
    void loadData(List<GameBean> data);
    void showProgress();
    void hideProgress();
    void loadHotData(List<GameBean> data);
    void showLoadFailMsg(String msg);
}
