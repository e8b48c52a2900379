/*
 * Sends tag-related requests through the post method of the DFHttp instance, passing the URL, this
 * model, the parameter map and the callback. All three methods share one body, so the endpoint
 * depends on the url argument. Results arrive only through the callback.
 */
package com.callenix.zuhaowan.ui.newgame.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class TagsGameModel extends BaseModel {
    public void postTagsGame(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postTags(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postTagsSave(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
