/*
 * Posts a type-game request with a HashMap of parameters through the shared DFHttp instance and
 * hands the reply to the callback.
 */
package com.callenix.zuhaowan.ui.rent.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class RentTypeGameModel extends BaseModel {

    public void loadTypeGame(String url, HashMap<String, Object> params, DFCallBack callBack) {

        DFHttp.getInstance().post(url, RentTypeGameModel.this, params, callBack);

    }
}
