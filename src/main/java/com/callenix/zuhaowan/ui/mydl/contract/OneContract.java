/*
 * Declares a view and presenter pair with four requests. doPrice takes a map then a url, and
 * doListRoll takes only a game id. doGameDw and doExp take a game value first and a map second,
 * with no url. The view has loadPrice, loadRoll, loadDw and loadExp, plus separate failure
 * callbacks, loadFail and loadExpFail.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.DLDwBean;
import com.callenix.zuhaowan.bean.DlPriceBean;
import com.callenix.zuhaowan.bean.ExpRuleBean;
import com.callenix.zuhaowan.bean.RollNeedsBean;

import java.util.HashMap;
import java.util.List;

public interface OneContract {
    interface View extends IBaseView {

        void showProgress();

        void hideProgress();

        void loadPrice(DlPriceBean result);

        void loadRoll(List<RollNeedsBean> result);

        void loadFail(String msg);

        void loadDw(List<DLDwBean> result);

        void loadExp(ExpRuleBean result);

        void loadExpFail(String msg);
    }

    interface Presenter extends IBasePresenter {

        void doPrice(HashMap<String, Object> map, String url);

        void doListRoll(String game_id);

        void doGameDw(String game, HashMap<String, Object> map);

        void doExp(String game_id, HashMap<String, Object> map);
    }
}
