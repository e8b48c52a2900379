package com.callenix.zuhaowan.ui.home.view;

import com.callenix.zuhaowan.bean.NoticeBean;

/**
 * One notice as NoticeDetailPressenter drives it.
 */
public interface NoticeDetailView {
    void showProgress();

    void hideProgress();

    void loadNoticeDetailData(NoticeBean bean);

    void showLoadFailMsg(String msg);
}
