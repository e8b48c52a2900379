package com.callenix.zuhaowan.ui.home.view;

import com.callenix.zuhaowan.bean.NoticeBean;

import java.util.List;

/**
 * The notice list as NoticeListlPressenter drives it: the first page, the next pages, failures.
 */
public interface NoticeListView {
    void showProgress();

    void hideProgress();

    void loadNoticeData(List<NoticeBean> beans);

    void loadNoticeMore(List<NoticeBean> beans);

    void showLoadFailMsg(String msg);
}
