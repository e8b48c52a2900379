/*
 * Requests the detail presenter accepts, each driven by a string parameter map.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import java.util.Map;

public interface RentDetailPresenterImpl {
    void doRentDetailResult(Map<String,String> params);
    void doAppraiselist(Map<String,String> params);
    void doCollect(Map<String,String> params);
    void doCancelCollect(Map<String,String> params);
}
