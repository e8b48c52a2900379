/*
 * Declares the four account settings actions. Each sends an endpoint URL and form parameters.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface RentOutAccountSettingPresenterImpl {
    void doLoad(String url, Map<String, String> params);
    void doSellerSelfDeal(String url, Map<String, String> params);
    void doOffLine(String url, Map<String, String> params);
    void doSavePercent(String url, Map<String, String> params);
}
