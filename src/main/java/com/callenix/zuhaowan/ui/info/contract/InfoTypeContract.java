/*
 * Pairs the presenter and view for info types: one request fetches them, and the view gets the
 * InfoTypeBean list, a failure message or progress changes.
 */
package com.callenix.zuhaowan.ui.info.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.InfoTypeBean;

import java.util.List;
import java.util.Map;

public interface InfoTypeContract {

    interface Presenter extends IBasePresenter {
        void loadData(String url, Map<String, Object> maps);
    }

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadInfoTypeData(List<InfoTypeBean> types);
    }
}
