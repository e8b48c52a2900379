package com.callenix.zuhaowan.ui.home.view;

import com.callenix.zuhaowan.bean.NewsBean;

import java.util.List;

/**
 * The news list as NewsPressenter drives it: the first page, the next pages, failures.
 */
public interface NewsView {
    void showProgress();

    void hideProgress();

    void loadNewsData(List<NewsBean> beans);

    void loadNewsMore(List<NewsBean> beans);

    void showLoadFailMsg(String msg);
}
