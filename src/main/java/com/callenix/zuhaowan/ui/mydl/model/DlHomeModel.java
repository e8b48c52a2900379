/*
 * Offers a presenter both GET and POST forms of several requests. GET methods take only a url, so
 * any query data must already be encoded in it, while POST methods also hand over a params map.
 * Every method forwards to the DFHttp instance with this model as an argument and returns nothing,
 * leaving results to the callback.
 */
package com.callenix.zuhaowan.ui.mydl.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class DlHomeModel extends BaseModel {
    /**
     * The four url-only loaders share one body and differ only in the url the caller supplies.
     */
    public void loadWzDwData(String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, callBack);
    }

    public void loadAllGame(String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, callBack);

    }

    public void loadWzTarDwData(String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, callBack);
    }

    public void loadLolDwData(String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, callBack);
    }

    /**
     * Five POST loaders follow, each sending the params map unchanged to the given url.
     */
    public void loadHomeData(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void loadGameRule(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void loadGlobaDw(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void loadPriceData(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * Posts params like the loaders above; any check result arrives through callBack, not a return
     * value.
     */
    public void checkApplyDl(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /*
     * The GameDlPresenter names: getX fetch a url with GET, postX post their params to a url.
     */
    public void getHome(String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, callBack);
    }

    public void getRules(String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, callBack);
    }

    /**
     * GET form of the price call; postPrice sends a params map instead of relying on the url.
     */
    public void getPrice(String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, callBack);
    }

    public void getUnit(String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, callBack);
    }

    /**
     * Has the same body as loadHomeData; either sends a POST with params to the given url.
     */
    public void postHome(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postRules(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postPrice(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postUnit(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * Has no GET counterpart among the getX methods.
     */
    public void postEntries(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
