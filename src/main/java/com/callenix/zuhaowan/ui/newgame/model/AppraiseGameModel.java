/*
 * Sends one caller-built request: loadAppraise posts the given parameters to the given URL through
 * the shared DFHttp instance and returns nothing.
 */
package com.callenix.zuhaowan.ui.newgame.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class AppraiseGameModel extends BaseModel {
    public void loadAppraise(HashMap<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);
    }
}
