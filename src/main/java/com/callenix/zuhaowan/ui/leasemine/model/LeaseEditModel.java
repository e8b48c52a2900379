/*
 * Posts an edit request to a caller-chosen url through DFHttp. Here the url comes before the
 * parameter map in the signature.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class LeaseEditModel extends BaseModel {
    public void postEdit(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }
}
