package com.callenix.zuhaowan.ui.search.view;

import java.util.List;

/**
 * Description:搜索View
 */
public interface SearchView {
    void showProgress();

    void hideProgress();

    /**
     * Delivers the hot list and the history list together.
     */
    void loadData(List<String> hotList, List<String> hisList);
}
