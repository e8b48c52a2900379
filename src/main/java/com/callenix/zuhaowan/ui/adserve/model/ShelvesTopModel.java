/*
 * Sends the requests behind a purchase screen through the shared DFHttp instance: a price lookup,
 * the purchase, real-name verification and a balance check. Each passes this model along with the
 * request. The first three use GET and checkYuE alone uses POST. No method alters the path,
 * parameters or callback, so all response handling sits in the callback the presenter supplies.
 */
package com.callenix.zuhaowan.ui.adserve.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class ShelvesTopModel extends BaseModel {
    public void doAdServicePriceResult(String doAdServiceService, Map<String, Object> params, DFCallBack dfCallBack) {
        DFHttp.getInstance().get(doAdServiceService, this, params, dfCallBack);

    }

    public void doAdServiceBuyResult(String doAdServiceService, Map<String, Object> params, DFCallBack dfCallBack) {
        DFHttp.getInstance().get(doAdServiceService, this, params, dfCallBack);

    }

    public void loadVerifyRealName(Map<String, Object> params, String addressService, DFCallBack dfCallBack) {
        DFHttp.getInstance().get(addressService, this, params, dfCallBack);
    }

    public void checkYuE(String url, Map<String, Object> params, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }
}
