/*
 * Sends an insurance application in two steps, image upload and then submission, each posted to a
 * fixed Api endpoint through the inherited post helper.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.Api;

import java.util.Map;

/**
 * 申请保险
 */

public class AccountApplyInsuranceModel extends BaseModel {
    /**
     * The endpoint is fixed, so only params change between uploads.
     */
    public void uploadImages(Map<String, Object> params, DFCallBack callBack) {
        post(Api.UPLOAD_INSURANCE_IMAGE, params, callBack);
    }

    public void submitApply(Map<String, Object> params, DFCallBack callBack) {
        post(Api.POST_INSURANCE_SUBMIT, params, callBack);
    }
}
