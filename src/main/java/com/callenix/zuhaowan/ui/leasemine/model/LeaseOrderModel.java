/*
 * Posts to two fixed ApiUrls endpoints through the inherited BaseModel post. LeaseCertPresenter
 * sends image files with fetchRecord and sends the form parameters with fetchHistory.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.ApiUrls;

import java.util.Map;

public class LeaseOrderModel extends BaseModel {

    public void fetchRecord(Map<String, Object> parameters, DFCallBack callBack) {
        post(ApiUrls.actInsureClaimImgUrl, parameters, callBack);
    }

    public void fetchHistory(Map<String, Object> parameters, DFCallBack callBack) {
        post(ApiUrls.insuranceClaimDoUrl, parameters, callBack);
    }
}
