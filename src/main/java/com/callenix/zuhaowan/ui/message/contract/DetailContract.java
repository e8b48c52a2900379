/*
 * MVP contract for a system message detail screen: the presenter loads or submits a detail by URL
 * and parameter map, and the view shows loading, the detail, success or an error.
 */
package com.callenix.zuhaowan.ui.message.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.SystemMsgDetailBean;

import java.util.Map;

public interface DetailContract {

    interface DetailContractView extends IBaseView{
        void showLoading51();
        void hideLoading52();
        void showDetail(SystemMsgDetailBean resp);
        void showSuccess();
        void showError(String error);
    }

    interface DetailContractPresenter extends IBasePresenter{
        void loadDetail(String url, Map<String, Object> params);
        void submitDetail(String url, Map<String, Object> params);
    }

}
