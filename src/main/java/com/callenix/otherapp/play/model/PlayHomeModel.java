/*
 * Fetches the banner with a parameterless GET and the play list with a POST of the given map, each
 * reporting through the caller's callback.
 */
package com.callenix.otherapp.play.model;

import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.otherapp.OtherApi;

import java.util.Map;

public class PlayHomeModel extends BaseModel {

    public void loadHomeBanner(DFCallBack callBack) {
        get(OtherApi.GET_PLAY_BANNER, callBack);
    }

    public void loadHomeListById(Map<String, Object> map, DFCallBack callBack) {
        post(OtherApi.POST_PLAY_LIST, map, callBack);
    }
}
