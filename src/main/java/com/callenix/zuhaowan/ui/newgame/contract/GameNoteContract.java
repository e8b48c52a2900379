/*
 * Splits the game note screen into View callbacks and Presenter requests. The View receives notes
 * as NewGameNoteBean, separately for initial and more loads, and receives results as raw Strings.
 * Unlike the other request methods, which take a HashMap first and the api second, the report,
 * delete, collect and attention requests take the api URL first and accept any Map.
 */
package com.callenix.zuhaowan.ui.newgame.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.NewGameNoteBean;

import java.util.HashMap;
import java.util.Map;

public interface GameNoteContract {
    interface View extends IBaseView {
        void loadNoteData(NewGameNoteBean list);
        void loadNoteDataMore(NewGameNoteBean list);
        void doPraiseSuccess(String result);
        /**
         * The only View callback that reports a failure for one specific action; the other actions
         * rely on loadFailMsg.
         */
        void doPraiseFail(String result);
        void onAttentionSuccess(String result);
        void onCollectSuccess(String result);
        void onDeleteSuccess(String result);
        void onReportSuccess(String result);
        void showProgress();
        void hideProgress();
        void loadFailMsg(String msg);

    }

    interface Presenter extends IBasePresenter {
        void loadNoteData(HashMap<String, Object> params, String api);
        void loadNoteDataMore(HashMap<String, Object> params, String api);
        void loadPraise(HashMap<String, Object> params, String api);
        /**
         * Argument order is reversed compared with loadPraise just above: the URL comes first and
         * the map second.
         */
        void onReport(String apiUrl, Map<String, Object> params);
        void onDelete(String apiUrl, Map<String, Object> params);
        void onCollect(String apiUrl, Map<String, Object> params);
        void onAttention(String apiUrl, Map<String, Object> params);
    }
}
