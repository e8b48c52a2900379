/*
 * Search screen view that maps the generic contract callbacks onto its own progress and data
 * methods. Its prompt and toast callbacks do nothing.
 */
package com.callenix.zuhaowan.ui.search.view;

import com.callenix.zuhaowan.ui.search.contract.SearchContract;

import java.util.List;

/**
 * Description:搜索View
 */
public interface SearchView extends SearchContract.View {
    void showProgress();

    void hideProgress();

    void loadData(List<String> hotList, List<String> hisList);

    /**
     * SearchPresenter hands the hot tags over as keys and values; this screen takes them in loadData.
     */
    default void doLoadData(List<String> datas, List<String> hotDatas) {
        // The first argument fills hotList and the second fills hisList.
        loadData(datas, hotDatas);
    }

    default void showLoading() {
        showProgress();
    }

    /**
     * The message is ignored; only the plain progress indicator shows.
     */
    default void showLoading(String message) {
        showProgress();
    }

    default void hideLoading() {
        hideProgress();
    }

    default void showPromptDialog(String msg) {
    }

    default void showPromptDialog(String title, String msg) {
    }

    default void showToastMsg(String msg) {
    }
}
