/*
 * Sends the private-message requests: each method posts the map to the URL through the shared
 * DFHttp instance, passing the model itself as the second argument, and the reply goes to the
 * callback.
 */
package com.callenix.zuhaowan.ui.personletter.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class PersonLetterModel extends BaseModel {

    /**
     * The four methods differ only in name, so the URL alone picks the endpoint.
     */
    public void requestLetterPage(String url, HashMap<String, Object> map, DFCallBack mCallBack) {
        DFHttp.getInstance().post(url,this, map, mCallBack);
    }

    public void requestLetterInfo(String url, HashMap<String, Object> map, DFCallBack mCallBack) {
        DFHttp.getInstance().post(url,this, map, mCallBack);
    }

    public void requestLetterContent(String url, HashMap<String, Object> map, DFCallBack mCallBack) {
        DFHttp.getInstance().post(url,this, map, mCallBack);
    }

    public void requestSendLetter(String url, HashMap<String, Object> map, DFCallBack mCallBack) {
        DFHttp.getInstance().post(url,this, map, mCallBack);
    }
}
