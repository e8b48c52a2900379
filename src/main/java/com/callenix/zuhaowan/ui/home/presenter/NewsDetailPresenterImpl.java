/*
 * Declares a news-detail load and a separate mark request, both built from parameter maps.
 */
package com.callenix.zuhaowan.ui.home.presenter;

import java.util.Map;

public interface NewsDetailPresenterImpl {
    void  loadData(Map<String,String> params);
    void  loadDataMark(Map<String,String> params);
}
