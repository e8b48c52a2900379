package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.GameQEntry;
import com.callenix.zuhaowan.bean.GameServiceEntry;

import java.util.HashMap;
import java.util.List;

public interface DlGameEntryContract {
    interface View extends IBaseView {
        void showLoading();
        void hideLoading();
        void showGameQ(List<GameQEntry> entries);
        void showServices(List<GameServiceEntry> list);
        void showResult(String msg);
        void showError(String msg);
    }
    interface Presenter extends IBasePresenter {
        /**
         * All three requests take the map first and the url second. View delivers lists only for
         * GameQEntry and GameServiceEntry.
         */
        void requestGameQ(HashMap<String,Object> map,String url);
        void requestServices(HashMap<String,Object> map,String url);
        void requestServiceAction(HashMap<String,Object> map,String url);
    }
}
