/*
 * Paged list contract: initial load, refresh and load-more, each taking request parameters.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import java.util.Map;

public interface RentPresenterImpl1 {
    void loadData(Map<String,String> params);
    void loadDataRefresh(Map<String,String> params);
    void loadDataMore(Map<String,String> params);
}
