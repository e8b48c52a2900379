/*
 * Declares an initial news load and a load-more request, each built from request parameters.
 */
package com.callenix.zuhaowan.ui.home.presenter;

import java.util.Map;

public interface NewsPresenterImpl {
    void  loadData(Map<String,String> params);
    void  loadDataMore(Map<String,String> params);
}
