/*
 * Declares the home screen's view and presenter. Each presenter request takes a parameter map and
 * a tag string. The view lists the callbacks its results arrive at: switch settings, the whole
 * home data, news counts, real-name checks, quick-rent lists and searches, account monitoring,
 * soon-expiring Hb data and the free-play pop-up.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.FreePlayPopBean;
import com.callenix.zuhaowan.bean.HomeNewsCountBean;
import com.callenix.zuhaowan.bean.NewHomeDataBean;
import com.callenix.zuhaowan.bean.QuickRentIndexBean;
import com.callenix.zuhaowan.bean.QuickRentSearchBean;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.SoonExpireHbBean;
import com.callenix.zuhaowan.bean.SwitchersSetBean;

import java.util.HashMap;
import java.util.List;

public interface HomeContract {

    interface View extends IBaseView {
        void hideProgress();

        void loadSwitchersSetData(SwitchersSetBean data);

        void loadAllData(NewHomeDataBean newHomeDataBean);

        void loadNoteCountData(HomeNewsCountBean newCountBean);

        /**
         * Failure carries a code, a message and a status; success carries no data at all.
         */
        void verifyRealNameFail(int code, String msg, int status);

        void verifyRealNameSuccess();

        void getQuickRentListResult(QuickRentIndexBean data);

        void getQuickRentSearchResult(QuickRentSearchBean data);

        void getAccountMonitorResult(RentListBean data);

        void showProgress();

        /**
         * This is the only list-typed callback in this view; the other data callbacks take one
         * bean each.
         */
        void renderSoonExpireHb(List<SoonExpireHbBean> datas);

        void renderFreePlayPop(FreePlayPopBean data);
    }

    interface Presenter extends IBasePresenter {

        void loadSwitchersSetData(HashMap<String, Object> params, String tag);

        void loadData(HashMap<String, Object> params, String tag);

        void loadNoteCountData(HashMap<String, Object> params, String tag);

        /**
         * loadGetMsgNum and loadVerifyRealName take the tag first and the map second, unlike the
         * other presenter methods here; the differing types make a swapped call fail to compile.
         */
        void loadGetMsgNum(String tag, HashMap<String, Object> params);

        void loadVerifyRealName(String tag, HashMap<String, Object> params);

        void getQuickRentList(HashMap<String, Object> params, String tag);

        void getQuickRentSearch(HashMap<String, Object> params, String tag);

        void getAccountMonitor(HashMap<String, Object> params, String tag);

        void getSoonExpireHb(HashMap<String, Object> params, String tag);

        void getFreePlayPop(HashMap<String, Object> params, String tag);
    }
}
