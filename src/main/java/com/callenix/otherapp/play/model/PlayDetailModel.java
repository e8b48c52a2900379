/*
 * Posts the given parameter map either to the play item endpoint or to the evaluation list
 * endpoint, and the caller's callback receives the response.
 */
package com.callenix.otherapp.play.model;

import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.otherapp.OtherApi;

import java.util.Map;

public class PlayDetailModel extends BaseModel {

    public void loadPlayInfo(Map<String, Object> map, DFCallBack callBack) {
        post(OtherApi.POST_PLAY_ITEM, map, callBack);
    }

    public void loadEvaluation(Map<String, Object> map, DFCallBack callBack) {
        post(OtherApi.POST_PLAY_EVALUATION_LIST, map, callBack);
    }
}
