package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * Every request here is a POST through DFHttp. It passes the caller's url, parameters and callback
 * along with this model, so the caller alone chooses the endpoint.
 */
public class CircleMainModel extends BaseModel {

    public CircleMainModel() {
        super();
    }

    /**
     * 请求游戏圈列表
     *
     * @param url
     * @param param
     * @param callBack
     */
    public void loadCircleListData(String url, Map<String, Object> param, DFCallBack callBack) {
        // All five methods make this same POST call; only the method name tells them apart.
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    /**
     * 请求加载未读信息
     *
     * @param url
     * @param param
     * @param callBack
     */
    public void loadUnReadMessage(String url, Map<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    /**
     * 关注 取消关注
     *
     * @param url
     * @param param
     * @param callBack
     */
    public void onAttention(String url, Map<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    /**
     * 点赞
     *
     * @param url
     * @param param
     * @param callBack
     */
    public void onLick(String url, Map<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    /**
     * 删除帖子
     *
     * @param url
     * @param param
     * @param callBack
     */
    public void onDelete(String url, Map<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }
}
