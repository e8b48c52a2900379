/*
 * Search presenter contract whose loadData takes request parameters as string pairs.
 */
package com.callenix.zuhaowan.ui.search.presenter;

import java.util.Map;

/**
 * Description:搜索Presenter接口
 */
public interface SearchPresenterImpl {
    void loadData(Map<String, String> param);
}
