/*
 * Reads the real-name verification status with one GET through the shared DFHttp instance.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * 身份证认证
 */

public class VerifyRealNameModel extends BaseModel {
    /**
     * 身份证实名认证状态
     */
    public void loadVerifyRealName(Map<String, Object> params, String url, DFCallBack callback){
        // Parameter order is params then url, matching the EditMyMsgModel method of the same name.
        DFHttp.getInstance().get(url, this, params, callback);
    }
}
