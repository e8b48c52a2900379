/*
 * Posts the caller's params to the given url through the shared DFHttp instance to load the user's
 * appeals or complaints.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * Description: 我的申诉or投诉
 */
public class MyComplaintDealModel extends BaseModel {


    /**
     * Takes url before params, the reverse of most sibling models.
     */
    public void loadComplainDealData(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);

    }

}
