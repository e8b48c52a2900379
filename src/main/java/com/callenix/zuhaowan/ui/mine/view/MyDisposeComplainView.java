/*
 * Callbacks for a paged DisposeComplainBean list: progress, failure message, and separate
 * callbacks for loading and for loading more.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.DisposeComplainBean;

import java.util.List;

public interface MyDisposeComplainView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doLoadData(List<DisposeComplainBean> list);

    void doLoadDataMore(List<DisposeComplainBean> list);
}
