/*
 * Forwards each home-screen request to the shared DFHttp instance. The model passes itself as the
 * second argument and hands on the caller's params and callback unchanged. The isGame string fills
 * the first slot, the slot CricleHomeModel fills with its url, so each caller chooses the
 * endpoint. Methods differ only in whether they call get or post.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class HomeModel extends BaseModel {
    /**
     * Uses POST. Its body is the same as loadNoteCountData's, so only the endpoint the caller
     * passes tells the two apart.
     */
    public void loadData(Map<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().post(isGame, this, params, callBack);
    }


    public void loadNoteCountData(Map<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().post(isGame, this, params, callBack);
    }

    /**
     * Uses GET, as do loadMessageNumber, loadVerifyRealName, getQuickRentList, getQuickRentSearch
     * and getFreePlayPop. The others POST.
     */
    public void loadSwitchersSetData(Map<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().get(isGame, this, params, callBack);
    }

    public void loadMessageNumber(Map<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().get(isGame, this, params, callBack);
    }

    public void loadSub(Map<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().post(isGame, this, params, callBack);
    }

    /**
     * Posts whatever params the caller built; the model adds nothing of its own.
     */
    public void bindWX(Map<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().post(isGame, this, params, callBack);
    }

    public void loadVerifyRealName(Map<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().get(isGame, this, params, callBack);
    }

    public void getQuickRentList(Map<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().get(isGame, this, params, callBack);
    }

    public void getQuickRentSearch(Map<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().get(isGame, this, params, callBack);
    }

    public void getAccountData(Map<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().post(isGame, this, params, callBack);
    }

    public void getSaleRecommend(Map<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().post(isGame, this, params, callBack);
    }

    public void getSoonExpireHb(Map<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().post(isGame, this, params, callBack);
    }


    public void getFreePlayPop(Map<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().get(isGame, this, params, callBack);
    }
}
