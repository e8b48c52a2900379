package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * 圈子的通用操作：地址和参数由调用方给出。每个请求都以本 model 为 tag 经 DFHttp 以 POST 发出。
 */
public class CircleOperateModel extends BaseModel {

    public void operate(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
