package com.callenix.zuhaowan.ui.search.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.List;
import java.util.Map;

public interface SearchContract {
    interface Presenter extends IBasePresenter {
        /**
         * 租赁搜索
         *
         * @param url     接口连接
         * @param maps    参数集合
         */

        void loadData(String url, Map<String, Object> maps);

    }

    /**
     * doLoadData delivers two plain string lists in one call: the search results first and the hot
     * games second.
     */
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();
        /**
         * 加载数据成功后处理
         *
         * @param datas 游戏数据
         * @param hotDatas 热门游戏
         */

        void doLoadData(List<String>datas, List<String> hotDatas);

    }
}
