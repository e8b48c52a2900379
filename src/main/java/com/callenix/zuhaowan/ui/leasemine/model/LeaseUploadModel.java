/*
 * Sends uploads through the inherited BaseModel post. uploadTo and uploadAlt are identical and
 * take a url, while uploadDefault always targets ApiUrls.complainOrderPicUrl. LeaseDataPresenter
 * uses uploadTo for loading data, uploadDefault for images and uploadAlt for the final submit.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.ApiUrls;

import java.util.Map;

public class LeaseUploadModel extends BaseModel {
    public void uploadTo(String url, Map<String, Object> parameters, DFCallBack callBack) {
        post(url, parameters, callBack);
    }

    public void uploadDefault(Map<String, Object> parameters, DFCallBack callBack) {
        post(ApiUrls.complainOrderPicUrl, parameters, callBack);
    }

    public void uploadAlt(String url, Map<String, Object> parameters, DFCallBack callBack) {
        post(url, parameters, callBack);
    }
}
