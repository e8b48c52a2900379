/*
 * Wraps one ticket-data request: loadTicketData hands url, this model, params and callback to
 * DFHttp's shared instance via post.
 */
package com.callenix.zuhaowan.ui.free.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class ExperienceTicketModel extends BaseModel {
    public void loadTicketData(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
