/*
 * Five methods each take a HashMap, a URL and a callback in that order, and pass them to the post
 * method of the DFHttp singleton. They reorder the arguments so that the URL comes first and this
 * model second. All five bodies match.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class CirclePostModelSecond extends BaseModel {
    /**
     * The map comes first and the URL second here, the reverse of the other models in this
     * package. DFHttp still receives the URL first, so swapping the first two arguments at a call
     * site will not compile.
     */
    public void post(HashMap<String, Object> cardNoMap, String url, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, cardNoMap, dfCallBack);
    }

    /**
     * postSecond through postFifth repeat the reordering in post without change.
     */
    public void postSecond(HashMap<String, Object> cardNoMap, String url, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, cardNoMap, dfCallBack);
    }

    public void postThird(HashMap<String, Object> cardNoMap, String url, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, cardNoMap, dfCallBack);
    }

    public void postFourth(HashMap<String, Object> cardNoMap, String url, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, cardNoMap, dfCallBack);
    }

    public void postFifth(HashMap<String, Object> cardNoMap, String url, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, cardNoMap, dfCallBack);
    }
}
