/*
 * Callbacks for a form screen that receives add-account or edit-account data, and zone and server
 * lists of the same bean type, plus progress toggles and failure messages.
 */
package com.callenix.zuhaowan.ui.release.view;

import com.callenix.zuhaowan.bean.AddAccountBean;
import com.callenix.zuhaowan.bean.EditAccountBean;
import com.callenix.zuhaowan.bean.GameZoneBean;

import java.util.List;

public interface WriteMessageView {
    void loadData(AddAccountBean data);
    void loadEditData(EditAccountBean data);
    void showProgress();
    void hideProgress();

    void showLoadFailMsg(String msg);

    void loadGameZone(List<GameZoneBean> data);

    void loadGameServer(List<GameZoneBean> data);
}
