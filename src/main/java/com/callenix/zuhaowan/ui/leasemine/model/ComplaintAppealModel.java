/*
 * Uploads pictures to a fixed Api endpoint and posts complaints or appeals to a url the caller
 * supplies, all through the inherited post helper.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.Api;

import java.util.Map;

public class ComplaintAppealModel extends BaseModel {

    public void uploadImages(Map<String, Object> params, DFCallBack callBack) {
        post(Api.POST_UPLOAD_PIC, params, callBack);
    }

    /**
     * doComplaint and doAppeal take url first, unlike uploadImages, and forward params unchanged.
     */
    public void doComplaint(String url, Map<String, Object> params, DFCallBack callBack) {
        post(url, params, callBack);
    }

    public void doAppeal(String url, Map<String, Object> params, DFCallBack callBack) {
        post(url, params, callBack);
    }
}
