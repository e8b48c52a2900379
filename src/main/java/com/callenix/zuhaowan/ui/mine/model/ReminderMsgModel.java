/*
 * Loads the rent SMS data with a single POST through the shared DFHttp instance; the reply goes to
 * the given callback.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * 提醒消息
 */

public class ReminderMsgModel extends BaseModel {
    /**
     * 加载租号短信
     */
    public void doRentSmsLoad(String url, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }

}
