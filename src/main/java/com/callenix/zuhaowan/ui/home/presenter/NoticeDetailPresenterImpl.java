/*
 * Declares the single request that loads one notice's details from parameters.
 */
package com.callenix.zuhaowan.ui.home.presenter;

import java.util.Map;

public interface NoticeDetailPresenterImpl {
    void  loadData(Map<String,String> params);
}
