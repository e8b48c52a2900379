/*
 * Fetches user data with a GET through the shared DFHttp instance, sending it to the endpoint
 * passed in isGame.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class MineModel extends BaseModel {
    public void loadUserData(Map<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().get(isGame, this, params, callBack);
    }
}
