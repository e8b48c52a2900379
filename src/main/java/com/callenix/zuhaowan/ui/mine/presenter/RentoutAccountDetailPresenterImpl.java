/*
 * Declares loading an account's detail and sending its rent-state requests. Each takes an endpoint
 * URL and form parameters.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface RentoutAccountDetailPresenterImpl {
    void doRentoutAccountDetail(String url,Map<String,String> params);
    void doRentoutAccountOnRent(String url,Map<String,String> params);
    void doRentoutAccountOffRent(String url,Map<String,String> params);
}
