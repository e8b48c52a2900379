/*
 * Posts note requests for loading and saving through the DFHttp instance, passing this model as
 * well. Both methods share one body, so the url argument is what selects the endpoint. Results
 * come only through the callback.
 */
package com.callenix.zuhaowan.ui.newgame.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class NoteModel extends BaseModel {
    public void postNotes(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postNoteSave(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
