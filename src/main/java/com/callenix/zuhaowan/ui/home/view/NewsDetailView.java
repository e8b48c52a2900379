package com.callenix.zuhaowan.ui.home.view;

import com.callenix.zuhaowan.bean.NewsBean;

/**
 * One news article as NewsDetailPressenter drives it; loadNewsMark follows a successful mark.
 */
public interface NewsDetailView {
    void showProgress();

    void hideProgress();

    void loadNewsDetailData(NewsBean bean);

    void loadNewsMark();

    void showLoadFailMsg(String msg);
}
