/*
 * Declares two view and presenter pairs over the same kinds of data: games or entries, home data,
 * prices, rules and Dw lists. The first pair uses load-prefixed names, and the second uses request
 * and show names. The first view has progress hooks and showLoadFailMsg. The second has no
 * progress hooks and reports failures through showError.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.DLDwBean;
import com.callenix.zuhaowan.bean.DLWzDwBean;
import com.callenix.zuhaowan.bean.DlHomeBean;
import com.callenix.zuhaowan.bean.DlLolDwBean;
import com.callenix.zuhaowan.bean.DlPriceBean;
import com.callenix.zuhaowan.bean.GameEntry;
import com.callenix.zuhaowan.bean.GameRuleBean;

import java.util.HashMap;
import java.util.List;

public interface DlHomeContract {

    interface View extends IBaseView {

        void showProgress();

        void hideProgress();

        void loadGame(List<GameEntry> data);

        void loadHomeData(DlHomeBean result);

        void loadGameRule(List<GameRuleBean> result);

        void loadPrice(DlPriceBean result);

        /**
         * Shares its name with the Presenter's checkApplyDl but takes only the String result, so a
         * class implementing both interfaces gets two overloads.
         */
        void checkApplyDl(String result);

        void showLoadFailMsg(String msg);

        void loadGlobaDw(List<DLDwBean> result);

        void loadWzDw(List<DLWzDwBean> result);

        void loadLolDw(List<DlLolDwBean> result);

        void loadWzTarDw(List<DLWzDwBean> result);
    }

    interface Presenter extends IBasePresenter {

        void loadAllGame(String url);

        void loadHomeData(HashMap<String, Object> map, String url);

        void loadGlobaDw(HashMap<String, Object> map, String url);

        void loadPriceData(HashMap<String, Object> map, String url);

        void checkApplyDl(HashMap<String, Object> map, String url);

        /**
         * These three take only a game id, and they line up with loadWzDw, loadLolDw and
         * loadWzTarDw on the view.
         */
        void loadWzDwData(String gameid);

        void loadLolDwData(String gameid);

        void loadWzTarDwData(String gameid);

        void loadGameRule(HashMap<String, Object> map, String url);
    }

    /**
     * Unlike Presenter, no method here takes a game id. Four take only a url, and five take a
     * parameter map followed by the url.
     */
    interface Presenter2 extends IBasePresenter {

        void requestHome(String url);

        void requestPriceInfo(String url);

        void requestUnitInfo(String url);

        void requestHomeList(HashMap<String, Object> params, String url);

        void requestPriceList(HashMap<String, Object> params, String url);

        void requestUnitList(HashMap<String, Object> params, String url);

        void requestRules(String url);

        void requestRuleList(HashMap<String, Object> params, String url);

        void requestEntries(HashMap<String, Object> params, String url);
    }

    /**
     * showResult carries a plain message string, separate from showError for failures.
     */
    interface View2 extends IBaseView {

        void showResult(String msg);

        void showWzUnits(List<DLWzDwBean> list);

        void showFilteredWzUnits(List<DLWzDwBean> list);

        void showLolUnits(List<DlLolDwBean> list);

        void showHome(DlHomeBean data);

        void showPrice(DlPriceBean data);

        void showError(String msg);

        void showEntries(List<GameEntry> list);

        void showRules(List<GameRuleBean> list);

        void showDwUnits(List<DLDwBean> list);
    }
}
