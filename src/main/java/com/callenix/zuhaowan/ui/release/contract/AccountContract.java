/*
 * Declares the contracts for the account add and edit flow. A Presenter's load and submit methods
 * each take a request url and a parameter map. Two view interfaces receive the results, server
 * status codes and error messages through their show methods. View has showLoading and hideLoading
 * for a request's progress, while View2 keeps the result outputs without them and overloads
 * showResult with a third string.
 */
package com.callenix.zuhaowan.ui.release.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AddAccountBean;
import com.callenix.zuhaowan.bean.EditAccountBean;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.bean.IpRegionData;
import com.callenix.zuhaowan.bean.ReleaseModelBean;

import java.util.List;
import java.util.Map;

public interface AccountContract {

    /**
     * Every method returns void, so results reach the caller only through the matching View's
     * methods.
     */
    interface Presenter extends IBasePresenter
    {
        void loadZones(String url, Map<String,Object> params);
        void loadRegions(String url, Map<String,Object> params);
        void loadAccountInfo(String url, Map<String,Object> params);
        void loadEditInfo(String url, Map<String,Object> params);
        void loadGameZones(String url, Map<String,Object> params);
        void loadIpRegion(String url, Map<String,Object> params);
        void loadModels(String url, Map<String,Object> params);
        void submitAddAccount(String url, Map<String,Object> params);
        void submitEditAccount(String url, Map<String,Object> params);
    }

    /**
     * showGameZones and showZoneList take the same List<GameZoneBean> type but are separate entry
     * points, so an implementer handles each on its own.
     */
    interface View extends IBaseView
    {
        void showLoading();
        void showStatus(int status);
        void showResult(int status, String message);
        void showResultWithData(int status, String message,String gameid);
        void showAddAccount(AddAccountBean bean);
        void showEditAccount(EditAccountBean bean);
        void showIpRegion(IpRegionData data);
        void showReleaseModel(ReleaseModelBean model);
        void showError(String message);
        void showGameZones(List<GameZoneBean> zones);
        void hideLoading();
        void showMessage(String message);
        void showZoneList(List<GameZoneBean> zones);
    }

    /**
     * View of AccountPresenter: the same outputs as View, with a showResult that also carries
     * the minimum lease time of the released account.
     */
    interface View2 extends IBaseView
    {
        /**
         * View2 declares neither showLoading nor hideLoading, so progress for its requests is not
         * signalled through this interface.
         */
        void showStatus(int status);
        void showResult(int status, String message);
        void showResult(int status, String message, String actLeaseMin);
        void showAddAccount(AddAccountBean bean);
        void showEditAccount(EditAccountBean bean);
        void showIpRegion(IpRegionData data);
        void showReleaseModel(ReleaseModelBean model);
        void showError(String message);
        void showGameZones(List<GameZoneBean> zones);
        void showMessage(String message);
        void showZoneList(List<GameZoneBean> zones);
    }

}
