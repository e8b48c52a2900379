/*
 * Defines the MVP pair for the form where account details are written. The Presenter's thirteen
 * requests each take an endpoint url and a parameter map and return void. The View's callbacks
 * carry lists, beans, codes and messages back to the screen.
 */
package com.callenix.zuhaowan.ui.release.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AddAccountBean;
import com.callenix.zuhaowan.bean.EditAccountBean;
import com.callenix.zuhaowan.bean.EquipmentSetBean;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.bean.HaoRuleBean;
import com.callenix.zuhaowan.bean.IpRegionData;
import com.callenix.zuhaowan.bean.ReleaseModelBean;

import java.util.List;
import java.util.Map;

public interface WriteMessageContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadData(AddAccountBean data);

        /**
         * Zones and servers both arrive as lists of GameZoneBean, each through its own callback,
         * so the element type alone does not say which level a list holds.
         */
        void loadGameZone(List<GameZoneBean> data);

        void loadGameServer(List<GameZoneBean> data);

        void loadEditData(EditAccountBean bean);

        void loadZhMmSuccess(String data);

        void getEquipData(List<EquipmentSetBean> data);

        void onGetTemplateSuccess(ReleaseModelBean template);
        /**
         * 获取出售区服号数量,显示弹窗
         * @param msg
         */
        void showVerifyDialog(int msg);

        /**
         * Unlike showLoadFailMsg, this carries a code and an extra data string beside the message.
         */
        void showVerifyMessage(int code, String msg, String data);

        void getIpRegionDataSuccess(IpRegionData data);

        void getHaoAutoSHRule(HaoRuleBean data);

        /**
         * Shares its name with the Presenter's checkUserPayMm but takes a code and a message
         * instead of a url and params, so the two are separate methods on separate interfaces.
         */
        void checkUserPayMm(int code,String msg);

        void showAccountAuthDesc(int code);
    }

    interface Presenter extends IBasePresenter {
        void loadData(String url, Map<String, Object> params);

        void loadDataZone(String url, Map<String, Object> params);

        void loadDataServer(String url, Map<String, Object> params);

        void loadEditData(String url, Map<String, Object> params);

        void loadDataZhMm(String url, Map<String, Object> params);

        void doGetEquipData(String url, Map<String, Object> params);

        void loadGetTemplate(String url, Map<String, Object> params);

        void verifyMessage(String url, Map<String, Object> params);

        void getIpRegionData(String url, Map<String, Object> params);

        void doGetHaoAutoSHRule(String url, Map<String, Object> params);

        void checkUserPayMm(String url, Map<String, Object> params);

        void loadSaveAccountAuth(String url, Map<String, Object> params);

        void loadAccountAuthDesc(String url, Map<String, Object> params);
    }
}
