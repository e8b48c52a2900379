package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * Both requests go through DFHttp with this model as the second argument. onRead changes no local
 * state, so any read marks shown must come from the callBack.
 */
public class CircleMessageModel extends BaseModel {
    /**
     * 列表
     * @param url
     * @param map
     * @param callBack
     */
    public void loadCircleMessageListData(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    /**
     * already read message
     * @param url
     * @param map
     * @param callBack
     */
    public void onRead(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
